/*
 * Wires the check opposition flow as one root component and four subcomponent kinds, each made on
 * demand from a module by the root's factory methods. An inject call builds a controller around a
 * fresh interactor, plus whatever repository and presenter that interactor needs, then hands the
 * controller to a static injector helper that writes the target's field. Repositories and
 * presenters take, as needed, the cache manager, data source factory, error reporter and resources
 * from the MainComponent through null-checking accessors. Apart from the session store, every
 * object in these chains is new per call. The root's session provider is read by three of the four
 * interactor kinds.
 */
package net.norvemex.mescomptes.checkopposition;

import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.checkopposition.AccountListRepository;
import fr.lorveto.checkopposition.CheckAccountModule;
import fr.lorveto.checkopposition.CheckOppositionPresenter;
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
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckController;
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckPresenter;
import fr.lorveto.checkopposition.infrastructure.ConfirmationGateway;
import fr.lorveto.checkopposition.infrastructure.OppositionResultPresenter;
import fr.lorveto.checkopposition.infrastructure.OppositionSubmitController;
import fr.lorveto.checkopposition.interactor.CheckAccountInteractor;
import fr.lorveto.checkopposition.interactor.CheckOppositionInteractor;
import fr.lorveto.checkopposition.interactor.InitCheckOppoInteractor;
import fr.lorveto.checkopposition.interactor.ValidateCheckInteractor;
import fr.lorveto.checkopposition.session.CheckSessionStore;
import fr.lorveto.checkopposition.session.SessionFactory;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

/**
 * Entry point for the check opposition graph: builder() yields a Builder that needs a
 * MainComponent before build(). The screens' base fields are injected by the main component
 * itself (GreenActivity, PasswordVerifyingActivity); this graph sets the flow's own controllers.
 */
public final class DaggerCheckOppositionComponent {
  /**
   * Passing null selects the Builder(BuilderConstructorMarker) overload, which only delegates to
   * the no-argument constructor, so appComponent starts out null.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Root component. Everything except the session store is built anew on each request.
   */
  public static final class CheckOppositionComponentImpl implements AppComponent {
    /**
     * Always this; passed to every subcomponent so it can reach sessionProvider and the dependency
     * accessors below.
     */
    public final CheckOppositionComponentImpl self;

    /**
     * Queried on every accessor call rather than cached, so each repository or presenter that is
     * built asks the MainComponent again.
     */
    public final MainComponent appComponent;

    /**
     * Scoped provider: every interactor across all subcomponents of one component shares the same
     * CheckSessionStore, so what the step 2 form keeps is what the summary and the confirmation
     * read.
     */
    public Provider<? extends CheckSessionStore> sessionProvider;

    /**
     * Each of the four factory methods throws NullPointerException for a null module and returns a
     * new subcomponent per call; two subcomponents of one root share nothing but sessionProvider.
     */
    @Override
    public ConfirmationActivitySubcomponent createConfirmationActivityComponent(CheckOppositionPresenter module) {
      Preconditions.checkNotNull(module);
      return new ConfirmationActivitySubcomponentImpl(self, module, null);
    }

    @Override
    public CheckOppositionInjector createCheckOppositionComponent(CheckAccountModule module) {
      Preconditions.checkNotNull(module);
      return new ActivitySubcomponentImpl(self, module, null);
    }

    @Override
    public ChooseAccountInjector createOppositionModuleComponent(InitCheckOppositionModule module) {
      Preconditions.checkNotNull(module);
      return new FragmentSubcomponentImpl(self, module, null);
    }

    @Override
    public SubcomponentFactory createAccountModuleComponent(CheckOppositionValidationModule module) {
      Preconditions.checkNotNull(module);
      return new ChildSubcomponentImpl(self, module, null);
    }

    /**
     * Sets self before initialize so the field is ready for subcomponents; initialize does not use
     * its argument.
     */
    public CheckOppositionComponentImpl(MainComponent appComponentParam) {
      self = this;
      appComponent = appComponentParam;
      initialize(appComponentParam);
    }

    /**
     * Reached from Builder.build with a null marker; adds nothing over the one-argument
     * constructor.
     */
    public CheckOppositionComponentImpl(MainComponent appComponentParam,
        ComponentConstructorMarker marker) {
      this(appComponentParam);
    }

    /**
     * DoubleCheck makes the provider create the store on its first get() and return that same
     * instance afterwards. Calling initialize again would install a new provider, and interactors
     * built after that would hold a different store than earlier ones.
     */
    public final void initialize(final MainComponent appComponentParam) {
      sessionProvider = DoubleCheck.provider(SessionFactory.create());
    }

    /**
     * Each accessor throws NullPointerException if the MainComponent returns null, so a missing
     * dependency surfaces when a repository or presenter is built, not when the component is.
     */
    public final CacheManager cacheManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.getCacheManager());
    }

    public final DataSourceFactory dataSourceFactory() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory());
    }

    public final ErrorReporter errorReporter() {
      return Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter());
    }

    public final Resources resources() {
      return Preconditions.checkNotNullFromComponent(appComponent.getResources());
    }
  }

  /**
   * Subcomponent for the summary step (ConfirmationFragment for a signed check, ConfirmationDialog
   * for unused checks), built from a CheckOppositionValidationModule.
   */
  public static final class ChildSubcomponentImpl implements SubcomponentFactory {
    public final CheckOppositionComponentImpl component;

    public final CheckOppositionValidationModule module;

    /**
     * Every call builds a separate gateway, interactor, repository and presenter; only the session
     * store behind them is shared with interactors of other subcomponents.
     */
    @Override
    public void createAccountSelectionComponent(ConfirmationFragment fragment) {
      ConfirmationFragmentInjector.injectGateway(fragment, createConfirmationGateway());
    }

    /**
     * Same chain as for the fragment, so the dialog and the fragment hold distinct gateways over
     * one session store.
     */
    @Override
    public void createAccountListComponent(ConfirmationDialog dialog) {
      ConfirmationDialogInjector.injectGateway(dialog, createConfirmationGateway());
    }

    public ChildSubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckOppositionValidationModule moduleParam) {
      component = componentParam;
      module = moduleParam;
    }

    public ChildSubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckOppositionValidationModule moduleParam, ChildSubcomponentConstructorMarker marker) {
      this(componentParam, moduleParam);
    }

    public final ConfirmationGateway createConfirmationGateway() {
      return new ConfirmationGateway(createCheckOppositionInteractor());
    }

    public final CheckOppositionInteractor createCheckOppositionInteractor() {
      // The store comes from the root's provider, so this interactor sees the same instance as
      // InitCheckOppoInteractor and ValidateCheckInteractor in the same root component.
      return new CheckOppositionInteractor(createValidationRepository(), component.sessionProvider.get(), createCheckOppositionPresenter());
    }

    /**
     * The local date converter is read straight from the MainComponent with its own null check,
     * since the root has no accessor for it; a new DateFormatter is made per repository.
     */
    public final ValidationRepository createValidationRepository() {
      return OppositionRepositoryFactory.provide(module, component.cacheManager(), component.dataSourceFactory(), component.errorReporter(),
          Preconditions.checkNotNullFromComponent(component.appComponent.getLocalDateConverter()), new DateFormatter());
    }

    /**
     * Named in full because the imported CheckOppositionPresenter is the module type of
     * ConfirmationActivitySubcomponentImpl, a different class in another package.
     */
    public final fr.lorveto.checkopposition.infrastructure.CheckOppositionPresenter createCheckOppositionPresenter() {
      return new fr.lorveto.checkopposition.infrastructure.CheckOppositionPresenter(OppositionStoreFactory.provide(module), new DateFormatter(), new CurrencyFormatter(), component.resources());
    }
  }

  /**
   * Subcomponent for the account choice (the flow's activity, the account chooser and the account
   * card of the step 2 forms), built from a CheckAccountModule.
   */
  public static final class ActivitySubcomponentImpl implements CheckOppositionInjector {
    public final CheckOppositionComponentImpl component;

    public final CheckAccountModule module;

    @Override
    public void injectCheckOppositionActivity(CheckOppositionActivity activity) {
      // Each of the three inject methods builds its own ConfirmCheckController, so the activities
      // and the account controller never share one instance.
      CheckOppositionActivityInjector.injectGateway(activity, createConfirmCheckController());
    }

    @Override
    public void injectChooseCheckAccountActivity(ChooseCheckAccountActivity activity) {
      ChooseCheckAccountActivityInjector.injectGateway(activity, createConfirmCheckController());
    }

    @Override
    public void injectCheckAccountController(CheckAccountChooseController controller) {
      CheckOppositionViewInjector.injectGateway(controller, createConfirmCheckController());
    }

    public ActivitySubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckAccountModule moduleParam) {
      component = componentParam;
      module = moduleParam;
    }

    public ActivitySubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckAccountModule moduleParam, ActivitySubcomponentConstructorMarker marker) {
      this(componentParam, moduleParam);
    }

    /**
     * Unlike the other interactors in this graph, it is given no session store, so nothing it does
     * reaches sessionProvider.
     */
    public final CheckAccountInteractor createCheckAccountInteractor() {
      return new CheckAccountInteractor(createAccountListRepository(), createCheckAccountListPresenter());
    }

    public final AccountListRepository createAccountListRepository() {
      // Account data comes from the module plus the root's cache manager, data source factory and
      // error reporter; in this subcomponent resources are used only by the presenter.
      return OppositionDataSourceFactory.provide(module, component.cacheManager(), component.dataSourceFactory(), component.errorReporter());
    }

    public final CheckAccountListPresenter createCheckAccountListPresenter() {
      return new CheckAccountListPresenter(OppositionInfraProviderFactory.provide(module), component.resources());
    }

    public final ConfirmCheckController createConfirmCheckController() {
      return new ConfirmCheckController(createCheckAccountInteractor());
    }
  }

  /**
   * Subcomponent for the step 2 fragments, CheckOppositionStep2VirginFragment and
   * CheckOppositionStep2SignedFragment, built from an InitCheckOppositionModule.
   */
  public static final class FragmentSubcomponentImpl implements ChooseAccountInjector {
    public final CheckOppositionComponentImpl component;

    public final InitCheckOppositionModule module;

    @Override
    public void injectAccountDetails(CheckOppositionStep2VirginFragment fragment) {
      // The formatter is set before the controller; each fragment gets its own DateFormatter and
      // OppositionSubmitController, while the interactor inside shares the root's session store.
      CheckOppositionFragmentInjector.injectFormatter(fragment, new DateFormatter());
      CheckOppositionFragmentInjector.injectStore(fragment, createStoreGateway());
    }

    @Override
    public void injectAccountNumber(CheckOppositionStep2SignedFragment fragment) {
      // Same steps as injectAccountDetails, through the injector helper for the signed-check
      // fragment.
      ChooseAccountFragmentInjector.injectFormatter(fragment, new DateFormatter());
      ChooseAccountFragmentInjector.injectStore(fragment, createStoreGateway());
    }

    public FragmentSubcomponentImpl(CheckOppositionComponentImpl componentParam,
        InitCheckOppositionModule moduleParam) {
      component = componentParam;
      module = moduleParam;
    }

    public FragmentSubcomponentImpl(CheckOppositionComponentImpl componentParam,
        InitCheckOppositionModule moduleParam, FragmentSubcomponentConstructorMarker marker) {
      this(componentParam, moduleParam);
    }

    public final OppositionResultPresenter createOppositionResultPresenter() {
      return new OppositionResultPresenter(OppositionGatewayFactory.provide(module));
    }

    public final InitCheckOppoInteractor createInitCheckOppoInteractor() {
      // Of the three arguments only the store is shared; the repository and the presenter are new
      // for each interactor.
      return new InitCheckOppoInteractor(createInitCheckOppositionRepository(), component.sessionProvider.get(), createOppositionResultPresenter());
    }

    public final InitCheckOppositionRepository createInitCheckOppositionRepository() {
      // Uses the same three root dependencies as the account list repository, but no date
      // converter and no resources.
      return OppositionInteractorFactory.provide(module, component.cacheManager(), component.dataSourceFactory(), component.errorReporter());
    }

    public final OppositionSubmitController createStoreGateway() {
      // Called once per fragment injection, so the two step 2 fragments never receive the same
      // controller.
      return new OppositionSubmitController(createInitCheckOppoInteractor());
    }
  }

  /**
   * Subcomponent for the confirmation activity, built from the module holding its view.
   */
  public static final class ConfirmationActivitySubcomponentImpl implements ConfirmationActivitySubcomponent {
    public final CheckOppositionComponentImpl component;

    public final CheckOppositionPresenter module;

    @Override
    public void injectActivity(CheckOppositionConfirmationActivity activity) {
      // A new controller per injection; its ValidateCheckInteractor reads the shared store instead
      // of a repository.
      ConfirmationActivityInjector.injectGateway(activity, createConfirmationGateway());
    }

    public ConfirmationActivitySubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckOppositionPresenter moduleParam) {
      component = componentParam;
      module = moduleParam;
    }

    public ConfirmationActivitySubcomponentImpl(CheckOppositionComponentImpl componentParam,
        CheckOppositionPresenter moduleParam, ConfirmationSubcomponentConstructorMarker marker) {
      this(componentParam, moduleParam);
    }

    public final ValidateCheckInteractor createInteractor() {
      // No repository is passed, so within this graph the session store and the presenter are this
      // interactor's only collaborators.
      return new ValidateCheckInteractor(component.sessionProvider.get(), createFormatterGateway());
    }

    public final ConfirmCheckPresenter createFormatterGateway() {
      // The presenter takes what OppositionInfrastructureFactory derives from the module, plus a
      // new DateFormatter; unlike the summary presenter, it uses neither resources nor a currency
      // formatter.
      return new ConfirmCheckPresenter(OppositionInfrastructureFactory.provide(module), new DateFormatter());
    }

    public final CheckOppositionController createConfirmationGateway() {
      return new CheckOppositionController(createInteractor());
    }
  }

  /**
   * Holds the one required dependency. build may be called more than once, and each call yields a
   * separate root component with its own session store, so screens injected from different builds
   * do not share state.
   */
  public static final class Builder {
    public MainComponent appComponent;

    public Builder() {}

    public Builder(BuilderConstructorMarker marker) {
      this();
    }

    public Builder setAppComponent(MainComponent v) {
      // Rejects null at once with NullPointerException; a later call replaces the earlier value.
      appComponent = Preconditions.checkNotNull(v);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new CheckOppositionComponentImpl(appComponent, null);
    }
  }
}
