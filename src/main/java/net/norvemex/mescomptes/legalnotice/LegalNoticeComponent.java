/*
 * Builds the dependencies of LegalNoticeFragment from a MainComponent and five module objects and
 * assigns them to the fragment. LegalNoticeComponentBuilder defaults every module and requires
 * only the main component. Inside LegalNoticeComponentImpl one object is shared: the view
 * decorator from executorProvider, which DoubleCheck creates once per component and returns on
 * every later get, so the presenter chain and the fragment's viewDecorator field hold the same
 * instance. Everything else is rebuilt on each call, and the constructor runs initialize before
 * any create method can be used, since createLegalNoticeRepository reads executorProvider.
 */
package net.norvemex.mescomptes.legalnotice;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.legalnotice.LegalNoticeContract;
import fr.lorveto.android.common.legalnotice.LegalNoticeFactory;
import fr.lorveto.android.common.legalnotice.LegalNoticeModule;
import fr.lorveto.android.common.legalnotice.LegalNoticeDecoratorFactory;
import fr.lorveto.android.common.legalnotice.LegalNoticePresenter;
import fr.lorveto.android.common.legalnotice.LegalNoticePresenterFactory;
import fr.lorveto.android.common.legalnotice.LegalNoticeView;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory;
import fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory2;
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.helper.HelperModule;
import fr.lorveto.shared.android.helper.LegalUrlProvider;
import fr.lorveto.shared.android.helper.LegalUrlProviderFactory;
import fr.lorveto.shared.android.network.waf.WafRepositoryFactory;
import fr.lorveto.shared.android.network.waf.WafRepositoryFactory2;
import fr.lorveto.shared.android.network.waf.repository.WafRepository;
import javax.inject.Provider;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class LegalNoticeComponent {
  /**
   * The null argument resolves to the LegalNoticeBuilderMarker constructor, which just runs the
   * no-argument one.
   */
  public static LegalNoticeComponentBuilder builder() {
    return new LegalNoticeComponentBuilder(null);
  }

  public static final class LegalNoticeComponentImpl implements LegalNoticeInjector {
    public final LegalNoticeComponentImpl selfReference = this;

    public final LegalNoticeModule legalNoticeModule;

    public final MainComponent mainComponent;

    public final AuthRepositoryProvider authModule;

    public final LegalUrlProviderFactory helperModule;

    public final WafRepositoryFactory wafModule;

    public final EligibilityRepositoryFactory cashbackModule;

    /**
     * Reads getMainThreadExecutor only when get is called, not while the component is constructed.
     */
    public Provider<MainThreadExecutor> serviceProvider;

    /**
     * Memoizing provider: the first get builds the decorator from legalNoticeModule and
     * serviceProvider; later calls return that same object.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<LegalNoticeView>> executorProvider;

    public LegalNoticeComponentImpl(LegalNoticeModule legalNoticeModule,
        AuthRepositoryProvider authModule, WafRepositoryFactory wafModule,
        EligibilityRepositoryFactory cashbackModule, LegalUrlProviderFactory helperModule,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.legalNoticeModule = legalNoticeModule;
      this.helperModule = helperModule;
      this.authModule = authModule;
      this.wafModule = wafModule;
      this.cashbackModule = cashbackModule;

      // Runs after the fields are set; it reads only its parameters, but every path through
      // executorProvider needs it to have run.
      initialize(legalNoticeModule, authModule, wafModule, cashbackModule, helperModule, mainComponent);
    }

    public LegalNoticeComponentImpl(LegalNoticeModule legalNoticeModule,
        AuthRepositoryProvider authModule, WafRepositoryFactory wafModule,
        EligibilityRepositoryFactory cashbackModule, LegalUrlProviderFactory helperModule,
        MainComponent mainComponent, LegalNoticeAccessMarker marker) {
      this(legalNoticeModule, authModule, wafModule, cashbackModule, helperModule, mainComponent);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final LegalNoticeModule legalNoticeModule,
        final AuthRepositoryProvider authModule, final WafRepositoryFactory wafModule,
        final EligibilityRepositoryFactory cashbackModule, final LegalUrlProviderFactory helperModule,
        final MainComponent mainComponent) {
      this.serviceProvider = new ServiceProvider(mainComponent);
      // DoubleCheck.provider makes the factory's value be created at most once per component,
      // using double-checked locking, even with concurrent get calls.
      this.executorProvider = DoubleCheck.provider(LegalNoticeDecoratorFactory.create(legalNoticeModule, this.serviceProvider));
    }

    public final LegalNoticeContract createLegalNoticeInteractor() {
      // Top of the chain given to the fragment: LegalNoticeFactory combines the module, the main
      // executor and a freshly built LegalNoticePresenter.
      return LegalNoticeFactory.provideLegalNotice(legalNoticeModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createLegalNoticePresenter());
    }

    public final LegalNoticePresenter createLegalNoticePresenter() {
      // Nine dependencies: the view from createLegalNoticeRepository, five services from
      // mainComponent, and the helper plus new auth, WAF and eligibility repositories, all built
      // again on each call.
      return new LegalNoticePresenter(createLegalNoticeRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createHelper(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), createAuthRepository(), createWafRepository(), createEligibilityRepository());
    }

    public final LegalNoticeView createLegalNoticeRepository() {
      // Wraps the cached decorator, so repeated calls produce views around the same decorator
      // instance.
      return LegalNoticePresenterFactory.provideLegalNoticePresenter(legalNoticeModule, executorProvider.get());
    }

    public final AuthenticationRepository createAuthRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(authModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final LegalUrlProvider createHelper() {
      // Uses the endpoint resolver and data source factory, the same two services createBellaRen
      // turns into the EndPointResolver given to the fragment.
      return HelperModule.provideHelper(helperModule, Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final BatchManager createBatchConfig() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final EligibilityRepository createEligibilityRepository() {
      // isFeatureEnabled is passed without a null check while the other six arguments are checked;
      // createWafRepository receives the same flag.
      return EligibilityRepositoryFactory2.provideRepository(cashbackModule, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
    }

    public final WafRepository createWafRepository() {
      return WafRepositoryFactory2.provideWafRepository(wafModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    @Override
    public void inject(LegalNoticeFragment fragment) {
      injectLegalNoticeActivity(fragment);
    }

    /**
     * Order of writes: analytics fields, then main-activity fields, then the legal-notice
     * presenter, decorator and URL helper. A NullPointerException from any checked getter stops
     * injection partway, after the earlier injector calls have already run.
     */
    public final LegalNoticeFragment injectLegalNoticeActivity(LegalNoticeFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, createBatchConfig());
      LegalNoticeInjector2.injectAuthService(instance, createLegalNoticeInteractor());
      // Same decorator instance as the one inside the presenter chain built on the line above,
      // because executorProvider caches it.
      LegalNoticeInjector2.injectExecutor(instance, executorProvider.get());
      LegalNoticeInjector2.injectBellaRen(instance, createBellaRen());
      return instance;
    }

    /**
     * Adapts mainComponent.getMainThreadExecutor to javax.inject.Provider for the decorator
     * factory; each get re-reads the executor and throws if it is null.
     */
    public static final class ServiceProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public ServiceProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class LegalNoticeComponentBuilder {
    public LegalNoticeModule legalNoticeModule;

    public AuthRepositoryProvider authModule;

    public WafRepositoryFactory wafModule;

    public EligibilityRepositoryFactory cashbackModule;

    public LegalUrlProviderFactory helperModule;

    public MainComponent mainComponent;

    public LegalNoticeComponentBuilder() {
    }

    public LegalNoticeComponentBuilder(LegalNoticeBuilderMarker marker) {
      this();
    }

    public LegalNoticeComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public LegalNoticeInjector build() {
      // All five modules are optional; missing ones become new instances stored on the builder, so
      // later builds reuse them.
      if (legalNoticeModule == null) {
        this.legalNoticeModule = new LegalNoticeModule();
      }
      if (authModule == null) {
        this.authModule = new AuthRepositoryProvider();
      }
      if (wafModule == null) {
        this.wafModule = new WafRepositoryFactory();
      }
      if (cashbackModule == null) {
        this.cashbackModule = new EligibilityRepositoryFactory();
      }
      if (helperModule == null) {
        this.helperModule = new LegalUrlProviderFactory();
      }
      // mainComponent is the only required input; without setMainComponent this throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new LegalNoticeComponentImpl(legalNoticeModule, authModule, wafModule, cashbackModule, helperModule, mainComponent, null);
    }
  }
}
