/*
 * Wires a BeneficiaryClauseActivity from a MainComponent. The builder requires a MainComponent,
 * and build() returns the component implementation. Its initialize step sets up the two providers
 * it keeps: one reading the main-thread executor from MainComponent, and a DoubleCheck-scoped view
 * holder built on it. inject() fills the activity's base-class fields from MainComponent and
 * freshly made helpers, then sets the view holder and the controller. The controller graph is
 * rebuilt on every injection: the provided controller takes an implementation over an interactor,
 * which combines a presenter built on the same view holder with a contract repository over a new
 * data source.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause.BeneficiaryClauseInteractor;
import fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause.BeneficiaryClauseRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerBeneficiaryClauseComponent
{
  /**
   * Entry point; callers must set mainComponent before calling build().
   */
  public static BeneficiaryClauseComponent$Builder builder()
  {
    return new BeneficiaryClauseComponent$Builder();
  }

  public static final class BeneficiaryClauseComponent$Builder
  {
    public MainComponent mainComponent;

    public ActivityInjector build()
    {
      // Throws IllegalStateException when mainComponent(...) was never called, so the component
      // cannot be built without its parent.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new BeneficiaryClauseComponent$BeneficiaryClauseComponentImpl(mainComponent);
    }

    public BeneficiaryClauseComponent$Builder mainComponent(MainComponent mainComponent)
    {
      // A null parent fails here, at the setter, rather than later in build().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }

  public static final class BeneficiaryClauseComponent$BeneficiaryClauseComponentImpl
      implements ActivityInjector
  {
    /**
     * Scoped with DoubleCheck in initialize, so every get() within one component returns the same
     * holder; the activity field and the presenter's view are built from that one instance.
     */
    public javax.inject.Provider<ValueHolder<BeneficiaryClauseView>> callbackProvider;

    /**
     * Unscoped: each get() asks MainComponent for its main-thread executor again.
     */
    public javax.inject.Provider<MainThreadExecutor> sharedContextProvider;

    public final BeneficiaryClauseComponent$BeneficiaryClauseComponentImpl componentImpl = this;

    public final MainComponent mainComponent;

    public BeneficiaryClauseComponent$BeneficiaryClauseComponentImpl(MainComponent mainComponent)
    {
      this.mainComponent = mainComponent;
      // Must run after mainComponent is assigned and before any inject call, because the create
      // methods read callbackProvider.
      initialize(mainComponent);
    }

    /**
     * Builds a new BatchManager on every call; injectActivity calls it twice, so the base-activity
     * and green-activity fields receive separate instances.
     */
    public final BatchManager createBatchClient()
    {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    public final NotationInteractor createNotationInteractor()
    {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final EndPointResolver createBellaRenModule()
    {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Creates a new NotationInteractor for each presenter it builds.
     */
    public final RatingPresenter createNotationModule()
    {
      return new RatingPresenter(createNotationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Assignments go from the most general base injector down to this activity's own, ending with
     * the view holder and then the controller. Each checkNotNullFromComponent call throws if
     * MainComponent returns null for that dependency.
     */
    public final BeneficiaryClauseActivity injectActivity(BeneficiaryClauseActivity instance)
    {
      BaseActivityInjector.injectBatch(instance, createBatchClient());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenModule());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseActivityInjector.injectNotation(instance, createNotationModule());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance,
          Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // This is the same scoped holder from which the presenter's view is built.
      BeneficiaryClauseActivityInjector.injectCallback(instance, callbackProvider.get());
      // Builds a whole new controller chain for this activity.
      BeneficiaryClauseActivityInjector.injectService(instance, createDelegateService());
      return instance;
    }

    public final void initialize(final MainComponent mainComponent)
    {
      // Reads the executor lazily, so nothing is asked of MainComponent until the holder is first
      // requested.
      this.sharedContextProvider =
          new BeneficiaryClauseComponent$BeneficiaryClauseComponentImpl$SharedContextProvider(
              mainComponent);
      // DoubleCheck memoizes the first value, so later get() calls reuse it.
      this.callbackProvider = DoubleCheck.provider(
          BeneficiaryClauseExecutorCallbackFactory.create(this.sharedContextProvider));
    }

    /**
     * Delegates to injectActivity and drops its return value.
     */
    @Override
    public void inject(BeneficiaryClauseActivity activity)
    {
      injectActivity(activity);
    }

    /**
     * The presenter takes the view built from the shared holder and the main component's error
     * provider.
     */
    public final BeneficiaryClausePresenter createRepository()
    {
      return new BeneficiaryClausePresenter(createCallback(),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
    }

    /**
     * Passes MainComponent's executor and a freshly built implementation to the service factory's
     * static method.
     */
    public final BeneficiaryClauseController createDelegateService()
    {
      return BeneficiaryClauseServiceFactory.createService(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createRepositoryService());
    }

    /**
     * Joins the presenter and the contract repository; each call builds both anew.
     */
    public final BeneficiaryClauseInteractor createInteractor()
    {
      return new BeneficiaryClauseInteractor(createRepository(), createContractInteractor());
    }

    public final DataSource<String, LifeInsuranceContractResponse> createDataSource()
    {
      return ContractDataSourceFactory.createDataSource(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    /**
     * The repository gets a new data source plus MainComponent's cache manager and error reporter.
     */
    public final BeneficiaryClauseRepository createContractInteractor()
    {
      return BeneficiaryClauseInteractorFactory.createInteractor(createDataSource(),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Innermost step of the chain that createDelegateService starts: a controller implementation
     * over a new interactor.
     */
    public final BeneficiaryClauseControllerImpl createRepositoryService()
    {
      return new BeneficiaryClauseControllerImpl(createInteractor());
    }

    public final BeneficiaryClauseView createCallback()
    {
      return BeneficiaryClauseCallbackFactory.createCallback(callbackProvider.get());
    }

    /**
     * Adapter that lets the scoped view-holder factory obtain the main-thread executor through the
     * Provider interface; one is created per component instance.
     */
    public static final class BeneficiaryClauseComponent$BeneficiaryClauseComponentImpl$SharedContextProvider
        implements javax.inject.Provider<MainThreadExecutor>
    {
      public final MainComponent mainComponent;

      public BeneficiaryClauseComponent$BeneficiaryClauseComponentImpl$SharedContextProvider(
          MainComponent mainComponent)
      {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get()
      {
        // Throws if MainComponent returns null, checked on each get().
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
