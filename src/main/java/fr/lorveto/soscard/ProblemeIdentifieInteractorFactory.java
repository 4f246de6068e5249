/*
 * Assembles the ProblemeIdentifieInteractor, the widest binding in the package, by passing 22
 * resolved dependencies to SosCardModule.createProblemeIdentifieInteractor. The constructor stores
 * one provider per dependency. get() resolves each of them once, in declaration order, and then
 * calls the static method, which forwards them positionally and rejects a null result. Several
 * inputs are types that other factories here produce, such as SosCardView, CeilingLoader and the
 * card SOS repositories, so resolving this interactor can trigger those module calls first.
 * ProblemControllerFactory consumes the result.
 */
package fr.lorveto.soscard;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.interactors.card.CardCeilingInteractor;
import fr.lorveto.core.interactors.card.CardCeilingManager;
import fr.lorveto.core.repository.soscard.SosCardAntiFraudRepository;
import fr.lorveto.core.repository.soscard.SosCardDetailRepository;
import fr.lorveto.core.repository.soscard.SosCardRepository;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.core.util.LocationProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.soscard.infrastructure.CardRequest;
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailRepository;
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSProblemPresenter;
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalRepository;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CeilingLoader;
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView;
import fr.lorveto.soscard.interactor.problemeidentifie.CardSOSCanalBuilder;
import fr.lorveto.soscard.interactor.problemeidentifie.PrimaryAuthorizationChecker;
import fr.lorveto.soscard.interactor.problemeidentifie.ProblemeIdentifieInteractor;
import fr.lorveto.soscard.interactor.problemeidentifie.SecondaryAuthorizationChecker;

import javax.inject.Provider;

public final class ProblemeIdentifieInteractorFactory
    implements Factory<ProblemeIdentifieInteractor> {
  private final SosCardModule module;

  /**
   * The first of two SosCardView providers fills the module's first dependency slot, while
   * problemSosCardViewProvider fills a later slot. Because the types match, the compiler cannot
   * catch the two being swapped.
   */
  private final Provider<SosCardView> cardSosPresenterProvider;

  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<SessionStore> sessionStorageProvider;

  private final Provider<CardCeilingInteractor> cardCeilingInteractorProvider;

  /**
   * SosCardRepository is the type SosCardRepositoryFactory builds through
   * createConsultationRepository.
   */
  private final Provider<SosCardRepository> consultationRepositoryProvider;

  /**
   * Not to be confused with cardDetailRepositoryProvider below, which has a different type,
   * CardSOSCardDetailRepository.
   */
  private final Provider<SosCardDetailRepository> sosDetailRepositoryProvider;

  /**
   * LocationProvider is the type CoreUtilFactory builds from a Context via createLocationManager.
   */
  private final Provider<LocationProvider> locationManagerProvider;

  private final Provider<SosCardAntiFraudRepository> antiFraudRepositoryProvider;

  /**
   * PhoneNumberUtil comes from libphonenumber and is supplied here by PhoneNumberUtilFactory's
   * type.
   */
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<CardCeilingManager> cardCeilingManagerProvider;

  /**
   * The ThreeTenBP Clock is forwarded to the module unchanged. Binding a different Clock changes
   * the time source the interactor is given.
   */
  private final Provider<org.threeten.bp.Clock> androidDefaultClockProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  /**
   * CardSOSProblemPresenter is the type CardSOSProblemPresenterFactory produces from a
   * CardSOSActionListener.
   */
  private final Provider<CardSOSProblemPresenter> detectProblemPresenterProvider;

  /**
   * The second SosCardView input is resolved separately from cardSosPresenterProvider on each
   * get(). Whether the two give the same instance depends on how SosCardView is bound.
   */
  private final Provider<SosCardView> problemSosCardViewProvider;

  /**
   * CeilingLoader is the type CeilingLoaderFactory builds through
   * CardDetectProblemModule.createCeilingRepository.
   */
  private final Provider<CeilingLoader> repositoryProvider;

  private final Provider<CardSOSCardDetailRepository> cardDetailRepositoryProvider;

  /**
   * CardSOSReasonRefusalRepository is the type CardSOSReasonRefusalRepositoryFactory builds from
   * CardDetectProblemModule.
   */
  private final Provider<CardSOSReasonRefusalRepository> reasonRefusalRepositoryProvider;

  private final Provider<CardRequest> cardRequestProvider;

  private final Provider<StatusRepository> statusRepositoryProvider;

  private final Provider<CardSOSCanalBuilder> canalBuilderProvider;

  /**
   * The primary and secondary checkers have distinct types, so, unlike the two SosCardView inputs,
   * swapping them fails to compile.
   */
  private final Provider<PrimaryAuthorizationChecker> primaryAuthorizationCheckerProvider;

  private final Provider<SecondaryAuthorizationChecker> secondaryAuthorizationCheckerProvider;

  /**
   * Only stores the providers. No dependency is built until this factory's get() runs.
   */
  public ProblemeIdentifieInteractorFactory(
      SosCardModule module,
      Provider<SosCardView> cardSosPresenterProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<SessionStore> sessionStorageProvider,
      Provider<CardCeilingInteractor> cardCeilingInteractorProvider,
      Provider<SosCardRepository> consultationRepositoryProvider,
      Provider<SosCardDetailRepository> sosDetailRepositoryProvider,
      Provider<LocationProvider> locationManagerProvider,
      Provider<SosCardAntiFraudRepository> antiFraudRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<CardCeilingManager> cardCeilingManagerProvider,
      Provider<org.threeten.bp.Clock> androidDefaultClockProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<CardSOSProblemPresenter> detectProblemPresenterProvider,
      Provider<SosCardView> problemSosCardViewProvider,
      Provider<CeilingLoader> repositoryProvider,
      Provider<CardSOSCardDetailRepository> cardDetailRepositoryProvider,
      Provider<CardSOSReasonRefusalRepository> reasonRefusalRepositoryProvider,
      Provider<CardRequest> cardRequestProvider,
      Provider<StatusRepository> statusRepositoryProvider,
      Provider<CardSOSCanalBuilder> canalBuilderProvider,
      Provider<PrimaryAuthorizationChecker> primaryAuthorizationCheckerProvider,
      Provider<SecondaryAuthorizationChecker> secondaryAuthorizationCheckerProvider) {
    this.module = module;
    this.cardSosPresenterProvider = cardSosPresenterProvider;
    this.cardInteractorProvider = cardInteractorProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.cardCeilingInteractorProvider = cardCeilingInteractorProvider;
    this.consultationRepositoryProvider = consultationRepositoryProvider;
    this.sosDetailRepositoryProvider = sosDetailRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.antiFraudRepositoryProvider = antiFraudRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.cardCeilingManagerProvider = cardCeilingManagerProvider;
    this.androidDefaultClockProvider = androidDefaultClockProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.detectProblemPresenterProvider = detectProblemPresenterProvider;
    this.problemSosCardViewProvider = problemSosCardViewProvider;
    this.repositoryProvider = repositoryProvider;
    this.cardDetailRepositoryProvider = cardDetailRepositoryProvider;
    this.reasonRefusalRepositoryProvider = reasonRefusalRepositoryProvider;
    this.cardRequestProvider = cardRequestProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.canalBuilderProvider = canalBuilderProvider;
    this.primaryAuthorizationCheckerProvider = primaryAuthorizationCheckerProvider;
    this.secondaryAuthorizationCheckerProvider = secondaryAuthorizationCheckerProvider;
  }

  /**
   * Static form for callers that already hold all values. The argument order must match
   * createProblemeIdentifieInteractor exactly, and since two parameters share the SosCardView
   * type, the type checker guards only the other positions.
   */
  public static ProblemeIdentifieInteractor provideProblemeIdentifieInteractor(
      SosCardModule module,
      SosCardView cardSosPresenter,
      CardInteractor cardInteractor,
      SessionStore sessionStorage,
      CardCeilingInteractor cardCeilingInteractor,
      SosCardRepository consultationRepository,
      SosCardDetailRepository sosDetailRepository,
      LocationProvider locationManager,
      SosCardAntiFraudRepository antiFraudRepository,
      PhoneNumberUtil phoneNumberUtil,
      CardCeilingManager cardCeilingManager,
      org.threeten.bp.Clock androidDefaultClock,
      FeatureFlipper featureFlipper,
      CardSOSProblemPresenter detectProblemPresenter,
      SosCardView problemSosCardView,
      CeilingLoader repository,
      CardSOSCardDetailRepository cardDetailRepository,
      CardSOSReasonRefusalRepository reasonRefusalRepository,
      CardRequest cardRequest,
      StatusRepository statusRepository,
      CardSOSCanalBuilder canalBuilder,
      PrimaryAuthorizationChecker primaryAuthorizationChecker,
      SecondaryAuthorizationChecker secondaryAuthorizationChecker) {
    // A null interactor from the module becomes a NullPointerException through
    // checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createProblemeIdentifieInteractor(cardSosPresenter,
            cardInteractor, sessionStorage, cardCeilingInteractor, consultationRepository,
            sosDetailRepository, locationManager, antiFraudRepository, phoneNumberUtil,
            cardCeilingManager, androidDefaultClock, featureFlipper, detectProblemPresenter,
            problemSosCardView, repository, cardDetailRepository, reasonRefusalRepository,
            cardRequest, statusRepository, canalBuilder, primaryAuthorizationChecker,
            secondaryAuthorizationChecker));
  }

  @Override
  public ProblemeIdentifieInteractor get() {
    // Each provider is called once per get(), in the listed order. A provider that throws stops
    // the later ones, and the module is not called.
    return provideProblemeIdentifieInteractor(
        module,
        cardSosPresenterProvider.get(),
        cardInteractorProvider.get(),
        sessionStorageProvider.get(),
        cardCeilingInteractorProvider.get(),
        consultationRepositoryProvider.get(),
        sosDetailRepositoryProvider.get(),
        locationManagerProvider.get(),
        antiFraudRepositoryProvider.get(),
        phoneNumberUtilProvider.get(),
        cardCeilingManagerProvider.get(),
        androidDefaultClockProvider.get(),
        featureFlipperProvider.get(),
        detectProblemPresenterProvider.get(),
        problemSosCardViewProvider.get(),
        repositoryProvider.get(),
        cardDetailRepositoryProvider.get(),
        reasonRefusalRepositoryProvider.get(),
        cardRequestProvider.get(),
        statusRepositoryProvider.get(),
        canalBuilderProvider.get(),
        primaryAuthorizationCheckerProvider.get(),
        secondaryAuthorizationCheckerProvider.get());
  }
}
