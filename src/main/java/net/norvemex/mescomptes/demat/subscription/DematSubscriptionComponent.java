/*
 * Builds the object graphs for the three screens of the subscription flow (step 1, confirmation,
 * validation) from dependencies exposed by a MainComponent. The call order is builder(),
 * setMainComponent(), build(), then one of the create*Component methods, then that subcomponent's
 * inject method on the activity. ComponentImpl keeps the MainComponent and a lazily created
 * InMemorySessionStore. That store is shared by every step 1 and validation subcomponent made from
 * the same root, so session state written in one screen's graph is the same instance the other
 * receives. Most other objects are rebuilt on each call. The exceptions are the step 1 Step1View
 * holder and the validation ValidationProvider, which each live as long as their subcomponent.
 */
package net.norvemex.mescomptes.demat.subscription;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.demat.initialization.InitializationFactory;
import fr.lorveto.demat.initialization.DematInitializationRepository;
import fr.lorveto.demat.shared.infrastructure.DefaultViewModelMapper;
import fr.lorveto.demat.shared.interactor.SubscriptionValidationInteractor;
import fr.lorveto.demat.shared.interactor.LoaderUserAccountsInteractor;
import fr.lorveto.demat.shared.interactor.UserAccountsSessionSaver;
import fr.lorveto.demat.subscription.confirmation.ConfirmationViewHolder;
import fr.lorveto.demat.subscription.confirmation.ConfirmationFactory;
import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationPresenter;
import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationController;
import fr.lorveto.demat.subscription.confirmation.interactor.ConfirmationInteractor;
import fr.lorveto.demat.subscription.session.infrastructure.InMemorySessionStore;
import fr.lorveto.demat.subscription.session.infrastructure.SessionRepositoryFactory;
import fr.lorveto.demat.subscription.step1.Step1ExecutorFactory;
import fr.lorveto.demat.subscription.step1.Step1RepositoryFactory;
import fr.lorveto.demat.subscription.step1.Step1ViewModelFactory;
import fr.lorveto.demat.subscription.step1.Step1DataSourceFactory;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1View;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1ControllerImpl;
import fr.lorveto.demat.subscription.step1.infrastructure.CguPdfRepository;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1Presenter;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1Controller;
import fr.lorveto.demat.subscription.step1.interactor.Step1Interactor;
import fr.lorveto.demat.subscription.validation.PersistenceFactory;
import fr.lorveto.demat.subscription.validation.ValidationDataSourceFactory;
import fr.lorveto.demat.subscription.validation.ValidationProvider;
import fr.lorveto.demat.subscription.validation.ValidationRepositoryFactory;
import fr.lorveto.demat.subscription.validation.ValidationModule;
import fr.lorveto.demat.subscription.validation.ValidationServiceFactory;
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidator;
import fr.lorveto.demat.subscription.validation.infrastructure.ValidationActions;
import fr.lorveto.demat.subscription.validation.infrastructure.SpecimenSource;
import fr.lorveto.demat.subscription.validation.infrastructure.ValidationPresenter;
import fr.lorveto.demat.subscription.validation.interactor.LegalNoticeValidationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.persistence.FileStorage;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.demat.subscription.confirmation.ConfirmationInjector;
import net.norvemex.mescomptes.demat.subscription.confirmation.DematSubscriptionConfirmationActivity;
import net.norvemex.mescomptes.demat.subscription.confirmation.ConfirmationActivityInjector;
import net.norvemex.mescomptes.demat.subscription.step1.DematSubscriptionStep1Activity;
import net.norvemex.mescomptes.demat.subscription.step1.DematSubscriptionStep1Injector;
import net.norvemex.mescomptes.demat.subscription.step1.Step1Injector;
import net.norvemex.mescomptes.demat.subscription.validation.DematSubscriptionValidationActivity;
import net.norvemex.mescomptes.demat.subscription.validation.DematSubscriptionValidationInjector;
import net.norvemex.mescomptes.demat.subscription.validation.ValidationCallback;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds only the builder factory and the nested graph types, and has no state of its own.
 */
public final class DematSubscriptionComponent {

  /**
   * Each call returns a new, empty Builder, so builders never share a MainComponent.
   */
  public static Builder builder() {
    return new DematSubscriptionComponent.Builder();
  }

  /**
   * Collects the single required parent dependency; setMainComponent must run before build or
   * build fails.
   */
  public static final class Builder {
    /**
     * Stays null until setMainComponent is called; build checks it.
     */
    private MainComponent mainComponent;

    private Builder() {

    }

    /**
     * checkBuilderRequirement throws IllegalStateException when no MainComponent was set. Each
     * successful build makes a new ComponentImpl, and therefore a new session store, so two built
     * graphs never share session state.
     */
    public DematSubscriptionComponent2 build() {
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DematSubscriptionComponent.ComponentImpl(mainComponent);
    }

    /**
     * A null argument is rejected here with a NullPointerException rather than later in build.
     * Calling it again replaces the earlier value, and returning this allows chained calls.
     */
    public Builder setMainComponent(final MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);

      return this;
    }
  }

  /**
   * Root graph; the three subcomponent factories hand it to each subcomponent so they read the
   * MainComponent and the scoped session store from here.
   */
  private static final class ComponentImpl implements DematSubscriptionComponent2 {
    /**
     * Self reference passed to every subcomponent; it is always this same object.
     */
    private final ComponentImpl componentImpl;

    /**
     * Does not cache: each get() asks the MainComponent again for its main-thread executor.
     */
    private javax.inject.Provider<MainThreadExecutor> interfaceProvider;

    private final MainComponent mainComponent;

    /**
     * DoubleCheck makes the first get() create the store and every later get() return that same
     * instance, even across threads. This single instance is what lets step 1 and validation
     * graphs from the same root share session state.
     */
    private javax.inject.Provider<InMemorySessionStore> sessionRepositoryProvider;

    /**
     * initialize runs inside the constructor so both providers exist before any create*Component
     * call can reach them.
     */
    private ComponentImpl(final MainComponent mainComponent) {
      this.componentImpl = this;
      this.mainComponent = mainComponent;
      initialize(mainComponent);
    }

    @Override
    public Step1Injector createStep1Component() {
      // A new subcomponent per call, each with its own scoped Step1View holder; two step 1
      // activities injected through separate calls do not share a presenter.
      return new Step1SubcomponentImpl(componentImpl);
    }

    @Override
    public ConfirmationInjector createConfirmationComponent(final ConfirmationViewHolder module) {
      Preconditions.checkNotNull(module);
      return new ConfirmationSubcomponentImpl(componentImpl, module);
    }

    @Override
    public ValidationCallback createValidationComponent(final ValidationModule module) {
      Preconditions.checkNotNull(module);
      return new ValidationSubcomponentImpl(componentImpl, module);
    }

    /**
     * Both providers are created once per root. SessionRepositoryFactory.create() is only wrapped
     * here, so no store exists until the first get().
     */
    private void initialize(final MainComponent mainComponent) {
      this.interfaceProvider = new ComponentImpl.MainComponentProvider(mainComponent);
      this.sessionRepositoryProvider = DoubleCheck.provider(SessionRepositoryFactory.create());
    }

    /**
     * Adapts the MainComponent into a Provider so Step1ExecutorFactory can take the executor
     * lazily instead of at subcomponent creation.
     */
    static final class MainComponentProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      MainComponentProvider(final MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // checkNotNullFromComponent throws a NullPointerException if the MainComponent returns a
        // null executor.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Graph for the step 1 activity. Apart from the scoped Step1View holder and the shared session
   * store, every collaborator is built fresh on each inject call.
   */
  private static final class Step1SubcomponentImpl implements Step1Injector {
    private final Step1SubcomponentImpl step1Subcomponent;

    private final ComponentImpl componentImpl;

    /**
     * Scoped once per subcomponent by DoubleCheck. Both the Step1View built in createStep1Api and
     * the lazy presenter injected into the activity come from this one holder, so they see the
     * same value.
     */
    private javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<Step1View>> presenter$app_greenReleaseProvider;

    /**
     * initialize is called before any injection can happen, because createStep1Api and the
     * injector both call get() on this provider.
     */
    private Step1SubcomponentImpl(final ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
      this.step1Subcomponent = this;
      initialize();
    }

    @Override
    public void injectStep1Activity(final DematSubscriptionStep1Activity activity) {
      injectDematSubscriptionStep1Activity(activity);
    }

    /**
     * Each call builds a new BatchManager, so injectBatch and injectBatchClient receive two
     * separate instances. Only the environment goes through the null check; the other four values
     * are passed on as returned.
     */
    private BatchManager createBatchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
    }

    /**
     * A new initialization repository on each call, built from the parent's cache manager, data
     * source factory and error reporter. Any of the three being null throws a
     * NullPointerException.
     */
    private DematInitializationRepository createInitializer() {
      return InitializationFactory.create(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
    }

    /**
     * The outermost object of the step 1 chain: repository, then Step1ControllerImpl, then
     * Step1Interactor, then its four sources, run on the parent's executor.
     */
    private Step1Controller createStep1Repository() {
      return Step1RepositoryFactory.provideRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), createStep1DataSource());
    }

    private Step1ControllerImpl createStep1DataSource() {
      return new Step1ControllerImpl(createStep1Interactor());
    }

    /**
     * The loader and the session saver each pull the scoped store, so both hold the same
     * InMemorySessionStore instance.
     */
    private Step1Interactor createStep1Interactor() {
      return new Step1Interactor(createStep1RemoteSource(), createLoaderUserAccountsInteractor(), createSessionInteractor(), createStep1LocalSource());
    }

    private Step1Presenter createStep1RemoteSource() {
      return new Step1Presenter(createStep1Api(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()), createSharedRepository());
    }

    private CguPdfRepository createStep1LocalSource() {
      return Step1DataSourceFactory.proxyProvideDataSource(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
    }

    /**
     * Goes through the scoped provider, so however often it is called the Step1View wraps the one
     * holder that is also injected as the lazy presenter.
     */
    private Step1View createStep1Api() {
      return Step1ViewModelFactory.proxyProvideViewModel(presenter$app_greenReleaseProvider.get());
    }

    /**
     * Fills the base activity fields first, then the authenticated, themed and green ones, then
     * the two step 1 fields. A null from the MainComponent throws a NullPointerException partway,
     * leaving the fields set before it already assigned. The instance is returned unchanged.
     */
    private DematSubscriptionStep1Activity injectDematSubscriptionStep1Activity(final DematSubscriptionStep1Activity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getLoginFeature()));
      // Building the repository here builds the whole interactor chain, including a fresh
      // initializer and two reads of the scoped session store.
      DematSubscriptionStep1Injector.injectInfrastructure(instance, createStep1Repository());
      // Same holder instance that createStep1Api wrapped into the Step1View inside the repository
      // chain.
      DematSubscriptionStep1Injector.injectLazyPresenter(instance, presenter$app_greenReleaseProvider.get());
      return instance;
    }

    /**
     * Writes go to the root's scoped store, which validation subcomponents from the same root also
     * receive.
     */
    private UserAccountsSessionSaver createSessionInteractor() {
      return new UserAccountsSessionSaver(componentImpl.sessionRepositoryProvider.get());
    }

    /**
     * Maps view models using the application resources taken from the MainComponent.
     */
    private DefaultViewModelMapper createSharedRepository() {
      return new DefaultViewModelMapper(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()));
    }

    /**
     * A new presenter per call that combines a notation interactor, two executors and the feature
     * flipper, all null-checked.
     */
    private RatingPresenter createRatingPresenter() {
      return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
    }

    private NotationInteractor createRatingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationSaveRepository()));
    }

    /**
     * A new resolver per call from the data source factory and endpoint resolver; each injection
     * gets its own.
     */
    private EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
    }

    private LoaderUserAccountsInteractor createLoaderUserAccountsInteractor() {
      // Shares the scoped session repository with the UserAccountsSessionSaver, so loading accounts and
      // session state see the same data.
      return new LoaderUserAccountsInteractor(createInitializer(), componentImpl.sessionRepositoryProvider.get());
    }

    /**
     * The provider is passed in rather than the executor, so the main-thread executor is only
     * requested when the holder is first built. DoubleCheck ensures that happens once per
     * subcomponent.
     */
    private void initialize() {
      this.presenter$app_greenReleaseProvider = DoubleCheck.provider((Step1ExecutorFactory.create(componentImpl.interfaceProvider)));
    }
  }

  /**
   * Injects the confirmation activity; the caller's module feeds the data source through
   * ConfirmationFactory.
   */
  private static final class ConfirmationSubcomponentImpl implements ConfirmationInjector {
    /**
     * Self reference; always this same object.
     */
    private final ConfirmationSubcomponentImpl confirmationSubcomponent;

    /**
     * Supplied by the caller of createConfirmationComponent and unwrapped through
     * ConfirmationFactory each time the data source is built.
     */
    private final ConfirmationViewHolder confirmationModule;

    private final ComponentImpl componentImpl;

    /**
     * Holds no providers; every dependency is created on demand during injection.
     */
    private ConfirmationSubcomponentImpl(final ComponentImpl componentImpl,
        final ConfirmationViewHolder confirmationModule) {
      this.componentImpl = componentImpl;
      this.confirmationSubcomponent = this;
      this.confirmationModule = confirmationModule;
    }

    @Override
    public void injectConfirmationActivity(final DematSubscriptionConfirmationActivity activity) {
      injectDematSubscriptionConfirmationActivity(activity);
    }

    /**
     * Each call builds a new BatchManager, so the two batch fields get separate instances.
     */
    private BatchManager createBatchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
    }

    private DematInitializationRepository createInitializer() {
      return InitializationFactory.create(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
    }

    /**
     * Top of the confirmation chain: controller, then interactor, then cache manager, initializer
     * and presenter.
     */
    private ConfirmationController createConfirmationRepository() {
      return new ConfirmationController(createConfirmationInteractor());
    }

    private ConfirmationInteractor createConfirmationInteractor() {
      // I0() is passed both directly and inside the DematInitializationRepository, so the two must come from the
      // same parent.
      return new ConfirmationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), createInitializer(), createConfirmationDataSource());
    }

    /**
     * Combines the caller's module contents with the parent's error mapper; a null mapper throws a
     * NullPointerException.
     */
    private ConfirmationPresenter createConfirmationDataSource() {
      return new ConfirmationPresenter(ConfirmationFactory.unwrap(confirmationModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
    }

    /**
     * Uses the same base injection order as step 1, then sets the scope manager and the
     * confirmation controller. A null parent dependency stops injection with a
     * NullPointerException after earlier fields are set.
     */
    private DematSubscriptionConfirmationActivity injectDematSubscriptionConfirmationActivity(
        final DematSubscriptionConfirmationActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getLoginFeature()));
      // Only this screen receives the parent's scope manager.
      ConfirmationActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getScopeManager()));
      ConfirmationActivityInjector.injectInfrastructure(instance, createConfirmationRepository());
      return instance;
    }

    /**
     * A new notation interactor per call from the tag and save repositories.
     */
    private NotationInteractor createRatingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationSaveRepository()));
    }

    /**
     * A new resolver per injection.
     */
    private EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
    }

    /**
     * A new rating presenter per call, wired like the one in step 1.
     */
    private RatingPresenter createRatingPresenter() {
      return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
    }
  }

  /**
   * Validation wiring; one ValidationProvider per subcomponent is shared by the local repository and
   * its cache.
   */
  private static final class ValidationSubcomponentImpl implements ValidationCallback {
    /**
     * Self reference; always this same object.
     */
    private final ValidationSubcomponentImpl validationSubcomponent;

    /**
     * Caller-supplied module; it feeds both the network service and the session validator.
     */
    private final ValidationModule validationModule;

    private final ComponentImpl componentImpl;

    /**
     * Created once in the constructor; both the local repository and the persistence cache receive
     * this one instance.
     */
    private final ValidationProvider validationHelper;

    private ValidationSubcomponentImpl(final ComponentImpl componentImpl,
        final ValidationModule validationModule) {
      this.componentImpl = componentImpl;
      this.validationSubcomponent = this;
      this.validationModule = validationModule;
      // Must be set here, before injection, because createValidationLocalRepository and
      // createPersistenceCache read it.
      this.validationHelper = new ValidationProvider();
    }

    @Override
    public void onActivityReady(final DematSubscriptionValidationActivity activity) {
      injectDematSubscriptionValidationActivity(activity);
    }

    /**
     * Each call builds a new BatchManager, so the two batch fields get separate instances.
     */
    private BatchManager createBatchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
    }

    private DematInitializationRepository createInitializer() {
      return InitializationFactory.create(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
    }

    /**
     * Top of the validation chain; building it builds the interactor and all four of its sources.
     */
    private ValidationActions createValidationGateway() {
      return new ValidationActions(createValidationInteractor());
    }

    /**
     * The four collaborators are the session loader, the local repository, a fresh initializer and
     * the network presenter built from the module.
     */
    private LegalNoticeValidationInteractor createValidationInteractor() {
      return new LegalNoticeValidationInteractor(createLoaderInteractor(), createValidationLocalRepository(), createInitializer(), createValidationNetworkSource());
    }

    /**
     * The service comes from the caller's module, and errors are mapped with the parent's error
     * mapper.
     */
    private ValidationPresenter createValidationNetworkSource() {
      return new ValidationPresenter(ValidationServiceFactory.proxyProvideService(validationModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
    }

    private SpecimenSource createValidationLocalRepository() {
      // Builds a new FileStorage on every call, but it wraps the same helper each time.
      return ValidationRepositoryFactory.proxyProvideRepository(validationHelper, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()), createPersistenceCache());
    }

    /**
     * Uses the same base injection order as the other screens and ends with the validation
     * gateway. A null parent dependency throws a NullPointerException partway through.
     */
    private DematSubscriptionValidationActivity injectDematSubscriptionValidationActivity(
        final DematSubscriptionValidationActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createRatingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getLoginFeature()));
      DematSubscriptionValidationInjector.injectInfrastructure(instance, createValidationGateway());
      return instance;
    }

    /**
     * Built from the shared validationHelper and the application context; a null context throws a
     * NullPointerException.
     */
    private FileStorage createPersistenceCache() {
      return PersistenceFactory.proxyProvidePersistence(validationHelper, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()));
    }

    /**
     * A new rating presenter per call.
     */
    private RatingPresenter createRatingPresenter() {
      return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
    }

    /**
     * A new notation interactor per call.
     */
    private NotationInteractor createRatingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationSaveRepository()));
    }

    /**
     * A new resolver per injection.
     */
    private EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
    }

    /**
     * Uses the caller's module together with the parent's cache manager, data source factory and
     * error reporter.
     */
    private SessionValidator createSessionValidator() {
      return ValidationDataSourceFactory.proxyProvideDataSource(validationModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
    }

    /**
     * Receives the same scoped session store instance that step 1 subcomponents from this root
     * gave to their saver and loader.
     */
    private SubscriptionValidationInteractor createLoaderInteractor() {
      return new SubscriptionValidationInteractor(componentImpl.sessionRepositoryProvider.get(), createSessionValidator());
    }
  }
}
