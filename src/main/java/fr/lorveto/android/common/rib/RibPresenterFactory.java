/*
 * Dagger Factory that assembles the rib presenter, returned as RibView, through
 * RibModule.provideRibPresenter. Each get() resolves six providers: the detail view, both
 * interactors, the ErrorProvider, the IbanFormatter and the feature flipper. The module then
 * builds a new RibPresenter from them. The interactor inputs are the types that
 * RibInteractorFactory and RibPdfInteractorFactory produce.
 */
package fr.lorveto.android.common.rib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.rib.RibInteractor;
import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class RibPresenterFactory implements Factory<RibView> {
  private final RibModule module;

  /**
   * Its RibDetailView is the same type RibDetailsFactory yields.
   */
  private final Provider<RibDetailView> ribDetailViewProvider;

  private final Provider<RibInteractor> ribInteractorProvider;

  private final Provider<RibPdfInteractor> ribPdfInteractorProvider;

  /**
   * Despite lacking the Provider suffix, this field is a Provider of ErrorProvider like the
   * others.
   */
  private final Provider<ErrorProvider> errorProvider;

  private final Provider<IbanFormatter> ibanFormatterProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  public RibPresenterFactory(
      RibModule module,
      Provider<RibDetailView> ribDetailViewProvider,
      Provider<RibInteractor> ribInteractorProvider,
      Provider<RibPdfInteractor> ribPdfInteractorProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<IbanFormatter> ibanFormatterProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.ribDetailViewProvider = ribDetailViewProvider;
    this.ribInteractorProvider = ribInteractorProvider;
    this.ribPdfInteractorProvider = ribPdfInteractorProvider;
    this.errorProvider = errorProvider;
    this.ibanFormatterProvider = ibanFormatterProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  @Override
  public RibView get() {
    // The resolution order follows the parameters of provideRibPresenter, and RibPresenter's
    // constructor takes them in that same order.
    return provideRibPresenter(
        module,
        ribDetailViewProvider.get(),
        ribInteractorProvider.get(),
        ribPdfInteractorProvider.get(),
        errorProvider.get(),
        ibanFormatterProvider.get(),
        featureFlipperProvider.get());
  }

  public static RibView provideRibPresenter(
      RibModule module,
      RibDetailView ribDetailView,
      RibInteractor ribInteractor,
      RibPdfInteractor ribPdfInteractor,
      ErrorProvider errorProvider,
      IbanFormatter ibanFormatter,
      FeatureFlipper featureFlipper) {
    // A null presenter from the module throws here.
    return Preconditions.checkNotNullFromProvides(
        module.provideRibPresenter(
            ribDetailView,
            ribInteractor,
            ribPdfInteractor,
            errorProvider,
            ibanFormatter,
            featureFlipper));
  }
}
