/*
 * Builds the object graph for the check-scan photo screen and injects it into a
 * CheckScanPhotoActivity. A caller gets a builder, supplies the MainComponent, which is the only
 * required input, and build() fills any missing module with a fresh default before constructing
 * CheckScanComponentImpl. The impl keeps the modules and the parent component and sets up one
 * cached provider for the scan-view holder in initialize(). Every other dependency is assembled on
 * demand by chaining its own methods down to MainComponent getters. Injection walks the activity's
 * injectors in a fixed order and ends by handing it the scan presenter and the cached scan-view
 * holder.
 */
package net.norvemex.mescomptes.checkscan.scan;

import javax.inject.Provider;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.checkscan.AuthenticateInteractorFactory;
import fr.lorveto.android.common.checkscan.CacheRepositoryFactory;
import fr.lorveto.android.common.checkscan.CheckScanModule;
import fr.lorveto.android.common.checkscan.LocalRepositoryFactory;
import fr.lorveto.android.common.checkscan.RecognitionProviderFactory;
import fr.lorveto.android.common.checkscan.ScanInteractorFactory;
import fr.lorveto.android.common.checkscan.SyncRepositoryFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsDataModule;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsInteractorFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsRepositoryFactory;
import fr.lorveto.android.common.checkscan.scan.ScanPresenter;
import fr.lorveto.android.common.checkscan.scan.ScanPresenterFactory;
import fr.lorveto.android.common.checkscan.scan.ScanPresenterModule;
import fr.lorveto.android.common.checkscan.scan.ScanView;
import fr.lorveto.android.common.checkscan.scan.ScanViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.scan.ScanViewFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory;
import fr.lorveto.android.common.profile.notification.NotificationRepositoryFactory;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory2;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.checkscan.repository.EligibleAccountSource;
import fr.lorveto.core.checkscan.repository.PhotoUploader;
import fr.lorveto.core.checkscan.repository.ScanProcessor;
import fr.lorveto.core.checkscan.repository.ScanResultListener;
import fr.lorveto.core.checkscan.repository.SettingsSource;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor;
import fr.lorveto.core.interactors.checkscan.scan.CheckScanDepositInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanPhotoHelper;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCheckScanComponent {
  /**
   * Passes a null access marker, which the builder's marker constructor never reads, so this
   * behaves exactly like the no-argument constructor.
   */
  public static CheckScanComponentBuilder builder() {
    return new CheckScanComponentBuilder(null);
  }

  /**
   * Apart from the scan-view holder, nothing is cached: each provider method rebuilds its result
   * on every call, so two calls to batchClient(), for example, give two distinct BatchManager
   * objects.
   */
  public static final class CheckScanComponentImpl implements CheckScanComponent {
    public final AccountModule accountModule;

    public final RibDataModule ribModule;

    public final ProfileNotificationFactory notificationModule;

    public final ProfileModule profileModule;

    public final CheckScanModule checkScanModule;

    public final AuthRepositoryProvider authenticationModule;

    public final ScanPresenterModule scanModule;

    public final DynamicLabelsDataModule dynamicLabelsModule;

    /**
     * Results from this parent that are wrapped in checkNotNullFromComponent throw
     * NullPointerException at the call site when the parent returns null, so a missing binding
     * fails during injection rather than later.
     */
    public final MainComponent mainComponent;

    /**
     * Refers to this same instance; it holds no other state.
     */
    public final CheckScanComponentImpl checkScanComponentImpl = this;

    /**
     * Set once by initialize(); DoubleCheck makes the first get() build the holder and every later
     * get() return that same object.
     */
    public Provider<ValueHolder<ScanView>> scanDecoratorProvider;

    /**
     * Assigned inside initialize() as a side effect of building the decorator provider; it is the
     * very provider the decorator factory receives.
     */
    public Provider<MainThreadExecutor> mainProvider;

    /**
     * Stores the modules and the parent, then calls initialize(). scanController() and
     * injectCheckScanPhotoActivity() call scanDecoratorProvider.get(), so they would throw
     * NullPointerException if used before initialize() has run.
     */
    public CheckScanComponentImpl(
        CheckScanModule checkScanModuleParam,
        AccountModule accountModuleParam,
        RibDataModule ribModuleParam,
        ProfileNotificationFactory notificationModuleParam,
        ProfileModule profileModuleParam,
        AuthRepositoryProvider authenticationModuleParam,
        ScanPresenterModule scanModuleParam,
        DynamicLabelsDataModule dynamicLabelsModuleParam,
        MainComponent mainComponentParam) {
      this.accountModule = accountModuleParam;
      this.ribModule = ribModuleParam;
      this.notificationModule = notificationModuleParam;
      this.profileModule = profileModuleParam;
      this.checkScanModule = checkScanModuleParam;
      this.authenticationModule = authenticationModuleParam;
      this.scanModule = scanModuleParam;
      this.dynamicLabelsModule = dynamicLabelsModuleParam;
      this.mainComponent = mainComponentParam;

      initialize(checkScanModuleParam, accountModuleParam, ribModuleParam, notificationModuleParam, profileModuleParam, authenticationModuleParam, scanModuleParam, dynamicLabelsModuleParam, mainComponentParam);
    }

    /**
     * Overload selected only by the access marker type; build() passes null for the marker, it is
     * never read, and all work goes to the nine-argument constructor.
     */
    public CheckScanComponentImpl(
        CheckScanModule checkScanModuleParam,
        AccountModule accountModuleParam,
        RibDataModule ribModuleParam,
        ProfileNotificationFactory notificationModuleParam,
        ProfileModule profileModuleParam,
        AuthRepositoryProvider authenticationModuleParam,
        ScanPresenterModule scanModuleParam,
        DynamicLabelsDataModule dynamicLabelsModuleParam,
        MainComponent mainComponentParam,
        CheckScanComponentAccess access) {
      this(checkScanModuleParam, accountModuleParam, ribModuleParam, notificationModuleParam, profileModuleParam, authenticationModuleParam, scanModuleParam, dynamicLabelsModuleParam, mainComponentParam);
    }

    /**
     * Fills the activity in the order base activity, base authenticated, authenticated,
     * green-themed, green, then check-scan injectors, and returns the same instance. batchClient()
     * is called twice here, so injectBatch and injectBatchClient receive two separate BatchManager
     * objects. The last two steps connect the screen: scanPresenter() is given the view from
     * scanController(), which was built from the cached holder that is then written into the
     * activity.
     */
    public final CheckScanPhotoActivity injectCheckScanPhotoActivity(CheckScanPhotoActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchClient());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenRepository());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      CheckScanPhotoInjector.injectScanPresenter(instance, scanPresenter());
      // Returns the DoubleCheck-cached holder, so the activity gets the very object that was
      // handed to ScanViewFactory when the presenter's view was built just before.
      CheckScanPhotoInjector.injectPhotoExecutor(instance, scanDecoratorProvider.get());
      return instance;
    }

    /**
     * Creates the component's only cached binding. The MainComponentProvider is stored in
     * mainProvider and passed to ScanViewDecoratorFactory without being queried; DoubleCheck
     * ensures the decorator is created at most once per component, on the first get().
     */
    public final void initialize(final CheckScanModule checkScanModuleParam,
        final AccountModule accountModuleParam, final RibDataModule ribModuleParam,
        final ProfileNotificationFactory notificationModuleParam,
        final ProfileModule profileModuleParam, final AuthRepositoryProvider authenticationModuleParam,
        final ScanPresenterModule scanModuleParam,
        final DynamicLabelsDataModule dynamicLabelsModuleParam, final MainComponent mainComponentParam) {
      this.scanDecoratorProvider = dagger.internal.DoubleCheck.provider(ScanViewDecoratorFactory.create(scanModuleParam, this.mainProvider = new MainComponentProvider(mainComponentParam)));
    }

    /**
     * Delegates and drops the returned instance, since the activity passed in is the object being
     * filled.
     */
    @Override
    public void injectActivity(CheckScanPhotoActivity activity) {
      injectCheckScanPhotoActivity(activity);
    }

    /**
     * Asks AccountRepositoryFactory again on each call, combining the module with four parent
     * services; profileNotificationInteractor() is its only caller here.
     */
    public final AccountRepository accountRepository() {
      return AccountRepositoryFactory.provideRepository(accountModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Always a new BatchManager; only the environment is null-checked, and the four other parent
     * values are passed on as returned.
     */
    public final BatchManager batchClient() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Builds the authenticate interactor from nine inputs, five of them assembled locally
     * (checkScanRepository, ribRepository, profileNotificationInteractor,
     * authenticationRepository, checkScanStateRepository), so each call rebuilds that whole
     * subtree with no caching in this class.
     */
    public final CheckScanAuthenticateInteractor authenticateInteractor() {
      return AuthenticateInteractorFactory.provideAuthenticateInteractor(checkScanModule, checkScanRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), ribRepository(), profileNotificationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), authenticationRepository(), checkScanStateRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Combines the parent's data source, context, config and versioning with a new
     * TessiEventLogger from tessiDataSource().
     */
    public final ScanResultListener checkScanRepository() {
      return LocalRepositoryFactory.provideLocalRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), tessiDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContext()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getJalriLorConfig()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
    }

    /**
     * Requested through CacheRepositoryFactory from the parent's data source, cache manager and
     * error reporter; used only by authenticateInteractor().
     */
    public final EligibleAccountSource checkScanStateRepository() {
      return CacheRepositoryFactory.provideCacheRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Layered over dynamicLabelsRepository(); both are requested again each time the presenter is
     * built.
     */
    public final CheckScanLabelInteractor dynamicLabelsInteractor() {
      return DynamicLabelsInteractorFactory.provideInteractor(dynamicLabelsModule, dynamicLabelsRepository());
    }

    public final SettingsSource dynamicLabelsRepository() {
      return DynamicLabelsRepositoryFactory.provideRepository(dynamicLabelsModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * The sync repository is given the helper from checkRecognitionRepository(), so building it
     * also builds that helper.
     */
    public final PhotoUploader scanRepository() {
      return SyncRepositoryFactory.provideSyncRepository(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), checkRecognitionRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Needs only the parent's context besides the module.
     */
    public final CheckScanPhotoHelper checkRecognitionRepository() {
      return RecognitionProviderFactory.provideRecognitionProvider(checkScanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    /**
     * Joins the upload path from scanRepository() with the authentication path;
     * authenticateInteractor() alone builds ten local objects on each call, all of them rebuilt
     * here.
     */
    public final CheckScanDepositInteractor scanInteractor() {
      return ScanInteractorFactory.provideScanInteractor(checkScanModule, scanRepository(), authenticateInteractor());
    }

    /**
     * Top of the graph for the screen: combines the parent's executor, feature flipper, error
     * provider and device info with scanInteractor(), scanController() and
     * dynamicLabelsInteractor(). Called once per injection from injectCheckScanPhotoActivity().
     */
    public final ScanPresenter scanPresenter() {
      return ScanPresenterFactory.providePresenter(scanModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), scanInteractor(), scanController(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), dynamicLabelsInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
    }

    /**
     * Built from the cached holder, so repeated calls produce views over the same ValueHolder;
     * calling this before initialize() would throw NullPointerException on the unset provider
     * field.
     */
    public final ScanView scanController() {
      return ScanViewFactory.provideView(scanModule, scanDecoratorProvider.get());
    }

    /**
     * Provided by NotificationRepositoryFactory from notificationModule; consumed only by
     * profileNotificationInteractor().
     */
    public final ScanProcessor notificationRepository() {
      return NotificationRepositoryFactory.provideScanProcessor(notificationModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Provided from authenticationModule and the parent's data source, cache manager and error
     * reporter; consumed only by authenticateInteractor().
     */
    public final AuthenticationRepository authenticationRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Always new; both notation repositories come from the parent and are null-checked.
     */
    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Always new, with a fresh NotationInteractor each time; reaches the activity through
     * BaseActivityInjector.injectNotation.
     */
    public final RatingPresenter notationPresenter() {
      return new RatingPresenter(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Gathers seven inputs besides the module, four of them built locally
     * (profileNotificationRepository, accountRepository, notificationRepository,
     * loginNotificationRepository), each rebuilt on every call.
     */
    public final ProfileNotificationService profileNotificationInteractor() {
      return ProfileNotificationFactory2.provideProfileNotificationService(notificationModule, profileNotificationRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), accountRepository(), notificationRepository(), loginNotificationRepository());
    }

    /**
     * Calls an instance method on the module directly rather than going through a static factory
     * class.
     */
    public final ProfileNotificationRepository profileNotificationRepository() {
      return profileModule.provideProfileNotificationRepository(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Also a module instance method; it takes the feature flipper in addition to the data source,
     * cache manager and error reporter.
     */
    public final RibRepository ribRepository() {
      return ribModule.ribRepository(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Always new, wrapping the parent's preferences; used only by profileNotificationInteractor().
     */
    public final NotificationPreferencesStore loginNotificationRepository() {
      return new NotificationPreferencesStore(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
    }

    /**
     * Always new, wrapping the parent's analytics tracker; reaches the graph only through
     * checkScanRepository().
     */
    public final TessiEventLogger tessiDataSource() {
      return new TessiEventLogger(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
    }

    /**
     * Always new, built from the parent's data source and endpoint resolver; handed to the
     * activity by injectBellaRen.
     */
    public final EndPointResolver bellaRenRepository() {
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Its get() asks the parent for the main-thread executor on every call, with no caching here,
     * and throws NullPointerException if the parent returns null.
     */
    public static final class MainComponentProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainComponentProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Only mainComponent has a setter; the module fields are public but start null and receive
   * defaults in build() if still null.
   */
  public static final class CheckScanComponentBuilder {
    public MainComponent mainComponent;

    public CheckScanModule checkScanModule;

    public AccountModule accountModule;

    public RibDataModule ribModule;

    public ProfileNotificationFactory notificationModule;

    public ProfileModule profileModule;

    public AuthRepositoryProvider authenticationModule;

    public ScanPresenterModule scanModule;

    public DynamicLabelsDataModule dynamicLabelsModule;

    public CheckScanComponentBuilder() {
    }

    /**
     * Used by DaggerCheckScanComponent.builder(); the marker argument is not read.
     */
    public CheckScanComponentBuilder(CheckScanBuilderAccess access) {
      this();
    }

    /**
     * Rejects null at once with NullPointerException; if this is never called, build() fails
     * instead.
     */
    public CheckScanComponentBuilder mainComponent(MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Each module left null is replaced with a new default instance, so a module assigned to its
     * public field beforehand is kept. The parent has no default: checkBuilderRequirement throws
     * IllegalStateException if mainComponent() was never called. Modules are created before that
     * check, so a failing build still allocates them. The trailing null selects the marker
     * constructor.
     */
    public CheckScanComponent build() {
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
      if (scanModule == null) {
        this.scanModule = new ScanPresenterModule();
      }
      if (dynamicLabelsModule == null) {
        this.dynamicLabelsModule = new DynamicLabelsDataModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CheckScanComponentImpl(checkScanModule, accountModule, ribModule, notificationModule, profileModule, authenticationModule, scanModule, dynamicLabelsModule, mainComponent, null);
    }
  }
}
