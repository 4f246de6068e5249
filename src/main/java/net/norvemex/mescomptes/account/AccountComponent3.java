/*
 * Builds and wires the objects the account screen needs. AccountComponentBuilder collects modules
 * and a parent MainComponent, fills in defaults for optional modules, and constructs
 * AccountComponentImpl. Its constructor stores the modules and then calls initialize, which chains
 * Provider objects in dependency order, three of them wrapped by DoubleCheck so each is created
 * once per component. attachTo hands the activity to injectActivity, which pushes parent services
 * and newly built collaborators into it through static injector helpers. Shared services are read
 * from MainComponent through checkNotNullFromComponent, so a null from the parent throws at
 * injection time rather than later inside the activity.
 */
package net.norvemex.mescomptes.account;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguModule2;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguStorageFactory;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregation.repository.cgu.CguFetcher;
import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BudgetInsightHttpFactory;
import fr.lorveto.aggregationrepository.ComptesRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightAccountRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.name.AccountNameModule;
import fr.lorveto.android.common.account.name.AccountNamePresenter;
import fr.lorveto.android.common.account.name.AccountNamePresenterFactory;
import fr.lorveto.android.common.account.name.AccountNameView;
import fr.lorveto.android.common.account.name.AccountNameViewDecoratorFactory;
import fr.lorveto.android.common.account.name.AccountNameViewFactory;
import fr.lorveto.android.common.account.name.AnalyticsInjector;
import fr.lorveto.android.common.account.name.ModifyAccountNameViewController;
import fr.lorveto.android.common.account.name.ModifyAccountNameViewControllerFactory;
import fr.lorveto.android.common.account.name.UpdateAccountNameInteractorFactory;
import fr.lorveto.android.common.account.operation.AccountQuickActionsBuilder;
import fr.lorveto.android.common.account.operation.OperationNavigatorFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.authentication.AuthenticationRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.android.common.onlinereview.OnlineReviewDataSourceFactory;
import fr.lorveto.comptes.android.common.onlinereview.OnlineReviewGatewayFactory;
import fr.lorveto.comptes.android.common.onlinereview.OnlineReviewInfraFactory;
import fr.lorveto.comptes.android.common.onlinereview.OnlineReviewModule;
import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewLauncher;
import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewRunner;
import fr.lorveto.comptes.android.common.onlinereview.interactor.OnlineReviewInteractor;
import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewDisplayJson;
import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewRepository;
import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewRequest;
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepository;
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepositoryFactory;
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepositoryFactory2;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.comptes.repository.AccountUpdateRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds the component implementation and its builder; the static builder() method is the entry
 * point for creating a component.
 */
public final class AccountComponent3 {
    /**
     * One instance serves one account screen: the DoubleCheck providers set up in initialize keep
     * their single values for as long as this object is reachable, while most create methods
     * return a new object per call.
     */
    public static final class AccountComponentImpl implements AccountActivityCallback {
        public final AccountModule accountModule;
        public final fr.lorveto.android.common.account.AccountModule accountApiModule;
        public final MainComponent mainComponent;
        public final AuthRepositoryProvider authenticationModule;
        public final DataSourceRepositoryFactory aggregationModule;
        public final OnlineReviewModule onlineReviewModule;
        public final AccountComponentImpl self = this;
        public final AccountInteractorModule accountOperationsModule;
        public final CguModule2 cguModule;
        public final AccountNameModule accountNameModule;
        public Provider<MainThreadExecutor> sharedAndroidProvider;
        /**
         * DoubleCheck-wrapped in initialize, so injectActivity and createAccountController receive
         * the same ValueHolder. The decorator set on the activity and the view given to the
         * presenter therefore share it.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<AccountView>> accountPresenterExecutor;
        public Provider<DataSourceFactory> networkDataSourceProvider;
        public Provider<SessionStore> sessionProvider;
        public Provider<CacheManager> cacheProvider;
        public Provider<ErrorReporter> exceptionProvider;
        public Provider<AccountRepository> sharedRepository;
        public Provider<RequestFactory> aggregationRepositoryProvider;
        public Provider<LocalDateConverter> networkHelpersProvider;
        public Provider<BudgetInsightAccountMapper> transformerProvider;
        public Provider<TermsRepository> aggregationRepository;
        public Provider<FeatureFlipper> featureFlipperProvider;
        public Provider<QuickActionsConfig> interactorProvider;
        public Provider<AccountsInteractor2> interactor;
        /**
         * Backed by BooleanProvider, which reads MainComponent.isFeatureEnabled on every get
         * instead of caching the value.
         */
        public Provider<Boolean> booleanProvider;
        public Provider<BudgetInsightAccountRepository> budgetInsightDataSourceProvider;
        public Provider<ModifyAccountNameRepository> modifyAccountNameRepository;
        public Provider<AccountUpdateRepository> accountRepository;
        /**
         * DoubleCheck-wrapped, so every presenter built by createAccountNameInteractor shares one
         * AccountDetailsInteractor. The provider chain in initialize (sharedRepository,
         * aggregationRepository, interactor, accountRepository and their inputs) exists to feed
         * only this field.
         */
        public Provider<AccountDetailsInteractor> accountNameInteractor;
        /**
         * Single ValueHolder shared by the view from createAccountNameHandler and by the
         * controller from createModifyAccountNameController.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<AccountNameView>> accountNameExecutor;

        /**
         * The AggregationModule argument and the ModifyAccountNameRepositoryFactory argument are
         * not kept in fields; they reach only initialize. The field named aggregationModule holds
         * the DataSourceRepositoryFactory argument instead.
         */
        public AccountComponentImpl(AccountModule accountModule, fr.lorveto.android.common.account.AccountModule accountModule2, AccountInteractorModule accountInteractorModule, AuthRepositoryProvider authenticationModule, AccountNameModule accountNameModule, AggregationModule aggregationModule, ModifyAccountNameRepositoryFactory modifyAccountNameRepositoryFactory, DataSourceRepositoryFactory aggregationModule2, CguModule2 cguModule, OnlineReviewModule onlineReviewModule, MainComponent mainComponent) {
            this.accountModule = accountModule;
            this.accountApiModule = accountModule2;
            this.mainComponent = mainComponent;
            this.authenticationModule = authenticationModule;
            this.aggregationModule = aggregationModule2;
            this.onlineReviewModule = onlineReviewModule;
            this.accountOperationsModule = accountInteractorModule;
            this.cguModule = cguModule;
            this.accountNameModule = accountNameModule;
            // initialize works from its parameters rather than the fields, so it sees all eleven
            // modules, including the two that are not stored.
            initialize(accountModule, accountModule2, accountInteractorModule, authenticationModule, accountNameModule, aggregationModule, modifyAccountNameRepositoryFactory, aggregationModule2, cguModule, onlineReviewModule, mainComponent);
        }

        /**
         * Each assignment may only reference providers already assigned above it, because the
         * factories capture the field values at call time. For example, moving sharedRepository
         * above the four provider lines before it would pass null into
         * AccountRepositoryFactory.create.
         */
        public final void initialize(final AccountModule accountModule, final fr.lorveto.android.common.account.AccountModule accountModule2, final AccountInteractorModule accountInteractorModule, final AuthRepositoryProvider authenticationModule, final AccountNameModule accountNameModule, final AggregationModule aggregationModule, final ModifyAccountNameRepositoryFactory modifyAccountNameRepositoryFactory, final DataSourceRepositoryFactory aggregationModule2, final CguModule2 cguModule, final OnlineReviewModule onlineReviewModule, final MainComponent mainComponent) {
            // Plain adapter over MainComponent: every get re-reads the main thread executor, and
            // DoubleCheck on the next line is what makes the decorator single.
            this.sharedAndroidProvider = new SharedAndroidProvider(mainComponent);
            this.accountPresenterExecutor = DoubleCheck.provider(ExecutorDecoratorFactory.create(accountModule, this.sharedAndroidProvider));
            this.networkDataSourceProvider = new DataSourceProvider(mainComponent);
            this.sessionProvider = new SessionProvider(mainComponent);
            this.cacheProvider = new CacheProvider(mainComponent);
            this.exceptionProvider = new ExceptionProvider(mainComponent);
            // The repository provider gets lazy access to data source, session, cache and error
            // reporter; none of them is resolved until something calls get on this chain.
            this.sharedRepository = AccountRepositoryFactory.create(accountModule2, this.networkDataSourceProvider, this.sessionProvider, this.cacheProvider, this.exceptionProvider);
            this.aggregationRepositoryProvider = new AggregationRepositoryProvider(mainComponent);
            this.networkHelpersProvider = new NetworkHelpersProvider(mainComponent);
            // Built before aggregationRepository because that factory takes this mapper provider
            // as input.
            this.transformerProvider = BellaRenTransformerFactory.create(aggregationModule2, this.networkHelpersProvider);
            this.aggregationRepository = AggregationRepositoryFactory.create(aggregationModule2, this.aggregationRepositoryProvider, this.cacheProvider, this.transformerProvider, this.networkDataSourceProvider, this.exceptionProvider);
            this.featureFlipperProvider = new FeatureFlipperProvider(mainComponent);
            this.interactorProvider = InteractorFactory.create(accountInteractorModule, this.featureFlipperProvider);
            // Needs sharedRepository, sessionProvider, aggregationRepository and
            // interactorProvider, which is why those four are assigned first.
            this.interactor = AccountInteractorFactory.create(accountModule, this.sharedRepository, this.sessionProvider, this.aggregationRepository, this.interactorProvider);
            this.booleanProvider = new BooleanProvider(mainComponent);
            // Uses the AggregationModule parameter, whereas the transformer and terms repository
            // above use the DataSourceRepositoryFactory parameter.
            this.budgetInsightDataSourceProvider = BudgetInsightHttpFactory.create(aggregationModule, this.cacheProvider, this.aggregationRepositoryProvider, this.exceptionProvider);
            this.modifyAccountNameRepository = ModifyAccountNameRepositoryFactory2.create(modifyAccountNameRepositoryFactory, this.networkDataSourceProvider, this.cacheProvider, this.exceptionProvider);
            this.accountRepository = ComptesRepositoryFactory.create(aggregationModule, this.booleanProvider, this.budgetInsightDataSourceProvider, this.modifyAccountNameRepository);
            this.accountNameInteractor = DoubleCheck.provider(UpdateAccountNameInteractorFactory.create(accountNameModule, this.interactor, this.accountRepository));
            this.accountNameExecutor = DoubleCheck.provider(AccountNameViewDecoratorFactory.create(accountNameModule, this.sharedAndroidProvider));
        }

        /**
         * Injects in layers: base activity members first, then authenticated-activity members,
         * then the themed and green layers, and last the account-specific presenter, controllers
         * and online review runner. Each create call here builds a fresh object graph.
         */
        public final AccountActivity injectActivity(AccountActivity accountActivity) {
            BaseActivityInjector.injectBatch(accountActivity, createBatchHandler());
            // checkNotNullFromComponent throws if MainComponent returns null, so a missing parent
            // binding fails here and not on first use inside the activity.
            BaseActivityInjector.injectAnalytics(accountActivity, checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(accountActivity, createBellaRenService());
            BaseActivityInjector.injectRepository(accountActivity, checkNotNullFromComponent(this.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(accountActivity, createNotationHandler());
            BaseActivityInjector.injectCelebrus(accountActivity, checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(accountActivity, checkNotNullFromComponent(this.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(accountActivity, checkNotNullFromComponent(this.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(accountActivity, checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(accountActivity, checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(accountActivity, checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(accountActivity, checkNotNullFromComponent(this.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(accountActivity, createBatchHandler());
            GreenActivityInjector.injectFeatureFlipper(accountActivity, checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(accountActivity, checkNotNullFromComponent(this.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(accountActivity, checkNotNullFromComponent(this.mainComponent.getLoginFeature()));
            // Same ValueHolder that createAccountViewModel passes on through
            // createAccountController on the next line.
            AccountActivityInjector.injectPresenterDecorator(accountActivity, this.accountPresenterExecutor.get());
            AccountActivityInjector.injectAccountPresenter(accountActivity, createAccountViewModel());
            AccountActivityInjector.injectActivityManager(accountActivity, checkNotNullFromComponent(this.mainComponent.getScopeManager()));
            AccountActivityInjector.injectModifyNameController(accountActivity, createModifyAccountNameController());
            // Builds the whole online review chain on each call: launcher, interactor, repository,
            // data source and CGU fetcher.
            AccountActivityInjector.injectOnlineReviewPresenter(accountActivity, createOnlineReviewInfrastructure());
            return accountActivity;
        }

        /**
         * Returns a new CguFetcher per call from cguModule and three parent services; in this
         * class only createOnlineReviewRepository uses it.
         */
        public final CguFetcher createCguFetcher() {
            return CguStorageFactory.provideCguStorage(this.cguModule, checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), checkNotNullFromComponent(this.mainComponent.getCacheManager()), checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        /**
         * Entry point from AccountActivityCallback; the activity returned by injectActivity is the
         * same object passed in, so it is discarded.
         */
        @Override
        public void attachTo(AccountActivity accountActivity) {
            injectActivity(accountActivity);
        }

        /**
         * Wraps the single accountPresenterExecutor holder, so every AccountView built here talks
         * through the same decorator.
         */
        public final AccountView createAccountController() {
            return AccountFactory.provideAccount(this.accountModule, this.accountPresenterExecutor.get());
        }

        /**
         * Direct-call counterpart of the interactor provider from initialize: it builds a fresh
         * repository, terms repository and QuickActionsConfig on every call instead of going
         * through the field providers.
         */
        public final AccountsInteractor2 createAccountInteractor() {
            return AccountInteractorFactory.provideAccountInteractor(this.accountModule, createSharedRepository(), checkNotNullFromComponent(this.mainComponent.getSessionStore()), createAggregationRepository(), createSessionInteractor());
        }

        public final AccountRepository createSharedRepository() {
            return AccountRepositoryFactory.provideRepository(this.accountApiModule, checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), checkNotNullFromComponent(this.mainComponent.getSessionStore()), checkNotNullFromComponent(this.mainComponent.getCacheManager()), checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        /**
         * Assembles the account presenter from the executor, controller, interactor, error
         * provider, quick actions builder, feature flipper and authentication repository; every
         * nested create call yields new instances.
         */
        public final AccountView2 createAccountViewModel() {
            return AccountPresenterFactory.provideAccountPresenter(this.accountModule, checkNotNullFromComponent(this.mainComponent.getExecutor()), createAccountController(), createAccountInteractor(), checkNotNullFromComponent(this.mainComponent.getErrorProvider()), createOperationInteractor(), checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()), createAuthenticationRepository());
        }

        /**
         * The context comes from accountModule through ContextFactory, so the navigator is tied to
         * the module passed to the builder.
         */
        public final OperationNavigatorFactory createOperationRepository() {
            return AccountOperationFactory.provideOperation(this.accountModule, ContextFactory.provideContext(this.accountModule), checkNotNullFromComponent(this.mainComponent.getLoginFeature()));
        }

        /**
         * Chains createOperationRepository with the parent's account eligibility service to build
         * the quick actions builder.
         */
        public final AccountQuickActionsBuilder createOperationInteractor() {
            return AccountOperationHelperFactory.provideAccountOperationHelper(this.accountModule, createOperationRepository(), checkNotNullFromComponent(this.mainComponent.getAccountEligibility()));
        }

        /**
         * Uses the aggregationModule field, which holds the DataSourceRepositoryFactory, matching
         * the provider path in initialize.
         */
        public final TermsRepository createAggregationRepository() {
            return AggregationRepositoryFactory.provideTermsRepository(this.aggregationModule, checkNotNullFromComponent(this.mainComponent.getRequestFactory()), checkNotNullFromComponent(this.mainComponent.getCacheManager()), createTransformer(), checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        /**
         * Only the environment passes through checkNotNullFromComponent; app code, cache size,
         * retry count and max retries are passed exactly as MainComponent returns them.
         */
        public final BatchManager createBatchHandler() {
            return new BatchManager(checkNotNullFromComponent(this.mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
        }

        /**
         * New mapper per call, built from the parent's LocalDateConverter;
         * createAggregationRepository calls it once per terms repository.
         */
        public final BudgetInsightAccountMapper createTransformer() {
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(this.aggregationModule, checkNotNullFromComponent(this.mainComponent.getLocalDateConverter()));
        }

        /**
         * Online review data source typed from OnlineReviewRequest to OnlineReviewDisplayJson,
         * built from the parent's DataSourceFactory.
         */
        public final DataSource<OnlineReviewRequest, OnlineReviewDisplayJson> createOnlineReviewDataSource() {
            return OnlineReviewDataSourceFactory.provide(this.onlineReviewModule, checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()));
        }

        /**
         * QuickActionsConfig depends only on the feature flipper, so its content follows the flags
         * at the moment of the call.
         */
        public final QuickActionsConfig createSessionInteractor() {
            return InteractorFactory.provideInteractor(this.accountOperationsModule, checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        /**
         * Calls an instance method on the AuthRepositoryProvider module directly rather than a
         * static factory; the builder guarantees that module is non-null.
         */
        public final AuthenticationRepository createAuthenticationRepository() {
            return this.authenticationModule.createInfoClientRepository(checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), checkNotNullFromComponent(this.mainComponent.getCacheManager()), checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        /**
         * Member injection after construction: sets analytics on a controller already built by
         * ModifyAccountNameViewControllerFactory and returns the same instance.
         */
        public final ModifyAccountNameViewController injectController(ModifyAccountNameViewController modifyAccountNameViewController) {
            AnalyticsInjector.injectAnalytics(modifyAccountNameViewController, checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            return modifyAccountNameViewController;
        }

        /**
         * The interactor comes from the DoubleCheck provider, so it is shared, while the view from
         * createAccountNameHandler is new on each call.
         */
        public final AccountNamePresenter createAccountNameInteractor() {
            return AccountNamePresenterFactory.providePresenter(this.accountNameModule, checkNotNullFromComponent(this.mainComponent.getExecutor()), this.accountNameInteractor.get(), createAccountNameHandler(), checkNotNullFromComponent(this.mainComponent.getErrorProvider()), checkNotNullFromComponent(this.mainComponent.getUniqueStringList()));
        }

        /**
         * The view wraps the single accountNameExecutor holder, so views from repeated calls still
         * share one decorator.
         */
        public final AccountNameView createAccountNameHandler() {
            return AccountNameViewFactory.provideView(this.accountNameModule, this.accountNameExecutor.get());
        }

        /**
         * The controller and the view inside its presenter receive the same accountNameExecutor
         * holder; analytics is then also applied by injectController.
         */
        public final ModifyAccountNameViewController createModifyAccountNameController() {
            return injectController(ModifyAccountNameViewControllerFactory.create(createAccountNameInteractor(), this.accountNameExecutor.get(), checkNotNullFromComponent(this.mainComponent.getAnalytics())));
        }

        /**
         * Combines the tag and save repositories from the parent; createNotationHandler builds a
         * new interactor on each call.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(checkNotNullFromComponent(this.mainComponent.getNotationTagRepository()), checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
        }

        /**
         * The rating presenter receives two executors from the parent (getExecutor and
         * getAppExecutor) as well as the feature flipper.
         */
        public final RatingPresenter createNotationHandler() {
            return new RatingPresenter(createNotationInteractor(), checkNotNullFromComponent(this.mainComponent.getExecutor()), checkNotNullFromComponent(this.mainComponent.getAppExecutor()), checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        /**
         * The runner shares the parent executor with the other presenters here; its interactor is
         * built fresh on each call.
         */
        public final OnlineReviewRunner createOnlineReviewInfrastructure() {
            return OnlineReviewInfraFactory.provide(this.onlineReviewModule, checkNotNullFromComponent(this.mainComponent.getExecutor()), createOnlineReviewInteractor());
        }

        /**
         * The interactor depends on the launcher, the session store, the repository and the
         * feature flipper; the session store is fetched from the parent again here rather than
         * reused.
         */
        public final OnlineReviewInteractor createOnlineReviewInteractor() {
            return new OnlineReviewInteractor(createOnlineReviewApi(), checkNotNullFromComponent(this.mainComponent.getSessionStore()), createOnlineReviewRepository(), checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        public final OnlineReviewLauncher createOnlineReviewApi() {
            return new OnlineReviewLauncher(OnlineReviewGatewayFactory.provide(this.onlineReviewModule));
        }

        /**
         * The repository receives its own new CguFetcher and data source on each call, along with
         * cache, error reporter and session store from the parent.
         */
        public final OnlineReviewRepository createOnlineReviewRepository() {
            return new OnlineReviewRepository(createOnlineReviewDataSource(), checkNotNullFromComponent(this.mainComponent.getCacheManager()), checkNotNullFromComponent(this.mainComponent.getErrorReporter()), checkNotNullFromComponent(this.mainComponent.getSessionStore()), createCguFetcher());
        }

        /**
         * Built per call from the parent's DataSourceFactory and endpoint resolver; injectActivity
         * calls it once.
         */
        public final EndPointResolver createBellaRenService() {
            return new EndPointResolver(checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
        }

        /**
         * Each adapter class below keeps the parent and re-reads its value on every get with no
         * caching, so a parent that changes what it returns is seen by later get calls.
         */
        public static final class AggregationRepositoryProvider implements Provider<RequestFactory> {
            public final MainComponent mainComponent;

            public AggregationRepositoryProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override // javax.inject.Provider
            public RequestFactory get() {
                return checkNotNullFromComponent(this.mainComponent.getRequestFactory());
            }
        }

        /**
         * Cache adapter shared by several chains in initialize (account, aggregation,
         * BudgetInsight and modify-name repositories).
         */
        public static final class CacheProvider implements Provider<CacheManager> {
            public final MainComponent mainComponent;

            public CacheProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override // javax.inject.Provider
            public CacheManager get() {
                return checkNotNullFromComponent(this.mainComponent.getCacheManager());
            }
        }

        /**
         * Feature flipper adapter; its only consumer in initialize is InteractorFactory.create.
         */
        public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
            public final MainComponent mainComponent;

            public FeatureFlipperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override // javax.inject.Provider
            public FeatureFlipper get() {
                return checkNotNullFromComponent(this.mainComponent.getFeatureFlipper());
            }
        }

        /**
         * Data source factory adapter used by the account, aggregation and modify-name repository
         * chains.
         */
        public static final class DataSourceProvider implements Provider<DataSourceFactory> {
            public final MainComponent mainComponent;

            public DataSourceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override // javax.inject.Provider
            public DataSourceFactory get() {
                return checkNotNullFromComponent(this.mainComponent.getDataSourceFactory());
            }
        }

        /**
         * Date converter adapter, consumed only by the BudgetInsight mapper provider.
         */
        public static final class NetworkHelpersProvider implements Provider<LocalDateConverter> {
            public final MainComponent mainComponent;

            public NetworkHelpersProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override // javax.inject.Provider
            public LocalDateConverter get() {
                return checkNotNullFromComponent(this.mainComponent.getLocalDateConverter());
            }
        }

        /**
         * Error reporter adapter, shared by every repository chain that reports failures.
         */
        public static final class ExceptionProvider implements Provider<ErrorReporter> {
            public final MainComponent mainComponent;

            public ExceptionProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override // javax.inject.Provider
            public ErrorReporter get() {
                return checkNotNullFromComponent(this.mainComponent.getErrorReporter());
            }
        }

        /**
         * Session store adapter used by the account repository and the account interactor
         * providers.
         */
        public static final class SessionProvider implements Provider<SessionStore> {
            public final MainComponent mainComponent;

            public SessionProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override // javax.inject.Provider
            public SessionStore get() {
                return checkNotNullFromComponent(this.mainComponent.getSessionStore());
            }
        }

        /**
         * Only adapter here whose get does not go through checkNotNullFromComponent; it returns
         * isFeatureEnabled as is.
         */
        public static final class BooleanProvider implements Provider<Boolean> {
            public final MainComponent mainComponent;

            public BooleanProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override // javax.inject.Provider
            public Boolean get() {
                return this.mainComponent.isFeatureEnabled();
            }
        }

        /**
         * Main thread executor adapter feeding both DoubleCheck-wrapped decorator providers.
         */
        public static final class SharedAndroidProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedAndroidProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override // javax.inject.Provider
            public MainThreadExecutor get() {
                return checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Fields start null. Only accountModule, accountApiModule, aggregationRepositoryModule,
     * mainComponent and onlineReviewModule have setters; the others can only be set by assigning
     * the public fields, and otherwise build supplies defaults.
     */
    public static final class AccountComponentBuilder {
        public AccountModule accountModule;
        public fr.lorveto.android.common.account.AccountModule accountApiModule;
        public AccountInteractorModule accountOperationsModule;
        public AuthRepositoryProvider authenticationModule;
        public AccountNameModule accountNameModule;
        public AggregationModule aggregationRepositoryModule;
        public ModifyAccountNameRepositoryFactory modifyAccountNameModule;
        public DataSourceRepositoryFactory aggregationModule;
        public CguModule2 cguModule;
        public OnlineReviewModule onlineReviewModule;
        public MainComponent mainComponent;

        public AccountComponentBuilder() {
        }

        /**
         * accountModule, onlineReviewModule and mainComponent are required, and
         * checkBuilderRequirement throws if any of them is null. Defaults are written back into
         * the fields, so a second build on the same builder reuses those module instances.
         */
        public AccountActivityCallback build() {
            // Checked before any defaults are created, so a missing accountModule throws without
            // changing the builder.
            Preconditions.checkBuilderRequirement(this.accountModule, AccountModule.class);
            if (this.accountApiModule == null) {
                this.accountApiModule = new fr.lorveto.android.common.account.AccountModule();
            }
            if (this.accountOperationsModule == null) {
                this.accountOperationsModule = new AccountInteractorModule();
            }
            if (this.authenticationModule == null) {
                this.authenticationModule = new AuthRepositoryProvider();
            }
            if (this.accountNameModule == null) {
                this.accountNameModule = new AccountNameModule();
            }
            if (this.aggregationRepositoryModule == null) {
                this.aggregationRepositoryModule = new AggregationModule();
            }
            if (this.modifyAccountNameModule == null) {
                this.modifyAccountNameModule = new ModifyAccountNameRepositoryFactory();
            }
            if (this.aggregationModule == null) {
                this.aggregationModule = new DataSourceRepositoryFactory();
            }
            if (this.cguModule == null) {
                this.cguModule = new CguModule2();
            }
            // Checked after the defaults are filled in, so a failure here leaves those default
            // modules stored in the fields.
            Preconditions.checkBuilderRequirement(this.onlineReviewModule, OnlineReviewModule.class);
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new AccountComponentImpl(this.accountModule, this.accountApiModule, this.accountOperationsModule, this.authenticationModule, this.accountNameModule, this.aggregationRepositoryModule, this.modifyAccountNameModule, this.aggregationModule, this.cguModule, this.onlineReviewModule, this.mainComponent);
        }

        /**
         * Each setter rejects null through checkNotNull and returns the builder so calls can be
         * chained.
         */
        public AccountComponentBuilder accountModule(AccountModule accountModule) {
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        /**
         * Setting this replaces the default that build would otherwise create with new.
         */
        public AccountComponentBuilder accountApiModule(fr.lorveto.android.common.account.AccountModule accountApiModule) {
            this.accountApiModule = Preconditions.checkNotNull(accountApiModule);
            return this;
        }

        /**
         * This value becomes the AggregationModule constructor argument, not the field named
         * aggregationModule, which holds a DataSourceRepositoryFactory.
         */
        public AccountComponentBuilder aggregationRepositoryModule(AggregationModule aggregationRepositoryModule) {
            this.aggregationRepositoryModule = Preconditions.checkNotNull(aggregationRepositoryModule);
            return this;
        }

        public AccountComponentBuilder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public AccountComponentBuilder onlineReviewModule(OnlineReviewModule onlineReviewModule) {
            this.onlineReviewModule = Preconditions.checkNotNull(onlineReviewModule);
            return this;
        }
    }

    /**
     * Returns an empty builder; callers must at least set accountModule, onlineReviewModule and
     * mainComponent before build.
     */
    public static AccountComponentBuilder builder() {
        return new AccountComponentBuilder();
    }
}
