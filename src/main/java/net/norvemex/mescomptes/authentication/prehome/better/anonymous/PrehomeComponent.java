/*
 * Wires a PreHomeFragment: Builder takes the MainComponent, build() creates PrehomeComponentImpl,
 * and inject(fragment) fills the fragment's fields through the injector helpers. Values come from
 * three places: MainComponent getters, null-checked on each use; create* methods, which cache
 * nothing and re-run on each call; and four DoubleCheck providers set up once in initialize. Three
 * of those providers hold executor decorators fed by MainSharedProvider, and the fourth builds the
 * HelpServicesView from one of them.
 */
package net.norvemex.mescomptes.authentication.prehome.better.anonymous;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesContract;
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesFactory2;
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesDecoratorFactory;
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesFactory;
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesView;
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesViewFactory;
import fr.lorveto.android.common.prehome.PreHomeDecoratorFactory;
import fr.lorveto.android.common.prehome.PreHomeFactory;
import fr.lorveto.android.common.prehome.PrehomeListener;
import fr.lorveto.android.common.prehome.PrehomeView;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder;
import javax.inject.Provider;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.DecoratedExecutorFactory;
import net.norvemex.mescomptes.authentication.prehome.better.HelpServicesMenuInjector;
import net.norvemex.mescomptes.authentication.prehome.better.HelpServicesProvider_Factory;
import net.norvemex.mescomptes.authentication.prehome.better.PrehomeLoader;
import net.norvemex.mescomptes.authentication.prehome.better.PrehomeLoaderImpl;
import net.norvemex.mescomptes.authentication.prehome.better.PrehomeView2;
import net.norvemex.mescomptes.authentication.prehome.better.ServiceFactory;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.prehome.PreHomePresenter;

public final class PrehomeComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Objects injected by one instance share its cached providers; a second instance, from another
   * build(), gets its own set.
   */
  public static final class PrehomeComponentImpl implements PrehomeInjector {

    public final PrehomeComponentImpl self = this;

    /**
     * This provider caches nothing: each get() asks the MainComponent again, and the DoubleCheck
     * wrappers are what keep a single result.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Given to the fragment directly, and also the source that helpServicesProvider wraps into a
     * HelpServicesView.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<HelpServicesView>> helpServicesExecutorProvider;

    public Provider<HelpServicesView> helpServicesProvider;

    /**
     * Its one cached value reaches both the fragment in injectMembers and PrehomeLoaderImpl
     * through createAuthExecutor.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<PrehomeView2>> loginExecutorProvider;

    /**
     * The fragment receives this holder, and createPrehomeFormatter unwraps the same holder for
     * the PreHomePresenter.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<PrehomeView>> prehomeExecutorProvider;

    public final MainComponent mainComponent;

    public final HelpServicesFactory helpServices;

    public PrehomeComponentImpl(HelpServicesFactory helpServices, MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.helpServices = helpServices;
      initialize(helpServices, mainComponent);
    }

    /**
     * Order matters here. Each factory call receives the current values of the provider fields it
     * depends on, so sharedProvider must be set before the decorators, and
     * helpServicesExecutorProvider before helpServicesProvider; otherwise null would be passed.
     * The providers are made here, but each DoubleCheck builds its value only on its first get().
     */
    public final void initialize(HelpServicesFactory helpServices, MainComponent mainComponent) {
      sharedProvider = new MainSharedProvider(mainComponent);
      // Wrapping with DoubleCheck.provider makes each decorator cached per component, so the
      // fragment and the presenters share one instance.
      helpServicesExecutorProvider = dagger.internal.DoubleCheck.provider(HelpServicesDecoratorFactory.create(helpServices, sharedProvider));
      helpServicesProvider = dagger.internal.DoubleCheck.provider(HelpServicesViewFactory.create(helpServices, helpServicesExecutorProvider));
      loginExecutorProvider = dagger.internal.DoubleCheck.provider(DecoratedExecutorFactory.create(sharedProvider));
      prehomeExecutorProvider = dagger.internal.DoubleCheck.provider(PreHomeDecoratorFactory.create(sharedProvider));
    }

    /**
     * Returns the same fragment it was given. If any checked getter returns null, it throws with
     * the earlier fields already set.
     */
    public final PreHomeFragment injectMembers(PreHomeFragment instance) {
      // Preconditions.checkNotNullFromComponent fails fast if MainComponent returns null for a binding that must be
      // present.
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      // A new BatchManager is built for each injection.
      MainActivityInjector.injectBatchClient(instance, createBatchService());
      // The presenter injected next receives the HelpServicesView built from this same decorator,
      // through helpServicesProvider.
      HelpServicesMenuInjector.injectHelpServicesViewDecorator(instance, helpServicesExecutorProvider.get());
      HelpServicesMenuInjector.injectHelpServicesPresenter(instance, createHelpServices());
      HelpServicesMenuInjector.injectPreHomeCallAdvisorViewDecorator(instance, loginExecutorProvider.get());
      HelpServicesMenuInjector.injectPreHomeCallAdvisorPresenter(instance, createAuthService());
      HelpServicesMenuInjector.injectOneTrustWrapper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getOneTrust()));
      // The callback's PreHomePresenter is constructed with a view unwrapped from the holder set
      // on the next line, so both refer to one cached object.
      PrehomeFieldInjector.setPrehomeCallback(instance, createPrehomeCallback());
      PrehomeFieldInjector.setPrehomeExecutorCallback(instance, prehomeExecutorProvider.get());
      PrehomeFieldInjector.setLoginPresenter(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      return instance;
    }

    @Override
    public void inject(PreHomeFragment target) {
      injectMembers(target);
    }

    /**
     * Builds a PreHomePresenter from the feature flipper and the unwrapped prehome view. It then
     * passes that presenter with MainComponent.getExecutor(), a separate getter from the
     * getMainThreadExecutor() that feeds the decorators.
     */
    public final PrehomeListener createPrehomeCallback() {
      return ExecutorPrehomeFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createPrehomeInteractor());
    }

    public final PrehomeView createPrehomeFormatter() {
      return PreHomeFactory.unwrapPreHome(prehomeExecutorProvider.get());
    }

    public final BatchManager createBatchService() {
      // Only the environment is null-checked; the app code, cache size and the two retry values
      // pass straight through from MainComponent.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final PreHomePresenter createPrehomeInteractor() {
      return new PreHomePresenter(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), createPrehomeFormatter());
    }

    public final HelpUrlBuilder createHelpAndServices() {
      return new HelpUrlBuilder(Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Combines helpServices, the cached HelpServicesView, null-checked MainComponent values, and a
     * new HelpUrlBuilder and EndPointResolver. All arguments are evaluated first, so any null
     * getter throws before providePresenter runs.
     */
    public final HelpServicesContract createHelpServices() {
      return HelpServicesFactory2.providePresenter(helpServices, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), helpServicesProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getUserStorageRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()), createHelpAndServices(), createBellaRen());
    }

    /**
     * Works in three layers. createAuthExecutor unwraps the cached PrehomeView2 decorator,
     * createAuthFactory builds a PrehomeLoaderImpl with it plus the contact utils and session
     * store, and this method passes that loader and the executor on.
     */
    public final PrehomeLoader createAuthService() {
      return HelpServicesProvider_Factory.proxyProvideHelpServices(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createAuthFactory());
    }

    public final PrehomeLoaderImpl createAuthFactory() {
      return new PrehomeLoaderImpl(Preconditions.checkNotNullFromComponent(mainComponent.getContactUtils()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createAuthExecutor());
    }

    public final PrehomeView2 createAuthExecutor() {
      return ServiceFactory.provideService(loginExecutorProvider.get());
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Adapts MainComponent to Provider for the decorator factories. It caches nothing, and get()
     * throws NullPointerException if the main-thread executor is null.
     */
    public static final class MainSharedProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainSharedProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class Builder {

    /**
     * This builder has no setter for the field; build() puts a new HelpServicesFactory in place
     * while it is null.
     */
    public HelpServicesFactory helpServices;

    public MainComponent mainComponent;

    public Builder() {
    }

    /**
     * A null argument throws here, rather than later in build().
     */
    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Each call yields a new component with its own cached providers. A defaulted helpServices
     * stays in the builder and is reused by later calls.
     */
    public PrehomeInjector build() {
      if (helpServices == null) {
        helpServices = new HelpServicesFactory();
      }
      // Throws IllegalStateException when setMainComponent was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new PrehomeComponentImpl(helpServices, mainComponent);
    }
  }
}
