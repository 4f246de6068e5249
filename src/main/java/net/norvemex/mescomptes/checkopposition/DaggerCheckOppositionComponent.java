package net.norvemex.mescomptes.checkopposition;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.checkopposition.AccountListRepository;
import fr.lorveto.checkopposition.CheckAccountModule;
import fr.lorveto.checkopposition.CheckOppositionConfirmationModule;
import fr.lorveto.checkopposition.CheckOppositionValidationModule;
import fr.lorveto.checkopposition.InitCheckOppositionModule;
import fr.lorveto.checkopposition.InitCheckOppositionRepository;
import fr.lorveto.checkopposition.OppositionDataSourceFactory;
import fr.lorveto.checkopposition.OppositionGatewayFactory;
import fr.lorveto.checkopposition.OppositionInfraProviderFactory;
import fr.lorveto.checkopposition.OppositionInfrastructureFactory;
import fr.lorveto.checkopposition.OppositionInteractorFactory;
import fr.lorveto.checkopposition.OppositionRepositoryFactory;
import fr.lorveto.checkopposition.OppositionStoreFactory;
import fr.lorveto.checkopposition.ValidationRepository;
import fr.lorveto.checkopposition.infrastructure.CheckAccountListPresenter;
import fr.lorveto.checkopposition.infrastructure.CheckOppositionController;
import fr.lorveto.checkopposition.infrastructure.CheckOppositionPresenter;
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckController;
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckPresenter;
import fr.lorveto.checkopposition.infrastructure.ConfirmationGateway;
import fr.lorveto.checkopposition.infrastructure.OppositionResultPresenter;
import fr.lorveto.checkopposition.infrastructure.OppositionSubmitController;
import fr.lorveto.checkopposition.interactor.CheckOppositionConfirmationInteractor;
import fr.lorveto.checkopposition.interactor.CheckOppositionInteractor;
import fr.lorveto.checkopposition.interactor.ChooseCheckAccountInteractor;
import fr.lorveto.checkopposition.interactor.InitCheckOppoInteractor;
import fr.lorveto.checkopposition.session.CheckSessionStore;
import fr.lorveto.checkopposition.session.SessionFactory;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.BaseFragmentInjector;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.MainFragmentInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Entry point for the check opposition graph: builder() yields a Builder that needs a
 * MainComponent before build().
 */
public final class DaggerCheckOppositionComponent {
  public static Builder builder() {
    // The marker argument is null; it exists only to select the marker constructor.
    return new Builder(null);
  }

  /**
   * Root component. Everything except the session store is fetched from appComponent or built anew
   * on each request.
   */
  public static final class CheckOppositionComponentImpl implements AppComponent {
    public final CheckOppositionComponentImpl self;

    public final MainComponent appComponent;

    /**
     * Scoped provider: every interactor across all subcomponents of one component shares the same
     * CheckSessionStore.
     */
    public javax.inject.a<CheckSessionStore> sessionProvider;

    @Override
    public ConfirmationActivitySubcomponent createConfirmationActivityComponent(CheckOppositionConfirmationModule module) {
      // Rejects a null module before a subcomponent is built, so later module lookups never see
      // null.
      dagger.internal.c.b(module);
      // Each call creates a new subcomponent; only the session provider is shared with the parent.
      return new ConfirmationActivitySubcomponentImpl(self, module, null);
    }

    @Override
    public CheckOppositionInjector createCheckOppositionComponent(CheckAccountModule module) {
      dagger.internal.c.b(module);
      return new ActivitySubcomponentImpl(self, module, null);
    }

    @Override
    public ChooseAccountInjector createOppositionModuleComponent(InitCheckOppositionModule module) {
      dagger.internal.c.b(module);
      return new FragmentSubcomponentImpl(self, module, null);
    }

    @Override
    public SubcomponentFactory createAccountModuleComponent(CheckOppositionValidationModule module) {
      dagger.internal.c.b(module);
      return new ChildSubcomponentImpl(self, module, null);
    }

    /**
     * Fields must be assigned before initialize, since subcomponents reach both through the static
     * accessors.
     */
    public CheckOppositionComponentImpl(MainComponent appComponentParam) {
      self = this;
      appComponent = appComponentParam;
      initialize(appComponentParam);
    }

    public CheckOppositionComponentImpl(MainComponent appComponentParam,
        ComponentConstructorMarker marker) {
      this(appComponentParam);
    }

    public final void initialize(final MainComponent appComponentParam) {
      // Wrapping the factory makes the session store a single instance per component, created on
      // first get().
      sessionProvider =
          dagger.internal.a.b(SessionFactory.getInstance());
    }

    /**
     * Static accessor the nested subcomponents use to reach the parent MainComponent.
     */
    public static MainComponent appComponentOf(CheckOppositionComponentImpl component) {
      return component.appComponent;
    }

    /**
     * Returned raw; callers cast get() to CheckSessionStore.
     */
    public static javax.inject.a sessionProviderOf(CheckOppositionComponentImpl component) {
      return component.sessionProvider;
    }
  }

  /**
   * Subcomponent for ConfirmationFragment and ConfirmationDialog, built from a
   * CheckOppositionValidationModule.
   */
  public static final class ChildSubcomponentImpl implements SubcomponentFactory {
    public final ChildSubcomponentImpl self;

    public final CheckOppositionComponentImpl component;

    public final CheckOppositionValidationModule module;

    @Override
    public void createAccountSelectionComponent(ConfirmationFragment fragment) {
      injectConfirmationFragment(fragment);
    }

    @Override
    public void createAccountListComponent(ConfirmationDialog dialog) {
      injectConfirmationDialog(dialog);
    }

    public ChildSubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckOppositionValidationModule moduleParam) {
      self = this;
      component = componentParam;
      module = moduleParam;

    }

    public ChildSubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckOppositionValidationModule moduleParam, ChildSubcomponentConstructorMarker marker) {
      this(componentParam, moduleParam);
    }

    /**
     * Builds a new BatchManager per call; the environment must be non-null or c.d throws, while
     * the numeric settings are passed unchecked.
     */
    public final BatchManager createBatchClient() {
      return new BatchManager(dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getEnvironment()), CheckOppositionComponentImpl.appComponentOf(component).getAppCode(), CheckOppositionComponentImpl.appComponentOf(component).getMaxCacheSize(), CheckOppositionComponentImpl.appComponentOf(component).getRetryCount(), CheckOppositionComponentImpl.appComponentOf(component).getMaxRetries());
    }

    public final ConfirmationGateway createConfirmationGateway() {
      return new ConfirmationGateway(createCheckOppositionInteractor());
    }

    public final CheckOppositionInteractor createCheckOppositionInteractor() {
      // The session store is the component-wide shared one, so state written here is seen by the
      // other interactors of this component.
      return new CheckOppositionInteractor(createValidationRepository(), (CheckSessionStore) CheckOppositionComponentImpl.sessionProviderOf(component).get(), createCheckOppositionPresenter());
    }

    public final ValidationRepository createValidationRepository() {
      // Each c.d call fails fast if MainComponent returns null for that dependency.
      return OppositionRepositoryFactory.provide(module, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getOppositionApi()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getBellaRenFactory()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getSessionDataSource()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getOppositionDataSource()), new DateFormatter());
    }

    public final CheckOppositionPresenter createCheckOppositionPresenter() {
      return new CheckOppositionPresenter(OppositionStoreFactory.provide(module), new DateFormatter(), new CurrencyFormatter(), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getResources()));
    }

    public final ConfirmationFragment injectConfirmationFragment(ConfirmationFragment instance) {
      // Base fragment fields are set first, then main fragment fields, then the screen-specific
      // gateway.
      BaseFragmentInjector.injectManagers(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getManager()));
      BaseFragmentInjector.injectAnalytics(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getAnalytics()));
      BaseFragmentInjector.injectExecutor(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureSettings()));
      MainFragmentInjector.injectVerifyPassword(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getVerifyPasswordRepository()));
      MainFragmentInjector.injectCelebrusClient(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCelebrus()));
      // A separate BatchManager is built for each injected fragment.
      MainFragmentInjector.injectBatchClient(instance, createBatchClient());
      // A new gateway, interactor, repository and presenter chain is built for every fragment
      // injected.
      ConfirmationFragmentInjector.injectGateway(instance, createConfirmationGateway());
      return instance;
    }

    public final ConfirmationDialog injectConfirmationDialog(ConfirmationDialog instance) {
      BaseFragmentInjector.injectManagers(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getManager()));
      BaseFragmentInjector.injectAnalytics(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getAnalytics()));
      BaseFragmentInjector.injectExecutor(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureSettings()));
      MainFragmentInjector.injectVerifyPassword(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getVerifyPasswordRepository()));
      MainFragmentInjector.injectCelebrusClient(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCelebrus()));
      MainFragmentInjector.injectBatchClient(instance, createBatchClient());
      // The dialog gets its own chain, independent of any fragment's gateway, though both share
      // the session store.
      ConfirmationDialogInjector.injectGateway(instance, createConfirmationGateway());
      return instance;
    }
  }

  /**
   * Subcomponent for the account choice screens, built from a CheckAccountModule.
   */
  public static final class ActivitySubcomponentImpl implements CheckOppositionInjector {
    public final ActivitySubcomponentImpl self;

    public final CheckOppositionComponentImpl component;

    public final CheckAccountModule module;

    @Override
    public void injectCheckOppositionActivity(CheckOppositionActivity activity) {
      injectCheckOppositionActivity2(activity);
    }

    @Override
    public void injectChooseCheckAccountActivity(ChooseCheckAccountActivity activity) {
      injectChooseCheckAccountActivity2(activity);
    }

    @Override
    public void injectCheckAccountController(CheckAccountChooseController controller) {
      injectCheckAccountChooseController(controller);
    }

    public ActivitySubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckAccountModule moduleParam) {
      self = this;
      component = componentParam;
      module = moduleParam;

    }

    public ActivitySubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckAccountModule moduleParam, ActivitySubcomponentConstructorMarker marker) {
      this(componentParam, moduleParam);
    }

    public final BatchManager createBatchClient() {
      return new BatchManager(dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getEnvironment()), CheckOppositionComponentImpl.appComponentOf(component).getAppCode(), CheckOppositionComponentImpl.appComponentOf(component).getMaxCacheSize(), CheckOppositionComponentImpl.appComponentOf(component).getRetryCount(), CheckOppositionComponentImpl.appComponentOf(component).getMaxRetries());
    }

    public final ChooseCheckAccountInteractor createChooseCheckAccountInteractor() {
      return new ChooseCheckAccountInteractor(createAccountListRepository(), createCheckAccountListPresenter());
    }

    public final AccountListRepository createAccountListRepository() {
      return OppositionDataSourceFactory.provide(module, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getOppositionApi()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getBellaRenFactory()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getSessionDataSource()));
    }

    public final CheckAccountListPresenter createCheckAccountListPresenter() {
      return new CheckAccountListPresenter(OppositionInfraProviderFactory.provide(module), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getResources()));
    }

    public final ConfirmCheckController createConfirmCheckController() {
      return new ConfirmCheckController(createChooseCheckAccountInteractor());
    }

    public final CheckOppositionActivity injectCheckOppositionActivity2(CheckOppositionActivity instance) {
      // createBatchClient is called twice in this method, so the batch and green-activity fields
      // hold two distinct BatchManager instances.
      BaseAuthenticatedActivityInjector.injectBatch(instance, createBatchClient());
      BaseAuthenticatedActivityInjector.injectAnalytics(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getAnalytics()));
      BaseAuthenticatedActivityInjector.injectBellaRen(instance, createBellaRenGateway());
      BaseAuthenticatedActivityInjector.injectRepository(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getRepository()));
      BaseAuthenticatedActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseAuthenticatedActivityInjector.injectCelebrus(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCelebrus()));
      BaseActivityInjector.injectSession(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getSession()));
      BaseActivityInjector.injectCoreCommon(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCoreCommon()));
      MainActivityInjector.injectManager(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getManager()));
      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getVerifyPasswordRepository()));
      MainActivityInjector.injectFeatureSettings(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureSettings()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getNavigator()));
      // Second BatchManager for the same activity; see the injectBatch step above.
      GreenActivityInjector.injectBatchClient(instance, createBatchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getLoginFeature()));
      // The screen controller is set last, after all base-class fields.
      CheckOppositionActivityInjector.injectGateway(instance, createConfirmCheckController());
      return instance;
    }

    public final EndPointResolver createBellaRenGateway() {
      return new EndPointResolver(dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getBellaRenFactory()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getEndPointStore()));
    }

    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getBackgroundExecutor()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getUiThreadExecutor()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureFlipper()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getNotationRepository()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getNotationSaveRepository()));
    }

    public final ChooseCheckAccountActivity injectChooseCheckAccountActivity2(
        ChooseCheckAccountActivity instance) {
      BaseAuthenticatedActivityInjector.injectBatch(instance, createBatchClient());
      BaseAuthenticatedActivityInjector.injectAnalytics(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getAnalytics()));
      BaseAuthenticatedActivityInjector.injectBellaRen(instance, createBellaRenGateway());
      BaseAuthenticatedActivityInjector.injectRepository(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getRepository()));
      BaseAuthenticatedActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseAuthenticatedActivityInjector.injectCelebrus(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCelebrus()));
      BaseActivityInjector.injectSession(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getSession()));
      BaseActivityInjector.injectCoreCommon(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCoreCommon()));
      MainActivityInjector.injectManager(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getManager()));
      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getVerifyPasswordRepository()));
      MainActivityInjector.injectFeatureSettings(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureSettings()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getLoginFeature()));
      // A new ConfirmCheckController is built rather than sharing the one given to other screens.
      ChooseCheckAccountActivityInjector.injectGateway(instance, createConfirmCheckController());
      return instance;
    }

    /**
     * Only the controller is set; this type receives none of the base activity fields.
     */
    public final CheckAccountChooseController injectCheckAccountChooseController(CheckAccountChooseController instance) {
      CheckOppositionViewInjector.injectGateway(instance, createConfirmCheckController());
      return instance;
    }
  }

  /**
   * Subcomponent for the step 2 fragments, built from an InitCheckOppositionModule.
   */
  public static final class FragmentSubcomponentImpl implements ChooseAccountInjector {
    public final FragmentSubcomponentImpl self;

    public final CheckOppositionComponentImpl component;

    public final InitCheckOppositionModule module;

    @Override
    public void injectAccountDetails(CheckOppositionStep2VirginFragment fragment) {
      injectVirginFragment(fragment);
    }

    @Override
    public void injectAccountNumber(CheckOppositionStep2SignedFragment fragment) {
      injectSignedFragment(fragment);
    }

    public FragmentSubcomponentImpl(CheckOppositionComponentImpl componentParam,
        InitCheckOppositionModule moduleParam) {
      self = this;
      component = componentParam;
      module = moduleParam;

    }

    public FragmentSubcomponentImpl(CheckOppositionComponentImpl componentParam,
        InitCheckOppositionModule moduleParam, FragmentSubcomponentConstructorMarker marker) {
      this(componentParam, moduleParam);
    }

    public final BatchManager createBatchClient() {
      return new BatchManager(dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getEnvironment()), CheckOppositionComponentImpl.appComponentOf(component).getAppCode(), CheckOppositionComponentImpl.appComponentOf(component).getMaxCacheSize(), CheckOppositionComponentImpl.appComponentOf(component).getRetryCount(), CheckOppositionComponentImpl.appComponentOf(component).getMaxRetries());
    }

    public final OppositionResultPresenter createOppositionResultPresenter() {
      return new OppositionResultPresenter(OppositionGatewayFactory.provide(module));
    }

    public final InitCheckOppoInteractor createInitCheckOppoInteractor() {
      // Uses the shared session store, so data kept by this step is visible to the confirmation
      // step within the same component.
      return new InitCheckOppoInteractor(createInitCheckOppositionRepository(), (CheckSessionStore) CheckOppositionComponentImpl.sessionProviderOf(component).get(), createOppositionResultPresenter());
    }

    public final InitCheckOppositionRepository createInitCheckOppositionRepository() {
      return OppositionInteractorFactory.provide(module, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getOppositionApi()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getBellaRenFactory()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getSessionDataSource()));
    }

    public final OppositionSubmitController createStoreGateway() {
      return new OppositionSubmitController(createInitCheckOppoInteractor());
    }

    public final CheckOppositionStep2VirginFragment injectVirginFragment(
        CheckOppositionStep2VirginFragment instance) {
      BaseFragmentInjector.injectManagers(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getManager()));
      BaseFragmentInjector.injectAnalytics(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getAnalytics()));
      BaseFragmentInjector.injectExecutor(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureSettings()));
      MainFragmentInjector.injectVerifyPassword(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getVerifyPasswordRepository()));
      MainFragmentInjector.injectCelebrusClient(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCelebrus()));
      MainFragmentInjector.injectBatchClient(instance, createBatchClient());
      // The formatter is injected before the store; each fragment receives its own DateFormatter.
      CheckOppositionFragmentInjector.injectFormatter(instance, new DateFormatter());
      // A new submit controller chain is built per fragment instance.
      CheckOppositionFragmentInjector.injectStore(instance, createStoreGateway());
      return instance;
    }

    public final CheckOppositionStep2SignedFragment injectSignedFragment(
        CheckOppositionStep2SignedFragment instance) {
      BaseFragmentInjector.injectManagers(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getManager()));
      BaseFragmentInjector.injectAnalytics(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getAnalytics()));
      BaseFragmentInjector.injectExecutor(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureSettings()));
      MainFragmentInjector.injectVerifyPassword(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getVerifyPasswordRepository()));
      MainFragmentInjector.injectCelebrusClient(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCelebrus()));
      MainFragmentInjector.injectBatchClient(instance, createBatchClient());
      // Mirrors the virgin fragment wiring; each fragment gets its own formatter and controller.
      ChooseAccountFragmentInjector.injectFormatter(instance, new DateFormatter());
      ChooseAccountFragmentInjector.injectStore(instance, createStoreGateway());
      return instance;
    }
  }

  /**
   * Subcomponent for the confirmation activity, built from a CheckOppositionConfirmationModule.
   */
  public static final class ConfirmationActivitySubcomponentImpl implements ConfirmationActivitySubcomponent {
    public final ConfirmationActivitySubcomponentImpl self;

    public final CheckOppositionComponentImpl component;

    public final CheckOppositionConfirmationModule module;

    @Override
    public void injectActivity(CheckOppositionConfirmationActivity activity) {
      injectConfirmationActivity(activity);
    }

    public ConfirmationActivitySubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckOppositionConfirmationModule moduleParam) {
      self = this;
      component = componentParam;
      module = moduleParam;

    }

    public ConfirmationActivitySubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckOppositionConfirmationModule moduleParam, ConfirmationSubcomponentConstructorMarker marker) {
      this(componentParam, moduleParam);
    }

    public final BatchManager createBatchClient() {
      return new BatchManager(dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getEnvironment()), CheckOppositionComponentImpl.appComponentOf(component).getAppCode(), CheckOppositionComponentImpl.appComponentOf(component).getMaxCacheSize(), CheckOppositionComponentImpl.appComponentOf(component).getRetryCount(), CheckOppositionComponentImpl.appComponentOf(component).getMaxRetries());
    }

    public final CheckOppositionConfirmationInteractor createInteractor() {
      // Reads the same shared session store that the earlier steps of this component write to.
      return new CheckOppositionConfirmationInteractor((CheckSessionStore) CheckOppositionComponentImpl.sessionProviderOf(component).get(), createFormatterGateway());
    }

    public final ConfirmCheckPresenter createFormatterGateway() {
      return new ConfirmCheckPresenter(OppositionInfrastructureFactory.provide(module), new DateFormatter());
    }

    public final CheckOppositionController createConfirmationGateway() {
      return new CheckOppositionController(createInteractor());
    }

    public final CheckOppositionConfirmationActivity injectConfirmationActivity(
        CheckOppositionConfirmationActivity instance) {
      // This first BatchManager is separate from the one made again for the green-activity field
      // below.
      BaseAuthenticatedActivityInjector.injectBatch(instance, createBatchClient());
      BaseAuthenticatedActivityInjector.injectAnalytics(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getAnalytics()));
      BaseAuthenticatedActivityInjector.injectBellaRen(instance, createBellaRenGateway());
      BaseAuthenticatedActivityInjector.injectRepository(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getRepository()));
      BaseAuthenticatedActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseAuthenticatedActivityInjector.injectCelebrus(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCelebrus()));
      BaseActivityInjector.injectSession(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getSession()));
      BaseActivityInjector.injectCoreCommon(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getCoreCommon()));
      MainActivityInjector.injectManager(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getManager()));
      MainActivityInjector.injectVerifyPassword(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getVerifyPasswordRepository()));
      MainActivityInjector.injectFeatureSettings(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureSettings()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getLoginFeature()));
      // The confirmation controller is assigned last, after every base-class field.
      ConfirmationActivityInjector.injectGateway(instance, createConfirmationGateway());
      return instance;
    }

    public final EndPointResolver createBellaRenGateway() {
      return new EndPointResolver(dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getBellaRenFactory()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getEndPointStore()));
    }

    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getBackgroundExecutor()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getUiThreadExecutor()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getFeatureFlipper()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getNotationRepository()), dagger.internal.c.d(CheckOppositionComponentImpl.appComponentOf(component).getNotationSaveRepository()));
    }
  }

  /**
   * Collects the MainComponent; build() fails if it was never set.
   */
  public static final class Builder {
    public MainComponent appComponent;

    public Builder() {}

    public Builder(BuilderConstructorMarker marker) {
      this();
    }

    public Builder setAppComponent(MainComponent v) {
      // Rejects null right away instead of waiting for build().
      appComponent = dagger.internal.c.b(v);
      return this;
    }

    public AppComponent build() {
      // Throws if appComponent was never set, naming MainComponent as the missing type.
      dagger.internal.c.a(appComponent, MainComponent.class);
      // Each build() returns a new component, and with it a new shared session store.
      return new CheckOppositionComponentImpl(appComponent, null);
    }
  }
}
