/*
 * Assembles the SOS card screen's dependencies. The Builder collects the app component and the two
 * module instances, rejects nulls and missing parts, and hands them to SoscardComponentImpl.
 * inject then sets the base activity fields from MainComponent getters and builds the three
 * controllers through private provider methods. Most providers build new objects on each call. The
 * CardRequest and the lazily built SosCardView are the state the controllers share. MainComponent
 * getters are read again on every call, and each result is checked for null.
 */
package net.norvemex.mescomptes.emergency.soscard;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.card.CardCeilingRepositoryFactory;
import fr.lorveto.android.common.card.CardCeilingUpdateRepositoryFactory;
import fr.lorveto.android.common.card.CardCeilingValidationRepositoryFactory;
import fr.lorveto.android.common.card.CardCeilingValidationV2RepositoryFactory;
import fr.lorveto.android.common.card.CardCeilingsRepositoryFactory;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.card.CeilingDataSourceFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingMapper;
import fr.lorveto.bellaren.network.repository.bnp.CeilingMapper;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.interactors.card.CardCeilingInteractor;
import fr.lorveto.core.interactors.card.CardCeilingManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.soscard.CardDetectProblemModule;
import fr.lorveto.soscard.ExecutorProblemeIdentifieProxy;
import fr.lorveto.soscard.SosCardModule;
import fr.lorveto.soscard.infrastructure.CardRequest;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSAuthorizationRepository;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemMessageView;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieActions;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieActionsImpl;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieCoordinator;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifiePresenter;
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView;
import fr.lorveto.soscard.interactor.problemeidentifie.CardSOSCanalBuilder;
import fr.lorveto.soscard.interactor.problemeidentifie.CeilingInteractor;
import fr.lorveto.soscard.interactor.problemeidentifie.PrimaryAuthorizationChecker;
import fr.lorveto.soscard.interactor.problemeidentifie.ProblemeIdentifieInteractor;
import fr.lorveto.soscard.interactor.problemeidentifie.SecondaryAuthorizationChecker;
import fr.lorveto.soscard.interactor.problemeidentifie.SessionUserInteractor;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.accountlist.cards.CardListMapper;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.profile.ProfileFactory;

/**
 * The SOS card screen's component (declared nowhere: written from CardSOSActivity, its only caller, and from the
 * modules it names). builder().appComponent(..).soscardModule(..).context(..).build().inject(activity) fills the
 * screen's base fields and its three controllers. The SOS card modules (SosCardModule, CardDetectProblemModule) build
 * the assistant's own parts; the card list, ceilings and KeyPass status parts come from the shared modules, built as
 * the card ceilings update and pro cards components build them.
 */
public final class DaggerSoscardComponent {

  /**
   * No instances: builder() is the only entry point.
   */
  private DaggerSoscardComponent() {
  }

  /**
   * Each call returns an empty Builder, so every component starts from its own three parts.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until its setter runs; build() checks all three fields.
     */
    private MainComponent appComponent;

    /**
     * The setter names do not match the types. soscardModule(..) takes the CardDetectProblemModule
     * and context(..) takes the SosCardModule, so callers must match by type, not by name.
     */
    private CardDetectProblemModule soscardModule;

    private SosCardModule context;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here, at once, rather than later at build().
     */
    public Builder appComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** The problem detection module; it holds the screen as the detected problem's listener. */
    public Builder soscardModule(CardDetectProblemModule soscardModule) {
      this.soscardModule = Preconditions.checkNotNull(soscardModule);
      return this;
    }

    /** The assistant's module; it holds the screen as the message view. */
    public Builder context(SosCardModule context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Any unset part makes build() throw IllegalStateException naming that class, so all three
     * setters are required, in any order.
     */
    public CardSOSActivityInjector2 build() {
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      Preconditions.checkBuilderRequirement(soscardModule, CardDetectProblemModule.class);
      Preconditions.checkBuilderRequirement(context, SosCardModule.class);
      // The impl takes the parts in the order app component, detection module, assistant module.
      return new SoscardComponentImpl(appComponent, soscardModule, context);
    }
  }

  public static final class SoscardComponentImpl implements CardSOSActivityInjector2 {
    private final MainComponent mainComponent;

    private final CardDetectProblemModule detectModule;

    private final SosCardModule sosCardModule;

    /**
     * These module objects are created once per component and passed to every factory call below;
     * the providers that use them still run again on each call.
     */
    private final CardRepositoryModule cardModule = new CardRepositoryModule();

    private final CardRepositoryProvider cardConfigModule = new CardRepositoryProvider();

    private final CardInteractorModule accountManagerModule = new CardInteractorModule();

    private final HomeInteractorModule homeModule = new HomeInteractorModule();

    private final AccountModule accountModule = new AccountModule();

    private final AccountInteractorModule accountsModule = new AccountInteractorModule();

    private final DataSourceRepositoryFactory aggregationModule = new DataSourceRepositoryFactory();

    private final ProfileModule profileModule = new ProfileModule();

    /**
     * The app's own profile module, distinct from the shared ProfileModule above; sosCardView is
     * the only provider that uses it, for the avatar placeholder.
     */
    private final net.norvemex.mescomptes.profile.ProfileModule avatarModule =
        new net.norvemex.mescomptes.profile.ProfileModule();

    /**
     * One per component: the interactors record the reason code, operation type and authorization details here
     * and read them back on later answers.
     */
    private final CardRequest inMemoryCardSOSRepository = new CardRequest();

    /** One per component: the interactors and the session step all talk to the same presenter (it holds the user). */
    private SosCardView sosCardView;

    /**
     * Keeps only the three parts; nothing is built until inject asks for it, and sosCardView stays
     * null until then.
     */
    private SoscardComponentImpl(MainComponent mainComponent, CardDetectProblemModule detectModule,
        SosCardModule sosCardModule) {
      this.mainComponent = mainComponent;
      this.detectModule = detectModule;
      this.sosCardModule = sosCardModule;
    }

    @Override
    public void inject(CardSOSActivity activity) {
      // The inherited fields are set first, through the base, authenticated base and app-level
      // injectors, before the screen's own controllers.
      fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, batchManager());
      BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, bellaRenHelper());
      BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, notationHelper());
      BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(activity, sessionStore());
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      // Each controller field gets a freshly built graph. problemController and
      // problemeIdentifieActions end up with the same SosCardView, and problemController and
      // ceilingCoordinator share inMemoryCardSOSRepository. A second inject would replace the
      // controllers but keep both shared objects.
      activity.controller = problemController();
      activity.abroadController = problemeIdentifieActions();
      activity.ceilingAuthorizationController = ceilingCoordinator();
    }

    /** The assistant's controller, reached through the executor proxy (SosCardModule). */
    private ProblemController problemController() {
      // The module builds the controller around the interactor, with the shared executor, device
      // info, analytics, resources and feature flipper; each call passes in a new DateFormatter.
      return sosCardModule.createProblemeIdentifieExecutorInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          problemeIdentifieInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
          new DateFormatter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()),
          resources(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /** The "are you abroad?" answers, on the executor as SosCardModule wraps them. */
    private ProblemeIdentifieActions problemeIdentifieActions() {
      // The proxy takes the shared executor and an implementation whose SessionUserInteractor
      // talks to the same SosCardView presenter as the main interactor.
      return new ExecutorProblemeIdentifieProxy(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          new ProblemeIdentifieActionsImpl(new SessionUserInteractor(sosCardView(), sessionStore())));
    }

    private ProblemeIdentifieCoordinator ceilingCoordinator() {
      // Pairs a CeilingInteractor, which uses the shared CardRequest, with its own
      // ProblemeIdentifiePresenter built on a message view from the module; that presenter is a
      // separate object from sosCardView.
      return new ProblemeIdentifieCoordinator(
          new CeilingInteractor(authorizationRepository(), inMemoryCardSOSRepository, cardCeilingInteractor(),
              sessionStore(), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager())),
          new ProblemeIdentifiePresenter(problemMessageView(), resources(), new DateFormatter()));
    }

    private ProblemeIdentifieInteractor problemeIdentifieInteractor() {
      // Read once into a local, so the same presenter fills both presenter slots of the module
      // call.
      SosCardView presenter = sosCardView();
      // Every repository here gets the same data source factory, cache manager and error reporter
      // from MainComponent. canalBuilder is called once for the interactor and once for each
      // checker, so one interactor holds three separate canal builders, and the two checkers each
      // make their own authorizationRepository call.
      return sosCardModule.createProblemeIdentifieInteractor(
          presenter,
          cardInteractor(),
          sessionStore(),
          cardCeilingInteractor(),
          sosCardModule.createConsultationRepository(dataSourceFactory(),
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())),
          sosCardModule.createPinCodeRepository(dataSourceFactory(), cacheManager(), errorReporter()),
          sosCardModule.createLocationManager(Preconditions.checkNotNullFromComponent(mainComponent.getContext())),
          sosCardModule.createAntiFraudRepository(dataSourceFactory(), cacheManager(), errorReporter()),
          sosCardModule.createPhoneNumberUtil(),
          cardCeilingManager(),
          Preconditions.checkNotNullFromComponent(mainComponent.getClock()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
          sosCardModule.createDetectProblemPresenter(detectModule.getCardDetectProblemView()),
          presenter,
          detectModule.createCeilingRepository(dataSourceFactory(), cacheManager(), errorReporter()),
          detectModule.createCardDetailRepository(dataSourceFactory(), cacheManager(), errorReporter()),
          detectModule.createReasonRefusalRepository(dataSourceFactory(), cacheManager(), errorReporter()),
          inMemoryCardSOSRepository,
          statusRepository(),
          canalBuilder(),
          new PrimaryAuthorizationChecker(authorizationRepository(), canalBuilder(), sessionStore()),
          new SecondaryAuthorizationChecker(authorizationRepository(), canalBuilder(), sessionStore()));
    }

    private SosCardView sosCardView() {
      // Built on the first call and kept; later calls from the interactor, the session step or a
      // second inject reuse that one presenter.
      if (sosCardView == null) {
        sosCardView = sosCardModule.createCardSosPresenter(
            problemMessageView(),
            resources(),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
            new CardListMapper(new DateFormatter(), resources(), new CardTypeDrawableMapper()),
            new ProfileDisplayModelMapper(resources(), ProfileFactory.provideAvatarPlaceholder(avatarModule)),
            Preconditions.checkNotNullFromComponent(mainComponent.getCustomerServiceContact()),
            sosCardModule.createGeocoder(Preconditions.checkNotNullFromComponent(mainComponent.getContext())),
            new DateFormatter(),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }
      // After the first call this is always the cached instance, unless the module returned null.
      return sosCardView;
    }

    private ProblemMessageView problemMessageView() {
      // Asked of the module on each call: once when sosCardView is first built, and once for every
      // ceilingCoordinator.
      return sosCardModule.createCardSosView();
    }

    private CardSOSAuthorizationRepository authorizationRepository() {
      // Asked of the module on each call; CeilingInteractor and both authorization checkers each
      // make their own call.
      return sosCardModule.createCardVerifierRepository(dataSourceFactory(), cacheManager(), errorReporter());
    }

    private CardSOSCanalBuilder canalBuilder() {
      // A new builder per call, wrapping the shared device info manager.
      return new CardSOSCanalBuilder(Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
    }

    private CardCeilingInteractor cardCeilingInteractor() {
      // New per call, so ceilingCoordinator and problemeIdentifieInteractor each get their own
      // CardCeilingInteractor.
      return new CardCeilingInteractor(CardCeilingRepositoryFactory.provideCeilingRepository(cardModule,
          dataSourceFactory(), sessionStore(), cacheManager(), errorReporter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())));
    }

    private CardCeilingManager cardCeilingManager() {
      // Combines four repositories: ceilings (with its own mapper and ceiling data source),
      // update, validation and validation V2. Each mapper gets its own DateFormatter.
      return new CardCeilingManager(
          CardCeilingsRepositoryFactory.provideCeilingsRepository(cardModule,
              new CeilingMapper(new DateFormatter()), dataSourceFactory(), sessionStore(),
              CeilingDataSourceFactory.create(cardModule, dataSourceFactory()), cacheManager(), errorReporter()),
          CardCeilingUpdateRepositoryFactory.provideCeilingUpdateRepository(cardModule,
              new CardCeilingMapper(new DateFormatter()), dataSourceFactory(), cacheManager(), errorReporter()),
          CardCeilingValidationRepositoryFactory.provideCeilingValidationRepository(cardModule, dataSourceFactory(),
              sessionStore(), cacheManager(), errorReporter()),
          CardCeilingValidationV2RepositoryFactory.provideCeilingValidationV2Repository(cardModule,
              dataSourceFactory(), cacheManager(), errorReporter()));
    }

    /** The KeyPass status the interactor reads to choose between the notification and the SMS questions. */
    private StatusRepository statusRepository() {
      // The KeyPass status source is built from the data source factory, then wrapped with the
      // cache manager and error reporter.
      return profileModule.provideStatusRepository(profileModule.provideKeyPassStatusSource(dataSourceFactory()),
          cacheManager(), errorReporter());
    }

    private CardInteractor cardInteractor() {
      // A new DelayManager per interactor, as the other card components do.
      return CardInteractorFactory.provideCardInteractor(accountManagerModule, accountsInteractor(),
          CardRepositoryFactory.provide(cardModule, dataSourceFactory(), cacheManager(), errorReporter(),
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
              CardLocalRepositoryFactory.provide(cardConfigModule)),
          CardSessionRepositoryFactory.provide(cardModule, dataSourceFactory(), resources(), sessionStore(),
              cacheManager(), errorReporter()),
          CardClockRepositoryFactory.provide(cardModule, dataSourceFactory(), sessionStore(),
              Preconditions.checkNotNullFromComponent(mainComponent.getClock()), cacheManager(), errorReporter()),
          new DelayManager(), sessionStore());
    }

    private AccountsInteractor2 accountsInteractor() {
      // The account details interactor is built over a new account repository, the terms
      // repository, and the app's interactor built with the feature flipper.
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule,
          AccountRepositoryFactory.provideRepository(accountModule, dataSourceFactory(), sessionStore(), cacheManager(),
              errorReporter()),
          sessionStore(), termsRepository(),
          InteractorFactory.provideInteractor(accountsModule,
              Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())));
    }

    private TermsRepository termsRepository() {
      // The mapper needs the local date converter and is built before the repository that uses it;
      // both come from the same aggregation module.
      BudgetInsightAccountMapper mapper = BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), cacheManager(), mapper,
          dataSourceFactory(), errorReporter());
    }

    private BatchManager batchManager() {
      // Only the environment goes through the null check; the app code, cache size and the two
      // retry values are passed as MainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    private RatingPresenter notationHelper() {
      // The presenter gets both the shared executor and the app executor; its interactor works
      // through the notation tag and save repositories.
      return new RatingPresenter(
          new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
              Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository())),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    private EndPointResolver bellaRenHelper() {
      // Combines the data source factory with the app's endpoint resolver.
      return new EndPointResolver(dataSourceFactory(),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    private Resources resources() {
      // This and the accessors below read MainComponent again on every call and throw
      // NullPointerException if the getter returns null; nothing is cached here.
      return Preconditions.checkNotNullFromComponent(mainComponent.getResources());
    }

    private SessionStore sessionStore() {
      return Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore());
    }

    private fr.lorveto.shared.android.network.datasource.DataSourceFactory dataSourceFactory() {
      return Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
    }

    private fr.lorveto.shared.android.network.cache.CacheManager cacheManager() {
      return Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
    }

    private fr.lorveto.shared.android.network.exception.ErrorReporter errorReporter() {
      return Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
    }
  }
}
