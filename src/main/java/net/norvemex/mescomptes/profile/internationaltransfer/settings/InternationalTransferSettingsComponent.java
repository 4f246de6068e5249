/*
 * Builds the object graph for InternationalTransferSettingsActivity from a required MainComponent
 * and four module objects that build() defaults when absent. The accessors compose three strands
 * that meet in ActivationPresenterImpl: transfer configuration and authentication, transfer-init
 * data, and a key-pass status checker built on a status repository and a SharedPreferences-based
 * store. Apart from executorProvider, which DoubleCheck memoizes so the presenter and the activity
 * share one ValueHolder of ActivationView, each accessor call constructs new objects. Use runs
 * builder(), then mainComponent(...), then build(), then inject(activity).
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.ActivationPresenter;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.ActivationPresenterImpl;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.ActivationView;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.AuthenticateSettingsFactory;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.DecoratedInternationalFactory;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.InternationalSettingsFactory;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.InternationalStoreFactory;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.TransferSettingsFactory;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.TransferSettingsFactory2;
import fr.lorveto.android.common.profile.internationaltransfer.settings.interactor.InternationalTransferInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.transfer.configuration.InitResponseDatasourceFactory;
import fr.lorveto.transfer.configuration.TransferDataSourceFactory;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository;
import fr.lorveto.transfer.shared.settingstransfer.InternationalTransferConfigurator;
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfRepository;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class InternationalTransferSettingsComponent {
  /**
   * Passes null to the marker overload, which only delegates to the no-argument constructor.
   */
  public static InternationalTransferSettingsComponentBuilder builder() {
    return new InternationalTransferSettingsComponentBuilder(null);
  }

  public static final class InternationalTransferSettingsComponentBuilder {
    /**
     * None of the four module fields has a setter; any left null is replaced in build() by a new
     * default instance.
     */
    public TransferSettingsFactory settingsModule;

    public TransferDataSourceFactory transferConfigModule;

    public KeyPassStatusRepositoryFactory profileModule;

    public KeypassRewriteModule keyPassModule;

    /**
     * Required; build() throws IllegalStateException if it is still null.
     */
    public MainComponent mainComponent;

    public InternationalTransferSettingsComponentBuilder() {
    }

    // Overload taking an unused marker argument.
    public InternationalTransferSettingsComponentBuilder(InternationalTransferSettingsMarker marker) {
      this();
    }

    /**
     * Throws NullPointerException at once on null; returns this for chaining, and a repeat call
     * overwrites the earlier value.
     */
    public InternationalTransferSettingsComponentBuilder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Defaults are written back into the builder, so calling build() twice yields two components
     * that share the same four module objects and MainComponent. The modules are created before
     * the MainComponent check, so they stay assigned even when build() then throws.
     */
    public InternationalTransferSettingsComponent2 build() {
      if (settingsModule == null) {
        this.settingsModule = new TransferSettingsFactory();
      }
      if (transferConfigModule == null) {
        this.transferConfigModule = new TransferDataSourceFactory();
      }
      if (profileModule == null) {
        this.profileModule = new KeyPassStatusRepositoryFactory();
      }
      if (keyPassModule == null) {
        this.keyPassModule = new KeypassRewriteModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new InternationalTransferSettingsComponentImpl(settingsModule, transferConfigModule, profileModule, keyPassModule, mainComponent, null);
    }
  }

  /**
   * Holds the module objects and MainComponent for one activity graph; nothing here caches
   * accessor results except executorProvider.
   */
  public static final class InternationalTransferSettingsComponentImpl implements InternationalTransferSettingsComponent2 {
    public final TransferSettingsFactory settingsModule;

    public final TransferDataSourceFactory transferConfigModule;

    public final KeypassRewriteModule keyPassModule;

    public final InternationalTransferSettingsComponentImpl self = this;

    /**
     * Set once in initialize(); each get() asks mainComponent for the main-thread executor again.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * The first get() creates the holder and later calls return it. settingsExecutor() and the
     * activity's viewDecorator field both read it, which ties the presenter chain to the holder
     * the activity receives.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<ActivationView>> executorProvider;

    public final MainComponent mainComponent;

    public final KeyPassStatusRepositoryFactory profileModule;

    /**
     * initialize() runs after the five fields are stored, so executorProvider is set before any
     * accessor can be reached.
     */
    public InternationalTransferSettingsComponentImpl(TransferSettingsFactory settingsModule,
        TransferDataSourceFactory transferConfigModule,
        KeyPassStatusRepositoryFactory profileModule, KeypassRewriteModule keyPassModule,
        MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.settingsModule = settingsModule;
      this.transferConfigModule = transferConfigModule;
      this.profileModule = profileModule;
      this.keyPassModule = keyPassModule;
      initialize(settingsModule, transferConfigModule, profileModule, keyPassModule, mainComponentParam);

    }

    // Overload taking an unused marker argument.
    public InternationalTransferSettingsComponentImpl(TransferSettingsFactory settingsModule,
        TransferDataSourceFactory transferConfigModule,
        KeyPassStatusRepositoryFactory profileModule, KeypassRewriteModule keyPassModule,
        MainComponent mainComponentParam, InternationalTransferSettingsHolder holder) {
      this(settingsModule, transferConfigModule, profileModule, keyPassModule, mainComponentParam);
    }

    /**
     * Builds a new BatchManager on every call; only the environment is null-checked. Injection
     * calls this twice, so injectBatch and injectBatchClient receive distinct instances.
     */
    public final BatchManager batchRequest() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Built from the same settingsModule and the same three MainComponent inputs as
     * transferAuthenticator(); both feed settingsInteractor().
     */
    public final InternationalTransferConfigurator transferSettings() {
      return TransferSettingsFactory2.provideTransferSettings(settingsModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final AuthenticateAfRepository transferAuthenticator() {
      // Each null-checked argument is evaluated left to right, so the first null getter stops
      // construction before the factory runs.
      return AuthenticateSettingsFactory.provideAuthenticateSettings(settingsModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * kotlin.Unit is used as the request type parameter of the data source exactly as declared.
     */
    public final DataSource<Unit, JsonKeyPassStatusResponse> keyPassStatusSource() {
      // Built from profileModule and the data source factory; statusRepository() is its only
      // consumer.
      return KeyPassStatusSourceFactory.provideSource(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final StatusRepository statusRepository() {
      // Nothing caches this result. keyPassStatusStore() reaches this method twice per call, once
      // directly and once through keyPassStatusChecker(), each time building a new data source.
      return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, keyPassStatusSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final SharedPreferences sharedPreferences() {
      // The context is null-checked before the keyPassModule factory runs, so a null context
      // throws NullPointerException first.
      return SharedPreferencesFactory.provideSharedPreferences(keyPassModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final PreferencesStorage sharedPreferencesStore() {
      // Pairs the SharedPreferences with the object that GsonFactory supplies from keyPassModule.
      return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(keyPassModule));
    }

    public final KeyPassStatusChecker keyPassStatusChecker() {
      // Combines statusRepository() with MainComponent's key-pass store, which
      // keyPassStatusStore() also receives directly.
      return new KeyPassStatusChecker(statusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
    }

    public final ProfileInteractor sharedPreferencesWrapper() {
      // Wraps a new PreferencesStorage, so each call also obtains SharedPreferences again through
      // sharedPreferences().
      return new ProfileInteractor(sharedPreferencesStore());
    }

    public final StatusChecker keyPassStatusStore() {
      // Takes eight inputs: three accessors (statusRepository, sharedPreferencesWrapper,
      // keyPassStatusChecker) and five MainComponent getters. The getters are null-checked in
      // argument order, so the first null one stops construction.
      return new StatusChecker(Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()), statusRepository(), sharedPreferencesWrapper(), Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), keyPassStatusChecker());
    }

    public final InternationalTransferInteractor settingsInteractor() {
      // Receives the session store, transferAuthenticator(), transferSettings(),
      // transferInitRepository() and the push manager; the same push manager getter also supplies
      // the activity's push handler.
      return new InternationalTransferInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), transferAuthenticator(), transferSettings(), transferInitRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getPushManager()));
    }

    public final DataSource<Unit, JsonTransferInitResponse> transferInitSource() {
      // Builds the init-response data source from transferConfigModule and the data source
      // factory; transferInitRepository() is its only consumer.
      return InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferConfigModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final TransferInitRepository transferInitRepository() {
      // Builds the repository over a new init source, with the cache manager, error reporter,
      // feature flipper and local date converter, all null-checked.
      return new TransferInitRepository(transferInitSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    public final ActivationPresenterImpl settingsLocalSource() {
      // Where the strands meet: the view from settingsExecutor(), the interactor, the status
      // checker and the error provider. Arguments are evaluated left to right, so
      // executorProvider.get() runs first and creates the holder on first use.
      return new ActivationPresenterImpl(settingsExecutor(), settingsInteractor(), keyPassStatusStore(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
    }

    public final ActivationView settingsExecutor() {
      // settingsModule's factory derives the ActivationView from the memoized holder, so every
      // presenter built here targets the same ValueHolder.
      return InternationalStoreFactory.provideInternationalStore(settingsModule, executorProvider.get());
    }

    public final ActivationPresenter settingsDataSource() {
      // Supplies the activity's presenter; the factory combines MainComponent's executor, which is
      // checked first, with the ActivationPresenterImpl from settingsLocalSource().
      return InternationalSettingsFactory.provideInternationalSettings(settingsModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), settingsLocalSource());
    }

    public final NotationInteractor notationInteractor() {
      // A new NotationInteractor per call, built from the tag and save repositories;
      // notationHelper() is its only consumer.
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter notationHelper() {
      // Supplies the notation field from notationInteractor(), two executors and the feature
      // flipper.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver bellaRenDataSource() {
      // Supplies the value for injectBellaRen, built from the data source factory and
      // MainComponent's endpoint resolver.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Runs once from the constructor; sharedProvider must be assigned before
     * DecoratedInternationalFactory.create receives it, which fixes this order.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final TransferSettingsFactory settingsModule,
        final TransferDataSourceFactory transferConfigModule,
        final KeyPassStatusRepositoryFactory profileModule, final KeypassRewriteModule keyPassModule,
        final MainComponent mainComponentParam) {
      this.sharedProvider = new InternationalTransferSharedProvider(mainComponentParam);
      this.executorProvider = dagger.internal.DoubleCheck.provider(DecoratedInternationalFactory.create(settingsModule, sharedProvider));
    }

    /**
     * Delegates to the helper and discards the activity it returns.
     */
    @Override
    public void inject(InternationalTransferSettingsActivity arg0) {
      injectInternationalTransferSettingsActivity(arg0);
    }

    /**
     * Fills fields through the base, authenticated, themed and green injectors, then the
     * international-transfer ones. settingsDataSource() is evaluated before
     * executorProvider.get(), so on first injection the holder is created inside the presenter
     * chain. A second activity injected by the same component shares that holder while
     * settingsDataSource() rebuilds its chain.
     */
    public final InternationalTransferSettingsActivity injectInternationalTransferSettingsActivity(
        InternationalTransferSettingsActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchRequest());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenDataSource());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationHelper());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCommonRepository()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // A second BatchManager, built separately from the one given to injectBatch.
      GreenActivityInjector.injectBatchClient(instance, batchRequest());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      InternationalTransferSettingsInjector.injectPresenter(instance, settingsDataSource());
      // Returns the holder already created by the presenter call above.
      InternationalTransferSettingsInjector.injectExecutor(instance, executorProvider.get());
      // A separate getter call from the one inside settingsInteractor(), null-checked again here.
      InternationalTransferSettingsInjector.injectPushHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getPushManager()));
      return instance;
    }

    /**
     * Adapts the main-thread executor getter to javax.inject.Provider for
     * DecoratedInternationalFactory; it stores only the MainComponent.
     */
    public static final class InternationalTransferSharedProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public InternationalTransferSharedProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      /**
       * Queries mainComponent on every call; a null executor throws NullPointerException.
       */
      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
