/*
 * Builds the object graph for the card-ceiling update feature on top of a required MainComponent,
 * using Dagger's runtime helpers. Builder fills in default module instances and checks that
 * MainComponent was set, then hands everything to CardCeilingsUpdateComponentImpl. The
 * implementation exposes three screen providers, each a subcomponent that reads shared services
 * from MainComponent and the parent's modules: SMS authentication, waiting status, and the members
 * of CardCeilingsUpdateActivity. Most factory methods build a new object on every call. Only
 * values behind DoubleCheck providers are reused, above all the one CeilingUpdateState that all
 * three screens receive from the parent.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.card.CardCeilingRepositoryFactory;
import fr.lorveto.android.common.card.CardCeilingUpdateRepositoryFactory;
import fr.lorveto.android.common.card.CardCeilingValidationRepositoryFactory;
import fr.lorveto.android.common.card.CardCeilingValidationV2RepositoryFactory;
import fr.lorveto.android.common.card.CardCeilingsRepositoryFactory;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.card.ceiling.authentication.data.CardCeilingAuthenticationRepository;
import fr.lorveto.android.common.card.ceiling.authentication.di.AuthenticationDataFactory;
import fr.lorveto.android.common.card.ceiling.authentication.di.CardCeilingAuthenticationModule;
import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticationFactory;
import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticator;
import fr.lorveto.android.common.card.ceiling.CeilingInteractorFactory;
import fr.lorveto.android.common.card.ceiling.CeilingModule;
import fr.lorveto.android.common.card.ceiling.update.CardCeilingDialogView;
import fr.lorveto.android.common.card.ceiling.update.CardCeilingSummaryView;
import fr.lorveto.android.common.card.ceiling.update.CardCeilingUpdateView;
import fr.lorveto.android.common.card.ceiling.update.CardUpdateFlowFactory;
import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateListener;
import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateState;
import fr.lorveto.android.common.card.ceiling.update.UpdateCallback;
import fr.lorveto.android.common.card.ceiling.update.UpdateDecoratedFlowFactory;
import fr.lorveto.android.common.card.ceiling.update.UpdateDecoratedPresenterFactory;
import fr.lorveto.android.common.card.ceiling.update.UpdateFlowDecoratorFactory;
import fr.lorveto.android.common.card.ceiling.update.UpdateFlowFactory;
import fr.lorveto.android.common.card.ceiling.update.UpdateModule;
import fr.lorveto.android.common.card.ceiling.update.UpdatePresenter;
import fr.lorveto.android.common.card.ceiling.update.UpdatePresenterDecoratorFactory;
import fr.lorveto.android.common.card.ceiling.update.UpdatePresenterFactory;
import fr.lorveto.android.common.card.ceiling.update.UpdateViewDecoratorFactory;
import fr.lorveto.android.common.card.ceiling.update.UpdateViewFactory;
import fr.lorveto.android.common.card.CeilingDataSourceFactory;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusSourceProvider;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.ceilings.update.smsauthentication.domain.SmsAuthenticationState;
import fr.lorveto.card.ceilings.update.smsauthentication.presentation.UpdateCeilingSmsAuthenticationViewModel;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration;
import fr.lorveto.core.interactors.card.CardCeilingManager;
import fr.lorveto.core.interactors.card.CardCeilingInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.card.ceiling.CardCeilingDetailsRepository;
import fr.lorveto.core.repository.card.ceiling.CardCeilingProvider;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateRepository;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync;
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.card.ceilings.update.smsauthentication.SmsAuthenticationFactory;

import fr.lorveto.bellaren.card.ceilings.update.waiting.domain.WaitingController;
import fr.lorveto.bellaren.card.ceilings.update.waiting.domain.WaitingInteractor;
import fr.lorveto.bellaren.card.ceilings.update.waiting.presentation.CardCeilingWaitingStatusWithSessionViewModel;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.bellaren.network.repository.bnp.CeilingMapper;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingMapper;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsUpdateResponse;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.coroutines.Sleeper;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.repository.AccountRepository;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication.SmsAuthViewModelProvider;
import net.norvemex.mescomptes.account.card.ceiling.update.waiting.WaitingViewModelProvider;
import net.norvemex.mescomptes.accountlist.cards.CardListMapper;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.accountlist.cards.ceiling.update.CardCeilingsUpdateMembersInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Entry point for the ceiling-update graph; it has no state of its own, and every graph starts
 * from builder().
 */
public final class CardCeilingsUpdateComponent {
  /**
   * Each call returns a fresh Builder, so graphs built from separate builders share nothing, not
   * even CeilingUpdateState.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Only mainComponent has a setter; every other field
   * is filled with a default instance in build() whenever it is still null.
   */
  public static final class Builder {
    /**
     * Despite its type, this is the module later passed to CardCeilingUpdateViewModelFactory2 to
     * create the shared CeilingUpdateState provider.
     */
    public CardCeilingUpdateViewModelFactory updateModule;

    public KeypassRewriteModule keyPassModule;

    public AccountModule accountModule;

    public CardRepositoryModule cardModule;

    public CardRepositoryProvider cardConfigModule;

    public ProfileModule profileModule;

    /**
     * Source of every platform-level service the graph needs (context, caches, data sources,
     * feature flags, executors); it is the only mandatory input.
     */
    public MainComponent mainComponent;

    public Builder() {
    }

    /**
     * Fails at once with a NullPointerException when given null, so a missing MainComponent is
     * reported here rather than later inside build().
     */
    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Returns the graph typed as CardCeilingUpdateDependencies. Calling build() twice on one
     * Builder reuses the same module instances but creates two independent component
     * implementations, each with its own memoized CeilingUpdateState.
     */
    public CardCeilingUpdateDependencies build() {
      // Default modules are only created when the field is still null, so a module assigned
      // directly to the public field beforehand is kept.
      if (updateModule == null) {
        this.updateModule = new CardCeilingUpdateViewModelFactory();
      }
      if (keyPassModule == null) {
        this.keyPassModule = new KeypassRewriteModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (cardModule == null) {
        this.cardModule = new CardRepositoryModule();
      }
      if (cardConfigModule == null) {
        this.cardConfigModule = new CardRepositoryProvider();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      // Throws an IllegalStateException when setMainComponent was never called; all other inputs
      // have defaults, so this is the only way build() can fail here.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The argument order here must match the constructor's parameter order, since the update
      // module is passed first and the profile module sixth.
      return new CardCeilingsUpdateComponentImpl(updateModule, keyPassModule, accountModule, cardModule, cardConfigModule, profileModule, mainComponent);
    }
  }

  /**
   * Root of the graph. It keeps the modules and MainComponent that the subcomponents read through
   * their parent reference, and owns the two providers that outlive any single screen.
   */
  public static final class CardCeilingsUpdateComponentImpl implements CardCeilingUpdateDependencies {
    /**
     * Self-reference passed to each subcomponent so they can reach the parent's modules, providers
     * and MainComponent.
     */
    public final CardCeilingsUpdateComponentImpl component = this;

    public final CardRepositoryModule cardModule;

    public final AccountModule accountModule;

    public final CardRepositoryProvider cardConfigModule;

    public final ProfileModule profileModule;

    public final KeypassRewriteModule keyPassModule;

    public final MainComponent mainComponent;

    /**
     * Fields are assigned before initialize() runs. The update module is not kept as a field; it
     * only reaches initialize() to seed the shared state provider.
     */
    public CardCeilingsUpdateComponentImpl(CardCeilingUpdateViewModelFactory updateModuleParam, KeypassRewriteModule keyPassModuleParam, AccountModule accountModuleParam, CardRepositoryModule cardModuleParam, CardRepositoryProvider cardConfigModuleParam, ProfileModule profileModuleParam, MainComponent mainComponentParam) {
      this.cardModule = cardModuleParam;
      this.accountModule = accountModuleParam;
      this.cardConfigModule = cardConfigModuleParam;
      this.keyPassModule = keyPassModuleParam;
      this.mainComponent = mainComponentParam;
      this.profileModule = profileModuleParam;
      // Must run in the constructor. The subcomponents read mainProvider and updateProvider
      // directly, and these stay null until initialize() has assigned them.
      initialize(updateModuleParam, keyPassModuleParam, accountModuleParam, cardModuleParam, cardConfigModuleParam, profileModuleParam, mainComponentParam);

    }

    /**
     * Looks up the main-thread executor from MainComponent on every get(), without caching.
     * Subcomponents wrap it in their own memoized providers.
     */
    public javax.inject.Provider<MainThreadExecutor> mainProvider;
    /**
     * Memoized by DoubleCheck, so every get() on one component returns the same
     * CeilingUpdateState. The SMS, waiting and update screens each call get(), which is how they
     * share one update state. For example, two calls to getCardCeilingUpdateScreen() give two
     * subcomponents but one state object.
     */
    public javax.inject.Provider<CeilingUpdateState> updateProvider;

    /**
     * Only sets up the two provider fields. Every other binding is created on demand by the
     * factory methods below.
     */
    public final void initialize(final CardCeilingUpdateViewModelFactory updateModuleParam, final KeypassRewriteModule keyPassModuleParam, final AccountModule accountModuleParam, final CardRepositoryModule cardModuleParam, final CardRepositoryProvider cardConfigModuleParam, final ProfileModule profileModuleParam, final MainComponent mainComponentParam) {

      // MainProvider holds only the MainComponent reference, so a null executor is detected at
      // get() time, not here.
      this.mainProvider = new MainProvider(mainComponentParam);
      // DoubleCheck wraps the factory so the first get() creates the state and later calls,
      // including from other threads, return that same instance.
      this.updateProvider = DoubleCheck.provider(CardCeilingUpdateViewModelFactory2.create(updateModuleParam));
    }

    /**
     * Returns a new subcomponent on every call. Its authentication module and factory are per
     * call, but the update state it uses comes from this component's shared provider.
     */
    @Override
    public SmsAuthViewModelProvider getSmsAuthenticationScreen() {
      return new SmsAuthenticationSubcomponent(component);
    }

    /**
     * Each call creates a new CardCeilingsUpdateSubcomponent with its own three memoized view
     * holders. Injecting two activities through two calls therefore gives them separate holders
     * but the same update state.
     */
    @Override
    public CardCeilingsUpdateMembersInjector getCardCeilingUpdateScreen() {
      return new CardCeilingsUpdateSubcomponent(component);
    }

    /**
     * Returns a new waiting-screen subcomponent that reads the shared update state and the card
     * module from this component.
     */
    @Override
    public WaitingViewModelProvider getCardCeilingWaitingScreen() {
      return new WaitingSubcomponent(component);
    }

    /**
     * Status data source built from the profile module and MainComponent's data-source factory. A
     * new instance is built on every call.
     */
    public final DataSource<Unit, JsonKeyPassStatusResponse> passStatusDataSource() {
      return KeyPassStatusSourceProvider.provideKeyPassStatusSource(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    /**
     * Builds a new StatusRepository each time, each with its own data source from
     * passStatusDataSource(). Callers that invoke it twice, as the SMS subcomponent does through
     * StatusChecker and KeyPassStatusChecker, therefore get two separate repositories.
     */
    public final StatusRepository statusRepository() {
      return ProfileStatusRepositoryFactory.provideStatusRepository(profileModule, passStatusDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * SharedPreferences come from the keypass module using MainComponent's Context. A null Context
     * fails with a NullPointerException before the module is asked.
     */
    public final SharedPreferences sharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(keyPassModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    /**
     * Adapter that defers the MainComponent lookup until a DoubleCheck provider downstream first
     * calls get().
     */
    public static final class MainProvider implements javax.inject.Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      /**
       * Runs on every call; the null check means a MainComponent that returns null fails with a
       * NullPointerException at the first decorator creation.
       */
      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Builds the SMS-authentication view model. Its chain runs from the view model to
   * SmsAuthenticationState, which combines the shared update state, the V2 validation repository,
   * device info and a CardCeilingAuthenticator assembled from several repositories.
   */
  public static final class SmsAuthenticationSubcomponent implements SmsAuthViewModelProvider {
    /**
     * Created once per subcomponent in the constructor and used by smsAuthenticationInteractor()
     * to build the state object.
     */
    public final SmsAuthenticationFactory smsAuthenticationModule;

    public final CardCeilingAuthenticationModule authenticationModule;

    /**
     * Gives access to the parent's modules, shared providers and MainComponent; it is set before
     * anything else is built.
     */
    public final CardCeilingsUpdateComponentImpl parent;

    public final SmsAuthenticationSubcomponent component = this;

    /**
     * Both modules are created here rather than taken from the parent, so each SMS screen request
     * gets its own module instances.
     */
    public SmsAuthenticationSubcomponent(CardCeilingsUpdateComponentImpl parent) {
      this.parent = parent;
      this.smsAuthenticationModule = new SmsAuthenticationFactory();
      this.authenticationModule = new CardCeilingAuthenticationModule();
    }


    /**
     * A new view model is built per call, with MainComponent's coroutine scope and a freshly
     * assembled authentication state.
     */
    @Override
    public UpdateCeilingSmsAuthenticationViewModel getViewModel() {
      return new UpdateCeilingSmsAuthenticationViewModel(Preconditions.checkNotNullFromComponent(parent.mainComponent.getCoroutineScope()), smsAuthenticationInteractor());
    }

    /**
     * Assembles the authenticator from an authentication repository, a keypass status checker, an
     * authentication factory, feature flags and versioning. Every call builds the whole chain
     * again.
     */
    public final CardCeilingAuthenticator authenticationInteractor() {
      return new CardCeilingAuthenticator(authenticationRepository(), keyPassStatusRepository(), authenticationService(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getVersioning()));
    }

    /**
     * Repository combining cache, data-source factory, error reporter, the APIM data source and
     * API URL from MainComponent, with a new DateFormatter.
     */
    public final CardCeilingAuthenticationRepository authenticationRepository() {
      return AuthenticationDataFactory.provide(authenticationModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getApimDataSource()), new DateFormatter(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getApiUrl()));
    }

    public final CardCeilingAuthenticationFactory authenticationService() {
      return new CardCeilingAuthenticationFactory(Preconditions.checkNotNullFromComponent(parent.mainComponent.getDeviceInfoManager()));
    }

    /**
     * The V2 ceiling-validation repository. The waiting screen builds an identical one through its
     * own repository() method, but the two are separate instances.
     */
    public final CardCeilingUpdateSync cardRepository() {
      return CardCeilingValidationV2RepositoryFactory.provideCeilingValidationV2Repository(parent.cardModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    /**
     * Serializes through a Gson instance taken from the keypass module and stores into the
     * parent's SharedPreferences.
     */
    public final PreferencesStorage sharedPreferencesRepository() {
      return new PreferencesStorage(parent.sharedPreferences(), GsonFactory.provideGson(parent.keyPassModule));
    }

    /**
     * StatusChecker receives the parent's status repository, a ProfileInteractor and a
     * KeyPassStatusChecker. The last one gets its own status repository, so two StatusRepository
     * instances exist per StatusChecker.
     */
    public final StatusChecker keyPassStatusRepository() {
      return new StatusChecker(Preconditions.checkNotNullFromComponent(parent.mainComponent.getNavigation()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getKeyPassStore()), parent.statusRepository(), sharedPreferencesDataSource(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSdkConfig()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()), keyPassStatus());
    }

    /**
     * Wraps a new PreferencesStorage, so each call yields its own storage object over the same
     * SharedPreferences source.
     */
    public final ProfileInteractor sharedPreferencesDataSource() {
      return new ProfileInteractor(sharedPreferencesRepository());
    }

    /**
     * Pairs a fresh status repository with MainComponent's keypass store.
     */
    public final KeyPassStatusChecker keyPassStatus() {
      return new KeyPassStatusChecker(parent.statusRepository(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getKeyPassStore()));
    }

    /**
     * Reads the shared update state first, so whatever the update screen stored in
     * CeilingUpdateState is visible to the SMS step.
     */
    public final SmsAuthenticationState smsAuthenticationInteractor() {
      return smsAuthenticationModule.createAuthenticationInteractor(parent.updateProvider.get(), cardRepository(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getDeviceInfoManager()), authenticationInteractor());
    }
  }

  /**
   * Builds the waiting-status view model. WaitingController ties a WaitingInteractor, which polls
   * through the V2 repository with a Sleeper, to the shared update state.
   */
  public static final class WaitingSubcomponent implements WaitingViewModelProvider {
    public final CardCeilingsUpdateComponentImpl parent;

    public final WaitingSubcomponent component = this;

    public WaitingSubcomponent(CardCeilingsUpdateComponentImpl parent) {
      this.parent = parent;
    }


    /**
     * A new view model per call, driven by MainComponent's coroutine scope.
     */
    @Override
    public CardCeilingWaitingStatusWithSessionViewModel getViewModel() {
      return new CardCeilingWaitingStatusWithSessionViewModel(Preconditions.checkNotNullFromComponent(parent.mainComponent.getCoroutineScope()), useCase());
    }

    /**
     * A new Sleeper and repository are created for each interactor, so no polling state carries
     * over between view models.
     */
    public final WaitingInteractor interactor() {
      return new WaitingInteractor(repository(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getDeviceInfoManager()), new Sleeper());
    }

    /**
     * Passes the shared CeilingUpdateState, which is how the waiting screen sees the request built
     * earlier in the flow.
     */
    public final WaitingController useCase() {
      return new WaitingController(interactor(), parent.updateProvider.get());
    }

    /**
     * Same factory and arguments as the SMS subcomponent's cardRepository(), yielding a separate
     * instance.
     */
    public final CardCeilingUpdateSync repository() {
      return CardCeilingValidationV2RepositoryFactory.provideCeilingValidationV2Repository(parent.cardModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }
  }

  /**
   * Supplies the members of CardCeilingsUpdateActivity: base activity services, three memoized
   * view holders, and the presenter, flow and navigation handlers built on them. Modules are
   * created per subcomponent in the constructor; card, account and profile modules come from the
   * parent.
   */
  public static final class CardCeilingsUpdateSubcomponent implements CardCeilingsUpdateMembersInjector {
    public final AccountInteractorModule interactorsModule;

    public final CeilingModule cardInteractorModule;

    public final UpdateModule updateModule;

    public final CardInteractorModule accountListModule;

    public final HomeInteractorModule homeModule;

    public final DataSourceRepositoryFactory aggregationModule;

    public final CardCeilingAuthenticationModule authenticationModule;

    public final CardCeilingsUpdateComponentImpl parent;

    public final CardCeilingsUpdateSubcomponent component = this;

    /**
     * These three holders are the only objects this subcomponent reuses. The same holder is
     * injected into the activity and wrapped into the view given to the matching handler, linking
     * the activity to its handlers.
     */
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<CardCeilingUpdateView>> ceilingUpdateExecutorProvider;
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<CardCeilingSummaryView>> updateCardExecutorProvider;
    public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<CardCeilingDialogView>> updateSettingsExecutorProvider;

    /**
     * Requires updateModule and parent.mainProvider to be set already, since the factories capture
     * them when created.
     */
    public final void initializeProviders() {

      // DoubleCheck makes each holder a single instance per subcomponent, built on first get()
      // with the parent's main-thread executor provider.
      this.ceilingUpdateExecutorProvider = DoubleCheck.provider(UpdatePresenterDecoratorFactory.create(updateModule, parent.mainProvider));
      this.updateCardExecutorProvider = DoubleCheck.provider(UpdateFlowDecoratorFactory.create(updateModule, parent.mainProvider));
      this.updateSettingsExecutorProvider = DoubleCheck.provider(UpdateViewDecoratorFactory.create(updateModule, parent.mainProvider));
    }

    /**
     * Modules are assigned before initializeProviders(). Calling it earlier would make the
     * decorator factories capture a null updateModule.
     */
    public CardCeilingsUpdateSubcomponent(CardCeilingsUpdateComponentImpl parent) {
      this.parent = parent;
      this.interactorsModule = new AccountInteractorModule();
      this.cardInteractorModule = new CeilingModule();
      this.updateModule = new UpdateModule();
      this.accountListModule = new CardInteractorModule();
      this.homeModule = new HomeInteractorModule();
      this.aggregationModule = new DataSourceRepositoryFactory();
      this.authenticationModule = new CardCeilingAuthenticationModule();
      // Providers must exist before inject(), because injection calls get() on all three.
      initializeProviders();
    }

    /**
     * Delegates to the typed injector; every call rebuilds the non-memoized dependencies but
     * reuses this subcomponent's three holders.
     */
    @Override
    public void inject(CardCeilingsUpdateActivity activity) {
      injectCardCeilingsUpdateActivity(activity);
    }

    /**
     * Combines the account repository, session store, terms repository and quick-actions config.
     * It is built again on each cardListInteractor() call.
     */
    public final AccountsInteractor2 homeInteractor() {
      return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()), aggregationRepository(), accountSelectionInteractor());
    }

    public final AccountRepository accountRepository() {
      return AccountRepositoryFactory.provideRepository(parent.accountModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    public final TermsRepository aggregationRepository() {
      return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), aggregationTransformer(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    /**
     * Only the environment is null-checked; app code, cache size, retry count and max retries are
     * passed straight through. Injection calls this twice, so the activity receives two distinct
     * BatchManager instances.
     */
    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(parent.mainComponent.getEnvironment()), parent.mainComponent.getAppCode(), parent.mainComponent.getMaxCacheSize(), parent.mainComponent.getRetryCount(), parent.mainComponent.getMaxRetries());
    }

    public final BudgetInsightAccountMapper aggregationTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getLocalDateConverter()));
    }

    /**
     * Card-list interactor built from the home interactor, three card repositories, a new
     * DelayManager and the session store.
     */
    public final CardInteractor cardListInteractor() {
      return CardInteractorFactory.provideCardInteractor(accountListModule, homeInteractor(), cardDataRepository(), cardRemoteRepository(), cardLocalRepository(), new DelayManager(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()));
    }

    /**
     * The local card repository is created from the parent's card config module and passed in as
     * the last argument.
     */
    public final CardListSource cardDataRepository() {
      return CardRepositoryFactory.provide(parent.cardModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(parent.cardConfigModule));
    }

    public final OppositionListSource cardRemoteRepository() {
      return CardSessionRepositoryFactory.provide(parent.cardModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    public final OppositionService cardLocalRepository() {
      return CardClockRepositoryFactory.provide(parent.cardModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getClock()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    /**
     * Despite the name, returns a CardListMapper built from a date formatter, resources and a
     * drawable mapper.
     */
    public final CardListMapper cardListPresenter() {
      return new CardListMapper(new DateFormatter(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()), new CardTypeDrawableMapper());
    }

    /**
     * Network source that sends a CardCeilingsConfiguration and yields a
     * CardCeilingsUpdateResponse, used by ceilingUpdateRepository().
     */
    public final DataSource<CardCeilingsConfiguration, CardCeilingsUpdateResponse> ceilingDataSource() {
      return CeilingDataSourceFactory.create(parent.cardModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()));
    }

    public final fr.lorveto.shared.android.network.datasource.DataSource<Unit, JsonKeyPassStatusResponse> passStatusDataSource() {
      return KeyPassStatusSourceProvider.provideKeyPassStatusSource(parent.profileModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()));
    }

    public final QuickActionsConfig accountSelectionInteractor() {
      return InteractorFactory.provideInteractor(interactorsModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()));
    }

    /**
     * Unlike the SMS subcomponent, this uses its own passStatusDataSource(); both draw on the
     * parent's profile module.
     */
    public final StatusRepository statusRepository() {
      return ProfileStatusRepositoryFactory.provideStatusRepository(parent.profileModule, passStatusDataSource(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    public final PreferencesStorage sharedPreferencesRepository() {
      return new PreferencesStorage(parent.sharedPreferences(), GsonFactory.provideGson(parent.keyPassModule));
    }

    /**
     * Every call creates two status repositories, one here and one inside keyPassStatus(), plus a
     * new preferences chain.
     */
    public final StatusChecker keyPassStatusRepository() {
      return new StatusChecker(Preconditions.checkNotNullFromComponent(parent.mainComponent.getNavigation()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getKeyPassStore()), statusRepository(), sharedPreferencesDataSource(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSdkConfig()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()), keyPassStatus());
    }

    public final ProfileInteractor sharedPreferencesDataSource() {
      return new ProfileInteractor(sharedPreferencesRepository());
    }

    public final KeyPassStatusChecker keyPassStatus() {
      return new KeyPassStatusChecker(statusRepository(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getKeyPassStore()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(parent.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getNotationSaveRepository()));
    }

    /**
     * Rating presenter running on MainComponent's executor and app executor, gated by feature
     * flags.
     */
    public final RatingPresenter notationHelper() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()));
    }

    /**
     * Resolver combining the data-source factory with MainComponent's endpoint resolver; it is
     * injected into the activity as a base dependency.
     */
    public final EndPointResolver bellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getEndpointResolver()));
    }

    /**
     * Same construction as the SMS subcomponent's authenticator. It is passed only to
     * ceilingUpdateTracker().
     */
    public final CardCeilingAuthenticator authenticationInteractor() {
      return new CardCeilingAuthenticator(authenticationRepository(), keyPassStatusRepository(), authenticationService(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getVersioning()));
    }

    public final CardCeilingAuthenticationRepository authenticationRepository() {
      return AuthenticationDataFactory.provide(authenticationModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getApimDataSource()), new DateFormatter(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getApiUrl()));
    }

    public final CardCeilingAuthenticationFactory authenticationService() {
      return new CardCeilingAuthenticationFactory(Preconditions.checkNotNullFromComponent(parent.mainComponent.getDeviceInfoManager()));
    }

    /**
     * Interactor over the configurer repository returned by ceilingRepository().
     */
    public final CardCeilingInteractor cardInteractor() {
      return CeilingInteractorFactory.provide(cardInteractorModule, ceilingRepository());
    }

    public final CardCeilingConfigurer ceilingRepository() {
      return CardCeilingRepositoryFactory.provideCeilingRepository(parent.cardModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()));
    }

    public final CeilingMapper ceilingsMapper() {
      return new CeilingMapper(new DateFormatter());
    }

    public final CardCeilingMapper ceilingResponseMapper() {
      return new CardCeilingMapper(new DateFormatter());
    }

    /**
     * The presenter for the ceiling form receives the form view built around
     * ceilingUpdateExecutorProvider's holder and the shared update state. It also gets its own
     * cardCeilingUpdateInteractor(), separate from the one given to ceilingUpdateTracker().
     */
    public final UpdatePresenter ceilingUpdateUseCase() {
      return UpdatePresenterFactory.provide(updateModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getExecutor()), ceilingUpdateExecutor(), cardCeilingUpdateInteractor(), cardListInteractor(), cardInteractor(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()), new DateFormatter(), new CurrencyFormatter(), parent.updateProvider.get(), cardListPresenter(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()));
    }

    /**
     * Wraps the memoized holder, so the presenter writes to the same holder the activity receives
     * through setFormController.
     */
    public final CardCeilingUpdateView ceilingUpdateExecutor() {
      return UpdateDecoratedPresenterFactory.provide(updateModule, ceilingUpdateExecutorProvider.get());
    }

    /**
     * Combines four ceiling repositories: details, provider, validation and V2 validation. Each
     * call builds all four again.
     */
    public final CardCeilingManager cardCeilingUpdateInteractor() {
      return fr.lorveto.android.common.card.ceiling.update.CardInteractorFactory.provide(updateModule, ceilingUpdateRepository(), ceilingRemoteRepository(), ceilingLocalRepository(), cardCeilingRepository());
    }

    public final CardCeilingDetailsRepository ceilingUpdateRepository() {
      return CardCeilingsRepositoryFactory.provideCeilingsRepository(parent.cardModule, ceilingsMapper(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()), ceilingDataSource(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    public final CardCeilingProvider ceilingRemoteRepository() {
      return CardCeilingUpdateRepositoryFactory.provideCeilingUpdateRepository(parent.cardModule, ceilingResponseMapper(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    /**
     * The summary flow writes into the shared CeilingUpdateState and reaches the activity through
     * the holder behind ceilingUpdateCallback().
     */
    public final UpdateCallback ceilingUpdateNotifier() {
      return UpdateFlowFactory.provide(updateModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getExecutor()), ceilingUpdateCallback(), new DateFormatter(), parent.updateProvider.get(), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()));
    }

    /**
     * Wraps the same holder that is injected as the resume controller.
     */
    public final CardCeilingSummaryView ceilingUpdateCallback() {
      return UpdateDecoratedFlowFactory.provide(updateModule, updateCardExecutorProvider.get());
    }

    /**
     * Navigation handler that drives the dialog view through the validation holder and can
     * authenticate through CardCeilingAuthenticator, working on the shared update state.
     */
    public final CeilingUpdateListener ceilingUpdateTracker() {
      return CardUpdateFlowFactory.provide(updateModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getExecutor()), ceilingUpdateTaskRunner(), cardCeilingUpdateInteractor(), Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorProvider()), new DateFormatter(), parent.updateProvider.get(), new CurrencyFormatter(), authenticationInteractor());
    }

    /**
     * Validation repository; unlike the V2 one it also receives the session store.
     */
    public final CardCeilingUpdateRepository ceilingLocalRepository() {
      return CardCeilingValidationRepositoryFactory.provideCeilingValidationRepository(parent.cardModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    public final CardCeilingUpdateSync cardCeilingRepository() {
      return CardCeilingValidationV2RepositoryFactory.provideCeilingValidationV2Repository(parent.cardModule, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorReporter()));
    }

    /**
     * Wraps the holder also injected as the validation controller.
     */
    public final CardCeilingDialogView ceilingUpdateTaskRunner() {
      return UpdateViewFactory.provide(updateModule, updateSettingsExecutorProvider.get());
    }

    /**
     * Injects in the order of the activity's inheritance chain: base, authenticated, themed,
     * green, then feature setters. Each holder get() returns the instance already shared with its
     * handler. Returns the same instance it was given.
     */
    public final CardCeilingsUpdateActivity injectCardCeilingsUpdateActivity(CardCeilingsUpdateActivity instance) {
      // batchManager() builds a new instance here and again for injectBatchClient.
      BaseActivityInjector.injectBatch(instance, batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationHelper());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getCelebrus()));
      // Session store and resettable cache are only set for authenticated activities, so this
      // block follows the base injections.
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getLoginFeature()));
      // These three setters share their holders with the views given to the presenter, summary
      // flow and navigation handler injected just below.
      CardCeilingsUpdateInjector.setFormController(instance, ceilingUpdateExecutorProvider.get());
      CardCeilingsUpdateInjector.setResumeController(instance, updateCardExecutorProvider.get());
      CardCeilingsUpdateInjector.setValidationController(instance, updateSettingsExecutorProvider.get());
      // Each handler below is newly built, so re-injecting an activity replaces its handlers but
      // keeps the same holders.
      CardCeilingsUpdateInjector.setUpdateHandler(instance, ceilingUpdateUseCase());
      CardCeilingsUpdateInjector.setUpdateState(instance, ceilingUpdateNotifier());
      CardCeilingsUpdateInjector.setNavigationHandler(instance, ceilingUpdateTracker());
      CardCeilingsUpdateInjector.setCelebrusTracker(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getCelebrus()));
      CardCeilingsUpdateInjector.setAppReviewer(instance, Preconditions.checkNotNullFromComponent(parent.mainComponent.getAppReview()));
      // Returning the instance allows chained use; inject() ignores it.
      return instance;
    }
  }
}
