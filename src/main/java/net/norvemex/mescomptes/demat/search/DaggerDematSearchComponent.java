/*
 * Builds the object graphs for the document search screens from one MainComponent and a set of
 * modules, using Dagger's runtime helpers. Builder collects the modules and the required
 * MainComponent, then build() creates DematSearchComponentImpl. Its initialize() sets up four
 * providers that the subcomponents share; two of them, search criteria and product label
 * formatter, are memoized, so every screen from one component sees the same instance. Each
 * subcomponent getter creates a fresh subcomponent that points back to the parent, memoizes its
 * own view holder, and fills one activity's fields through the injector helpers. Repositories,
 * interactors, presenters and BatchManager objects are requested again on each call, so
 * searchInteractor() rebuilds its whole repository chain every time. Most values read from
 * MainComponent are checked for null where they are used, so a null surfaces as an exception
 * during injection.
 */
package net.norvemex.mescomptes.demat.search;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.demat.DematArchiveRepositoryFactory;
import fr.lorveto.android.common.demat.DematBpfDocumentRepositoryFactory;
import fr.lorveto.android.common.demat.DematDocumentRepositoryFactory;
import fr.lorveto.android.common.demat.DematGroupRepositoryFactory;
import fr.lorveto.android.common.demat.DematInteractorModule;
import fr.lorveto.android.common.demat.DematPdfDocumentRepositoryFactory;
import fr.lorveto.android.common.demat.DematRepositoryModule;
import fr.lorveto.android.common.demat.DematSearchFactory;
import fr.lorveto.android.common.demat.DematSearchModule;
import fr.lorveto.android.common.demat.DematStatementInteractorFactory;
import fr.lorveto.android.common.demat.DematTransformerFactory;
import fr.lorveto.android.common.demat.documentsandstatements.DematSearchCriteriaFactory;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsHelpersModule;
import fr.lorveto.android.common.demat.documentsandstatements.ProductLabelFormatterFactory;
import fr.lorveto.android.common.demat.search.DocumentListView;
import fr.lorveto.android.common.demat.search.DocumentSearchListener;
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.android.common.demat.search.ProductLabelFormatter;
import fr.lorveto.android.common.demat.search.SearchDateListener;
import fr.lorveto.android.common.demat.search.SearchDecoratorFactory;
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper;
import fr.lorveto.android.common.demat.search.SearchFactory;
import fr.lorveto.android.common.demat.search.SearchInteractorFactory;
import fr.lorveto.android.common.demat.search.SearchInteractorModule;
import fr.lorveto.android.common.demat.search.SearchModule;
import fr.lorveto.android.common.demat.search.SearchPresenterDecoratorFactory;
import fr.lorveto.android.common.demat.search.SearchPresenterFactory;
import fr.lorveto.android.common.demat.search.SearchPresenterModule;
import fr.lorveto.android.common.demat.search.SearchView2;
import fr.lorveto.android.common.demat.search.contract.SearchContractFactory;
import fr.lorveto.android.common.demat.search.contract.SearchContractModule;
import fr.lorveto.android.common.demat.search.contract.StatementFactory;
import fr.lorveto.android.common.demat.search.contract.StatementModule;
import fr.lorveto.android.common.demat.search.list.SearchListDecoratorFactory;
import fr.lorveto.android.common.demat.search.list.SearchListFactory;
import fr.lorveto.android.common.demat.search.list.SearchListModule;
import fr.lorveto.android.common.demat.search.list.SelectableListPresenter;
import fr.lorveto.android.common.demat.search.list.SelectableListView;
import fr.lorveto.android.common.demat.search.list.account.AccountListFactory;
import fr.lorveto.android.common.demat.search.list.account.AccountListModule;
import fr.lorveto.android.common.demat.search.list.contracttype.ContractTypeListFactory;
import fr.lorveto.android.common.demat.search.list.contracttype.ContractTypeListModule;
import fr.lorveto.android.common.demat.search.list.statementtype.StatementTypeListFactory;
import fr.lorveto.android.common.demat.search.list.statementtype.StatementTypeListModule;
import fr.lorveto.android.common.demat.search.statement.StatementFormFactory;
import fr.lorveto.android.common.demat.search.statement.StatementFormModule;
import fr.lorveto.android.common.demat.search.statement.StatementResultFactory;
import fr.lorveto.android.common.demat.search.statement.StatementResultModule;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.ConnectionIdsRepositoryFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.core.interactors.demat.DematSearchCriteria;
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.document.DocumentArchiveRepository;
import fr.lorveto.core.repository.document.DocumentBpfRepository;
import fr.lorveto.core.repository.document.DocumentGroupRepository;
import fr.lorveto.core.repository.document.DocumentPdfRepository;
import fr.lorveto.core.repository.document.DocumentRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.demat.search.contract.ContractComponent;
import net.norvemex.mescomptes.demat.search.contract.ContractDetailComponent;
import net.norvemex.mescomptes.demat.search.contract.ContractSearchFormActivity;
import net.norvemex.mescomptes.demat.search.contract.ContractSearchResultActivity;
import net.norvemex.mescomptes.demat.search.list.DematSearchListInjector;
import net.norvemex.mescomptes.demat.search.list.account.AccountListComponent;
import net.norvemex.mescomptes.demat.search.list.account.DematSearchListAccountActivity;
import net.norvemex.mescomptes.demat.search.list.contracttype.ContractTypeListComponent;
import net.norvemex.mescomptes.demat.search.list.contracttype.DematSearchListContractTypeActivity;
import net.norvemex.mescomptes.demat.search.list.statementtype.StatementTypeListComponent;
import net.norvemex.mescomptes.demat.search.list.statementtype.DematSearchListStatementTypeActivity;
import net.norvemex.mescomptes.demat.search.statement.StatementComponent;
import net.norvemex.mescomptes.demat.search.statement.StatementDetailComponent;
import net.norvemex.mescomptes.demat.search.statement.StatementSearchFormActivity;
import net.norvemex.mescomptes.demat.search.statement.StatementSearchResultActivity;

/**
 * Holds only the static builder entry point and the nested implementation classes; it has no
 * instances or state of its own. Callers go through builder(), set mainComponent, and call build()
 * to get a DematSearchComponentProvider.
 */
public final class DaggerDematSearchComponent {
    /**
     * Returns a new, empty Builder on each call, so two builders never share module or
     * MainComponent fields. Nothing is validated here; the MainComponent check happens only when
     * Builder.build() runs.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root of the search graph. It keeps the modules and MainComponent passed from Builder, owns
     * the providers that subcomponents share, and exposes the repository and interactor methods
     * that subcomponents call through their componentImpl reference. Only the criteria and label
     * formatter providers hold one instance for the component's life; every other method returns
     * whatever its factory or constructor gives on that call.
     */
    public static final class DematSearchComponentImpl implements DematSearchComponentProvider {
        /**
         * Lazy source of featureSettings() from MainComponent, typed as MainThreadExecutor and
         * handed to each subcomponent's decorator factory. It is not memoized, so every get()
         * reads MainComponent again.
         */
        public Provider<MainThreadExecutor> sharedInfoProvider;

        /**
         * Wrapped in DoubleCheck, so the first get() builds the DematSearchCriteria and later
         * calls return that same object. searchInteractor() reads it on every call, which means
         * all interactors built from one component, across all seven subcomponent kinds, share one
         * criteria instance.
         */
        public Provider<DematSearchCriteria> dematSearchCriteriaProvider;

        /**
         * Not memoized; each get() asks MainComponent for its Resources and fails with
         * NullPointerException if that returns null.
         */
        public Provider<Resources> resourcesProvider;

        /**
         * Memoized through DoubleCheck, so the contract type list, statement type list and both
         * search form subcomponents receive the same ProductLabelFormatter when they come from the
         * same parent component.
         */
        public Provider<ProductLabelFormatter> productLabelFormatterProvider;

        /**
         * Self reference handed to each subcomponent constructor; subcomponents read the shared
         * providers and call searchInteractor() through it.
         */
        public final DematSearchComponentImpl componentImpl;

        /**
         * Source of the platform, session, network and settings objects. Most reads go through
         * checkNotNullFromComponent at the point of use, not once at construction, so a null shows
         * up only when the method that needs it runs.
         */
        public final MainComponent mainComponent;

        /**
         * The six module fields are kept so the repository and interactor methods can pass them to
         * their factories on each call; the helpers module is not stored because it is used only
         * inside initialize().
         */
        public final SearchInteractorModule searchInteractorModule;

        public final HomeModule homeModule;

        public final AccountModule accountModule;

        public final AggregationModule aggregationModule;

        public final DematInteractorModule dematInteractorModule;

        public final DematRepositoryModule dematRepositoryModule;

        /**
         * Builder.build() calls this after it has filled in default modules and checked that
         * mainComponent is not null; the constructor itself does no null checks on its arguments.
         */
        public DematSearchComponentImpl(AccountModule accountModule,
                DematRepositoryModule dematRepositoryModule,
                SearchInteractorModule searchInteractorModule, DematInteractorModule dematInteractorModule,
                HomeModule homeModule, AggregationModule aggregationModule,
                DocumentsAndStatementsHelpersModule helpersModule,
                MainComponent mainComponent) {
            // Assigned first, so componentImpl already holds this object before any other field is
            // set or a subcomponent getter can pass it on.
            this.componentImpl = this;

            this.mainComponent = mainComponent;

            this.searchInteractorModule = searchInteractorModule;

            this.homeModule = homeModule;

            this.accountModule = accountModule;

            this.aggregationModule = aggregationModule;

            this.dematInteractorModule = dematInteractorModule;

            this.dematRepositoryModule = dematRepositoryModule;

            // initialize() has to run before any subcomponent is created or searchInteractor() is
            // called: until then dematSearchCriteriaProvider is null and its get() would throw
            // NullPointerException. It works from the parameters rather than the fields, and it is
            // the only use of helpersModule.
            initialize(accountModule, dematRepositoryModule, searchInteractorModule, dematInteractorModule, homeModule, aggregationModule, helpersModule, mainComponent);
        }

        /**
         * Builds a new AccountRepository on every call; nothing here keeps it. Each main component
         * value passes through Preconditions.checkNotNullFromComponent before use.
         */
        public final AccountRepository accountRepository() {
            return AccountRepositoryFactory.provideAccountRepository(accountModule, Preconditions.checkNotNullFromComponent(mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.session()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.exceptionHandler()));
        }

        /**
         * Needs networkTransformer(), so each call also requests a new BudgetInsightAccountMapper
         * from the serializer. The aggregation data source, cookie store, main data source and
         * exception handler are each checked non-null before the factory call, in argument order.
         */
        public final TermsRepository termsRepository() {
            return AggregationRepositoryFactory.provideTermsRepository(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.aggregationDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), networkTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.exceptionHandler()));
        }

        /**
         * Assembles the accounts interactor from three repositories requested on the spot,
         * accounts, terms and connection ids, plus the session, preferences and local account list
         * cache. One call therefore runs accountRepository(), termsRepository() with its
         * networkTransformer(), and aggregationIdRepository().
         */
        public final AccountsInteractor accountInteractor() {
            return AccountsInteractorFactory.provideAccountsInteractor(homeModule, accountRepository(), Preconditions.checkNotNullFromComponent(mainComponent.session()), Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()), termsRepository(), Preconditions.checkNotNullFromComponent(mainComponent.localAccountListCache()), aggregationIdRepository());
        }

        /**
         * DematTransformerFactory.provideTransformer is called inline here, so this repository
         * gets its own transformer request rather than one shared with remoteRepository() or
         * remoteRepositoryAlternate().
         */
        public final DocumentRepository documentRepository() {
            return DematDocumentRepositoryFactory.provideRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), DematTransformerFactory.provideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(mainComponent.exceptionHandler()));
        }

        /**
         * Reads both the main and the aggregation data sources; if either is null from
         * MainComponent the call throws before the factory runs.
         */
        public final ConnectionIdsRepository aggregationIdRepository() {
            return ConnectionIdsRepositoryFactory.provideConnectionIdsRepository(homeModule, Preconditions.checkNotNullFromComponent(mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.aggregationDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.exceptionHandler()));
        }

        /**
         * Takes the serializer from MainComponent and the stored aggregationModule;
         * termsRepository() is its only caller in this class.
         */
        public final BudgetInsightAccountMapper networkTransformer() {
            return BellaRenTransformerFactory.provideTransformer(aggregationModule, Preconditions.checkNotNullFromComponent(mainComponent.serializer()));
        }

        /**
         * PDF document repository. Unlike the list repositories it also needs the Android Context
         * and the online store. documentInteractor() pairs it with bpfDocumentRepository().
         */
        public final DocumentPdfRepository documentRepositoryDefault() {
            return DematPdfDocumentRepositoryFactory.provideRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.onlineStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.exceptionHandler()));
        }

        /**
         * Takes the same six inputs as documentRepositoryDefault(), module, context, main data
         * source, online store, cookie store and exception handler, but goes through the BPF
         * factory.
         */
        public final DocumentBpfRepository bpfDocumentRepository() {
            return DematBpfDocumentRepositoryFactory.provideRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.onlineStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.exceptionHandler()));
        }

        /**
         * Combines the PDF and BPF repositories. Each call requests both again, so two calls yield
         * interactors backed by separate repository requests.
         */
        public final DocumentPdfInteractor documentInteractor() {
            return DematStatementInteractorFactory.provideInteractor(dematInteractorModule, documentRepositoryDefault(), bpfDocumentRepository());
        }

        /**
         * Group repository: same inputs as documentRepository() but from
         * DematGroupRepositoryFactory, with another inline transformer request.
         */
        public final DocumentGroupRepository remoteRepository() {
            return DematGroupRepositoryFactory.provideRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), DematTransformerFactory.provideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(mainComponent.exceptionHandler()));
        }

        /**
         * Archive repository, built the same way as remoteRepository() but through
         * DematArchiveRepositoryFactory.
         */
        public final DocumentArchiveRepository remoteRepositoryAlternate() {
            return DematArchiveRepositoryFactory.provideRepository(dematRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), DematTransformerFactory.provideTransformer(dematRepositoryModule), Preconditions.checkNotNullFromComponent(mainComponent.exceptionHandler()));
        }

        /**
         * Used by the presenter or listener of every subcomponent. One call walks the whole chain:
         * accountInteractor() with three repositories and a mapper, documentInteractor() with two
         * repositories, then the document, group and archive repositories, eight repository
         * requests and three transformer requests in all. Only the criteria come from a memoized
         * provider, so injecting two screens yields two interactors that share one
         * DematSearchCriteria.
         */
        public final DematInteractor searchInteractor() {
            return SearchInteractorFactory.provideInteractor(searchInteractorModule, accountInteractor(), dematSearchCriteriaProvider.get(), documentInteractor(), documentRepository(), remoteRepository(), remoteRepositoryAlternate());
        }

        // Providers shared by all subcomponents of this component.
        @SuppressWarnings("unchecked")
        public final void initialize(final AccountModule accountModuleParam,
                final DematRepositoryModule dematRepositoryModuleParam,
                final SearchInteractorModule searchInteractorModuleParam,
                final DematInteractorModule dematInteractorModuleParam, final HomeModule homeModuleParam,
                final AggregationModule aggregationModuleParam,
                final DocumentsAndStatementsHelpersModule helpersModuleParam,
                final MainComponent mainComponentParam) {
            // Stored as a Provider rather than a value, so featureSettings() is not read until a
            // decorator factory calls get().
            this.sharedInfoProvider = new SharedInfoProvider(mainComponentParam);

            // DoubleCheck.provider wraps the factory so the criteria are created lazily on the
            // first get() and reused afterwards; the wrapper synchronizes that first creation
            // across threads.
            this.dematSearchCriteriaProvider = dagger.internal.DoubleCheck.provider(DematSearchCriteriaFactory.create(helpersModuleParam));

            // Has to be assigned before the next line: ProductLabelFormatterFactory.create
            // receives this field's current value, and swapping the two lines would hand it null.
            this.resourcesProvider = new ResourcesProvider(mainComponentParam);

            // Creation waits until the first get() from a subcomponent; later calls, from any
            // subcomponent of this component, return the same formatter.
            this.productLabelFormatterProvider = dagger.internal.DoubleCheck.provider(ProductLabelFormatterFactory.create(helpersModuleParam, resourcesProvider));
        }

        /**
         * Each call builds a new subcomponent with its own SearchListModule, AccountListModule and
         * memoized view holder. Nothing here caches it, so two calls give two independent holders.
         */
        @Override
        public AccountListComponent getAccountListComponent() {
            return new AccountListSubcomponent(componentImpl);
        }

        /**
         * Returns a fresh StatementTypeListSubcomponent per call, sharing only this component's
         * providers and its searchInteractor() chain.
         */
        @Override
        public StatementTypeListComponent getStatementTypeListComponent() {
            return new StatementTypeListSubcomponent(componentImpl);
        }

        /**
         * The detail interface is implemented by the statement search result subcomponent; a new
         * one, with its own presenter holder, is created per call.
         */
        @Override
        public StatementDetailComponent getStatementDetailComponent() {
            return new StatementSearchResultSubcomponent(componentImpl);
        }

        /**
         * The statement search form interface is served by StatementSearchFormSubcomponent; every
         * call creates a new instance with new modules.
         */
        @Override
        public StatementComponent getStatementSearchFormComponent() {
            return new StatementSearchFormSubcomponent(componentImpl);
        }

        /**
         * New ContractTypeListSubcomponent per call; its label formatter comes from this
         * component's memoized provider, so all instances share it.
         */
        @Override
        public ContractTypeListComponent getContractTypeListComponent() {
            return new ContractTypeListSubcomponent(componentImpl);
        }

        /**
         * Contract detail is served by the contract search result subcomponent, created anew on
         * each call.
         */
        @Override
        public ContractDetailComponent getContractDetailComponent() {
            return new ContractSearchResultSubcomponent(componentImpl);
        }

        /**
         * Contract search form subcomponent, created per call; its SearchView2 holder is memoized
         * only within that instance.
         */
        @Override
        public ContractComponent getContractSearchFormComponent() {
            return new ContractSearchFormSubcomponent(componentImpl);
        }

        /**
         * Adapts MainComponent.getResources() into a Provider, so ProductLabelFormatterFactory can
         * be created in initialize() without reading Resources at that point.
         */
        public static final class ResourcesProvider implements Provider<Resources> {
            public final MainComponent mainComponent;

            public ResourcesProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Resources get() {
                // Reads Resources on every get(); a null from MainComponent becomes a
                // NullPointerException here, not at component build time.
                return Preconditions.checkNotNullFromComponent(mainComponent.getResources());
            }
        }

        /**
         * Provider passed to every subcomponent's decorator factory. It returns
         * MainComponent.featureSettings() as a MainThreadExecutor and reads it anew on each get().
         */
        public static final class SharedInfoProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedInfoProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // A null from featureSettings() throws here, at the moment a decorator factory
                // asks for the value, not when the component is built.
                return Preconditions.checkNotNullFromComponent(mainComponent.featureSettings());
            }
        }
    }

    /**
     * Injects ContractSearchResultActivity. It memoizes a presenter holder in initialize(), fills
     * the activity's base, authenticated, themed and green fields from MainComponent and its own
     * helpers, then sets the search result fields: presenter holder, DocumentSearchListener and
     * FileUriProvider. Its listener comes from StatementFactory with a StatementModule, whereas
     * the statement result subcomponent uses StatementResultFactory.
     */
    public static final class ContractSearchResultSubcomponent implements ContractDetailComponent {
        /**
         * ValueHolder around DocumentListView, memoized for this subcomponent's life. The same
         * holder is given to the activity as its presenter and wrapped by documentListView(), so
         * the activity and the listener's view refer to one holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<DocumentListView>> executorProvider;

        public final ContractSearchResultSubcomponent self;

        public final DematSearchComponentImpl componentImpl;

        public final SearchPresenterModule searchPresenterModule;

        public final StatementModule statementModule;

        public final DematSearchModule dematSearchModule;

        /**
         * The three modules are created with no-arg constructors here, while the parent's modules
         * can come from Builder. initialize() runs last because it reads searchPresenterModule and
         * componentImpl.
         */
        public ContractSearchResultSubcomponent(DematSearchComponentImpl componentImpl) {
            this.self = this;

            this.componentImpl = componentImpl;

            this.searchPresenterModule = new SearchPresenterModule();

            this.statementModule = new StatementModule();

            this.dematSearchModule = new DematSearchModule();

            initialize();
        }

        /**
         * Fills fields from the base activity level down to the search result level.
         * batchManager() is called twice, so injectBatch and injectBatchClient receive two
         * distinct BatchManager objects built from the same settings. The last three calls rely on
         * initialize() having set executorProvider.
         */
        public final ContractSearchResultActivity injectContractSearchResultActivity(
                ContractSearchResultActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchManager());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.analyticsApi()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenAction());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteAccountRepository()));
            BaseActivityInjector.injectNotation(instance, ratingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.celebrusApi()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteCoreCommonRepository()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.activityManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.themeProvider()));
            GreenActivityInjector.injectBatchClient(instance, batchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.errorHandler()));
            GreenActivityInjector.injectPreHomeHelper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.preHomeHelper()));
            // executorProvider.get() returns the same holder on each call, so this presenter and
            // the one wrapped by documentListView() inside the next line are one object.
            DematSearchResultInjector.setPresenter(instance, executorProvider.get());
            // Builds the listener chain at this point: documentListView(),
            // componentImpl.searchInteractor() with its full repository chain, and
            // resultsProvider() with pagingHelper().
            DematSearchResultInjector.setSearchController(instance, documentSearchListener());
            // FileUriProvider is built from the Context; the list subcomponents give their
            // activities no such helper.
            DematSearchResultInjector.setFileUriHelper(instance, bellaRenHelper());
            return instance;
        }

        /**
         * Entry point from the ContractDetailComponent interface; the returned activity is
         * discarded because the fields were set on the argument itself.
         */
        @Override
        public void injectMembers(ContractSearchResultActivity injectArg) {
            injectContractSearchResultActivity(injectArg);
        }

        /**
         * The string and numeric settings come straight from the main component. Only
         * environment() passes through Preconditions.checkNotNullFromComponent.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Combines the background executor, the view wrapper, a fresh search interactor,
         * Resources, a new DateFormatter, the view model mapper and the search cache. The mapper
         * gets its own DateFormatter, so each call creates two formatter objects.
         */
        public final DocumentSearchListener documentSearchListener() {
            return StatementFactory.provide(statementModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), documentListView(), componentImpl.searchInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), new DateFormatter(), resultsProvider(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.searchCache()));
        }

        /**
         * Wraps the memoized holder; each call asks SearchPresenterFactory again, always with the
         * same holder.
         */
        public final DocumentListView documentListView() {
            return SearchPresenterFactory.provide(searchPresenterModule, executorProvider.get());
        }

        /**
         * Maps documents to view models using Resources, the activity manager, the account type
         * provider and a fresh SearchDocTypeMapper; each of the four MainComponent values is
         * checked for null.
         */
        public final DocumentViewModelMapper resultsProvider() {
            return DematSearchFactory.provide(dematSearchModule, new DateFormatter(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.activityManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.accountTypeProvider()), pagingHelper());
        }

        /**
         * Built from the current session each call, so a listener created after a session change
         * receives a mapper built on the new session object.
         */
        public final SearchDocTypeMapper pagingHelper() {
            return new SearchDocTypeMapper(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
        }

        /**
         * Called once from the constructor. DoubleCheck makes the decorator factory run only on
         * the first get(), and it receives sharedInfoProvider itself rather than its value.
         */
        @SuppressWarnings("unchecked")
        public final void initialize() {
            this.executorProvider = dagger.internal.DoubleCheck.provider(SearchPresenterDecoratorFactory.create(searchPresenterModule, componentImpl.sharedInfoProvider));
        }

        /**
         * Plain constructor call from the notation and push notation repositories, both checked
         * non-null; no module is involved.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.notationRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.pushNotationRepository()));
        }

        /**
         * Combines a new NotationInteractor with the background and UI thread executors and the
         * feature flipper, so each injection gets its own RatingPresenter.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.uiThreadExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Needs only the Context from MainComponent, checked non-null.
         */
        public final FileUriProvider bellaRenHelper() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()));
        }

        /**
         * Built from the main data source and the endpoint store; it becomes the activity's
         * BellaRen field through injectBellaRen.
         */
        public final EndPointResolver bellaRenAction() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.endpointStore()));
        }
    }

    /**
     * Same shape as ContractSearchResultSubcomponent, except that its listener comes from
     * StatementResultFactory with a StatementResultModule. It injects
     * StatementSearchResultActivity with the same base fields, presenter holder and
     * FileUriProvider.
     */
    public static final class StatementSearchResultSubcomponent implements StatementDetailComponent {
        /**
         * Holder memoized per subcomponent instance; it is shared by the activity's presenter
         * field and the view that documentListView() wraps.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<DocumentListView>> executorProvider;

        public final StatementSearchResultSubcomponent self;

        public final DematSearchComponentImpl componentImpl;

        public final SearchPresenterModule searchPresenterModule;

        public final StatementResultModule statementResultModule;

        public final DematSearchModule dematSearchModule;

        /**
         * Modules are built per instance, and initialize() runs last so the decorator factory
         * receives an assigned searchPresenterModule.
         */
        public StatementSearchResultSubcomponent(DematSearchComponentImpl componentImpl) {
            this.self = this;

            this.componentImpl = componentImpl;

            this.searchPresenterModule = new SearchPresenterModule();

            this.statementResultModule = new StatementResultModule();

            this.dematSearchModule = new DematSearchModule();

            initialize();
        }

        /**
         * Same field order as the contract result injector; the two batchManager() calls again
         * give the activity two distinct objects.
         */
        public final StatementSearchResultActivity injectStatementSearchResultActivity(
                StatementSearchResultActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchManager());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.analyticsApi()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenAction());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteAccountRepository()));
            BaseActivityInjector.injectNotation(instance, ratingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.celebrusApi()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteCoreCommonRepository()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.activityManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.themeProvider()));
            GreenActivityInjector.injectBatchClient(instance, batchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.errorHandler()));
            GreenActivityInjector.injectPreHomeHelper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.preHomeHelper()));
            // The holder given here is the same object documentListView() wraps when the next line
            // builds the listener.
            DematSearchResultInjector.setPresenter(instance, executorProvider.get());
            // StatementResultFactory receives the same eight arguments that StatementFactory
            // receives in the contract result subcomponent; only the module and factory differ.
            DematSearchResultInjector.setSearchController(instance, documentSearchListener());
            DematSearchResultInjector.setFileUriHelper(instance, bellaRenHelper());
            return instance;
        }

        @Override
        public void injectMembers(StatementSearchResultActivity injectArg) {
            injectStatementSearchResultActivity(injectArg);
        }

        /**
         * Reads five settings on each call; only getEnvironment() is checked, and the other four
         * values pass to BatchManager unchecked.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Each call runs searchInteractor() on the parent, so this listener owns an interactor
         * with its own repository chain but the shared criteria.
         */
        public final DocumentSearchListener documentSearchListener() {
            return StatementResultFactory.provide(statementResultModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), documentListView(), componentImpl.searchInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), new DateFormatter(), resultsProvider(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.searchCache()));
        }

        public final DocumentListView documentListView() {
            return SearchPresenterFactory.provide(searchPresenterModule, executorProvider.get());
        }

        /**
         * Gets its own DateFormatter, separate from the one documentSearchListener() passes
         * alongside it.
         */
        public final DocumentViewModelMapper resultsProvider() {
            return DematSearchFactory.provide(dematSearchModule, new DateFormatter(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.activityManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.accountTypeProvider()), pagingHelper());
        }

        public final SearchDocTypeMapper pagingHelper() {
            return new SearchDocTypeMapper(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
        }

        /**
         * Same decorator setup as the contract result subcomponent: lazy, memoized, and fed the
         * parent's sharedInfoProvider.
         */
        @SuppressWarnings("unchecked")
        public final void initialize() {
            this.executorProvider = dagger.internal.DoubleCheck.provider(SearchPresenterDecoratorFactory.create(searchPresenterModule, componentImpl.sharedInfoProvider));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.notationRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.pushNotationRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.uiThreadExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Context-based file helper, created per injection and set on the activity through
         * setFileUriHelper.
         */
        public final FileUriProvider bellaRenHelper() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()));
        }

        public final EndPointResolver bellaRenAction() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.endpointStore()));
        }
    }

    /**
     * Injects DematSearchListAccountActivity through DematSearchListInjector. It wires a
     * SelectableListView holder and an AccountListFactory presenter; unlike the result
     * subcomponents it builds no FileUriProvider, DocumentSearchListener or DateFormatter.
     */
    public static final class AccountListSubcomponent implements AccountListComponent {
        /**
         * Holds the SelectableListView wrapper, memoized for this subcomponent; both the
         * activity's presenter field and selectableListView() use it.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<SelectableListView>> executorProvider;

        public final AccountListSubcomponent self;

        public final DematSearchComponentImpl componentImpl;

        public final SearchListModule searchListModule;

        public final AccountListModule accountListModule;

        /**
         * Creates the list modules, then initialize(), which reads searchListModule and
         * componentImpl, so it has to come after both assignments.
         */
        public AccountListSubcomponent(DematSearchComponentImpl componentImpl) {
            this.self = this;

            this.componentImpl = componentImpl;

            this.searchListModule = new SearchListModule();

            this.accountListModule = new AccountListModule();

            initialize();
        }

        /**
         * Same base field order as the other subcomponents, ending with the list presenter holder
         * and the selectable list presenter; batchManager() is called twice here as well.
         */
        public final DematSearchListAccountActivity injectDematSearchListAccountActivity(
                DematSearchListAccountActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchManager());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.analyticsApi()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenAction());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteAccountRepository()));
            BaseActivityInjector.injectNotation(instance, ratingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.celebrusApi()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteCoreCommonRepository()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.activityManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.themeProvider()));
            GreenActivityInjector.injectBatchClient(instance, batchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.errorHandler()));
            GreenActivityInjector.injectPreHomeHelper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.preHomeHelper()));
            // Same holder object that selectableListView() wraps when the next line builds the
            // presenter.
            DematSearchListInjector.setPresenter(instance, executorProvider.get());
            // Building the presenter triggers a full searchInteractor() chain on the parent for
            // this activity.
            DematSearchListInjector.setSearchController(instance, selectableListPresenter());
            return instance;
        }

        @Override
        public void injectMembers(DematSearchListAccountActivity injectArg) {
            injectDematSearchListAccountActivity(injectArg);
        }

        /**
         * New BatchManager per call; only the environment is checked for null.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * The account list presenter takes Resources and the account type provider but not the
         * product label formatter, which the contract type and statement type lists receive.
         */
        public final SelectableListPresenter selectableListPresenter() {
            return AccountListFactory.provide(accountListModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), selectableListView(), componentImpl.searchInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.accountTypeProvider()));
        }

        /**
         * Wraps the memoized holder; SearchListFactory is asked again on each call but always with
         * the same holder.
         */
        public final SelectableListView selectableListView() {
            return SearchListFactory.provide(searchListModule, executorProvider.get());
        }

        /**
         * SearchListDecoratorFactory, not the presenter decorator, is used because this holder
         * wraps a SelectableListView.
         */
        @SuppressWarnings("unchecked")
        public final void initialize() {
            this.executorProvider = dagger.internal.DoubleCheck.provider(SearchListDecoratorFactory.create(searchListModule, componentImpl.sharedInfoProvider));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.notationRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.pushNotationRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.uiThreadExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Resolver from the main data source and the endpoint store, created per injection.
         */
        public final EndPointResolver bellaRenAction() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.endpointStore()));
        }
    }

    /**
     * Injects DematSearchListContractTypeActivity. It matches the account list subcomponent except
     * for its presenter, which comes from ContractTypeListFactory and uses the parent's shared
     * ProductLabelFormatter.
     */
    public static final class ContractTypeListSubcomponent implements ContractTypeListComponent {
        public Provider<com.elnovex.executordecorator.ValueHolder<SelectableListView>> executorProvider;

        public final ContractTypeListSubcomponent self;

        public final DematSearchComponentImpl componentImpl;

        public final SearchListModule searchListModule;

        public final ContractTypeListModule contractTypeListModule;

        /**
         * List modules created per instance; initialize() last so the decorator factory gets an
         * assigned searchListModule.
         */
        public ContractTypeListSubcomponent(DematSearchComponentImpl componentImpl) {
            this.self = this;

            this.componentImpl = componentImpl;

            this.searchListModule = new SearchListModule();

            this.contractTypeListModule = new ContractTypeListModule();

            initialize();
        }

        /**
         * Same field order as the account list injector; the activity again receives two distinct
         * BatchManager objects.
         */
        public final DematSearchListContractTypeActivity injectDematSearchListContractTypeActivity(
                DematSearchListContractTypeActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchManager());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.analyticsApi()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenAction());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteAccountRepository()));
            BaseActivityInjector.injectNotation(instance, ratingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.celebrusApi()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteCoreCommonRepository()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.activityManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.themeProvider()));
            GreenActivityInjector.injectBatchClient(instance, batchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.errorHandler()));
            GreenActivityInjector.injectPreHomeHelper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.preHomeHelper()));
            // The holder set here is the one selectableListView() wraps for the presenter built on
            // the next line.
            DematSearchListInjector.setPresenter(instance, executorProvider.get());
            DematSearchListInjector.setSearchController(instance, selectableListPresenter());
            return instance;
        }

        @Override
        public void injectMembers(DematSearchListContractTypeActivity injectArg) {
            injectDematSearchListContractTypeActivity(injectArg);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        public final SelectableListPresenter selectableListPresenter() {
            // Five arguments only: no Resources and no account type provider; it receives the
            // parent's memoized ProductLabelFormatter instead, which triggers its creation if no
            // other subcomponent has asked yet.
            return ContractTypeListFactory.provide(contractTypeListModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), selectableListView(), componentImpl.searchInteractor(), componentImpl.productLabelFormatterProvider.get());
        }

        /**
         * Same holder on every call, so the presenter's view and the activity's presenter field
         * match.
         */
        public final SelectableListView selectableListView() {
            return SearchListFactory.provide(searchListModule, executorProvider.get());
        }

        /**
         * Lazy and memoized per instance; the decorator factory runs on the first
         * executorProvider.get() during injection.
         */
        @SuppressWarnings("unchecked")
        public final void initialize() {
            this.executorProvider = dagger.internal.DoubleCheck.provider(SearchListDecoratorFactory.create(searchListModule, componentImpl.sharedInfoProvider));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.notationRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.pushNotationRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.uiThreadExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver bellaRenAction() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.endpointStore()));
        }
    }

    /**
     * Injects DematSearchListStatementTypeActivity. Its presenter comes from
     * StatementTypeListFactory and, besides the shared label formatter, also takes the session
     * from MainComponent.
     */
    public static final class StatementTypeListSubcomponent implements StatementTypeListComponent {
        public Provider<com.elnovex.executordecorator.ValueHolder<SelectableListView>> executorProvider;

        public final StatementTypeListSubcomponent self;

        public final DematSearchComponentImpl componentImpl;

        public final SearchListModule searchListModule;

        public final StatementTypeListModule statementTypeListModule;

        /**
         * Per-instance modules, then initialize(), in the same order as the other list
         * subcomponents.
         */
        public StatementTypeListSubcomponent(DematSearchComponentImpl componentImpl) {
            this.self = this;

            this.componentImpl = componentImpl;

            this.searchListModule = new SearchListModule();

            this.statementTypeListModule = new StatementTypeListModule();

            initialize();
        }

        /**
         * Same base and list field order as the other list injectors, with two batchManager()
         * calls.
         */
        public final DematSearchListStatementTypeActivity injectDematSearchListStatementTypeActivity(
                DematSearchListStatementTypeActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchManager());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.analyticsApi()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenAction());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteAccountRepository()));
            BaseActivityInjector.injectNotation(instance, ratingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.celebrusApi()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteCoreCommonRepository()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.activityManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.themeProvider()));
            GreenActivityInjector.injectBatchClient(instance, batchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.errorHandler()));
            GreenActivityInjector.injectPreHomeHelper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.preHomeHelper()));
            // Holder shared with the view that selectableListView() builds for the presenter on
            // the next line.
            DematSearchListInjector.setPresenter(instance, executorProvider.get());
            DematSearchListInjector.setSearchController(instance, selectableListPresenter());
            return instance;
        }

        @Override
        public void injectMembers(DematSearchListStatementTypeActivity injectArg) {
            injectDematSearchListStatementTypeActivity(injectArg);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        public final SelectableListPresenter selectableListPresenter() {
            // Checks the session for null before the call; the formatter comes from the parent's
            // memoized provider unchecked.
            return StatementTypeListFactory.provide(statementTypeListModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), selectableListView(), componentImpl.searchInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()), componentImpl.productLabelFormatterProvider.get());
        }

        public final SelectableListView selectableListView() {
            return SearchListFactory.provide(searchListModule, executorProvider.get());
        }

        @SuppressWarnings("unchecked")
        public final void initialize() {
            // Same list decorator setup as the account and contract type subcomponents.
            this.executorProvider = dagger.internal.DoubleCheck.provider(SearchListDecoratorFactory.create(searchListModule, componentImpl.sharedInfoProvider));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.notationRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.pushNotationRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.uiThreadExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver bellaRenAction() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.endpointStore()));
        }
    }

    /**
     * Injects ContractSearchFormActivity through DematSearchFormInjector. It memoizes a
     * SearchView2 holder and builds a SearchDateListener from SearchContractFactory, using the
     * parent's search interactor, shared label formatter and the search cache.
     */
    public static final class ContractSearchFormSubcomponent implements ContractComponent {
        /**
         * ValueHolder around SearchView2, memoized per instance; shared by the activity's
         * presenter field and searchView().
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<SearchView2>> executorProvider;

        public final ContractSearchFormSubcomponent self;

        public final DematSearchComponentImpl componentImpl;

        public final SearchModule searchModule;

        public final SearchContractModule searchContractModule;

        /**
         * Creates SearchModule and SearchContractModule, then initialize(), which needs
         * searchModule to be set.
         */
        public ContractSearchFormSubcomponent(DematSearchComponentImpl componentImpl) {
            this.self = this;

            this.componentImpl = componentImpl;

            this.searchModule = new SearchModule();

            this.searchContractModule = new SearchContractModule();

            initialize();
        }

        /**
         * Same base field order as the other subcomponents, ending with the form presenter holder
         * and the date listener.
         */
        public final ContractSearchFormActivity injectContractSearchFormActivity(
                ContractSearchFormActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchManager());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.analyticsApi()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenAction());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteAccountRepository()));
            BaseActivityInjector.injectNotation(instance, ratingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.celebrusApi()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteCoreCommonRepository()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.activityManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.themeProvider()));
            GreenActivityInjector.injectBatchClient(instance, batchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.errorHandler()));
            GreenActivityInjector.injectPreHomeHelper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.preHomeHelper()));
            // Same holder that searchView() wraps when the next line builds the listener.
            DematSearchFormInjector.setPresenter(instance, executorProvider.get());
            DematSearchFormInjector.setSearchController(instance, searchDateListener());
            return instance;
        }

        @Override
        public void injectMembers(ContractSearchFormActivity injectArg) {
            injectContractSearchFormActivity(injectArg);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        public final SearchDateListener searchDateListener() {
            // Seven arguments: module, executor, view wrapper, a fresh interactor, a new
            // DateFormatter, the shared label formatter and the search cache. Unlike the statement
            // form it receives no Resources.
            return SearchContractFactory.provide(searchContractModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), searchView(), componentImpl.searchInteractor(), new DateFormatter(), componentImpl.productLabelFormatterProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.searchCache()));
        }

        /**
         * SearchFactory is asked again per call, always with the memoized holder.
         */
        public final SearchView2 searchView() {
            return SearchFactory.provide(searchModule, executorProvider.get());
        }

        /**
         * Uses SearchDecoratorFactory because this holder wraps SearchView2; the factory runs
         * once, on the first get().
         */
        @SuppressWarnings("unchecked")
        public final void initialize() {
            this.executorProvider = dagger.internal.DoubleCheck.provider(SearchDecoratorFactory.create(searchModule, componentImpl.sharedInfoProvider));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.notationRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.pushNotationRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.uiThreadExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver bellaRenAction() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.endpointStore()));
        }
    }

    /**
     * Injects StatementSearchFormActivity. It mirrors the contract form subcomponent, but its
     * listener comes from StatementFormFactory with a StatementFormModule and also takes
     * Resources.
     */
    public static final class StatementSearchFormSubcomponent implements StatementComponent {
        public Provider<com.elnovex.executordecorator.ValueHolder<SearchView2>> executorProvider;

        public final StatementSearchFormSubcomponent self;

        public final DematSearchComponentImpl componentImpl;

        public final SearchModule searchModule;

        public final StatementFormModule statementFormModule;

        /**
         * Creates SearchModule and StatementFormModule, then initialize(); reversing that order
         * would hand the decorator factory a null module.
         */
        public StatementSearchFormSubcomponent(DematSearchComponentImpl componentImpl) {
            this.self = this;

            this.componentImpl = componentImpl;

            this.searchModule = new SearchModule();

            this.statementFormModule = new StatementFormModule();

            initialize();
        }

        /**
         * Same field order as the contract form injector; batchManager() runs twice, giving two
         * separate objects.
         */
        public final StatementSearchFormActivity injectStatementSearchFormActivity(
                StatementSearchFormActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchManager());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.analyticsApi()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenAction());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteAccountRepository()));
            BaseActivityInjector.injectNotation(instance, ratingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.celebrusApi()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.remoteCoreCommonRepository()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.activityManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.featureSettings()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.themeProvider()));
            GreenActivityInjector.injectBatchClient(instance, batchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.errorHandler()));
            GreenActivityInjector.injectPreHomeHelper(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.preHomeHelper()));
            // Holder shared with the view that searchView() builds for the listener on the next
            // line.
            DematSearchFormInjector.setPresenter(instance, executorProvider.get());
            DematSearchFormInjector.setSearchController(instance, searchDateListener());
            return instance;
        }

        @Override
        public void injectMembers(StatementSearchFormActivity injectArg) {
            injectStatementSearchFormActivity(injectArg);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(), componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        public final SearchDateListener searchDateListener() {
            // Same inputs as the contract form listener plus Resources, eight arguments in all;
            // Resources is checked for null before the call.
            return StatementFormFactory.provide(statementFormModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), searchView(), componentImpl.searchInteractor(), new DateFormatter(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()), componentImpl.productLabelFormatterProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.searchCache()));
        }

        public final SearchView2 searchView() {
            return SearchFactory.provide(searchModule, executorProvider.get());
        }

        @SuppressWarnings("unchecked")
        public final void initialize() {
            // Lazy, memoized SearchView2 decorator fed the parent's sharedInfoProvider, as in the
            // contract form subcomponent.
            this.executorProvider = dagger.internal.DoubleCheck.provider(SearchDecoratorFactory.create(searchModule, componentImpl.sharedInfoProvider));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.notationRepository()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.pushNotationRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.uiThreadExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver bellaRenAction() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.mainDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.endpointStore()));
        }
    }

    /**
     * Collects the seven modules and the MainComponent before build(). Module fields are public
     * and have no setters here, so callers assign them directly; only mainComponent has a checking
     * setter.
     */
    public static final class Builder {
        /**
         * Starts null; build() replaces a null with a default instance, and a module assigned
         * before build() is kept instead.
         */
        public AccountModule accountModule;

        public DematRepositoryModule dematRepositoryModule;

        public SearchInteractorModule searchInteractorModule;

        public DematInteractorModule dematInteractorModule;

        public HomeModule homeModule;

        public AggregationModule aggregationModule;

        public DocumentsAndStatementsHelpersModule documentsAndStatementsHelpersModule;

        /**
         * Required input; if it is still null when build() runs, the build fails.
         */
        public MainComponent mainComponent;

        /**
         * Leaves every field null; defaults are applied in build(), not here.
         */
        public Builder() {
        }

        // Modules left unset get default instances; the main component is required.
        public DematSearchComponentProvider build() {
            // Each null module is replaced with a new default before construction, while a module
            // set by the caller is kept as is. For example, setting only mainComponent leaves
            // build() to create all seven default modules.
            if(accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if(dematRepositoryModule == null) {
                this.dematRepositoryModule = new DematRepositoryModule();
            }
            if(searchInteractorModule == null) {
                this.searchInteractorModule = new SearchInteractorModule();
            }
            if(dematInteractorModule == null) {
                this.dematInteractorModule = new DematInteractorModule();
            }
            if(homeModule == null) {
                this.homeModule = new HomeModule();
            }
            if(aggregationModule == null) {
                this.aggregationModule = new AggregationModule();
            }
            if(documentsAndStatementsHelpersModule == null) {
                this.documentsAndStatementsHelpersModule = new DocumentsAndStatementsHelpersModule();
            }
            // Throws IllegalStateException naming MainComponent when mainComponent is null. The
            // defaults above are assigned first, so even a failed build leaves those default
            // modules stored in this builder.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Argument order has to match the DematSearchComponentImpl constructor: account,
            // repository, search interactor, demat interactor, home, aggregation, helpers, then
            // the main component.
            return new DematSearchComponentImpl(accountModule, dematRepositoryModule, searchInteractorModule, dematInteractorModule, homeModule, aggregationModule, documentsAndStatementsHelpersModule, mainComponent);
        }

        /**
         * Returns the same builder, so calls chain straight into build().
         */
        public Builder mainComponent(MainComponent mainComponent) {
            // The argument goes through Preconditions.checkNotNull before it is stored. A later call replaces
            // the earlier value.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            // Chaining works because this builder, not a copy, is returned, and a later build()
            // reads the value stored just above.
            return this;
        }
    }
}
