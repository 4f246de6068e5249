/*
 * Wires HubSavingsLifeInsuranceDetailActivity from a MainComponent and two module objects. The
 * builder supplies default modules, requires a MainComponent and returns the implementation as a
 * HubSavingsLifeInsuranceDetailInjector. Its inject call fills the activity's base, authenticated,
 * themed and detail fields in turn. Besides the modules and mainComponent, the component keeps
 * only one DoubleCheck-memoized LifeInsuranceView holder. The activity receives that holder, and
 * the LifeInsurancePresenter deep in the header presenter tree wraps it. Every create method
 * builds new objects on each call.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.hubsavings.lifeinsurance.DecoratedLifeInsuranceViewFactory;
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsuranceDelegateFactory;
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsuranceHeaderPresenter;
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsuranceHeaderPresenterImpl;
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsurancePresenter;
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsurancePresenterModule;
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsuranceView;
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsuranceViewFactory;
import fr.lorveto.android.common.lifeinsurance.ContractInfoDataSourceFactory;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceDataFactory;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.SynthesisRepositoryFactory;
import fr.lorveto.android.common.lifeinsurance.specifications.LifeInsuranceSpecificationFormatter;
import fr.lorveto.android.common.lifeinsurance.specifications.SynthesisLabels;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.hubsavings.lifeinsurance.LifeInsuranceSynthesisInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceRegularPaymentRepository;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class LifeInsuranceComponent {
  public static LifeInsuranceComponentBuilder builder() {
    return new LifeInsuranceComponentBuilder(null);
  }

  /**
   * Each instance owns one memoized LifeInsuranceView holder, shared between the injected activity
   * and the presenter tree built for it.
   */
  public static final class LifeInsuranceComponentImpl implements HubSavingsLifeInsuranceDetailInjector {
    public final LifeInsuranceComponentImpl self = this;

    public final MainComponent mainComponent;

    public final LifeInsurancePresenterModule detailModule;

    public final LifeInsuranceRepositoryModule lifeInsuranceModule;

    /**
     * Fetches the main-thread executor from mainComponent on every get(). detailProvider is built
     * around it.
     */
    public javax.inject.Provider<MainThreadExecutor> contextProvider;

    /**
     * Memoized, so every get() on one component yields the same LifeInsuranceView holder.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<LifeInsuranceView>> detailProvider;

    public LifeInsuranceComponentImpl(LifeInsurancePresenterModule detailModule,
        LifeInsuranceRepositoryModule lifeInsuranceModule, MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.detailModule = detailModule;
      this.lifeInsuranceModule = lifeInsuranceModule;
      initialize(detailModule, lifeInsuranceModule, mainComponent);

    }

    public final void initialize(final LifeInsurancePresenterModule detailModule,
        final LifeInsuranceRepositoryModule lifeInsuranceModule, final MainComponent mainComponent) {

      // Assigned before detailProvider because the factory captures the field's current value.
      this.contextProvider = new ContextProvider(mainComponent);
      this.detailProvider = dagger.internal.DoubleCheck.provider(DecoratedLifeInsuranceViewFactory.create(detailModule, contextProvider));
    }

    public final HubSavingsLifeInsuranceDetailActivity injectDetailActivity(
        HubSavingsLifeInsuranceDetailActivity instance) {
      // createBatchEngine runs twice in this method, so BaseActivityInjector and
      // GreenActivityInjector receive two separate BatchManager objects.
      BaseActivityInjector.injectBatch(instance, createBatchEngine());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      // A new EndPointResolver is made for this activity from the data source factory and endpoint
      // resolver.
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationController());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchEngine());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // createDetailPresenter builds the header presenter, which holds a synthesis interactor.
      // That interactor holds a LifeInsurancePresenter whose LifeInsuranceView wraps the same
      // holder injected on the next line.
      HubSavingsLifeInsuranceDetailActivityFields.setDetailPresenter(instance, createDetailPresenter());
      HubSavingsLifeInsuranceDetailActivityFields.setBackgroundExecutor(instance, detailProvider.get());
      return instance;
    }

    // The trailing parameter only selects this overload; callers pass null.
    public LifeInsuranceComponentImpl(LifeInsurancePresenterModule detailModule,
        LifeInsuranceRepositoryModule lifeInsuranceModule, MainComponent mainComponent,
        LifeInsuranceHelper helper) {
      this(detailModule, lifeInsuranceModule, mainComponent);
    }

    /**
     * New per call. createSynthesisRepository calls it, so each synthesis repository has its own
     * contract data source.
     */
    public final DataSource<String, LifeInsuranceContractResponse> createLifeInsuranceDataSource() {
      return ContractInfoDataSourceFactory.provideContractInfoDataSource(lifeInsuranceModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final BatchManager createBatchEngine() {
      // Only the environment is null-checked. The other four values pass straight from
      // mainComponent.
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final LifeInsuranceHeaderPresenter createDetailPresenter() {
      // Combines the header presenter implementation with mainComponent's executor through the
      // presenter module.
      return LifeInsuranceDelegateFactory.provide(detailModule, createDetailInteractorFactory(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
    }

    public final LifeInsuranceSynthesisInteractor createDetailInteractor() {
      // Each call builds a new LifeInsurancePresenter, synthesis repository and regular-payment
      // repository.
      return new LifeInsuranceSynthesisInteractor(createDetailController(), createSynthesisRepository(), createLifeInsuranceRepository());
    }

    public final SynthesisRepository createSynthesisRepository() {
      return SynthesisRepositoryFactory.provideSynthesisRepository(lifeInsuranceModule, createLifeInsuranceDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final SynthesisLabels createSpecificationsFactory() {
      return new SynthesisLabels(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final LifeInsuranceSpecificationFormatter createSpecificationsSource() {
      // Combines new SynthesisLabels, currency and date formatters, and the resources.
      return new LifeInsuranceSpecificationFormatter(createSpecificationsFactory(), new CurrencyFormatter(), new DateFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final LifeInsuranceView createDetailViewSource() {
      // Wraps the shared holder, so every view built here refers to the one the activity receives.
      return LifeInsuranceViewFactory.provide(detailModule, detailProvider.get());
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final LifeInsuranceHeaderPresenterImpl createDetailInteractorFactory() {
      // Adds the device info manager and session store to a new synthesis interactor.
      return new LifeInsuranceHeaderPresenterImpl(createDetailInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final LifeInsurancePresenter createDetailController() {
      // Combines a view over the shared holder, the error provider, new currency, date and percent
      // formatters, a specification formatter and several non-null mainComponent values.
      return new LifeInsurancePresenter(createDetailViewSource(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), new CurrencyFormatter(), new DateFormatter(), createSpecificationsSource(), new PercentFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getHubSavings()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final RatingPresenter createNotationController() {
      // Builds a RatingPresenter over a new NotationInteractor with two executors and the feature
      // flipper. It is injected as the activity's notation.
      return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final LifeInsuranceRegularPaymentRepository createLifeInsuranceRepository() {
      // A new regular-payment repository from the repository module, data source factory, cache
      // manager and error reporter.
      return LifeInsuranceDataFactory.proxyCreateRegularPaymentsRepository(lifeInsuranceModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    @Override
    public void inject(HubSavingsLifeInsuranceDetailActivity instance) {
      injectDetailActivity(instance);
    }

    /**
     * Resolves the executor lazily on each get(). A null from mainComponent throws at that get().
     */
    public static final class ContextProvider implements javax.inject.Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Module fields left null become new default instances in build(). Only mainComponent must be
   * supplied.
   */
  public static final class LifeInsuranceComponentBuilder {

    public LifeInsurancePresenterModule detailModule;

    public LifeInsuranceRepositoryModule lifeInsuranceModule;

    public MainComponent mainComponent;

    public LifeInsuranceComponentBuilder() {
    }

    /**
     * Throws IllegalStateException when mainComponent is unset. Defaults are stored back, so
     * repeated build() calls share modules but return new components with fresh holders.
     */
    public HubSavingsLifeInsuranceDetailInjector build() {

      if (this.detailModule == null) {
        this.detailModule = new LifeInsurancePresenterModule();
      }
      if (this.lifeInsuranceModule == null) {
        this.lifeInsuranceModule = new LifeInsuranceRepositoryModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
      return new LifeInsuranceComponentImpl(detailModule, lifeInsuranceModule, mainComponent, null);
    }

    // The parameter only selects this overload; callers pass null.
    public LifeInsuranceComponentBuilder(LifeInsuranceHolder holder) {
      this();
    }

    /**
     * Null is rejected right away by Preconditions.checkNotNull.
     */
    public LifeInsuranceComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
