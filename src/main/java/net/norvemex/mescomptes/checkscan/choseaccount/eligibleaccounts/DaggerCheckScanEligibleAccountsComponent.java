/*
 * Builds the object graph for the eligible-accounts screen from a MainComponent plus seven
 * modules, then injects it into CheckScanEligibleAccountsActivity. The Builder requires a
 * MainComponent and creates default modules for the rest. The component makes two
 * DoubleCheck-scoped providers in initialize, and on inject it fills the activity's base-class
 * fields before setting its presentation holder and presenter. Every other provide method calls
 * its factory or constructor afresh on each call, with no caching in this class. Most values taken
 * from MainComponent pass through checkNotNullFromComponent, which throws if the parent returns
 * null.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.checkscan.AuthenticateInteractorFactory;
import fr.lorveto.android.common.checkscan.CacheRepositoryFactory;
import fr.lorveto.android.common.checkscan.CheckScanInteractorFactory;
import fr.lorveto.android.common.checkscan.CheckScanModule;
import fr.lorveto.android.common.checkscan.DepositDataFactory;
import fr.lorveto.android.common.checkscan.DepositRepositoryFactory;
import fr.lorveto.android.common.checkscan.GetDepositFactory;
import fr.lorveto.android.common.checkscan.GetDepositServiceFactory;
import fr.lorveto.android.common.checkscan.LocalRepositoryFactory;
import fr.lorveto.android.common.checkscan.RemoteRepositoryFactory;
import fr.lorveto.android.common.checkscan.TessiRepositoryFactory;
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsModule;
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsPresenter;
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsPresenterFactory;
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsView;
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsViewFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory;
import fr.lorveto.android.common.profile.notification.NotificationRepositoryFactory;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory2;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.checkscan.repository.DepositListSource;
import fr.lorveto.core.checkscan.repository.DepositSource;
import fr.lorveto.core.checkscan.repository.EligibleAccountSource;
import fr.lorveto.core.checkscan.repository.ProgressListener;
import fr.lorveto.core.checkscan.repository.ScanProcessor;
import fr.lorveto.core.checkscan.repository.ScanResultListener;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.repository.tessi.TessiDateParser;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCheckScanEligibleAccountsComponent {

  public static Builder builder() {
    // builder() goes through the marker-type constructor with null, which only delegates to the
    // no-arg constructor.
    return new Builder(null);
  }

  public static final class Builder {
    /**
     * The module fields are public, so a caller can preset any of them before build. build keeps a
     * preset value and creates a default only for a field that is still null.
     */
    public EligibleAccountsModule eligibleAccountsModule;

    public CheckScanModule checkScanModule;

    public AccountModule accountModule;

    public RibDataModule ribModule;

    public ProfileNotificationFactory notificationModule;

    public ProfileModule profileModule;

    public AuthRepositoryProvider authenticationModule;

    public MainComponent mainComponent;

    public Builder() {}

    /**
     * Each module left null gets a default instance. Only mainComponent has no default and must be
     * set through mainComponent(...).
     */
    public CheckScanEligibleAccountsComponent build() {
      if (eligibleAccountsModule == null) {
        this.eligibleAccountsModule = new EligibleAccountsModule();
      }
      if (checkScanModule == null) {
        this.checkScanModule = new CheckScanModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (ribModule == null) {
        this.ribModule = new RibDataModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new ProfileNotificationFactory();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (authenticationModule == null) {
        this.authenticationModule = new AuthRepositoryProvider();
      }
      // Throws IllegalStateException naming MainComponent when the builder's mainComponent was
      // never set.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null fills the EligibleAccountsPlaceholder parameter, which the receiving
      // constructor passes over.
      return new CheckScanEligibleAccountsComponentImpl(eligibleAccountsModule, checkScanModule, accountModule, ribModule, notificationModule, profileModule, authenticationModule, mainComponent, null);
    }

    /**
     * The EligibleAccountsEmptyHolder argument is ignored; this constructor only runs the no-arg
     * one.
     */
    public Builder(EligibleAccountsEmptyHolder emptyHolder) {
      this();
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null at once with a NullPointerException instead of failing later in build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  /**
   * Holds the modules and the MainComponent for one graph. Its DoubleCheck providers are per
   * instance, so scoping lasts as long as the component that the activity builds in onCreate.
   */
  public static final class CheckScanEligibleAccountsComponentImpl implements CheckScanEligibleAccountsComponent {
    public final EligibleAccountsModule eligibleAccountsModule;

    public final CheckScanModule checkScanModule;

    public final AccountModule accountModule;

    public final RibDataModule ribModule;

    public final ProfileNotificationFactory notificationModule;

    public final ProfileModule profileModule;

    public final AuthRepositoryProvider authenticationModule;

    public final MainComponent mainComponent;

    public final CheckScanEligibleAccountsComponentImpl self = this;

    public CheckScanEligibleAccountsComponentImpl(EligibleAccountsModule eligibleAccountsModuleParam, CheckScanModule checkScanModuleParam, AccountModule accountModuleParam, RibDataModule ribModuleParam, ProfileNotificationFactory notificationModuleParam, ProfileModule profileModuleParam, AuthRepositoryProvider authenticationModuleParam, MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.eligibleAccountsModule = eligibleAccountsModuleParam;
      this.checkScanModule = checkScanModuleParam;
      this.accountModule = accountModuleParam;
      this.ribModule = ribModuleParam;
      this.notificationModule = notificationModuleParam;
      this.profileModule = profileModuleParam;
      this.authenticationModule = authenticationModuleParam;
      // initialize works from the parameters, so the providers it creates capture the same
      // MainComponent that is stored in the mainComponent field.
      initialize(eligibleAccountsModuleParam, checkScanModuleParam, accountModuleParam, ribModuleParam, notificationModuleParam, profileModuleParam, authenticationModuleParam, mainComponentParam);

    }

    public CheckScanEligibleAccountsComponentImpl(EligibleAccountsModule eligibleAccountsModuleParam, CheckScanModule checkScanModuleParam, AccountModule accountModuleParam, RibDataModule ribModuleParam, ProfileNotificationFactory notificationModuleParam, ProfileModule profileModuleParam, AuthRepositoryProvider authenticationModuleParam, MainComponent mainComponentParam, EligibleAccountsPlaceholder placeholder) {
      // Delegates to the eight-argument constructor; the placeholder argument is not used.
      this(eligibleAccountsModuleParam, checkScanModuleParam, accountModuleParam, ribModuleParam, notificationModuleParam, profileModuleParam, authenticationModuleParam, mainComponentParam);
    }

    /**
     * Scoped with DoubleCheck in initialize, so every get on this component returns the same
     * ValueHolder. Both the activity and the presenter's view receive it.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<EligibleAccountsView>> presenterExecutorProvider;

    public javax.inject.Provider<Context> contextProvider;

    public javax.inject.Provider<CheckImageDataSource> depositProvider;

    /**
     * Holds the scoped CheckImageCache. depositProvider, which yields the CheckImageDataSource, is
     * not wrapped in DoubleCheck.
     */
    public javax.inject.Provider<CheckImageCache> repositoryProvider;

    /**
     * Unscoped: each get reads the main-thread executor from MainComponent again.
     */
    public javax.inject.Provider<MainThreadExecutor> sharedProvider;

    @SuppressWarnings("unchecked")
    public final void initialize(final EligibleAccountsModule eligibleAccountsModuleParam, final CheckScanModule checkScanModuleParam, final AccountModule accountModuleParam, final RibDataModule ribModuleParam, final ProfileNotificationFactory notificationModuleParam, final ProfileModule profileModuleParam, final AuthRepositoryProvider authenticationModuleParam, final MainComponent mainComponentParam) {
      // DoubleCheck creates the ValueHolder lazily on the first get and then keeps it. The
      // decorator factory receives sharedProvider, so the main-thread executor is fetched from
      // MainComponent whenever that factory asks for it.
      this.presenterExecutorProvider = DoubleCheck.provider(EligibleAccountsViewDecoratorFactory.create(eligibleAccountsModuleParam, sharedProvider = new SharedProvider(mainComponentParam)));
      // The nested assignments set contextProvider, then depositProvider built from it, then the
      // scoped repositoryProvider built from depositProvider. provideCheckScanDepositRepository
      // reads the cache through repositoryProvider.get.
      this.repositoryProvider = DoubleCheck.provider(GetDepositFactory.create(checkScanModuleParam, depositProvider = GetDepositServiceFactory.create(checkScanModuleParam, contextProvider = new ContextProvider(mainComponentParam))));
    }

    @Override
    public void inject(CheckScanEligibleAccountsActivity activity) {
      // All injection goes through injectActivity; the instance it returns is discarded here.
      injectActivity(activity);
    }

    public final AccountRepository provideAccountRepository() {
      // Called from both provideCheckScanInteractor and provideProfileNotificationInteractor, so
      // one presenter build calls the repository factory twice.
      return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final BatchManager provideBatchClient() {
      // Only the environment goes through the null check. getAppCode, getMaxCacheSize,
      // getRetryCount and getMaxRetries are passed exactly as MainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final CheckScanAuthenticateInteractor provideAuthenticateInteractor() {
      // Builds the authenticate interactor from the module and eight dependencies.
      // provideCheckScanInteractorRepository is called here as well as directly by
      // provideCheckScanInteractor, so a presenter build invokes the cache repository factory
      // twice.
      return AuthenticateInteractorFactory.provideAuthenticateInteractor(checkScanModule, provideCheckScanRibRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), provideRibRepository(), provideProfileNotificationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), provideAuthenticationRepository(), provideCheckScanInteractorRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EligibleAccountsPresenter providePresenter() {
      // Root of the presenter graph. It pulls in the view around the shared holder via
      // provideEligibleAccountsInteractor, the full CheckScanInteractor tree, the theme provider
      // from provideBatchService and several MainComponent services.
      return EligibleAccountsPresenterFactory.create(eligibleAccountsModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), provideEligibleAccountsInteractor(), provideCheckScanInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), provideBatchService(), Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()));
    }

    public final EligibleAccountsView provideEligibleAccountsInteractor() {
      // Returns the EligibleAccountsView that the presenter talks to, built around
      // presenterExecutorProvider.get(). Because that provider is scoped, this is the same holder
      // the activity fills in onStart.
      return EligibleAccountsViewFactory.create(eligibleAccountsModule, presenterExecutorProvider.get());
    }

    public final ScanProcessor provideNotificationRepository() {
      // Returns a ScanProcessor from NotificationRepositoryFactory; its caller is
      // provideProfileNotificationInteractor.
      return NotificationRepositoryFactory.provideScanProcessor(notificationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final ScanResultListener provideCheckScanRibRepository() {
      // Returns a ScanResultListener from LocalRepositoryFactory. Each call also builds its own
      // TessiEventLogger through provideTessiRepository.
      return LocalRepositoryFactory.provideLocalRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), provideTessiRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.getJalriLorConfig()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
    }

    public final ProgressListener provideCheckScanAccountRepository() {
      return DepositRepositoryFactory.provideDepositRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), provideTessiRepository());
    }

    public final CheckScanInteractor provideCheckScanInteractor() {
      // Each call rebuilds its six dependencies through their provide methods, including the
      // authenticate interactor with its own sub-graph.
      return CheckScanInteractorFactory.provideCheckScanInteractor(checkScanModule, provideCheckScanInteractorRepository(), provideAccountRepository(), provideCheckScanRepository(), provideAuthenticateInteractor(), provideCheckScanDepositRepository(), provideCheckScanAccountRepository());
    }

    public final EligibleAccountSource provideCheckScanInteractorRepository() {
      // Reached twice per presenter build: directly from provideCheckScanInteractor and through
      // provideAuthenticateInteractor.
      return CacheRepositoryFactory.provideCacheRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final AuthenticationRepository provideAuthenticationRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final DepositSource provideCheckScanDepositRepository() {
      // Mixes fresh and scoped inputs. The logger, the date parser and the deposit data come from
      // new calls each time, but the CheckImageCache is the per-component one from
      // repositoryProvider.
      return TessiRepositoryFactory.provideTessiRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), provideTessiRepository(), provideTessiDepositRepository(), DepositDataFactory.provideDepositData(checkScanModule), repositoryProvider.get());
    }

    public final DepositListSource provideCheckScanRepository() {
      return RemoteRepositoryFactory.provideRemoteRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), provideTessiRepository());
    }

    public final CheckScanEligibleAccountThemeProvider provideBatchService() {
      // Returns a CheckScanEligibleAccountThemeProvider built from MainComponent's navigator. Its
      // caller here is providePresenter.
      return new CheckScanEligibleAccountThemeProvider(Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
    }

    public final EndPointResolver provideBellaRenService() {
      // Used by injectActivity for the base class's BellaRen field. It is built fresh from the
      // data source factory and the endpoint resolver.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final NotationInteractor provideNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter provideNotationService() {
      // Used by injectActivity for the notation field, and it builds a new NotationInteractor on
      // each call.
      return new RatingPresenter(provideNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final NotificationPreferencesStore provideLoginNotificationRepository() {
      // Wraps MainComponent's preferences in a new NotificationPreferencesStore on each call. It
      // is one of the inputs of provideProfileNotificationInteractor.
      return new NotificationPreferencesStore(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
    }

    public final ProfileNotificationService provideProfileNotificationInteractor() {
      // Builds the profile notification service from the module and seven dependencies, four of
      // which come from provide methods of this class.
      return ProfileNotificationFactory2.provideProfileNotificationService(notificationModule, provideProfileNotificationRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), provideAccountRepository(), provideNotificationRepository(), provideLoginNotificationRepository());
    }

    public final ProfileNotificationRepository provideProfileNotificationRepository() {
      // The repository comes from the ProfileModule instance held by this component, so a module
      // preset on the Builder changes what is built here.
      return profileModule.provideProfileNotificationRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final RibRepository provideRibRepository() {
      return ribModule.ribRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final TessiEventLogger provideTessiRepository() {
      // Called from four provide methods, so one presenter build creates four TessiEventLogger
      // instances over the same analytics tracker.
      return new TessiEventLogger(Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
    }

    public final TessiDateParser provideTessiDepositRepository() {
      // Builds a new TessiDateParser on each call over MainComponent's local date converter. Only
      // provideCheckScanDepositRepository uses it.
      return new TessiDateParser(Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    public final CheckScanEligibleAccountsActivity injectActivity(CheckScanEligibleAccountsActivity instance) {
      // Fills the fields handled by the BaseActivity, BaseAuthenticated, Authenticated,
      // GreenThemed and Green injectors first, then this screen's two fields. provideBatchClient
      // runs twice here, for injectBatch and injectBatchClient, which gives two separate
      // BatchManager objects.
      BaseActivityInjector.injectBatch(instance, provideBatchClient());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, provideBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, provideNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, provideBatchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // The holder is fetched before providePresenter, which fetches it again through
      // provideEligibleAccountsInteractor. DoubleCheck returns the same instance both times, and
      // that is what ties the activity's setValue calls to the presenter's view.
      CheckScanEligibleAccountsActivityInjector.injectPresenterExecutor(instance, presenterExecutorProvider.get());
      CheckScanEligibleAccountsActivityInjector.injectPresenter(instance, providePresenter());
      return instance;
    }

    /**
     * Reads the context from MainComponent on every get, without caching, and feeds it to
     * GetDepositServiceFactory.
     */
    public static final class ContextProvider implements javax.inject.Provider<Context> {
      public final MainComponent mainComponent;

      public ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getContext());
      }
    }

    public static final class SharedProvider implements javax.inject.Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Throws if MainComponent has no main-thread executor; the value is read anew on each get.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
