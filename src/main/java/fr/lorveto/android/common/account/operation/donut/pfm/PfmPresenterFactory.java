/*
 * Supplies a PfmDonutPresenter to Dagger, holding one provider per presenter dependency. On each
 * get() it asks every provider for a value and passes them, with the module, to the static
 * providePresenter. That method calls PfmModule.providePresenter and uses Dagger's
 * checkNotNullFromProvides to throw on a null result.
 */
package fr.lorveto.android.common.account.operation.donut.pfm;

import dagger.internal.Factory;
import fr.lorveto.android.common.account.operation.OperationItemsMapper;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.pfm.interactors.DonutInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class PfmPresenterFactory implements Factory<PfmDonutPresenter> {
  private final PfmModule module;

  /**
   * Read once per get(); whatever DonutView2 it yields at that moment is the one handed to the new
   * presenter.
   */
  private final Provider<DonutView2> viewProvider;

  private final Provider<DonutInteractor> donutInteractorProvider;

  private final Provider<DonutItemMapper> donutItemMapperProvider;

  private final Provider<DonutSummaryFactory> donutSummaryFactoryProvider;

  private final Provider<OperationItemsMapper> operationItemsMapperProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  private final Provider<AccountsInteractor2> accountsInteractorProvider;

  public PfmPresenterFactory(
      PfmModule module,
      Provider<DonutView2> viewProvider,
      Provider<DonutInteractor> donutInteractorProvider,
      Provider<DonutItemMapper> donutItemMapperProvider,
      Provider<DonutSummaryFactory> donutSummaryFactoryProvider,
      Provider<OperationItemsMapper> operationItemsMapperProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<AccountsInteractor2> accountsInteractorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.donutInteractorProvider = donutInteractorProvider;
    this.donutItemMapperProvider = donutItemMapperProvider;
    this.donutSummaryFactoryProvider = donutSummaryFactoryProvider;
    this.operationItemsMapperProvider = operationItemsMapperProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
  }

  @Override
  public PfmDonutPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order,
    // and an exception from any of them ends the call before the module method runs.
    return providePresenter(
        module,
        viewProvider.get(),
        donutInteractorProvider.get(),
        donutItemMapperProvider.get(),
        donutSummaryFactoryProvider.get(),
        operationItemsMapperProvider.get(),
        featureFlipperProvider.get(),
        accountsInteractorProvider.get());
  }

  /**
   * Static entry point taking ready-made dependencies instead of providers, for callers that
   * already hold them.
   */
  public static PfmDonutPresenter providePresenter(
      PfmModule instance,
      DonutView2 view,
      DonutInteractor donutInteractor,
      DonutItemMapper donutItemMapper,
      DonutSummaryFactory donutSummaryFactory,
      OperationItemsMapper operationItemsMapper,
      FeatureFlipper featureFlipper,
      AccountsInteractor2 accountsInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.providePresenter(
            view,
            donutInteractor,
            donutItemMapper,
            donutSummaryFactory,
            operationItemsMapper,
            featureFlipper,
            accountsInteractor));
  }
}
