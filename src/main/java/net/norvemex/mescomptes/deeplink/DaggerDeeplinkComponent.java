/*
 * Builds the dependency graph that fills a RouterActivity's fields. Builder collects four module
 * objects and a MainComponent, and build creates a DeeplinkComponentImpl. Its constructor wires
 * javax.inject.Provider fields in initialize, and inject hands the resulting values to
 * RouterActivityMembersInjector. Most providers are thin adapters that call a MainComponent getter
 * on every get and reject null. The main-thread ValueHolder and the DeeplinkRouter are wrapped in
 * DoubleCheck, so each component builds them at most once. The OIDC, appointment and emergency
 * helpers are rebuilt by plain methods on each injection.
 */
package net.norvemex.mescomptes.deeplink;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.deeplink.PerfOriginExtractor;
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyDeeplink;
import fr.lorveto.android.common.emergency.helpemergency.interactor.HelpUrlProvider;
import fr.lorveto.android.common.splashscreen.RepositoryFactory;
import fr.lorveto.android.common.splashscreen.VersioningRepositoryFactory;
import fr.lorveto.android.common.versioning.VersionInteractorFactory;
import fr.lorveto.android.common.versioning.VersioningFactory;
import fr.lorveto.bourse.newmarket.repository.NewMarketRawRepository;
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.oidc.OidcInfrastructureFactory;
import fr.lorveto.shared.android.oidc.OidcRepositoryFactory;
import fr.lorveto.shared.android.oidc.OidcRepositoryFactory2;
import fr.lorveto.shared.android.oidc.infrastructure.OidcNavigator;
import fr.lorveto.shared.android.oidc.infrastructure.OidcPresenter;
import fr.lorveto.shared.android.oidc.interactor.OidcAppLinkInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerDeeplinkComponent {
  /**
   * Returns a new Builder on each call; builders share no state, so each one yields an independent
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One instance holds one wiring; the memoized ValueHolder and DeeplinkRouter live as long as
   * this object, so components from separate build calls never share a router.
   */
  public static final class DeeplinkComponentImpl implements DeeplinkComponent {
    public final DeeplinkComponentImpl self = this;

    /**
     * Not memoized: each get calls DeeplinkFactory.unwrapRouterView again, but always on the
     * single ValueHolder cached by decoratedHandlerProvider, so repeated gets start from the same
     * holder.
     */
    public javax.inject.Provider<net.norvemex.mescomptes.deeplink.DeeplinkRouterView> handlerProvider;

    public javax.inject.Provider<Context> contextProvider;

    public javax.inject.Provider<com.facebook.crypto.Crypto> cryptoProvider;

    public javax.inject.Provider<ObjectMapper> objectMapperProvider;

    public javax.inject.Provider<DataSourceFactory> datasourceProvider;

    public javax.inject.Provider<CacheManager> cacheProvider;

    public javax.inject.Provider<android.content.SharedPreferences> sharedPreferencesProvider;

    public javax.inject.Provider<ErrorReporter> networkExceptionProvider;

    /**
     * Yields the parent's build flavor and is the first of the three String inputs to
     * RepositoryFactory.create.
     */
    public javax.inject.Provider<String> firstStringProvider;

    /**
     * Yields the parent's versioning path, the second String input to RepositoryFactory.create.
     */
    public javax.inject.Provider<String> secondStringProvider;

    public javax.inject.Provider<FeatureFlipper> featureFlipperProvider;

    public javax.inject.Provider<AnalyticsTracker> appEnvProvider;

    /**
     * Yields the parent's version name, the third String input and the last argument to
     * RepositoryFactory.create.
     */
    public javax.inject.Provider<String> thirdStringProvider;

    /**
     * Built by RepositoryFactory from fourteen inputs; this component does not wrap it in
     * DoubleCheck, so any caching of the repository is left to what RepositoryFactory returns.
     */
    public javax.inject.Provider<fr.lorveto.core.repository.VersioningRepository> splashScreenProvider;

    public javax.inject.Provider<SessionStore> sessionProvider;

    public javax.inject.Provider<fr.lorveto.core.repository.VersioningUrlRepository> repositoryProvider;

    /**
     * Depends on splashScreenProvider, sessionProvider and repositoryProvider, so it can only be
     * created after all three fields are assigned.
     */
    public javax.inject.Provider<fr.lorveto.core.interactors.versionning.VersioningInteractor> versioningProvider;

    public javax.inject.Provider<fr.lorveto.core.interactors.LogoutInteractor> interactorsProvider;

    public javax.inject.Provider<Executor> executorProvider;

    public javax.inject.Provider<fr.lorveto.shared.android.managers.DeviceInfoManager> managersProvider;

    /**
     * DoubleCheck-wrapped router; its first get triggers building the whole chain beneath it: the
     * handler, versioning interactor, logout interactor, executor, session, device info, feature
     * flipper and GreenDeeplinkProvider.
     */
    public javax.inject.Provider<fr.lorveto.android.common.deeplink.DeeplinkRouter> deeplinkProvider;

    /**
     * Parent graph and the only source of app-wide objects here; it is read through the nested
     * adapter providers and also directly by injectRouterActivity and the helper methods.
     */
    public final MainComponent appComponent;

    /**
     * DoubleCheck makes DeeplinkFactory.createExecutorDecorator run at most once per component,
     * even with concurrent get calls. As a result, RouterActivity's view field and the handler
     * given to the router share one ValueHolder.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.deeplink.DeeplinkRouterView>> decoratedHandlerProvider;

    public javax.inject.Provider<MainThreadExecutor> sharedProvider;

    /**
     * appComponent and oidcModule are final, so they must be assigned in this constructor;
     * initialize reads only its parameters, not these fields.
     */
    public DeeplinkComponentImpl(net.norvemex.mescomptes.deeplink.DeeplinkFactory deeplinkModuleParam, VersioningRepositoryFactory splashScreenModuleParam, VersioningFactory versioningModuleParam, OidcRepositoryFactory oidcModuleParam, MainComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.oidcModule = oidcModuleParam;
      initialize(deeplinkModuleParam, splashScreenModuleParam, versioningModuleParam, oidcModuleParam, appComponentParam);

    }

    /**
     * Assigns every provider field in dependency order. Each create call receives a field's
     * current value, so a provider must be assigned before any line that passes it on. For
     * example, moving the versioningProvider assignment above splashScreenProvider would hand null
     * to VersionInteractorFactory.create. DecoratorFactory, DeeplinkHandlerFactory and
     * DeeplinkProviderFactory only store their providers in create, so those objects are built
     * lazily during injection.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final net.norvemex.mescomptes.deeplink.DeeplinkFactory deeplinkModuleParam, final VersioningRepositoryFactory splashScreenModuleParam, final VersioningFactory versioningModuleParam, final OidcRepositoryFactory oidcModuleParam, final MainComponent appComponentParam) {

      // Must come first, because the decorator factory on the next line captures this field's
      // value.
      this.sharedProvider = new SharedProvider(appComponentParam);  
      this.decoratedHandlerProvider = dagger.internal.DoubleCheck.provider(net.norvemex.mescomptes.deeplink.DecoratorFactory.create(deeplinkModuleParam, this.sharedProvider));
      // Takes the memoized decoratedHandlerProvider just assigned; passing the raw
      // DecoratorFactory instead would create a new ValueHolder on every handler get.
      this.handlerProvider = net.norvemex.mescomptes.deeplink.DeeplinkHandlerFactory.create(deeplinkModuleParam, this.decoratedHandlerProvider);
      this.contextProvider = new ContextProvider(appComponentParam);  
      this.cryptoProvider = new CryptoProvider(appComponentParam);  
      this.objectMapperProvider = new ObjectMapperProvider(appComponentParam);  
      this.datasourceProvider = new DatasourceProvider(appComponentParam);  
      this.cacheProvider = new CacheProvider(appComponentParam);  
      this.sharedPreferencesProvider = new SharedPreferencesProvider(appComponentParam);  
      this.networkExceptionProvider = new NetworkExceptionProvider(appComponentParam);  
      this.firstStringProvider = new FirstStringProvider(appComponentParam);  
      this.secondStringProvider = new SecondStringProvider(appComponentParam);  
      this.featureFlipperProvider = new FeatureFlipperProvider(appComponentParam);  
      this.appEnvProvider = new AppEnvProvider(appComponentParam);  
      this.thirdStringProvider = new StringProvider(appComponentParam);  
      // The argument order must match the RepositoryFactory.create
      // signature exactly; three providers share the type String (build flavour, versioning path, version name), so
      // swapping them still compiles but feeds wrong values.
      this.splashScreenProvider = RepositoryFactory.create(splashScreenModuleParam, contextProvider, cryptoProvider, objectMapperProvider, datasourceProvider, cacheProvider, sharedPreferencesProvider, networkExceptionProvider, firstStringProvider, secondStringProvider, featureFlipperProvider, VersioningMapper::new, appEnvProvider, thirdStringProvider);  
      this.sessionProvider = new SessionProvider(appComponentParam);  
      this.repositoryProvider = new RepositoryProvider(appComponentParam);  
      // Not memoized by this component; every get on deeplinkProvider's first build resolves its
      // three inputs through their providers.
      this.versioningProvider = VersionInteractorFactory.create(versioningModuleParam, splashScreenProvider, sessionProvider, repositoryProvider);  
      this.interactorsProvider = new InteractorsProvider(appComponentParam);  
      this.executorProvider = new ExecutorProvider(appComponentParam);  
      this.managersProvider = new ManagersProvider(appComponentParam);  
      // DeeplinkProvider.create() passes the single stateless factory, whose get builds a new
      // GreenDeeplinkProvider. Because DoubleCheck runs createDeeplinkController only once, that
      // GreenDeeplinkProvider is also built once per component.
      this.deeplinkProvider = dagger.internal.DoubleCheck.provider(net.norvemex.mescomptes.deeplink.DeeplinkProviderFactory.create(deeplinkModuleParam, handlerProvider, versioningProvider, interactorsProvider, executorProvider, sessionProvider, managersProvider, featureFlipperProvider, net.norvemex.mescomptes.deeplink.DeeplinkProvider.create()));
    }

    @Override
    public void inject(RouterActivity target) {
      // The instance returned by injectRouterActivity is discarded; only the field writes on
      // target matter.
      injectRouterActivity(target);
    }

    /**
     * Writes eight fields on the activity. The view ValueHolder and the presenter come from
     * memoized providers and are shared by every activity this component injects. The campaign
     * utils, OIDC, appointment and emergency objects are created anew on each call. The first
     * deeplinkProvider.get builds the router, and through handlerProvider it reuses the
     * ValueHolder fetched just before.
     */
    public final RouterActivity injectRouterActivity(RouterActivity instance) {
      RouterActivityMembersInjector.injectExecutor(instance, decoratedHandlerProvider.get());
      RouterActivityMembersInjector.injectDeeplinkProvider(instance, deeplinkProvider.get());
      // Preconditions.checkNotNullFromComponent fails fast when the parent component returns null for a non-nullable
      // binding.
      RouterActivityMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      // A new PerfOriginExtractor for each injection, constructed with no dependencies.
      RouterActivityMembersInjector.injectDeeplinkHandler(instance, new PerfOriginExtractor());
      // Builds the full OIDC chain (navigator, interactor, repository, presenter) afresh for this
      // activity.
      RouterActivityMembersInjector.injectOidc(instance, oidcInfrastructure());
      RouterActivityMembersInjector.injectAppointments(instance, appointmentsManager());
      // Comes straight from the parent rather than from a local binding, so this component has no
      // control over its lifetime.
      RouterActivityMembersInjector.injectLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      RouterActivityMembersInjector.injectEmergency(instance, emergencyInfrastructure());
      return instance;
    }

    /**
     * Creates a new HelpUrlBuilder on every call from four parent objects: device info, cookie
     * store, data source factory and endpoint resolver. In this class only emergencyInteractor
     * calls it.
     */
    public final HelpUrlBuilder helpAndServicesManager() {
      return new HelpUrlBuilder(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * New on each call; it reads the feature flipper and session store from the parent directly
     * instead of through featureFlipperProvider and sessionProvider, with the same null check.
     */
    public final AppointmentEntryRouter appointmentsManager() {
      return new AppointmentEntryRouter(Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    public final HelpUrlProvider emergencyInteractor() {
      // Combines the parent's session store and device id with a newly built HelpUrlBuilder.
      return new HelpUrlProvider(Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceId()), helpAndServicesManager());
    }

    /**
     * Top of the emergency chain used by injectRouterActivity; each call creates three objects:
     * HelpEmergencyDeeplink, HelpUrlProvider and HelpUrlBuilder.
     */
    public final HelpEmergencyDeeplink emergencyInfrastructure() {
      return new HelpEmergencyDeeplink(emergencyInteractor());
    }

    /**
     * Taken from the builder, which requires it. marketRepository and oidcRepository both read it,
     * so both OIDC pieces are built from the same module object.
     */
    public final OidcRepositoryFactory oidcModule;

    public final NewMarketRawRepository marketRepository() {
      // Passes the module together with the parent's cache manager, data source factory and error
      // reporter to OidcRepositoryFactory2; it runs again for every OidcAppLinkInteractor.
      return OidcRepositoryFactory2.provideOidcRepository(oidcModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final OidcPresenter oidcRepository() {
      // Wraps whatever OidcInfrastructureFactory derives from the module in a new OidcPresenter on
      // every call.
      return new OidcPresenter(OidcInfrastructureFactory.provideInfrastructure(oidcModule));
    }

    public final OidcAppLinkInteractor oidcInteractor() {
      // The repository is built before the presenter because Java evaluates arguments left to
      // right; both are new on every call.
      return new OidcAppLinkInteractor(marketRepository(), oidcRepository());
    }

    public final OidcNavigator oidcInfrastructure() {
      // Entry of the OIDC chain for injectRouterActivity; one call yields four new objects.
      return new OidcNavigator(oidcInteractor());
    }

    /**
     * Reads the parent's main-thread executor on each get. Its only consumer is the
     * DoubleCheck-wrapped decorator, so in practice it is read once per component.
     */
    public static final class SharedProvider implements javax.inject.Provider<MainThreadExecutor> {
      public final MainComponent appComponent;

      public SharedProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }

    /**
     * Every nested provider below follows this shape: it keeps no cache, calls one MainComponent
     * getter on each get, and throws if that getter returns null.
     */
    public static final class ContextProvider implements javax.inject.Provider<Context> {
      public final MainComponent appComponent;

      public ContextProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
      }
    }

    public static final class CryptoProvider implements javax.inject.Provider<com.facebook.crypto.Crypto> {
      public final MainComponent appComponent;

      public CryptoProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public com.facebook.crypto.Crypto get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCrypto());
      }
    }

    public static final class ObjectMapperProvider implements javax.inject.Provider<ObjectMapper> {
      public final MainComponent appComponent;

      public ObjectMapperProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ObjectMapper get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getObjectMapper());
      }
    }

    public static final class DatasourceProvider implements javax.inject.Provider<DataSourceFactory> {
      public final MainComponent appComponent;

      public DatasourceProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataSourceFactory get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory());
      }
    }

    public static final class CacheProvider implements javax.inject.Provider<CacheManager> {
      public final MainComponent appComponent;

      public CacheProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CacheManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCacheManager());
      }
    }

    /**
     * The SharedPreferences bound here are the parent's user preferences (getUserPreferences), not
     * a preferences file chosen by this component.
     */
    public static final class SharedPreferencesProvider implements javax.inject.Provider<android.content.SharedPreferences> {
      public final MainComponent appComponent;

      public SharedPreferencesProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public android.content.SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUserPreferences());
      }
    }

    public static final class NetworkExceptionProvider implements javax.inject.Provider<ErrorReporter> {
      public final MainComponent appComponent;

      public NetworkExceptionProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ErrorReporter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter());
      }
    }

    public static final class FirstStringProvider implements javax.inject.Provider<String> {
      public final MainComponent appComponent;

      public FirstStringProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBuildFlavor());
      }
    }

    public static final class SecondStringProvider implements javax.inject.Provider<String> {
      public final MainComponent appComponent;

      public SecondStringProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVersioningPath());
      }
    }

    public static final class FeatureFlipperProvider implements javax.inject.Provider<FeatureFlipper> {
      public final MainComponent appComponent;

      public FeatureFlipperProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeatureFlipper get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper());
      }
    }

    /**
     * Bound as AnalyticsTracker from getAnalyticsTracker; it is distinct from the getAnalytics
     * value that injectRouterActivity writes into the activity.
     */
    public static final class AppEnvProvider implements javax.inject.Provider<AnalyticsTracker> {
      public final MainComponent appComponent;

      public AppEnvProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker());
      }
    }

    public static final class StringProvider implements javax.inject.Provider<String> {
      public final MainComponent appComponent;

      public StringProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVersionName());
      }
    }

    public static final class SessionProvider implements javax.inject.Provider<SessionStore> {
      public final MainComponent appComponent;

      public SessionProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSessionStore());
      }
    }

    public static final class RepositoryProvider implements javax.inject.Provider<fr.lorveto.core.repository.VersioningUrlRepository> {
      public final MainComponent appComponent;

      public RepositoryProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public fr.lorveto.core.repository.VersioningUrlRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository());
      }
    }

    /**
     * Supplies the parent's logout interactor, which the router factory receives as interactors.
     */
    public static final class InteractorsProvider implements javax.inject.Provider<fr.lorveto.core.interactors.LogoutInteractor> {
      public final MainComponent appComponent;

      public InteractorsProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public fr.lorveto.core.interactors.LogoutInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLogoutInteractor());
      }
    }

    /**
     * Supplies the parent's Executor, which createDeeplinkController receives; it is separate from
     * the main-thread executor behind the ValueHolder.
     */
    public static final class ExecutorProvider implements javax.inject.Provider<Executor> {
      public final MainComponent appComponent;

      public ExecutorProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Executor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getExecutor());
      }
    }

    /**
     * Supplies the device info manager, which helpAndServicesManager also reads directly from the
     * parent.
     */
    public static final class ManagersProvider implements javax.inject.Provider<fr.lorveto.shared.android.managers.DeviceInfoManager> {
      public final MainComponent appComponent;

      public ManagersProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public fr.lorveto.shared.android.managers.DeviceInfoManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager());
      }
    }
  }

  /**
   * Has setters only for the OIDC module and the parent component. The deeplink, splash screen and
   * versioning modules therefore get defaults in build unless their public fields are assigned
   * directly.
   */
  public static final class Builder {
    public net.norvemex.mescomptes.deeplink.DeeplinkFactory deeplinkModule;

    public VersioningRepositoryFactory splashScreenModule;

    public VersioningFactory versioningModule;

    public OidcRepositoryFactory oidcModule;

    public MainComponent appComponent;

    public Builder() {
    }

    public Builder setOidcModule(OidcRepositoryFactory oidcModule) {
      // checkNotNull throws NullPointerException at once, so a null is caught here rather than at
      // build.
      this.oidcModule = Preconditions.checkNotNull(oidcModule);
      return this;
    }

    public Builder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Creates the three optional modules only when they are null and stores them back in the
     * builder, so a second build on the same builder reuses those module objects. A missing
     * oidcModule or appComponent makes checkBuilderRequirement throw IllegalStateException naming
     * the class. Each call returns a new component with its own memoized router.
     */
    public DeeplinkComponent build() {
      if (deeplinkModule == null) {
        this.deeplinkModule = new net.norvemex.mescomptes.deeplink.DeeplinkFactory();
      }
      if (splashScreenModule == null) {
        this.splashScreenModule = new VersioningRepositoryFactory();
      }
      if (versioningModule == null) {
        this.versioningModule = new VersioningFactory();
      }
      Preconditions.checkBuilderRequirement(oidcModule, OidcRepositoryFactory.class);
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new DeeplinkComponentImpl(deeplinkModule, splashScreenModule, versioningModule, oidcModule, appComponent);
    }
  }
}
