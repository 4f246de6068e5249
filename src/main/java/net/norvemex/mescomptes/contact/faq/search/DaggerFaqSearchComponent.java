/*
 * Dagger component that wires the FAQ search screen. A builder collects the module objects and the
 * parent MainComponent, and FaqSearchComponentImpl turns them into the objects handed to
 * FaqSearchActivity. Two providers set up once in initialize are cached with DoubleCheck and hold
 * the ValueHolders for the search view and the contacts view. No other method stores what it
 * returns, so each call rebuilds its whole dependency chain from the parent's getters and the
 * module instances. The controller, search presenter and contacts presenter given to the activity
 * all reach those same two cached holders, which the activity also receives directly.
 */
package net.norvemex.mescomptes.contact.faq.search;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.contact.ContactEventRepositoryFactory;
import fr.lorveto.android.common.contact.ContactFeedRepositoryFactory;
import fr.lorveto.android.common.contact.ContactFlipperRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSessionRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSyncRepositoryFactory;
import fr.lorveto.android.common.contact.contacts.ContactsActions;
import fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory;
import fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory2;
import fr.lorveto.android.common.contact.contacts.ContactsModule;
import fr.lorveto.android.common.contact.contacts.ContactsPresenterFactory;
import fr.lorveto.android.common.contact.contacts.ContactsUseCaseFactory;
import fr.lorveto.android.common.contact.contacts.ContactsView;
import fr.lorveto.android.common.contact.contacts.StockInTradeDetailsFactory;
import fr.lorveto.android.common.contact.contacts.StockInTradeUseCaseFactory;
import fr.lorveto.android.common.contact.stockintrade.RetailAdvisorIconTransformer;
import fr.lorveto.android.common.contact.stockintrade.RetailRepositoryFactory;
import fr.lorveto.android.common.contact.stockintrade.StockIntradeRepositoryFactory;
import fr.lorveto.android.common.formatter.PhoneNumberFormatterFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradeInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradePresenter;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.contact.AppointmentRepository;
import fr.lorveto.core.repository.contact.ContactConstantsRepository;
import fr.lorveto.core.repository.contact.ContactEventRepository;
import fr.lorveto.core.repository.contact.ContactInfoRepository;
import fr.lorveto.core.repository.contact.ContactListRepository;
import fr.lorveto.core.repository.contact.RetailRepository;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCacheRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCombinedRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqRemoteDataFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqRemoteSourceFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqUserDataFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaAuthInterceptor;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaSessionInterceptor;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.NetworkDataSourceFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqKeyProvider;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository;
import fr.lorveto.costumerjourneymecontent.faq.repository.InbentaTokenRepository;
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.FaqSearchHandler;
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.FaqSearchInteractorFactory;
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.SearchQueryHandler;
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.FaqSearchInteractor;
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.FaqSearchPresenter;
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.SearchRepository;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.FaqTrackingInteractorFactory;
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.InteractorClickTracker;
import fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.FaqTrackingInteractor;
import fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.TrackingRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.contact.faq.tracking.FaqTrackerFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Callers get a builder from newBuilder, set appComponent, then call build to obtain the injector.
 */
public final class DaggerFaqSearchComponent {

  /**
   * Passes null for the FaqSearchHolder argument, which that constructor ignores, so this behaves
   * like new FaqSearchComponentBuilder().
   */
  public static FaqSearchComponentBuilder newBuilder() {
    return new FaqSearchComponentBuilder(null);
  }

  /**
   * The module fields are public and may be set directly. Any left null are replaced with default
   * instances in build, but appComponent has no default.
   */
  public static final class FaqSearchComponentBuilder {
    public ContactsInteractorFactory contactsApiModule;

    public ContactRepositoryFactory contactRepositoryModule;

    public ContactsModule contactsModule;

    public RetailRepositoryFactory stockInTradeModule;

    public AuthRepositoryProvider authModule;

    /**
     * Required: build throws IllegalStateException from checkBuilderRequirement if this is still
     * null.
     */
    public MainComponent appComponent;

    public FaqSearchComponentBuilder() {}

    /**
     * The defaults are stored back into the builder's fields. Calling build twice therefore gives
     * two independent components that share the same module objects and the same parent.
     */
    public FaqSearchActivityInjector2 build() {
      if (contactsApiModule == null) {
        this.contactsApiModule = new ContactsInteractorFactory();
      }
      if (contactRepositoryModule == null) {
        this.contactRepositoryModule = new ContactRepositoryFactory();
      }
      if (contactsModule == null) {
        this.contactsModule = new ContactsModule();
      }
      if (stockInTradeModule == null) {
        this.stockInTradeModule = new RetailRepositoryFactory();
      }
      if (authModule == null) {
        this.authModule = new AuthRepositoryProvider();
      }
      // The modules all have no-argument defaults, so the parent component is the only requirement
      // that can fail here.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // The trailing null fills the FaqSearchEmpty parameter of the seven-argument constructor,
      // which only forwards to the six-argument one.
      return new FaqSearchComponentImpl(
          contactsApiModule,
          contactRepositoryModule,
          contactsModule,
          stockInTradeModule,
          authModule,
          appComponent,
          null);
    }

    /**
     * newBuilder calls this with null, and the argument is ignored.
     */
    public FaqSearchComponentBuilder(FaqSearchHolder holder) {
      this();
    }

    public FaqSearchComponentBuilder appComponent(MainComponent appComponent) {
      // Rejects null at once with NullPointerException, earlier than the build-time requirement
      // check would.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * One instance is created per build call. Its two DoubleCheck providers make the view holders
   * single per instance only, so two components never share them.
   */
  public static final class FaqSearchComponentImpl implements FaqSearchActivityInjector2 {
    public final ContactsInteractorFactory contactsApiModule;

    public final RetailRepositoryFactory stockInTradeModule;

    public final ContactsModule contactsInteractor;

    public final ContactRepositoryFactory contactRepositoryModule;

    public final MainComponent appComponent;

    public final FaqSearchComponentImpl self = this;

    /**
     * Re-reads the parent's main-thread executor on every get. Both decorator factories are built
     * on it.
     */
    public Provider<MainThreadExecutor> sharedInfoProvider;

    /**
     * Holds the same object after the first get. The activity's advisorViewDecorator and the
     * ContactsView used by contactsActions and stockInTradePresenter all come from this one
     * holder.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<ContactsView>> contactsProvider;

    /**
     * Holds the same object after the first get. It is shared by the activity's viewDecorator
     * field and the FaqSearchView passed to FaqSearchPresenterImpl.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<FaqSearchView>> searchPresenterProvider;

    public final AuthRepositoryProvider authModule;

    /**
     * Stores the modules and then calls initialize. The two view providers stay null until
     * initialize runs, so contactsDecorator and faqSearchView would throw if reached before this
     * constructor finishes.
     */
    public FaqSearchComponentImpl(
        ContactsInteractorFactory contactsApiModuleParam,
        ContactRepositoryFactory contactRepositoryModuleParam,
        ContactsModule contactsModuleParam,
        RetailRepositoryFactory stockInTradeModuleParam,
        AuthRepositoryProvider authModuleParam,
        MainComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.contactsInteractor = contactsModuleParam;
      this.contactsApiModule = contactsApiModuleParam;
      this.contactRepositoryModule = contactRepositoryModuleParam;
      this.stockInTradeModule = stockInTradeModuleParam;
      this.authModule = authModuleParam;
      initialize(
          contactsApiModuleParam,
          contactRepositoryModuleParam,
          contactsModuleParam,
          stockInTradeModuleParam,
          authModuleParam,
          appComponentParam);
    }

    /**
     * The marker parameter is ignored (build passes null), and all other arguments go unchanged to
     * the six-argument constructor.
     */
    public FaqSearchComponentImpl(
        ContactsInteractorFactory contactsApiModuleParam,
        ContactRepositoryFactory contactRepositoryModuleParam,
        ContactsModule contactsModuleParam,
        RetailRepositoryFactory stockInTradeModuleParam,
        AuthRepositoryProvider authModuleParam,
        MainComponent appComponentParam,
        FaqSearchEmpty marker) {
      this(
          contactsApiModuleParam,
          contactRepositoryModuleParam,
          contactsModuleParam,
          stockInTradeModuleParam,
          authModuleParam,
          appComponentParam);
    }

    /**
     * Fetches the cached holder and unwraps it through ContactsFactory.advisorView, which throws
     * on a null result. Repeated calls go through the same holder.
     */
    public final ContactsView contactsDecorator() {
      return ContactsFactory.advisorView(contactsProvider.get());
    }

    /**
     * Same pattern as contactsDecorator, but for the search holder, through
     * SearchInteractorFactory.provideFaqSearchView.
     */
    public final FaqSearchView faqSearchView() {
      return SearchInteractorFactory.provideFaqSearchView(searchPresenterProvider.get());
    }

    /**
     * Combines the contact repository module with the parent's data source factory, cache manager
     * and error reporter. Each of these is null-checked, and a new repository is built on every
     * call.
     */
    public final ContactListRepository contactListRepository() {
      return ContactSyncRepositoryFactory.provideSyncRepository(
          contactRepositoryModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final ContactConstantsRepository contactConstantsRepository() {
      return ContactSessionRepositoryFactory.provideSessionRepository(
          contactRepositoryModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final AppointmentRepository appointmentRepository() {
      return ContactFlipperRepositoryFactory.provideFlipperRepository(
          contactRepositoryModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Builds four repositories on each call, so a fresh set goes with every interactor.
     * contactsActions calls this directly and again through stockInTradeInteractor and
     * stockInTradePresenter, so one contactsActions call builds two separate appointment
     * interactors.
     */
    public final AppointmentInteractor appointmentInteractor() {
      return ContactsUseCaseFactory.provideUseCase(
          contactsInteractor,
          appointmentRepository(),
          contactConstantsRepository(),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          contactListRepository(),
          contactEventRepository());
    }

    public final ContactInfoRepository contactInfoRepository() {
      return ContactFeedRepositoryFactory.provideFeedRepository(
          contactRepositoryModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Built anew per call. contactsActions gets one directly and another through
     * stockInTradeInteractor, stockInTradePresenter and retailAdvisorIconTransformer.
     */
    public final ContactInteractor contactInteractor() {
      return ContactsInteractorFactory2.provideInteractor(
          contactsApiModule, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), contactInfoRepository());
    }

    /**
     * Assembles the contacts presenter from parent services and freshly built interactors. The
     * ContactsView it receives is unwrapped from the same cached holder the activity gets as
     * advisorViewDecorator.
     */
    public final ContactsActions contactsActions() {
      return ContactsPresenterFactory.providePresenter(
          contactsInteractor,
          Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
          contactsDecorator(),
          contactInteractor(),
          PhoneNumberFormatterFactory.providePhoneNumberFormatter(),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getResources()),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()),
          appointmentInteractor(),
          stockInTradeInteractor(),
          authRepository());
    }

    /**
     * Combines two freshly built token repositories with the parent's feature flipper, session
     * store and FAQ data source. faqLocalSource and faqRemoteSource each call this, so each gets
     * its own interceptor.
     */
    public final InbentaAuthInterceptor inbentaAuthInterceptor() {
      return new InbentaAuthInterceptor(
          faqTokenRepository(),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()),
          inbentaTokenRepository(),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(appComponent.getFaqDataSource()));
    }

    public final RetailAdvisorIconTransformer retailAdvisorIconTransformer() {
      return new RetailAdvisorIconTransformer(contactInteractor());
    }

    /**
     * Needs both FAQ sources and a versioning URL resolver. Calling it builds each of those and,
     * through them, new interceptors and token repositories.
     */
    public final SearchRepository searchRepository() {
      return FaqSearchInteractorFactory.create(
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          faqLocalSource(),
          faqRemoteSource(),
          versioningUrlResolver(),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Wraps a new FaqSearchInteractor. searchQueryHandler is its only caller in this component.
     */
    public final FaqSearchHandler faqSearchHandler() {
      return new FaqSearchHandler(faqSearchInteractor());
    }

    /**
     * Built with an auth interceptor but no session interceptor, unlike faqRemoteSource.
     */
    public final NetworkDataSourceFactory faqLocalSource() {
      return FaqRemoteDataFactory.create(
          Preconditions.checkNotNullFromComponent(appComponent.getFaqRepository()),
          inbentaAuthInterceptor(),
          Preconditions.checkNotNullFromComponent(appComponent.getObjectMapper()),
          Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    public final FaqTrackingInteractor faqTrackingInteractor() {
      return new FaqTrackingInteractor(trackingRepository());
    }

    /**
     * Uses the same parent getters as searchRepository but builds its own source objects and
     * resolver.
     */
    public final TrackingRepository trackingRepository() {
      return FaqTrackingInteractorFactory.create(
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          faqRemoteSource(),
          faqLocalSource(),
          versioningUrlResolver(),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Feeds clickTracker. Each call builds a new tracking interactor and repository beneath it.
     */
    public final InteractorClickTracker interactorClickTracker() {
      return new InteractorClickTracker(faqTrackingInteractor());
    }

    public final InbentaTokenRepository inbentaTokenRepository() {
      return FaqCacheRepositoryFactory.create(
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getFaqDataSource()));
    }

    /**
     * isFeatureEnabled is passed as returned. Every other parent value here goes through
     * checkNotNullFromComponent.
     */
    public final RetailRepository retailRepository() {
      return StockIntradeRepositoryFactory.provideRepository(
          stockInTradeModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          appComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()));
    }

    /**
     * Needs both interceptors. The session interceptor pulls in faqKeyProvider, which builds two
     * faqLocalSource instances, so one call here creates three auth interceptors in total.
     */
    public final InbentaFactory faqRemoteSource() {
      return FaqRemoteSourceFactory.create(
          Preconditions.checkNotNullFromComponent(appComponent.getFaqRepository()),
          inbentaAuthInterceptor(),
          inbentaSessionInterceptor(),
          Preconditions.checkNotNullFromComponent(appComponent.getObjectMapper()),
          Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    /**
     * Built from local sources only, so it never depends on inbentaSessionInterceptor. If it used
     * faqRemoteSource, the two methods would call each other without end.
     */
    public final FaqKeyProvider faqKeyProvider() {
      return FaqCombinedRepositoryFactory.create(
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          faqLocalSource(),
          faqLocalSource(),
          versioningUrlResolver(),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Built per call and handed to the activity through injectBellaRen.
     */
    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * Only faqRemoteSource uses it.
     */
    public final InbentaSessionInterceptor inbentaSessionInterceptor() {
      return new InbentaSessionInterceptor(
          faqKeyProvider(), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * Called by searchRepository, trackingRepository and faqKeyProvider, each of which gets its
     * own instance.
     */
    public final VersioningUrlResolver versioningUrlResolver() {
      return FaqUserDataFactory.create(
          Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * Only contactsActions uses it.
     */
    public final AuthenticationRepository authRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(
          authModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final FaqTokenRepository faqTokenRepository() {
      return FaqRepositoryFactory.create(
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getFaqDataSource()),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final ContactEventRepository contactEventRepository() {
      return ContactEventRepositoryFactory.provideEventRepository(
          contactRepositoryModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Built with a fresh NotationInteractor and passed to the activity through injectNotation.
     */
    public final RatingPresenter ratingPresenter() {
      return new RatingPresenter(
          notationInteractor(),
          Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Only the environment is null-checked, and the other four parent values are passed unchecked.
     * Each call returns a new manager.
     */
    public final BatchManager batchManager() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
          appComponent.getAppCode(),
          appComponent.getMaxCacheSize(),
          appComponent.getRetryCount(),
          appComponent.getMaxRetries());
    }

    /**
     * Pairs the parent's executor with a new FaqSearchHandler through
     * FaqSearchModule.provideController. The result becomes the activity's controller field.
     */
    public final SearchQueryHandler searchQueryHandler() {
      return SearchRepositoryFactory.provideController(
          Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), faqSearchHandler());
    }

    public final StockInTradeInteractor stockInTradeInteractor() {
      return StockInTradeUseCaseFactory.provideUseCase(
          contactsInteractor, retailRepository(), stockInTradePresenter());
    }

    /**
     * Receives the same cached ContactsView as contactsActions through contactsDecorator, plus its
     * own new appointment interactor and icon transformer.
     */
    public final StockInTradePresenter stockInTradePresenter() {
      return StockInTradeDetailsFactory.provideStockInTradeDetails(
          contactsInteractor,
          retailAdvisorIconTransformer(),
          appointmentInteractor(),
          PhoneNumberFormatterFactory.providePhoneNumberFormatter(),
          Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(appComponent.getResources()),
          contactsDecorator(),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * The view comes from the cached search holder, so whatever this presenter sends goes to the
     * holder the activity also keeps in viewDecorator.
     */
    public final FaqSearchPresenter faqSearchPresenter() {
      return new FaqSearchPresenterImpl(
          faqSearchView(), Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()));
    }

    /**
     * Combines the parent's executor with a new chain of InteractorClickTracker,
     * FaqTrackingInteractor and TrackingRepository.
     */
    public final ClickTracker clickTracker() {
      return FaqTrackerFactory.create(
          Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), interactorClickTracker());
    }

    /**
     * Each call yields a new presenter and a new search repository.
     */
    public final FaqSearchInteractor faqSearchInteractor() {
      return new FaqSearchInteractor(faqSearchPresenter(), searchRepository());
    }

    // Builds the scoped view decorators, both sharing the main component's executor provider.
    public final void initialize(
        final ContactsInteractorFactory contactsApiModuleParam,
        final ContactRepositoryFactory contactRepositoryModuleParam,
        final ContactsModule contactsModuleParam,
        final RetailRepositoryFactory stockInTradeModuleParam,
        final AuthRepositoryProvider authModuleParam,
        final MainComponent appComponentParam) {
      // SharedAppProvider caches nothing, but each DoubleCheck wrapper below calls its factory at
      // most once, so the executor is read at most once per holder.
      this.sharedInfoProvider = new SharedAppProvider(appComponentParam);
      // DoubleCheck runs ExecutorSearchFactory.get on first use and returns that same holder
      // afterwards, thread-safely. Without it, the activity and the presenter would each receive a
      // separately produced holder.
      this.searchPresenterProvider =
          dagger.internal.DoubleCheck.provider(ExecutorSearchFactory.create(sharedInfoProvider));
      // Same caching for the contacts holder, which contactsDecorator unwraps and the activity
      // receives as advisorViewDecorator.
      this.contactsProvider = dagger.internal.DoubleCheck.provider(ExecutorContactsFactory.create(sharedInfoProvider));
    }

    @Override
    public void inject(FaqSearchActivity faqSearchActivity) {
      injectFaqSearchActivity(faqSearchActivity);
    }

    /**
     * Fills the fields through each injector class in turn: base, authenticated, themed and green,
     * then the FAQ search ones. Every value is built or fetched during this call, so a null from
     * any checked parent getter stops injection part-way, with the earlier fields already set.
     */
    public final FaqSearchActivity injectFaqSearchActivity(FaqSearchActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, endPointResolver());
      BaseActivityInjector.injectRepository(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      // batchManager runs again here, so this field gets a different BatchManager object from the
      // one passed to injectBatch.
      GreenActivityInjector.injectBatchClient(instance, batchManager());
      GreenActivityInjector.injectFeatureFlipper(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(
          instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      // This controller chain ends in FaqSearchPresenterImpl, whose view is unwrapped from the
      // same cached holder passed to injectSearchPresenter below.
      FaqSearchActivityInjector.injectSearchRepository(instance, searchQueryHandler());
      FaqSearchActivityInjector.injectTracking(instance, clickTracker());
      // Returns the cached holder, the one the presenter inside the controller already unwraps.
      FaqSearchActivityInjector.injectSearchPresenter(instance, searchPresenterProvider.get());
      FaqSearchActivityInjector.injectContactsService(instance, contactsActions());
      // Returns the cached contacts holder, the same one contactsActions was built with.
      FaqSearchActivityInjector.injectContactsPresenter(instance, contactsProvider.get());
      return instance;
    }

    /**
     * Adapts the parent component to Provider. Each get re-reads getMainThreadExecutor and throws
     * if it returns null.
     */
    public static final class SharedAppProvider implements Provider<MainThreadExecutor> {
      public final MainComponent appComponent;

      public SharedAppProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }
}
