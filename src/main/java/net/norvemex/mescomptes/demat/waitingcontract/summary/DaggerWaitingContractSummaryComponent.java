/*
 * Builds the object graph for the waiting-contract summary screen and writes it into a
 * WaitingContractSummaryActivity. The Builder requires a MainComponent, which supplies nearly
 * every leaf dependency, and it defaults the repository module. A call to inject runs the
 * activity's injector groups in turn. The controller the activity receives is assembled on demand
 * from the gateway down through the actions, the document interactor, its repositories and the
 * summary presenter. Besides the main-thread executor provider, the only state kept is a
 * ValueHolder of the summary view, created once per component and shared by the presenter's view
 * and the activity's viewDecorator; no other method stores what it builds.
 */
package net.norvemex.mescomptes.demat.waitingcontract.summary;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.ProvideWaitingContractsRepositoryFactory;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsRepositoryFactory;
import fr.lorveto.android.common.demat.waitingcontracts.summary.ContractSummaryActions;
import fr.lorveto.android.common.demat.waitingcontracts.summary.ContractSummaryActionsImpl;
import fr.lorveto.android.common.demat.waitingcontracts.summary.SummaryGatewayFactory;
import fr.lorveto.android.common.demat.waitingcontracts.summary.SummaryInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.summary.SummaryPersistenceFactory;
import fr.lorveto.android.common.demat.waitingcontracts.summary.SummaryPresenterDecoratorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.summary.SummaryPresenterFactory;
import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractSummaryPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractSummaryView;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractDocumentInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.waitingcontracts.WaitingContractsRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.SynthesisPdfRepository;
import fr.lorveto.bellaren.network.repository.ContractPdfRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerWaitingContractSummaryComponent {

  /**
   * Callers set the MainComponent on the returned Builder and then call build(); build() throws if
   * that setter was never called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the builder inputs and two providers that initialize sets once; every accessor below
   * recomputes its result on each call, since none stores what it returns.
   */
  public static final class WaitingContractSummaryComponentImpl
      implements WaitingContractSummaryComponent {
    /**
     * Module passed as the first argument to the core repository's provide method; build()
     * supplies a new default instance when the Builder field is null.
     */
    public final WaitingContractsRepositoryFactory waitingContractsModule;

    /**
     * Supplies the platform and app-wide dependencies; its getters are read lazily, at the moment
     * each accessor or provider runs, not at construction.
     */
    public final MainComponent mainComponent;

    public final WaitingContractSummaryComponentImpl waitingContractSummaryComponentImpl = this;

    /**
     * Set in initialize, which the constructor calls, so it is non-null by the time any accessor
     * or inject call can run.
     */
    public Provider<MainThreadExecutor> sharedInstanceProvider;

    /**
     * The first get() builds the decorator and later calls return that instance, so the view
     * wrapped by summaryAdapter() and the activity's viewDecorator are the same ValueHolder.
     */
    public Provider<ValueHolder<WaitingContractSummaryView>>
        summaryPresenterDecoratorFactoryProvider;

    public WaitingContractSummaryComponentImpl(
        WaitingContractsRepositoryFactory waitingContractsModuleParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.waitingContractsModule = waitingContractsModuleParam;
      initialize(waitingContractsModuleParam, mainComponentParam);
    }

    /**
     * Each call nests five fresh dependencies: the core repository, the summary data source, the
     * summary presenter with its view, and the synthesis and contract PDF repositories. Its only
     * caller is summaryInteractor().
     */
    public final WaitingContractDocumentInteractor summaryInteractorImpl() {
      return new WaitingContractDocumentInteractor(
          waitingContractsCoreRepository(),
          waitingContractsDataSource(),
          summaryUseCase(),
          bellaRenRepository(),
          networkRepository());
    }

    /**
     * The module instance is passed through so that its provide method can use any state the
     * module holds. Each MainComponent value goes through Preconditions.checkNotNullFromComponent before use.
     */
    public final WaitingContractsRepository waitingContractsCoreRepository() {
      return ProvideWaitingContractsRepositoryFactory.provide(
          waitingContractsModule,
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
    }

    /**
     * The view comes from summaryAdapter(), so the presenter's output lands in the
     * component-scoped ValueHolder; a new DateFormatter is made for each presenter.
     */
    public final WaitingContractSummaryPresenter summaryUseCase() {
      return new WaitingContractSummaryPresenter(
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
          summaryAdapter(),
          new DateFormatter(),
          Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Calls get() on the scoped provider rather than creating a decorator, so any number of
     * presenters built by this component share one ValueHolder.
     */
    public final WaitingContractSummaryView summaryAdapter() {
      return SummaryPresenterFactory.provideSummaryPresenter(
          summaryPresenterDecoratorFactoryProvider.get());
    }

    /**
     * Takes the same four MainComponent values as waitingContractsCoreRepository() plus the local
     * date converter, but no module instance.
     */
    public final ContractSummaryRepository waitingContractsDataSource() {
      return SummaryInteractorFactory.provideSummaryInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    /**
     * Builds a new BatchManager on each call; injectWaitingContractSummaryActivity calls it twice.
     */
    public final BatchManager batchHelper() {
      // Only the first dependency is null-checked
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(),
          mainComponent.getMaxCacheSize(),
          mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    public final SynthesisPdfRepository bellaRenRepository() {
      return new SynthesisPdfRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()));
    }

    /**
     * New FileStorage per call, built from the Context alone; only networkRepository() uses it.
     */
    public final FileStorage persistenceManager() {
      return SummaryPersistenceFactory.provideSummaryPersistence(
          Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Creates its own NotationInteractor from the tag and save repositories each time, then adds
     * both executors and the feature flipper.
     */
    public final RatingPresenter notationHelper() {
      return new RatingPresenter(
          notationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final FileUriProvider sharedHelper() {
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    public final EndPointResolver bellaRenConfig() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Wraps the document interactor with the feature flipper; its one caller is
     * summaryPresenter().
     */
    public final ContractSummaryActionsImpl summaryInteractor() {
      return new ContractSummaryActionsImpl(
          summaryInteractorImpl(),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Top of the controller chain, in nesting order: the gateway, then ContractSummaryActionsImpl,
     * then WaitingContractDocumentInteractor, then its repositories and the presenter with its
     * view.
     */
    public final ContractSummaryActions summaryPresenter() {
      return SummaryGatewayFactory.provideSummaryGateway(
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), summaryInteractor());
    }

    /**
     * Order matters: sharedInstanceProvider must exist before the decorator factory is created
     * from it. The wrapping by DoubleCheck.provider makes get() return one decorator per component.
     */
    public final void initialize(
        final WaitingContractsRepositoryFactory waitingContractsModuleParam,
        final MainComponent mainComponentParam) {
      this.sharedInstanceProvider = new SharedInstanceProvider(mainComponentParam);
      this.summaryPresenterDecoratorFactoryProvider =
          dagger.internal.DoubleCheck.provider(SummaryPresenterDecoratorFactory.create(sharedInstanceProvider));
    }

    /**
     * Discards the filled instance that the helper returns, because the activity is changed in
     * place.
     */
    @Override
    public void inject(WaitingContractSummaryActivity activity) {
      injectWaitingContractSummaryActivity(activity);
    }

    /**
     * Writes fields in fixed groups: BaseActivityInjector, BaseAuthenticatedActivityInjector,
     * AuthenticatedActivityInjector, GreenThemedActivityInjector, GreenActivityInjector, then the
     * activity's own members. If a checked MainComponent getter returns null,
     * checkNotNullFromComponent throws NullPointerException partway through, and the fields set
     * before it stay set.
     */
    public final WaitingContractSummaryActivity injectWaitingContractSummaryActivity(
        WaitingContractSummaryActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchHelper());
      BaseActivityInjector.injectAnalytics(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenConfig());
      BaseActivityInjector.injectRepository(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationHelper());
      BaseActivityInjector.injectCelebrus(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // A second batchHelper() call, so this field gets a BatchManager distinct from the one
      // passed to injectBatch.
      GreenActivityInjector.injectBatchClient(instance, batchHelper());
      GreenActivityInjector.injectFeatureFlipper(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(
          instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Building summaryPresenter() here also makes the first get() on the decorator provider if
      // nothing earlier did.
      WaitingContractSummaryActivityMembersInjector.injectController(instance, summaryPresenter());
      // Returns the ValueHolder already wrapped by the presenter's view in the call just above, so
      // the activity and the presenter talk through one object.
      WaitingContractSummaryActivityMembersInjector.injectExecutor(
          instance, summaryPresenterDecoratorFactoryProvider.get());
      WaitingContractSummaryActivityMembersInjector.injectActivityHelper(
          instance, sharedHelper());
      return instance;
    }

    /**
     * Unlike SynthesisPdfRepository, it also receives a file storage from persistenceManager(),
     * which is new on each call.
     */
    public final ContractPdfRepository networkRepository() {
      return new ContractPdfRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
          persistenceManager(),
          Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
    }

    /**
     * Unscoped: each get() asks MainComponent again and null-checks the result; it keeps no
     * executor of its own.
     */
    public static final class SharedInstanceProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedInstanceProvider(MainComponent mainComponent) {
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
     * Public and without a setter; build() replaces a null value with a new
     * WaitingContractsRepositoryFactory.
     */
    public WaitingContractsRepositoryFactory waitingContractsModule;

    public MainComponent mainComponent;

    public Builder() {}

    /**
     * Example: builder().setMainComponent(main).build() returns an Impl with a default module,
     * while builder().build() fails in checkBuilderRequirement with IllegalStateException.
     */
    public WaitingContractSummaryComponent build() {
      if (waitingContractsModule == null) {
        this.waitingContractsModule = new WaitingContractsRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new WaitingContractSummaryComponentImpl(waitingContractsModule, mainComponent);
    }

    /**
     * Null is rejected here with NullPointerException rather than at build().
     */
    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
