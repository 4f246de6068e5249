/*
 * Builds the dependency graph for InstantTransferSettingsActivity. A builder collects a required
 * MainComponent and fills in default module objects. The implementation then assembles each
 * dependency on demand from MainComponent's getters and those modules. Every accessor constructs
 * new objects on each call, except executorProvider: Dagger's DoubleCheck memoizes it, so the
 * presenter chain and the activity receive the same ValueHolder of the view. Use runs builder(),
 * then mainComponent(...), then build(), then inject(activity), which fills base-class fields
 * first and the settings presenter and view holder last.
 */
package net.norvemex.mescomptes.profile.instanttransfer.settings;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.instanttransfer.settings.DecoratedSettingsFactory;
import fr.lorveto.android.common.profile.instanttransfer.settings.InstantTransferSettingsModule;
import fr.lorveto.android.common.profile.instanttransfer.settings.SettingsProviderFactory;
import fr.lorveto.android.common.profile.instanttransfer.settings.SettingsStoreFactory;
import fr.lorveto.android.common.profile.instanttransfer.settings.SettingsTransferFactory;
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInput;
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInputImpl;
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsPresenterImpl;
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsView;
import fr.lorveto.android.common.profile.instanttransfer.settings.interactor.InstantTransferSettingsInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.transfer.shared.settingstransfer.InstantTransferConfigurator;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class InstantTransferSettingsComponent {
  /**
   * Passes null to the marker overload, which only delegates to the no-argument constructor, so a
   * new builder starts with every field null.
   */
  public static InstantTransferSettingsComponentBuilder builder() {
    return new InstantTransferSettingsComponentBuilder(null);
  }

  public static final class InstantTransferSettingsComponentBuilder {
    /**
     * Public with no setter method; if left null, build() replaces it with a new
     * InstantTransferSettingsModule, as it does for authenticationModule.
     */
    public InstantTransferSettingsModule settingsModule;

    public AuthRepositoryProvider authenticationModule;

    /**
     * The only required input; build() throws IllegalStateException if it is still null.
     */
    public MainComponent mainComponent;

    public InstantTransferSettingsComponentBuilder() {
    }

    // Overload taking an unused marker argument.
    public InstantTransferSettingsComponentBuilder(InstantTransferSettingsMarker marker) {
      this();
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null; the method returns
     * this for chaining, and a repeat call overwrites the earlier value.
     */
    public InstantTransferSettingsComponentBuilder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Defaults are written back into the builder's own fields, so a second build() yields a
     * component sharing the same module objects and MainComponent. The modules are defaulted
     * before the MainComponent check, so they stay assigned even when the check then throws.
     */
    public InstantTransferSettingsComponent2 build() {
      if (settingsModule == null) {
        this.settingsModule = new InstantTransferSettingsModule();
      }
      if (authenticationModule == null) {
        this.authenticationModule = new AuthRepositoryProvider();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new InstantTransferSettingsComponentImpl(settingsModule, authenticationModule, mainComponent, null);
    }
  }

  /**
   * Holds the two module objects and the MainComponent that every accessor reads; nothing in this
   * class caches accessor results except executorProvider.
   */
  public static final class InstantTransferSettingsComponentImpl implements InstantTransferSettingsComponent2 {
    public final InstantTransferSettingsModule settingsModule;

    public final AuthRepositoryProvider authenticationModule;

    public final InstantTransferSettingsComponentImpl self = this;

    /**
     * Assigned once in initialize(); the executor itself is looked up in mainComponent only when
     * get() is called.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * The first get() creates the ValueHolder and later calls on this component return that same
     * instance; settingsLocalSource() and the activity's injected executor both read it, so they
     * share one holder.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView>> executorProvider;

    public final MainComponent mainComponent;

    /**
     * initialize() runs inside the constructor, so both providers are set before any accessor can
     * be reached.
     */
    public InstantTransferSettingsComponentImpl(InstantTransferSettingsModule settingsModule,
        AuthRepositoryProvider authenticationModule, MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.settingsModule = settingsModule;
      this.authenticationModule = authenticationModule;
      initialize(settingsModule, authenticationModule, mainComponentParam);

    }

    // Overload taking an unused marker argument.
    public InstantTransferSettingsComponentImpl(InstantTransferSettingsModule settingsModule,
        AuthRepositoryProvider authenticationModule, MainComponent mainComponentParam,
        InstantTransferSettingsHolder holder) {
      this(settingsModule, authenticationModule, mainComponentParam);
    }

    /**
     * Builds a new BatchManager on every call; only the environment is null-checked, and the other
     * four values are passed as returned. Injection calls this twice, so injectBatch and
     * injectBatchClient receive two distinct instances.
     */
    public final fr.lorveto.batch.BatchManager batchRequest() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * The module's factory builds the configurator from the data source factory, cache manager and
     * error reporter, each null-checked in argument order.
     */
    public final InstantTransferConfigurator transferSettings() {
      return SettingsTransferFactory.provideSettingsTransfer(settingsModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Uses the same three MainComponent inputs as transferSettings(), but with
     * authenticationModule.
     */
    public final AuthenticationRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Wraps a freshly built settingsInteractor() in an InstantTransferSettingsInputImpl.
     */
    public final InstantTransferSettingsInputImpl settingsDataSource() {
      return new InstantTransferSettingsInputImpl(settingsInteractor());
    }

    /**
     * Each argument is built anew for this interactor: the aggregation repository, the
     * configurator and the presenter from settingsNetworkSource().
     */
    public final InstantTransferSettingsInteractor settingsInteractor() {
      return new InstantTransferSettingsInteractor(aggregationRepository(), transferSettings(), settingsNetworkSource());
    }

    /**
     * Builds the InstantTransferSettingsPresenterImpl from the view that settingsLocalSource()
     * returns and MainComponent's error mapper.
     */
    public final InstantTransferSettingsPresenterImpl settingsNetworkSource() {
      return new InstantTransferSettingsPresenterImpl(settingsLocalSource(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    /**
     * The view comes from the memoized holder, so every presenter built through this path targets
     * the same ValueHolder.
     */
    public final InstantTransferSettingsView settingsLocalSource() {
      return SettingsProviderFactory.provideSettingsStore(settingsModule, executorProvider.get());
    }

    /**
     * Supplies the activity's controller; the module's factory combines MainComponent's executor
     * with settingsDataSource(). The full chain is settingsPresenterSource, settingsDataSource,
     * settingsInteractor, settingsNetworkSource, settingsLocalSource, ending in
     * executorProvider.get().
     */
    public final InstantTransferSettingsInput settingsPresenterSource() {
      return SettingsStoreFactory.provideSettings(settingsModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), settingsDataSource());
    }

    /**
     * A new NotationInteractor per call, built from the tag and save repositories;
     * notationHelper() is its only caller.
     */
    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Supplies the activity's notation field: notationInteractor() plus two executors and the
     * feature flipper.
     */
    public final RatingPresenter notationHelper() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Supplies the value for injectBellaRen, built from the data source factory and
     * MainComponent's endpoint resolver.
     */
    public final EndPointResolver bellaRenDataSource() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Called once from the constructor. sharedProvider must be assigned before
     * DecoratedSettingsFactory.create receives it, which fixes the order of these two statements.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final InstantTransferSettingsModule settingsModule,
        final AuthRepositoryProvider authenticationModule, final MainComponent mainComponentParam) {
      this.sharedProvider = new SharedProvider(mainComponentParam);
      this.executorProvider = dagger.internal.DoubleCheck.provider(DecoratedSettingsFactory.create(settingsModule, sharedProvider));
    }

    /**
     * Delegates to the helper and discards the activity it returns.
     */
    @Override
    public void inject(InstantTransferSettingsActivity arg0) {
      injectInstantTransferSettingsActivity(arg0);
    }

    /**
     * Fills fields through the base, authenticated, green-themed and green injectors, then
     * InstantTransferSettingsInjector. settingsPresenterSource() rebuilds its chain on each
     * injection, while executorProvider.get() returns the holder already created. Two activities
     * injected by one component therefore share one ValueHolder.
     */
    public final InstantTransferSettingsActivity injectInstantTransferSettingsActivity(
        InstantTransferSettingsActivity instance) {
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
      // Receives the main-thread executor from the same getter that SharedProvider reads.
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // A second BatchManager, built separately from the one given to injectBatch.
      GreenActivityInjector.injectBatchClient(instance, batchRequest());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // On first injection, this presenter chain is what creates the memoized holder.
      InstantTransferSettingsInjector.injectPresenter(instance, settingsPresenterSource());
      // Returns the holder created during the presenter call just above, not a new one.
      InstantTransferSettingsInjector.injectExecutor(instance, executorProvider.get());
      return instance;
    }

    /**
     * Adapts MainComponent's main-thread executor getter to javax.inject.Provider for
     * DecoratedSettingsFactory; it stores only the MainComponent and caches nothing.
     */
    public static final class SharedProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      /**
       * Queries mainComponent again on every call; a null result throws NullPointerException.
       */
      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
