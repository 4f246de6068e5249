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

/**
 * Hand-written Dagger-style component that wires PreHomeFragment from MainComponent bindings.
 */
public final class PrehomeComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class PrehomeComponentImpl implements PrehomeInjector {

    /**
     * Holds a reference to this instance and is never read here.
     */
    public final PrehomeComponentImpl self = this;

    public Provider<MainThreadExecutor> sharedProvider;

    public Provider<com.elnovex.executordecorator.a<HelpServicesView>> helpServicesExecutorProvider;

    public Provider<HelpServicesView> helpServicesProvider;

    public Provider<com.elnovex.executordecorator.a<PrehomeView2>> loginExecutorProvider;

    public Provider<com.elnovex.executordecorator.a<PrehomeView>> prehomeExecutorProvider;

    public final MainComponent mainComponent;

    public final HelpServicesFactory helpServices;

    public PrehomeComponentImpl(HelpServicesFactory helpServices, MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.helpServices = helpServices;
      initialize(helpServices, mainComponent);
    }

    /**
     * Order matters: sharedProvider must exist before the decorators, and helpServicesProvider
     * needs helpServicesExecutorProvider already set.
     */
    public final void initialize(HelpServicesFactory helpServices, MainComponent mainComponent) {
      sharedProvider = new MainSharedProvider(mainComponent);
      // Wrapping with dagger.internal.a.b makes each decorator cached per component, so the
      // fragment and the presenters share one instance.
      helpServicesExecutorProvider = dagger.internal.a.b(HelpServicesDecoratorFactory.create(helpServices, sharedProvider));
      helpServicesProvider = dagger.internal.a.b(HelpServicesViewFactory.create(helpServices, helpServicesExecutorProvider));
      loginExecutorProvider = dagger.internal.a.b(DecoratedExecutorFactory.create(sharedProvider));
      prehomeExecutorProvider = dagger.internal.a.b(PreHomeDecoratorFactory.create(sharedProvider));
    }

    /**
     * Each call builds new BatchManager, presenters and loaders; only the cached decorators are
     * shared across injections.
     */
    public final PreHomeFragment injectMembers(PreHomeFragment instance) {
      // Preconditions.d fails fast if MainComponent returns null for a binding that must be
      // present.
      AnalyticsInjector.injectManagers(instance, Preconditions.d(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.d(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.d(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.d(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.d(mainComponent.getCelebrus()));
      // Batch configuration, options, user store and context are passed unchecked and may be null;
      // only batchService is checked.
      MainActivityInjector.injectBatchClient(instance, createBatchService());
      HelpServicesMenuInjector.injectHelpServicesViewDecorator(instance, helpServicesExecutorProvider.get());
      HelpServicesMenuInjector.injectHelpServicesPresenter(instance, createHelpServices());
      // The login decorator goes into a setter named for the prehome view, and the same cached
      // instance backs createAuthExecutor.
      HelpServicesMenuInjector.injectPrehomeView(instance, loginExecutorProvider.get());
      HelpServicesMenuInjector.injectPrehomeLoader(instance, createAuthService());
      HelpServicesMenuInjector.injectOneTrust(instance, Preconditions.d(mainComponent.getOneTrust()));
      // The presenter reaches the fragment wrapped in an executor-dispatching listener, not
      // directly.
      PrehomeFieldInjector.setPrehomeCallback(instance, createPrehomeCallback());
      // Same cached decorator instance that createPrehomeFormatter hands to the presenter's view.
      PrehomeFieldInjector.setPrehomeExecutorCallback(instance, prehomeExecutorProvider.get());
      PrehomeFieldInjector.setLoginPresenter(instance, Preconditions.d(mainComponent.getLoginFeature()));
      return instance;
    }

    @Override
    public void inject(PreHomeFragment target) {
      injectMembers(target);
    }

    /**
     * Each call creates a new PreHomePresenter behind the executor wrapper.
     */
    public final PrehomeListener createPrehomeCallback() {
      return ExecutorPrehomeFactory.create(Preconditions.d(mainComponent.getExecutor()), createPrehomeInteractor());
    }

    public final PrehomeView createPrehomeFormatter() {
      return PreHomeFactory.unwrapPreHome(prehomeExecutorProvider.get());
    }

    public final BatchManager createBatchService() {
      return new BatchManager(Preconditions.d(mainComponent.getApiKey()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final PreHomePresenter createPrehomeInteractor() {
      return new PreHomePresenter(Preconditions.d(mainComponent.getFeatureFlipper()), createPrehomeFormatter());
    }

    public final HelpUrlBuilder createHelpAndServices() {
      return new HelpUrlBuilder(Preconditions.d(mainComponent.getDeviceInfoManager()), Preconditions.d(mainComponent.getCookieStore()), Preconditions.d(mainComponent.getDataSourceFactory()), Preconditions.d(mainComponent.getEndpointResolver()));
    }

    public final HelpServicesContract createHelpServices() {
      return HelpServicesFactory2.providePresenter(helpServices, Preconditions.d(mainComponent.getExecutor()), helpServicesProvider.get(), Preconditions.d(mainComponent.getFeatureFlipper()), Preconditions.d(mainComponent.getUserStorageRepository()), Preconditions.d(mainComponent.getDeviceInfoManager()), Preconditions.d(mainComponent.getVersioning()), Preconditions.d(mainComponent.getVersionName()), createHelpAndServices(), createBellaRen());
    }

    public final PrehomeLoader createAuthService() {
      return HelpServicesProvider_Factory.proxyProvideHelpServices(Preconditions.d(mainComponent.getExecutor()), createAuthFactory());
    }

    public final PrehomeLoaderImpl createAuthFactory() {
      return new PrehomeLoaderImpl(Preconditions.d(mainComponent.getContactUtils()), Preconditions.d(mainComponent.getSessionStore()), createAuthExecutor());
    }

    public final PrehomeView2 createAuthExecutor() {
      return ServiceFactory.provideService(loginExecutorProvider.get());
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.d(mainComponent.getDataSourceFactory()), Preconditions.d(mainComponent.getEndpointResolver()));
    }

    /**
     * Resolves the main-thread executor on each get, so a null from MainComponent fails at use,
     * not at build.
     */
    public static final class MainSharedProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainSharedProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.d(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class Builder {

    public HelpServicesFactory helpServices;

    public MainComponent mainComponent;

    public Builder() {
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      // Rejects null immediately rather than at build.
      this.mainComponent = Preconditions.b(mainComponent);
      return this;
    }

    public PrehomeInjector build() {
      // No setter exists for helpServices, so build always uses a fresh default
      // HelpServicesFactory.
      if (helpServices == null) {
        helpServices = new HelpServicesFactory();
      }
      // Fails if setMainComponent was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new PrehomeComponentImpl(helpServices, mainComponent);
    }
  }
}
