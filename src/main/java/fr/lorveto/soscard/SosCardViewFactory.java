/*
 * Builds the SosCardView via SosCardModule.createCardSosPresenter from a ProblemMessageView and
 * eight more inputs: Resources, an ErrorProvider, a CardPresenter, a ProfileDisplayModelMapper, a
 * CustomerServiceProvider, a Geocoder, a DateFormatter and a FeatureFlipper.
 * ProblemMessageViewFactory and GeocoderFactory in this package produce two of those types, and
 * ProblemeIdentifieInteractorFactory takes SosCardView twice. get() resolves all nine providers in
 * order, and the static method forwards them and rejects a null result.
 */
package fr.lorveto.soscard;

import android.content.res.Resources;
import android.location.Geocoder;

import dagger.internal.Factory;
import fr.lorveto.android.common.card.CardPresenter;
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemMessageView;
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView;

import javax.inject.Provider;

public final class SosCardViewFactory implements Factory<SosCardView> {
  private final SosCardModule module;

  /**
   * Resolved afresh on each get(), so two SosCardView instances built by separate calls can each
   * wrap a different ProblemMessageView object.
   */
  private final Provider<ProblemMessageView> problemMessageViewProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ErrorProvider> errorProvider2Provider;

  private final Provider<CardPresenter> cardPresenterProvider;

  private final Provider<ProfileDisplayModelMapper> profileDisplayModelMapperProvider;

  private final Provider<CustomerServiceProvider> customerServiceProvider2Provider;

  /**
   * The Geocoder is the type GeocoderFactory builds from a Context.
   */
  private final Provider<Geocoder> geocoderProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * The same FeatureFlipper type is also requested by ProblemControllerFactory,
   * SosCardRepositoryFactory and ProblemeIdentifieInteractorFactory, and each of them resolves it
   * through its own provider.
   */
  private final Provider<FeatureFlipper> featureFlipperProvider;

  /**
   * Only stores providers. No input is built until get() is called.
   */
  public SosCardViewFactory(
      SosCardModule module,
      Provider<ProblemMessageView> problemMessageViewProvider,
      Provider<Resources> resourcesProvider,
      Provider<ErrorProvider> errorProvider2Provider,
      Provider<CardPresenter> cardPresenterProvider,
      Provider<ProfileDisplayModelMapper> profileDisplayModelMapperProvider,
      Provider<CustomerServiceProvider> customerServiceProvider2Provider,
      Provider<Geocoder> geocoderProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.problemMessageViewProvider = problemMessageViewProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorProvider2Provider = errorProvider2Provider;
    this.cardPresenterProvider = cardPresenterProvider;
    this.profileDisplayModelMapperProvider = profileDisplayModelMapperProvider;
    this.customerServiceProvider2Provider = customerServiceProvider2Provider;
    this.geocoderProvider = geocoderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  /**
   * All nine parameter types differ, so a misordered argument fails to compile rather than
   * silently wiring the wrong object.
   */
  public static SosCardView provideSosCardView(
      SosCardModule module,
      ProblemMessageView problemMessageView,
      Resources resources,
      ErrorProvider errorProvider2,
      CardPresenter cardPresenter,
      ProfileDisplayModelMapper profileDisplayModelMapper,
      CustomerServiceProvider customerServiceProvider2,
      Geocoder geocoder,
      DateFormatter dateFormatter,
      FeatureFlipper featureFlipper) {
    // A null SosCardView from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCardSosPresenter(problemMessageView, resources, errorProvider2,
            cardPresenter, profileDisplayModelMapper, customerServiceProvider2, geocoder,
            dateFormatter, featureFlipper));
  }

  @Override
  public SosCardView get() {
    // The providers are evaluated left to right. An exception from any of them stops resolution
    // before the module is called.
    return provideSosCardView(
        module,
        problemMessageViewProvider.get(),
        resourcesProvider.get(),
        errorProvider2Provider.get(),
        cardPresenterProvider.get(),
        profileDisplayModelMapperProvider.get(),
        customerServiceProvider2Provider.get(),
        geocoderProvider.get(),
        dateFormatterProvider.get(),
        featureFlipperProvider.get());
  }
}
