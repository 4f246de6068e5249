/*
 * Builds the object graphs for the documents-and-statements screens. A Builder takes a
 * MainComponent, and build() hands it to ComponentImpl. Each getter on ComponentImpl then returns
 * a new subcomponent, which fills one fragment or activity through static injector calls.
 * ComponentImpl keeps four providers that its subcomponents read, notably the DematSearchCriteria
 * provider behind every searchInteractor() and the main-thread executor provider behind every view
 * decorator. Every other dependency comes from private methods that run again on each call and
 * pull services from MainComponent, each non-null one enforced by
 * Preconditions.checkNotNullFromComponent. A caller must build the component, get a subcomponent,
 * then pass the target object to that subcomponent's one callback method.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.demat.DematAdviceRepositoryFactory;
import fr.lorveto.android.common.demat.DematArchiveRepositoryFactory;
import fr.lorveto.android.common.demat.DematDocumentListRepositoryFactory;
import fr.lorveto.android.common.demat.DematFileRepositoryFactory;
import fr.lorveto.android.common.demat.DematGroupRepositoryFactory;
import fr.lorveto.android.common.demat.DematInteractorFactory2;
import fr.lorveto.android.common.demat.DematRepositoryModule;
import fr.lorveto.android.common.demat.DematSearchFactory;
import fr.lorveto.android.common.demat.DematSearchModule;
import fr.lorveto.android.common.demat.DematStatementInteractorFactory;
import fr.lorveto.android.common.demat.DematStatementRepositoryFactory;
import fr.lorveto.android.common.demat.DematTransformerFactory;
import fr.lorveto.android.common.demat.documentsandstatements.DematInteractorFactory;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsHelpersModule;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsInteractorFactory;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsModule;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsViewDecoratorFactory;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsViewFactory;
import fr.lorveto.android.common.demat.documentsandstatements.SearchFacadeFactory;
import fr.lorveto.android.common.demat.documentsandstatements.advice.AdviceFactory;
import fr.lorveto.android.common.demat.documentsandstatements.advice.AdvicePresenterFactory;
import fr.lorveto.android.common.demat.documentsandstatements.contract.ContractFactory;
import fr.lorveto.android.common.demat.documentsandstatements.contract.ContractPresenterFactory;
import fr.lorveto.android.common.demat.documentsandstatements.filter.interactor.StatementFilterInteractor;
import fr.lorveto.android.common.demat.documentsandstatements.recent.RecentDocumentsPresenterFactory;
import fr.lorveto.android.common.demat.documentsandstatements.recent.RecentPresenterFactory;
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.RecentWaitingContractsDecoratorFactory;
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.WaitingContractsPresenter;
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.WaitingContractsPresenterFactory;
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.WaitingContractsView;
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.WaitingContractsViewFactory;
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.summary.WaitingContractsFactory;
import fr.lorveto.android.common.demat.documentsandstatements.statement.StatementPresenterFactory;
import fr.lorveto.android.common.demat.documentsandstatements.statement.StatementPresenterFactory2;
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementFilterMapper;
import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementFilterViewModel;
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.android.common.demat.search.DocumentsAndStatementsSearchFacade;
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper;
import fr.lorveto.android.common.demat.search.SearchInteractorFactory;
import fr.lorveto.android.common.demat.search.SearchInteractorModule;
import fr.lorveto.android.common.demat.waitingcontracts.ContractScreenResolver;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsActions;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsController;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsRepositoryFactory;
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsRepositoryFactory2;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeAggregationRepositoryFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.core.interactors.demat.DematSearchCriteria;
import fr.lorveto.core.interactors.demat.DocumentSearchEngine;
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractListInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.document.DocumentArchiveRepository;
import fr.lorveto.core.repository.document.DocumentFileRepository;
import fr.lorveto.core.repository.document.DocumentGroupRepository;
import fr.lorveto.core.repository.document.DocumentListRepository;
import fr.lorveto.core.repository.document.DocumentRepository;
import fr.lorveto.core.repository.document.DocumentStatusRepository;
import fr.lorveto.core.repository.waitingcontracts.WaitingContractsRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.demat.documentsandstatements.advice.AdviceCallback;
import net.norvemex.mescomptes.demat.documentsandstatements.advice.AdviceFragment;
import net.norvemex.mescomptes.demat.documentsandstatements.contract.ContractCallback;
import net.norvemex.mescomptes.demat.documentsandstatements.contract.ContractFragment;
import net.norvemex.mescomptes.demat.documentsandstatements.recent.RecentCallback;
import net.norvemex.mescomptes.demat.documentsandstatements.recent.RecentDocumentsAndStatementsInjector;
import net.norvemex.mescomptes.demat.documentsandstatements.recent.RecentFragment;
import net.norvemex.mescomptes.demat.documentsandstatements.statement.StatementFragment;
import net.norvemex.mescomptes.demat.documentsandstatements.statement.StatementListener;
import net.norvemex.mescomptes.demat.documentsandstatements.statement.filter.DocsStmtsStatementFilterActivity;
import net.norvemex.mescomptes.demat.documentsandstatements.statement.filter.DocsStmtsStatementFilterBinder;
import net.norvemex.mescomptes.demat.documentsandstatements.statement.filter.FilterSelectionListener;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Entry point with no state of its own: callers get a Builder from builder(), give it a
 * MainComponent and call build() to get a DocumentsStatementsComponent.
 */
public final class DaggerDocumentsAndStatementsComponent {

    /**
     * Returns a new Builder on every call, so separate callers never share a half-configured
     * builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two constructor inputs of ComponentImpl. Only mainComponent has a setter, so
     * the helpers module always comes from the default created in build().
     */
    public static final class Builder {
        public Builder() {}

        /**
         * Stays null until build() runs, because no method of the builder assigns it; build() then
         * stores a new DocumentsAndStatementsHelpersModule here.
         */
        private DocumentsAndStatementsHelpersModule documentsAndStatementsModule;
        private MainComponent mainComponent;
        /**
         * Fails at once with a NullPointerException from Preconditions.checkNotNull when given
         * null, instead of letting the error surface in build(). Calling it again replaces the
         * earlier value, and it returns this for chaining.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
        /**
         * Each call returns a new ComponentImpl. A second build() on the same builder reuses the
         * helpers module stored by the first call, because the null check then finds the field
         * set, so both components get the same module object.
         */
        public DocumentsStatementsComponent build() {
            if(documentsAndStatementsModule == null) {
                this.documentsAndStatementsModule = new DocumentsAndStatementsHelpersModule();
            }
            // Throws IllegalStateException when mainComponent(…) was never called. The module
            // default is filled before this check, so a failed build still leaves the builder
            // holding a module.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ComponentImpl(documentsAndStatementsModule, mainComponent);
        }
    }

    /**
     * Holds the providers shared across subcomponents. Nested subcomponents reach mainComponent
     * and these providers directly through the ComponentImpl reference passed to their
     * constructors.
     */
    private static final class ComponentImpl implements DocumentsStatementsComponent {
        /**
         * Source of every platform and app service. Subcomponents read it as
         * componentImpl.mainComponent on each lookup and never cache what it returns.
         */
        private final MainComponent mainComponent;
        /**
         * Refers to this same object; the getters pass it to each new subcomponent.
         */
        private final ComponentImpl self = this;
        /**
         * Set in initialize(). Every DocumentsAndStatementsViewDecoratorFactory and
         * RecentWaitingContractsDecoratorFactory created by the subcomponents receives it, so it
         * must be assigned before any subcomponent is constructed.
         */
        private Provider<MainThreadExecutor> sharedProvider;
        /**
         * Read only while creating searchProvider in initialize(). Elsewhere, Resources are
         * fetched straight from mainComponent.getResources().
         */
        private Provider<Resources> resourcesProvider;
        /**
         * Its only reader is FilterSubcomponent.statementFilterInteractor(), so only the filter
         * activity depends on the search facade.
         */
        private Provider<DocumentsAndStatementsSearchFacade> searchProvider;
        /**
         * Read by the searchInteractor() of every subcomponent, so each subcomponent created from
         * this component takes its DematSearchCriteria from this one provider field.
         */
        private Provider<DematSearchCriteria> interactorsProvider;

        /**
         * Stores mainComponent before initialize() runs. initialize() also receives it as an
         * argument, so the adapter providers and the subcomponents all see the same MainComponent.
         */
        private ComponentImpl(DocumentsAndStatementsHelpersModule documentsAndStatementsModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            initialize(documentsAndStatementsModule, mainComponent);
        }

        /**
         * Adapts MainComponent.getResources() to the Provider interface. It keeps no value, so
         * each get() asks mainComponent again, and a null answer becomes a NullPointerException
         * from checkNotNullFromComponent.
         */
        private static final class ResourcesProvider implements Provider<Resources> {
            private final MainComponent mainComponent;
            public ResourcesProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }
            @Override
            public Resources get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getResources());
            }
        }

        /**
         * Same adapter pattern for the main-thread executor. Every get() calls getExecutor()
         * afresh and throws NullPointerException if that returns null.
         */
        private static final class SharedProvider implements Provider<MainThreadExecutor> {
            private final MainComponent mainComponent;
            public SharedProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }
            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getExecutor());
            }
        }

        /**
         * Order matters: resourcesProvider is assigned before SearchFacadeFactory.create receives
         * it, and swapping those two lines would pass null into the facade factory. sharedProvider
         * is ready before any subcomponent needs it, because subcomponents are created only by the
         * getters below, after construction returns.
         */
        private void initialize(DocumentsAndStatementsHelpersModule documentsAndStatementsModule, MainComponent mainComponent) {
            this.resourcesProvider = new ResourcesProvider(mainComponent);
            // The facade factory is wrapped with DoubleCheck.b, and the wrapper is kept in
            // searchProvider for every filter subcomponent this component creates.
            this.searchProvider = DoubleCheck.b(SearchFacadeFactory.create(documentsAndStatementsModule, resourcesProvider));
            this.sharedProvider = new SharedProvider(mainComponent);
            // The DematSearchCriteria provider depends only on the helpers module. It is stored
            // once here and read by all five subcomponent types through searchInteractor().
            this.interactorsProvider = DoubleCheck.b(DematInteractorFactory.create(documentsAndStatementsModule));
        }

        /**
         * Each call builds a new FilterSubcomponent with its own module objects. Nothing carries
         * over between calls except this component's fields.
         */
        @Override
        public FilterSelectionListener getStatementFilter() {
            return new FilterSubcomponent(self);
        }

        /**
         * Returns a new statement subcomponent on every call. Its view decorator provider is
         * created in its constructor, so two calls give two independent decorator providers.
         */
        @Override
        public StatementListener getStatement() {
            return new StatementSubcomponent(self);
        }

        /**
         * New contract subcomponent per call, with its own modules and its own view decorator
         * provider; it shares only mainComponent and the component-level providers.
         */
        @Override
        public ContractCallback getContract() {
            return new ContractSubcomponent(self);
        }

        /**
         * New advice subcomponent per call. Calling it once per fragment gives each fragment its
         * own decorator provider.
         */
        @Override
        public AdviceCallback getAdvice() {
            return new AdviceSubcomponent(self);
        }

        /**
         * New recent subcomponent per call. It creates two decorator providers in its constructor,
         * one for the waiting-contracts view and one for the documents view.
         */
        @Override
        public RecentCallback getRecent() {
            return new RecentSubcomponent(self);
        }
    }

    /**
     * Wires an AdviceFragment. The constructor creates fresh module objects and then the view
     * decorator provider; onAdviceFragment() later resolves the whole presenter chain on demand
     * through the private methods.
     */
    private static final class AdviceSubcomponent implements AdviceCallback {
        private final AdviceFactory adviceFactory;
        private final DocumentsAndStatementsModule documentsAndStatementsModule;
        private final DematRepositoryModule dematRepositoryModule;
        private final HomeInteractorModule homeInteractorModule;
        private final AccountModule accountModule;
        private final DataSourceRepositoryFactory dataSourceRepositoryFactory;
        private final AccountInteractorModule accountInteractorModule;
        private final HomeModule homeModule;
        private final DematInteractorFactory2 dematInteractorFactory2;
        private final SearchInteractorModule searchInteractorModule;
        private final DematSearchModule dematSearchModule;
        private final ComponentImpl componentImpl;
        private final AdviceSubcomponent self = this;
        /**
         * The only provider this subcomponent owns. The fragment's provider field and the
         * DocumentsAndStatementsView inside the presenter are both taken from it.
         */
        private Provider<com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>> executorProvider;
        /**
         * componentImpl is assigned first, and documentsAndStatementsModule before
         * initializeExecutor(), because that method reads both. Moving initializeExecutor() higher
         * would throw a NullPointerException on componentImpl or pass a null module to the
         * decorator factory.
         */
        public AdviceSubcomponent(ComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
            this.adviceFactory = new AdviceFactory();
            this.documentsAndStatementsModule = new DocumentsAndStatementsModule();
            this.dematRepositoryModule = new DematRepositoryModule();
            this.homeInteractorModule = new HomeInteractorModule();
            this.accountModule = new AccountModule();
            this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
            this.accountInteractorModule = new AccountInteractorModule();
            this.homeModule = new HomeModule();
            this.dematInteractorFactory2 = new DematInteractorFactory2();
            this.searchInteractorModule = new SearchInteractorModule();
            this.dematSearchModule = new DematSearchModule();
            initializeExecutor();
        }

        /**
         * Fills the fragment one field at a time and returns the same instance. If a MainComponent
         * getter returns null, checkNotNullFromComponent throws partway through, and injections
         * already made stay in place. The presenter is built before the provider and helper, so a
         * failure in the presenter chain leaves those two unset.
         */
        private AdviceFragment injectAdvice(AdviceFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            // batchTransformer() constructs a new BatchManager, so this fragment gets its own
            // instance.
            MainActivityInjector.injectBatchClient(instance, batchTransformer());
            // This single call builds the whole presenter graph afresh for this fragment:
            // repositories, interactors, mappers and the view.
            DocumentsAndStatementsPresenterInjector.injectCallback(instance, documentsAndStatementsService());
            // Comes from the same provider field that documentsAndStatementsAction() reads while
            // the presenter is built, so the fragment and the presenter are fed by one provider.
            DocumentsAndStatementsPresenterInjector.injectProvider(instance, executorProvider.get());
            // The FileUriProvider goes only to the fragment; no other object in this graph
            // receives it.
            DocumentsAndStatementsPresenterInjector.injectHelper(instance, helperFactory());
            return instance;
        }

        /**
         * The only public entry point of this subcomponent. The fragment is filled in place, so
         * the value returned by injectAdvice is not needed.
         */
        @Override
        public void onAdviceFragment(AdviceFragment fragment) {
            injectAdvice(fragment);
        }

        /**
         * Builds the accounts interactor from accountRepository(), aggregationRepository() and
         * homeAggregationRepository(), and each of those runs its own factory again. One
         * documentsAndStatementsService() call runs this method three times: directly, inside
         * documentsAndStatementsInteractor(), and inside searchInteractor().
         */
        private AccountsInteractor homeInteractor() {
            return AccountsInteractorFactory.provideAccountsInteractor(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getOfflineStore()), aggregationRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getUserRepository()), homeAggregationRepository());
        }

        /**
         * Combines account and aggregation repositories with the QuickActionsConfig from
         * accountInteractor(). Its only caller is documentsAndStatementsInteractor().
         */
        private AccountsInteractor2 homeSummaryInteractor() {
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeInteractorModule, accountRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), aggregationRepository(), accountInteractor());
        }

        /**
         * Called by both home interactors. One presenter build reaches it four times: three times
         * through homeInteractor() and once through homeSummaryInteractor().
         */
        private AccountRepository accountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * The advice repository is built through dematRepositoryModule. The transformer is
         * requested again from DematTransformerFactory on each call instead of being held in a
         * field.
         */
        private DocumentRepository documentRepository() {
            return DematAdviceRepositoryFactory.proxyProvideAdviceRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * networkTransformer() must be resolved to supply one of its arguments, so every call also
         * builds the account mapper.
         */
        private TermsRepository aggregationRepository() {
            return AggregationRepositoryFactory.createTermsRepository(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), networkTransformer(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Built from homeModule, the same module object that homeInteractor() passes to its own
         * factory.
         */
        private ConnectionIdsRepository homeAggregationRepository() {
            return HomeAggregationRepositoryFactory.provideAggregationRepository(homeModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Creates a new BatchManager on every call. Only the environment goes through
         * checkNotNullFromComponent; the app code and the three numeric settings are passed
         * exactly as MainComponent returns them.
         */
        private BatchManager batchTransformer() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * The account mapper needed by aggregationRepository(). It uses
         * dataSourceRepositoryFactory, the same module object that aggregationRepository() passes
         * to its own factory.
         */
        private BudgetInsightAccountMapper networkTransformer() {
            return BellaRenTransformerFactory.createTransformer(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBudgetInsightApi()));
        }

        /**
         * Group repository with the same four MainComponent inputs as the advice and status
         * repositories, differing only in the factory called.
         */
        private DocumentGroupRepository documentGroupRepository() {
            return DematGroupRepositoryFactory.proxyProvideGroupRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Combines the DematSearchCriteria from componentImpl with this subcomponent's search
         * engine and its status, group and document repositories. The criteria provider is shared;
         * everything else is rebuilt on each call.
         */
        private DematInteractor searchInteractor() {
            return SearchInteractorFactory.provideSearchInteractor(searchInteractorModule, homeInteractor(), componentImpl.interactorsProvider.get(), searchEngine(), documentStatusRepository(), documentGroupRepository(), documentRepository());
        }

        /**
         * Gets the view through the module from the decorator provider's current value. It runs
         * once per presenter build.
         */
        private DocumentsAndStatementsView documentsAndStatementsAction() {
            return DocumentsAndStatementsViewFactory.provide(documentsAndStatementsModule, executorProvider.get());
        }

        /**
         * Supplies the presenter with the document list repository, both home interactors, a
         * search engine and the search interactor. searchEngine() runs here and again inside
         * searchInteractor(), so two search engines are requested per call.
         */
        private DocumentsAndStatementsInteractor documentsAndStatementsInteractor() {
            return DocumentsAndStatementsInteractorFactory.provide(documentsAndStatementsModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), documentListRepository(), homeSummaryInteractor(), homeInteractor(), searchEngine(), searchInteractor());
        }

        /**
         * The advice presenter gets both executors, the feature flipper, the view, the interactor
         * and the mappers, but, unlike the contract and statement presenters, no Resources. Two
         * SearchDocTypeMapper objects result, one passed directly and one built inside
         * recentSearchService().
         */
        private DocumentsAndStatementsPresenter documentsAndStatementsService() {
            return AdvicePresenterFactory.provide(adviceFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBackgroundExecutor()), documentsAndStatementsAction(), documentsAndStatementsInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), recentSearchService(), searchFormatter(), homeInteractor());
        }

        /**
         * The file repository needs the Android Context and the cookie store besides the API
         * service, exception handler and cache.
         */
        private DocumentFileRepository documentFileRepository() {
            return DematFileRepositoryFactory.proxyProvideFileRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Takes the same five MainComponent values as the file repository, in the same order, but
         * goes through the archive factory.
         */
        private DocumentArchiveRepository documentArchiveRepository() {
            return DematArchiveRepositoryFactory.proxyProvideArchiveRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Pairs a new archive repository with a new file repository on each call. They are passed
         * as archive first, then file.
         */
        private DocumentSearchEngine searchEngine() {
            return DematStatementInteractorFactory.proxyProvideStatementInteractor(dematInteractorFactory2, documentArchiveRepository(), documentFileRepository());
        }

        /**
         * Maps documents to view models using a new DateFormatter, the app Resources, the device
         * manager, the account number formatter and a fresh SearchDocTypeMapper.
         */
        private DocumentViewModelMapper recentSearchService() {
            return DematSearchFactory.proxyProvideDematSearch(dematSearchModule, new DateFormatter(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAccountNumberFormatter()), searchFormatter());
        }

        /**
         * Constructs a new mapper on every call, bound to the session store.
         */
        private SearchDocTypeMapper searchFormatter() {
            return new SearchDocTypeMapper(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
        }

        /**
         * QuickActionsConfig driven by the feature flipper. It is reached only through
         * homeSummaryInteractor().
         */
        private QuickActionsConfig accountInteractor() {
            return InteractorFactory.provideInteractor(accountInteractorModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Runs once, from the constructor. It reads componentImpl.sharedProvider and
         * documentsAndStatementsModule, so both must already be set.
         */
        private void initializeExecutor() {
            this.executorProvider = DoubleCheck.b(DocumentsAndStatementsViewDecoratorFactory.create(documentsAndStatementsModule, componentImpl.sharedProvider));
        }

        /**
         * Argument order here puts the cookie store before the API service, unlike the file and
         * archive repositories. The factory's parameter order decides which value is which, so
         * keep this order when editing.
         */
        private DocumentListRepository documentListRepository() {
            return DematDocumentListRepositoryFactory.proxyProvideDocumentListRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * New FileUriProvider on each call, built from the MainComponent context.
         */
        private FileUriProvider helperFactory() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()));
        }

        /**
         * Status repository passed to searchInteractor(), built from the API service, exception
         * handler, a transformer and the cache.
         */
        private DocumentStatusRepository documentStatusRepository() {
            return DematStatementRepositoryFactory.proxyProvideStatementRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }
    }

    /**
     * Same dependency graph as the advice subcomponent, but finished by ContractPresenterFactory
     * for a ContractFragment; that presenter also receives Resources.
     */
    private static final class ContractSubcomponent implements ContractCallback {
        private final ContractFactory contractFactory;
        private final DocumentsAndStatementsModule documentsAndStatementsModule;
        private final DematRepositoryModule dematRepositoryModule;
        private final HomeInteractorModule homeInteractorModule;
        private final AccountModule accountModule;
        private final DataSourceRepositoryFactory dataSourceRepositoryFactory;
        private final AccountInteractorModule accountInteractorModule;
        private final HomeModule homeModule;
        private final DematInteractorFactory2 dematInteractorFactory2;
        private final SearchInteractorModule searchInteractorModule;
        private final DematSearchModule dematSearchModule;
        private final ComponentImpl componentImpl;
        private final ContractSubcomponent self = this;
        /**
         * The single decorator provider of this subcomponent. It feeds the fragment's provider
         * field and the view built in documentsAndStatementsAction().
         */
        private Provider<com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>> executorProvider;
        /**
         * Same assignment order as the advice constructor: componentImpl and
         * documentsAndStatementsModule must be set before initializeExecutor() reads them.
         */
        public ContractSubcomponent(ComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
            this.contractFactory = new ContractFactory();
            this.documentsAndStatementsModule = new DocumentsAndStatementsModule();
            this.dematRepositoryModule = new DematRepositoryModule();
            this.homeInteractorModule = new HomeInteractorModule();
            this.accountModule = new AccountModule();
            this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
            this.accountInteractorModule = new AccountInteractorModule();
            this.homeModule = new HomeModule();
            this.dematInteractorFactory2 = new DematInteractorFactory2();
            this.searchInteractorModule = new SearchInteractorModule();
            this.dematSearchModule = new DematSearchModule();
            initializeExecutor();
        }

        /**
         * The injection order matches the advice fragment. The presenter graph is resolved before
         * the provider and helper, so a null from MainComponent in that graph stops injection
         * before those two fields are set.
         */
        private ContractFragment injectContract(ContractFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, batchTransformer());
            // Builds the contract presenter and everything beneath it afresh for this fragment.
            DocumentsAndStatementsPresenterInjector.injectCallback(instance, documentsAndStatementsService());
            DocumentsAndStatementsPresenterInjector.injectProvider(instance, executorProvider.get());
            DocumentsAndStatementsPresenterInjector.injectHelper(instance, helperFactory());
            return instance;
        }

        /**
         * Public hook for ContractFragment. It only runs injectContract and ignores the returned
         * instance.
         */
        @Override
        public void onContractFragment(ContractFragment fragment) {
            injectContract(fragment);
        }

        /**
         * Runs three times per presenter build here, as in the advice subcomponent, and each run
         * constructs its repositories again.
         */
        private AccountsInteractor homeInteractor() {
            return AccountsInteractorFactory.provideAccountsInteractor(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getOfflineStore()), aggregationRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getUserRepository()), homeAggregationRepository());
        }

        /**
         * Needs accountInteractor() for its QuickActionsConfig. It is the only caller of that
         * method in this subcomponent.
         */
        private AccountsInteractor2 homeSummaryInteractor() {
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeInteractorModule, accountRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), aggregationRepository(), accountInteractor());
        }

        /**
         * Four calls per presenter build, through the two home interactors, each producing its own
         * repository from the factory.
         */
        private AccountRepository accountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Passed to searchInteractor() as its last argument.
         */
        private DocumentRepository documentRepository() {
            return DematAdviceRepositoryFactory.proxyProvideAdviceRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Calls networkTransformer() on every run, so the account mapper is rebuilt together with
         * this repository.
         */
        private TermsRepository aggregationRepository() {
            return AggregationRepositoryFactory.createTermsRepository(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), networkTransformer(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Feeds only homeInteractor().
         */
        private ConnectionIdsRepository homeAggregationRepository() {
            return HomeAggregationRepositoryFactory.provideAggregationRepository(homeModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Returns a new BatchManager whose numeric settings skip the null check applied to the
         * environment.
         */
        private BatchManager batchTransformer() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Shares dataSourceRepositoryFactory with aggregationRepository().
         */
        private BudgetInsightAccountMapper networkTransformer() {
            return BellaRenTransformerFactory.createTransformer(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBudgetInsightApi()));
        }

        /**
         * Group repository passed to searchInteractor().
         */
        private DocumentGroupRepository documentGroupRepository() {
            return DematGroupRepositoryFactory.proxyProvideGroupRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * The DematSearchCriteria comes from componentImpl.interactorsProvider, shared with the
         * other subcomponents; the remaining inputs are rebuilt here.
         */
        private DematInteractor searchInteractor() {
            return SearchInteractorFactory.provideSearchInteractor(searchInteractorModule, homeInteractor(), componentImpl.interactorsProvider.get(), searchEngine(), documentStatusRepository(), documentGroupRepository(), documentRepository());
        }

        /**
         * Reads executorProvider, which must already be set by the constructor.
         */
        private DocumentsAndStatementsView documentsAndStatementsAction() {
            return DocumentsAndStatementsViewFactory.provide(documentsAndStatementsModule, executorProvider.get());
        }

        /**
         * Requests searchEngine() directly and again through searchInteractor(), so one call
         * builds two archive and two file repositories.
         */
        private DocumentsAndStatementsInteractor documentsAndStatementsInteractor() {
            return DocumentsAndStatementsInteractorFactory.provide(documentsAndStatementsModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), documentListRepository(), homeSummaryInteractor(), homeInteractor(), searchEngine(), searchInteractor());
        }

        /**
         * The contract presenter receives Resources directly, and recentSearchService() fetches
         * Resources again, so one build calls getResources() twice. Like the advice version, it
         * produces two separate SearchDocTypeMapper objects.
         */
        private DocumentsAndStatementsPresenter documentsAndStatementsService() {
            return ContractPresenterFactory.provide(contractFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBackgroundExecutor()), documentsAndStatementsAction(), documentsAndStatementsInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), recentSearchService(), searchFormatter(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), homeInteractor());
        }

        /**
         * Needs the Context and the cookie store as well as the shared network inputs.
         */
        private DocumentFileRepository documentFileRepository() {
            return DematFileRepositoryFactory.proxyProvideFileRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Same MainComponent inputs as the file repository, through the archive factory.
         */
        private DocumentArchiveRepository documentArchiveRepository() {
            return DematArchiveRepositoryFactory.proxyProvideArchiveRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * New archive and file repositories on each call.
         */
        private DocumentSearchEngine searchEngine() {
            return DematStatementInteractorFactory.proxyProvideStatementInteractor(dematInteractorFactory2, documentArchiveRepository(), documentFileRepository());
        }

        /**
         * Builds the view-model mapper with a new DateFormatter and a new SearchDocTypeMapper.
         */
        private DocumentViewModelMapper recentSearchService() {
            return DematSearchFactory.proxyProvideDematSearch(dematSearchModule, new DateFormatter(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAccountNumberFormatter()), searchFormatter());
        }

        /**
         * New mapper each time, built from the session store.
         */
        private SearchDocTypeMapper searchFormatter() {
            return new SearchDocTypeMapper(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
        }

        /**
         * Feature-flipper-based config, used only by homeSummaryInteractor().
         */
        private QuickActionsConfig accountInteractor() {
            return InteractorFactory.provideInteractor(accountInteractorModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Called once from the constructor, after the module and componentImpl are assigned.
         */
        private void initializeExecutor() {
            this.executorProvider = DoubleCheck.b(DocumentsAndStatementsViewDecoratorFactory.create(documentsAndStatementsModule, componentImpl.sharedProvider));
        }

        /**
         * Cookie store first, then API service, matching the list repository factory's parameter
         * order.
         */
        private DocumentListRepository documentListRepository() {
            return DematDocumentListRepositoryFactory.proxyProvideDocumentListRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * New FileUriProvider from the context; only the fragment receives it.
         */
        private FileUriProvider helperFactory() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()));
        }

        /**
         * Status repository used only by searchInteractor().
         */
        private DocumentStatusRepository documentStatusRepository() {
            return DematStatementRepositoryFactory.proxyProvideStatementRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }
    }

    /**
     * Fills a RecentFragment with two presenters: the documents-and-statements presenter from
     * RecentPresenterFactory, and the waiting-contracts actions. Each is backed by its own view
     * decorator provider.
     */
    private static final class RecentSubcomponent implements RecentCallback {
        /**
         * Feeds both the fragment's waiting-contracts provider field and the WaitingContractsView
         * given to WaitingContractsPresenter.
         */
        private Provider<com.elnovex.executordecorator.ValueHolder<WaitingContractsView>> waitingContractsViewProvider;
        /**
         * Plays the role executorProvider plays in the other fragment subcomponents: it feeds the
         * fragment's provider field and documentsAndStatementsAction().
         */
        private Provider<com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>> documentsAndStatementsViewProvider;
        private final RecentSubcomponent self = this;
        private final ComponentImpl componentImpl;
        private final HomeModule homeModule;
        private final AccountModule accountModule;
        private final DataSourceRepositoryFactory dataSourceRepositoryFactory;
        private final WaitingContractsRepositoryFactory waitingContractsRepositoryFactory;
        private final RecentDocumentsPresenterFactory recentDocumentsPresenterFactory;
        private final DocumentsAndStatementsModule documentsAndStatementsModule;
        private final DematRepositoryModule dematRepositoryModule;
        private final HomeInteractorModule homeInteractorModule;
        private final AccountInteractorModule accountInteractorModule;
        private final DematInteractorFactory2 dematInteractorFactory2;
        private final SearchInteractorModule searchInteractorModule;
        private final DematSearchModule dematSearchModule;
        /**
         * Creates twelve module and factory objects, including the waiting-contracts repository
         * factory and the recent presenter factory. initialize() runs last because it reads
         * documentsAndStatementsModule and componentImpl.
         */
        public RecentSubcomponent(ComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
            this.homeModule = new HomeModule();
            this.accountModule = new AccountModule();
            this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
            this.waitingContractsRepositoryFactory = new WaitingContractsRepositoryFactory();
            this.recentDocumentsPresenterFactory = new RecentDocumentsPresenterFactory();
            this.documentsAndStatementsModule = new DocumentsAndStatementsModule();
            this.dematRepositoryModule = new DematRepositoryModule();
            this.homeInteractorModule = new HomeInteractorModule();
            this.accountInteractorModule = new AccountInteractorModule();
            this.dematInteractorFactory2 = new DematInteractorFactory2();
            this.searchInteractorModule = new SearchInteractorModule();
            this.dematSearchModule = new DematSearchModule();
            initialize();
        }

        /**
         * The two providers are independent: the waiting-contracts one needs only the shared
         * executor provider, while the documents one also needs the module.
         */
        private void initialize() {
            this.waitingContractsViewProvider = DoubleCheck.b(RecentWaitingContractsDecoratorFactory.create(componentImpl.sharedProvider));
            this.documentsAndStatementsViewProvider = DoubleCheck.b(DocumentsAndStatementsViewDecoratorFactory.create(documentsAndStatementsModule, componentImpl.sharedProvider));
        }

        /**
         * The fragment is filled in place and returned. The waiting-contracts chain is resolved
         * first, and waitingContractsActions() already reads waitingContractsViewProvider through
         * waitingContractsView() before that provider's value is injected on the next line.
         */
        private RecentFragment injectRecent(RecentFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, batchTransformer());
            // Resolves the chain actions → controller → list interactor → presenter → view,
            // constructing each link anew for this fragment.
            RecentDocumentsAndStatementsInjector.injectWaitingContracts(instance, waitingContractsActions());
            RecentDocumentsAndStatementsInjector.injectWaitingContractsProvider(instance, waitingContractsViewProvider.get());
            // The documents presenter is built here, after the waiting-contracts objects, so a
            // null MainComponent value in its graph leaves the waiting-contracts fields already
            // set.
            RecentDocumentsAndStatementsInjector.injectCallback(instance, documentsAndStatementsService());
            RecentDocumentsAndStatementsInjector.injectHelper(instance, helperFactory());
            RecentDocumentsAndStatementsInjector.injectProvider(instance, documentsAndStatementsViewProvider.get());
            return instance;
        }

        /**
         * Status repository passed to searchInteractor().
         */
        private DocumentStatusRepository documentStatusRepository() {
            return DematStatementRepositoryFactory.proxyProvideStatementRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * New resolver on each call, built from the device manager; its only caller is
         * waitingContractsPresenter().
         */
        private ContractScreenResolver contractScreenResolver() {
            return new ContractScreenResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()));
        }

        /**
         * Built without a module object, from the exception handler, API service, cache, the
         * OkHttp data source and the API object that networkTransformer() also uses.
         */
        private ContractSummaryRepository contractSummaryRepository() {
            return WaitingContractsFactory.provideWaitingContracts(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getOkHttpDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBudgetInsightApi()));
        }

        /**
         * Takes the presenter as its first argument, so constructing it also constructs the
         * waiting-contracts presenter, its view and another home interactor. The feature flipper
         * is passed last.
         */
        private WaitingContractListInteractor waitingContractListInteractor() {
            return new WaitingContractListInteractor(waitingContractsPresenter(), waitingContractsRepository(), contractSummaryRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Combines the background executor with the controller. The result is what the fragment
         * receives as its waiting-contracts actions.
         */
        private WaitingContractsActions waitingContractsActions() {
            return WaitingContractsPresenterFactory.provide(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBackgroundExecutor()), waitingContractsController());
        }

        /**
         * Constructed fresh on every call around a new list interactor; nothing in this chain is
         * stored in a field.
         */
        private WaitingContractsController waitingContractsController() {
            return new WaitingContractsController(waitingContractListInteractor());
        }

        /**
         * Uses waitingContractsRepositoryFactory together with the OkHttp data source, unlike the
         * contract summary repository, which takes the extra API object.
         */
        private WaitingContractsRepository waitingContractsRepository() {
            return WaitingContractsRepositoryFactory2.provide(waitingContractsRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getOkHttpDataSource()));
        }

        /**
         * Public hook for RecentFragment. It runs injectRecent and ignores the returned instance.
         */
        @Override
        public void onRecentFragment(RecentFragment fragment) {
            injectRecent(fragment);
        }

        /**
         * One injectRecent call runs this four times: three times through the documents presenter,
         * as in the other subcomponents, plus once for WaitingContractsPresenter.
         */
        private AccountsInteractor homeInteractor() {
            return AccountsInteractorFactory.provideAccountsInteractor(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getOfflineStore()), aggregationRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getUserRepository()), homeAggregationRepository());
        }

        /**
         * Only documentsAndStatementsInteractor() calls it, so it runs once per injection.
         */
        private AccountsInteractor2 homeSummaryInteractor() {
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeInteractorModule, accountRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), aggregationRepository(), accountInteractor());
        }

        /**
         * Reached through both home interactors; with four homeInteractor() runs plus one
         * homeSummaryInteractor() run, one injection builds five account repositories.
         */
        private AccountRepository accountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Advice repository passed to searchInteractor().
         */
        private DocumentRepository documentRepository() {
            return DematAdviceRepositoryFactory.proxyProvideAdviceRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Rebuilds the account mapper through networkTransformer() every time it runs.
         */
        private TermsRepository aggregationRepository() {
            return AggregationRepositoryFactory.createTermsRepository(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), networkTransformer(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Built from homeModule, shared with homeInteractor().
         */
        private ConnectionIdsRepository homeAggregationRepository() {
            return HomeAggregationRepositoryFactory.provideAggregationRepository(homeModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * A new BatchManager per call. This subcomponent calls it once per injection.
         */
        private BatchManager batchTransformer() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Used by aggregationRepository() only.
         */
        private BudgetInsightAccountMapper networkTransformer() {
            return BellaRenTransformerFactory.createTransformer(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBudgetInsightApi()));
        }

        /**
         * Group repository for searchInteractor().
         */
        private DocumentGroupRepository documentGroupRepository() {
            return DematGroupRepositoryFactory.proxyProvideGroupRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Reads the component-wide DematSearchCriteria provider and combines it with a fresh
         * search engine and repositories.
         */
        private DematInteractor searchInteractor() {
            return SearchInteractorFactory.provideSearchInteractor(searchInteractorModule, homeInteractor(), componentImpl.interactorsProvider.get(), searchEngine(), documentStatusRepository(), documentGroupRepository(), documentRepository());
        }

        /**
         * Reads documentsAndStatementsViewProvider rather than an executorProvider field, which
         * this subcomponent does not have.
         */
        private DocumentsAndStatementsView documentsAndStatementsAction() {
            return DocumentsAndStatementsViewFactory.provide(documentsAndStatementsModule, documentsAndStatementsViewProvider.get());
        }

        /**
         * Same composition as the other subcomponents: document list repository, both home
         * interactors, a search engine and the search interactor.
         */
        private DocumentsAndStatementsInteractor documentsAndStatementsInteractor() {
            return DocumentsAndStatementsInteractorFactory.provide(documentsAndStatementsModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), documentListRepository(), homeSummaryInteractor(), homeInteractor(), searchEngine(), searchInteractor());
        }

        /**
         * The recent presenter uses the recentDocumentsPresenterFactory module and, like the
         * advice presenter, gets no Resources.
         */
        private DocumentsAndStatementsPresenter documentsAndStatementsService() {
            return RecentPresenterFactory.provide(recentDocumentsPresenterFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBackgroundExecutor()), documentsAndStatementsAction(), documentsAndStatementsInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), recentSearchService(), searchFormatter(), homeInteractor());
        }

        /**
         * Takes nine arguments, including a new DateFormatter, a new ContractScreenResolver, a new
         * SearchDocTypeMapper and another home interactor. Its view comes from
         * waitingContractsView().
         */
        private WaitingContractsPresenter waitingContractsPresenter() {
            return new WaitingContractsPresenter(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), waitingContractsView(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainExecutor()), new DateFormatter(), contractScreenResolver(), homeInteractor(), searchFormatter());
        }

        /**
         * Passes the waiting-contracts decorator provider's current value to
         * WaitingContractsViewFactory.
         */
        private WaitingContractsView waitingContractsView() {
            return WaitingContractsViewFactory.provide(waitingContractsViewProvider.get());
        }

        /**
         * File repository built from the context, API service, cookie store, exception handler and
         * cache.
         */
        private DocumentFileRepository documentFileRepository() {
            return DematFileRepositoryFactory.proxyProvideFileRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Archive repository with the same inputs as the file repository.
         */
        private DocumentArchiveRepository documentArchiveRepository() {
            return DematArchiveRepositoryFactory.proxyProvideArchiveRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Pairs newly built archive and file repositories.
         */
        private DocumentSearchEngine searchEngine() {
            return DematStatementInteractorFactory.proxyProvideStatementInteractor(dematInteractorFactory2, documentArchiveRepository(), documentFileRepository());
        }

        /**
         * The view-model mapper for recent documents, with its own DateFormatter, separate from
         * the one given to WaitingContractsPresenter.
         */
        private DocumentViewModelMapper recentSearchService() {
            return DematSearchFactory.proxyProvideDematSearch(dematSearchModule, new DateFormatter(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAccountNumberFormatter()), searchFormatter());
        }

        /**
         * New mapper bound to the session store. One injection creates several of them: one for
         * the presenter, one inside recentSearchService() and one for WaitingContractsPresenter.
         */
        private SearchDocTypeMapper searchFormatter() {
            return new SearchDocTypeMapper(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
        }

        /**
         * Supplies homeSummaryInteractor() with its QuickActionsConfig.
         */
        private QuickActionsConfig accountInteractor() {
            return InteractorFactory.provideInteractor(accountInteractorModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Keeps the cookie-store-before-API-service argument order required by the list repository
         * factory.
         */
        private DocumentListRepository documentListRepository() {
            return DematDocumentListRepositoryFactory.proxyProvideDocumentListRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Fresh FileUriProvider from the context, handed to the fragment by injectRecent.
         */
        private FileUriProvider helperFactory() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()));
        }
    }

    /**
     * Statement counterpart of the advice and contract subcomponents. It builds the presenter
     * through StatementPresenterFactory2 with the statementPresenterFactory module and passes
     * Resources as well.
     */
    private static final class StatementSubcomponent implements StatementListener {
        private final StatementPresenterFactory statementPresenterFactory;
        private final DocumentsAndStatementsModule documentsAndStatementsModule;
        private final DematRepositoryModule dematRepositoryModule;
        private final HomeInteractorModule homeInteractorModule;
        private final AccountModule accountModule;
        private final DataSourceRepositoryFactory dataSourceRepositoryFactory;
        private final AccountInteractorModule accountInteractorModule;
        private final HomeModule homeModule;
        private final DematInteractorFactory2 dematInteractorFactory2;
        private final SearchInteractorModule searchInteractorModule;
        private final DematSearchModule dematSearchModule;
        private final ComponentImpl componentImpl;
        private final StatementSubcomponent self = this;
        /**
         * Single decorator provider, shared by the fragment's provider field and the presenter's
         * view.
         */
        private Provider<com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>> executorProvider;
        /**
         * Module objects are created before initializeExecutor(), which needs
         * documentsAndStatementsModule to be set.
         */
        public StatementSubcomponent(ComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
            this.statementPresenterFactory = new StatementPresenterFactory();
            this.documentsAndStatementsModule = new DocumentsAndStatementsModule();
            this.dematRepositoryModule = new DematRepositoryModule();
            this.homeInteractorModule = new HomeInteractorModule();
            this.accountModule = new AccountModule();
            this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
            this.accountInteractorModule = new AccountInteractorModule();
            this.homeModule = new HomeModule();
            this.dematInteractorFactory2 = new DematInteractorFactory2();
            this.searchInteractorModule = new SearchInteractorModule();
            this.dematSearchModule = new DematSearchModule();
            initializeExecutor();
        }

        /**
         * Same order as the other fragment injectors: analytics and main-activity fields first,
         * then presenter, provider and helper.
         */
        private StatementFragment injectStatement(StatementFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, batchTransformer());
            // The statement presenter is built here together with its repositories and
            // interactors.
            DocumentsAndStatementsPresenterInjector.injectCallback(instance, documentsAndStatementsService());
            DocumentsAndStatementsPresenterInjector.injectProvider(instance, executorProvider.get());
            DocumentsAndStatementsPresenterInjector.injectHelper(instance, helperFactory());
            return instance;
        }

        /**
         * Only injects the given fragment and returns nothing.
         */
        @Override
        public void onStatementClick(StatementFragment fragment) {
            injectStatement(fragment);
        }

        /**
         * Called three times per presenter build, each time rebuilding its three repositories.
         */
        private AccountsInteractor homeInteractor() {
            return AccountsInteractorFactory.provideAccountsInteractor(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getOfflineStore()), aggregationRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getUserRepository()), homeAggregationRepository());
        }

        /**
         * Used only inside documentsAndStatementsInteractor().
         */
        private AccountsInteractor2 homeSummaryInteractor() {
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeInteractorModule, accountRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), aggregationRepository(), accountInteractor());
        }

        /**
         * Four builds per presenter, as in the advice subcomponent.
         */
        private AccountRepository accountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Advice repository passed to searchInteractor().
         */
        private DocumentRepository documentRepository() {
            return DematAdviceRepositoryFactory.proxyProvideAdviceRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Every call also runs networkTransformer().
         */
        private TermsRepository aggregationRepository() {
            return AggregationRepositoryFactory.createTermsRepository(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), networkTransformer(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Home aggregation repository, used only by homeInteractor().
         */
        private ConnectionIdsRepository homeAggregationRepository() {
            return HomeAggregationRepositoryFactory.provideAggregationRepository(homeModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * New BatchManager whose numeric settings are passed without a null check.
         */
        private BatchManager batchTransformer() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Account mapper for aggregationRepository(), created through dataSourceRepositoryFactory.
         */
        private BudgetInsightAccountMapper networkTransformer() {
            return BellaRenTransformerFactory.createTransformer(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBudgetInsightApi()));
        }

        /**
         * Group repository passed to searchInteractor().
         */
        private DocumentGroupRepository documentGroupRepository() {
            return DematGroupRepositoryFactory.proxyProvideGroupRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Combines the shared DematSearchCriteria provider with this subcomponent's own
         * repositories and search engine.
         */
        private DematInteractor searchInteractor() {
            return SearchInteractorFactory.provideSearchInteractor(searchInteractorModule, homeInteractor(), componentImpl.interactorsProvider.get(), searchEngine(), documentStatusRepository(), documentGroupRepository(), documentRepository());
        }

        /**
         * Reads executorProvider, which initializeExecutor() set during construction.
         */
        private DocumentsAndStatementsView documentsAndStatementsAction() {
            return DocumentsAndStatementsViewFactory.provide(documentsAndStatementsModule, executorProvider.get());
        }

        /**
         * Requests two search engines per call: one directly and one through searchInteractor().
         */
        private DocumentsAndStatementsInteractor documentsAndStatementsInteractor() {
            return DocumentsAndStatementsInteractorFactory.provide(documentsAndStatementsModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), documentListRepository(), homeSummaryInteractor(), homeInteractor(), searchEngine(), searchInteractor());
        }

        /**
         * Takes the same arguments as the contract presenter, Resources included, but through
         * StatementPresenterFactory2.
         */
        private DocumentsAndStatementsPresenter documentsAndStatementsService() {
            return StatementPresenterFactory2.provideStatementPresenter(statementPresenterFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBackgroundExecutor()), documentsAndStatementsAction(), documentsAndStatementsInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), recentSearchService(), searchFormatter(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), homeInteractor());
        }

        /**
         * File repository from the context, API service, cookie store, exception handler and
         * cache.
         */
        private DocumentFileRepository documentFileRepository() {
            return DematFileRepositoryFactory.proxyProvideFileRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Archive repository with the same five inputs.
         */
        private DocumentArchiveRepository documentArchiveRepository() {
            return DematArchiveRepositoryFactory.proxyProvideArchiveRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * New archive and file repositories on every call.
         */
        private DocumentSearchEngine searchEngine() {
            return DematStatementInteractorFactory.proxyProvideStatementInteractor(dematInteractorFactory2, documentArchiveRepository(), documentFileRepository());
        }

        /**
         * View-model mapper with a new DateFormatter and a new SearchDocTypeMapper.
         */
        private DocumentViewModelMapper recentSearchService() {
            return DematSearchFactory.proxyProvideDematSearch(dematSearchModule, new DateFormatter(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAccountNumberFormatter()), searchFormatter());
        }

        /**
         * New session-bound mapper on each call.
         */
        private SearchDocTypeMapper searchFormatter() {
            return new SearchDocTypeMapper(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
        }

        /**
         * Config from the feature flipper, for homeSummaryInteractor() only.
         */
        private QuickActionsConfig accountInteractor() {
            return InteractorFactory.provideInteractor(accountInteractorModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Runs once from the constructor and stores the provider that the fragment and the view
         * share.
         */
        private void initializeExecutor() {
            this.executorProvider = DoubleCheck.b(DocumentsAndStatementsViewDecoratorFactory.create(documentsAndStatementsModule, componentImpl.sharedProvider));
        }

        /**
         * The list repository takes the cookie store before the API service.
         */
        private DocumentListRepository documentListRepository() {
            return DematDocumentListRepositoryFactory.proxyProvideDocumentListRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * New FileUriProvider for the fragment.
         */
        private FileUriProvider helperFactory() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()));
        }

        /**
         * Status repository used by searchInteractor() only.
         */
        private DocumentStatusRepository documentStatusRepository() {
            return DematStatementRepositoryFactory.proxyProvideStatementRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }
    }

    /**
     * Fills the statement filter activity. It has no view decorator provider and needs only six
     * modules, because its graph stops at the search interactor and the component-wide search
     * facade.
     */
    private static final class FilterSubcomponent implements FilterSelectionListener {
        private final SearchInteractorModule searchInteractorModule;
        private final HomeModule homeModule;
        private final AccountModule accountModule;
        private final DataSourceRepositoryFactory dataSourceRepositoryFactory;
        private final DematInteractorFactory2 dematInteractorFactory2;
        private final DematRepositoryModule dematRepositoryModule;
        private final ComponentImpl componentImpl;
        private final FilterSubcomponent self = this;
        /**
         * No initialize step: every dependency here is resolved by the private methods at
         * injection time.
         */
        public FilterSubcomponent(ComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
            this.searchInteractorModule = new SearchInteractorModule();
            this.homeModule = new HomeModule();
            this.accountModule = new AccountModule();
            this.dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
            this.dematInteractorFactory2 = new DematInteractorFactory2();
            this.dematRepositoryModule = new DematRepositoryModule();
        }

        /**
         * Sets seventeen fields and returns the instance. batchTransformer() runs twice, so
         * injectBatch and GreenActivityInjector.injectBatchClient get two distinct BatchManager
         * objects. A null from MainComponent stops injection at that point, and earlier fields
         * stay set.
         */
        private DocsStmtsStatementFilterActivity injectFilter(DocsStmtsStatementFilterActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchTransformer());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            // Third injection: the activity receives the EndPointResolver built by
            // endPointResolver().
            BaseActivityInjector.injectBellaRen(instance, endPointResolver());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getRepository()));
            // Builds a new rating presenter and its notation interactor for this activity.
            BaseActivityInjector.injectNotation(instance, ratingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            // The value injected here is the same getExecutor() result that RatingPresenter also
            // receives.
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, batchTransformer());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getLoginFeature()));
            // Runs last, after every other field is set. It builds the view model, the filter
            // interactor, the search interactor and the repositories beneath them.
            DocsStmtsStatementFilterBinder.injectPresenter(instance, statementFilterViewModel());
            return instance;
        }

        /**
         * Public hook for the filter activity. It only runs injectFilter.
         */
        @Override
        public void onFilterSelected(DocsStmtsStatementFilterActivity activity) {
            injectFilter(activity);
        }

        /**
         * Runs once per injection, inside searchInteractor(), unlike the fragment subcomponents,
         * where it runs three or four times.
         */
        private AccountsInteractor homeInteractor() {
            return AccountsInteractorFactory.provideAccountsInteractor(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getOfflineStore()), aggregationRepository(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getUserRepository()), homeAggregationRepository());
        }

        /**
         * Two account repositories per injection: homeInteractor() calls this once, and nothing
         * else here does.
         */
        private AccountRepository accountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Advice repository passed to searchInteractor().
         */
        private DocumentRepository documentRepository() {
            return DematAdviceRepositoryFactory.proxyProvideAdviceRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Also runs networkTransformer() to build its account mapper.
         */
        private TermsRepository aggregationRepository() {
            return AggregationRepositoryFactory.createTermsRepository(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), networkTransformer(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Built from homeModule, as in homeInteractor().
         */
        private ConnectionIdsRepository homeAggregationRepository() {
            return HomeAggregationRepositoryFactory.provideAggregationRepository(homeModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAggregationDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Called twice per injection, and each call yields a separate BatchManager.
         */
        private BatchManager batchTransformer() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Shares dataSourceRepositoryFactory with aggregationRepository().
         */
        private BudgetInsightAccountMapper networkTransformer() {
            return BellaRenTransformerFactory.createTransformer(dataSourceRepositoryFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getBudgetInsightApi()));
        }

        /**
         * Group repository passed to searchInteractor().
         */
        private DocumentGroupRepository documentGroupRepository() {
            return DematGroupRepositoryFactory.proxyProvideGroupRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Reads the same component-level DematSearchCriteria provider as the fragment
         * subcomponents, so the filter activity and the fragments share that provider.
         */
        private DematInteractor searchInteractor() {
            return SearchInteractorFactory.provideSearchInteractor(searchInteractorModule, homeInteractor(), componentImpl.interactorsProvider.get(), searchEngine(), documentStatusRepository(), documentGroupRepository(), documentRepository());
        }

        /**
         * The only reader of componentImpl.searchProvider. It combines the facade with a new
         * search interactor, the session store, the account number formatter and a fresh
         * SearchDocTypeMapper.
         */
        private StatementFilterInteractor statementFilterInteractor() {
            return new StatementFilterInteractor(searchInteractor(), componentImpl.searchProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAccountNumberFormatter()), searchFormatter());
        }

        /**
         * Takes its coroutine scope from MainComponent and gets a new StatementFilterMapper and a
         * new filter interactor on each call.
         */
        private StatementFilterViewModel statementFilterViewModel() {
            return new StatementFilterViewModel(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCoroutineScope()), statementFilterInteractor(), new StatementFilterMapper());
        }

        /**
         * File repository from the context, API service, cookie store, exception handler and
         * cache.
         */
        private DocumentFileRepository documentFileRepository() {
            return DematFileRepositoryFactory.proxyProvideFileRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Archive repository with the same inputs, through its own factory.
         */
        private DocumentArchiveRepository documentArchiveRepository() {
            return DematArchiveRepositoryFactory.proxyProvideArchiveRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * Called only from searchInteractor(), so one search engine is built per injection.
         */
        private DocumentSearchEngine searchEngine() {
            return DematStatementInteractorFactory.proxyProvideStatementInteractor(dematInteractorFactory2, documentArchiveRepository(), documentFileRepository());
        }

        /**
         * New session-bound mapper; statementFilterInteractor() is its only caller here.
         */
        private SearchDocTypeMapper searchFormatter() {
            return new SearchDocTypeMapper(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
        }

        /**
         * Built only for ratingPresenter(), from the notation tag repository and the save
         * repository.
         */
        private NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSaveRepository()));
        }

        /**
         * Receives getExecutor() and getAppExecutor() as two separate executor arguments, plus the
         * feature flipper.
         */
        private RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Status repository passed to searchInteractor().
         */
        private DocumentStatusRepository documentStatusRepository() {
            return DematStatementRepositoryFactory.proxyProvideStatementRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExceptionHandler()), DematTransformerFactory.proxyProvideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCache()));
        }

        /**
         * New resolver per call from the API service and the resolver that MainComponent returns;
         * injectFilter() passes it to the activity.
         */
        private EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiService()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
        }
    }
}
