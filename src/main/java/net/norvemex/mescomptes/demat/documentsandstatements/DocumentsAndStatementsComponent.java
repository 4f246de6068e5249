/*
 * Builds the object graph for the documents-and-statements fragment and for the document viewer
 * activity, then writes it into their fields. The builder needs only a MainComponent; any of its
 * thirteen module fields still null at build time gets a fresh default instance. initialize sets
 * up three providers: an uncached executor lookup, a memoized session-view holder, and a memoized
 * DematInteractor. Everything else is created anew on each create call. One injection can
 * therefore build several instances of the same repository or interactor, while anything reached
 * through the two memoized providers is shared. The fragment's provider field and the session view
 * inside its loader chain come from the same holder.
 */
package net.norvemex.mescomptes.demat.documentsandstatements;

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
import fr.lorveto.android.common.demat.DematBpfDocumentRepositoryFactory;
import fr.lorveto.android.common.demat.DematContractRepositoryFactory;
import fr.lorveto.android.common.demat.DematDocumentListRepositoryFactory;
import fr.lorveto.android.common.demat.DematInteractorFactory2;
import fr.lorveto.android.common.demat.DematPdfDocumentRepositoryFactory;
import fr.lorveto.android.common.demat.DematRepositoryModule;
import fr.lorveto.android.common.demat.DematSearchFactory;
import fr.lorveto.android.common.demat.DematSearchModule;
import fr.lorveto.android.common.demat.DematStatementInteractorFactory;
import fr.lorveto.android.common.demat.DematStatementRepositoryFactory;
import fr.lorveto.android.common.demat.DematTransformerFactory;
import fr.lorveto.android.common.demat.documentsandstatements.DematDocumentPresenter;
import fr.lorveto.android.common.demat.documentsandstatements.DematInteractorFactory;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsHelpersModule;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsLoader;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsLoaderImpl;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsModule;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsSessionView;
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsInteractorFactory;
import fr.lorveto.android.common.demat.documentsandstatements.viewer.DocsStmtsViewerViewModel;
import fr.lorveto.core.interactors.demat.DematSearchCriteria;
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.android.common.demat.search.SearchInteractorFactory;
import fr.lorveto.android.common.demat.search.SearchInteractorModule;
import fr.lorveto.android.common.helpers.ContextHelper;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.ConnectionIdsRepositoryFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.core.interactors.demat.DocumentSearchCriteria;
import fr.lorveto.core.interactors.demat.DocumentSearchInteractor;
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor;
import fr.lorveto.core.interactors.demat.documentsandstatements.StatementsAvailabilityChecker;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.document.DocumentGroupRepository;
import fr.lorveto.core.repository.document.DocumentListRepository;
import fr.lorveto.core.repository.document.DocumentLocalRepository;
import fr.lorveto.core.repository.document.DocumentRemoteRepository;
import fr.lorveto.core.repository.document.DocumentRepository;
import fr.lorveto.core.repository.document.DocumentStatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.demat.documentsandstatements.viewer.DocsStmtsViewerActivity;
import net.norvemex.mescomptes.demat.documentsandstatements.viewer.DocsStmtsViewerActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DocumentsAndStatementsComponent {

    public static DocumentsAndStatementsBuilder builder() {
        // The null marker is ignored, so this matches the no-argument constructor.
        return new DocumentsAndStatementsBuilder(null);
    }

    /**
     * Every module is a public field that a caller may assign before build. Any left null is
     * replaced with a default instance.
     */
    public static final class DocumentsAndStatementsBuilder {

        public DocumentsAndStatementsModule documentsModule;
        public AccountModule accountModule;
        public DematRepositoryModule dematModule;
        public DematSearchModule dematFormatModule;
        public HomeInteractorModule homeServicesModule;
        public HomeModule homeModule;
        public SearchInteractorModule searchModule;
        public DematInteractorFactory2 dematOperationsModule;
        public PresenterModule documentsRemoteModule;
        public InteractorModule networkModule;
        public AccountInteractorModule accountServicesModule;
        public DataSourceRepositoryFactory aggregationModule;
        public DocumentsAndStatementsHelpersModule documentsViewModule;
        /**
         * The only value build refuses to default.
         */
        public MainComponent mainComponent;

        public DocumentsAndStatementsBuilder(){

        }

        public DocumentsAndStatementsBuilder(DocumentsAndStatementsBuilderMarker marker){
            this();
        }

        public DocumentsAndStatementsBuilder setMainComponent (MainComponent component){
            // Throws NullPointerException on null right away, then returns the builder for
            // chaining.
            this.mainComponent =  dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Defaults are written back into the builder's own fields. Calling build twice on one
         * builder therefore hands the same module objects to both components, while each component
         * still gets its own memoized providers.
         */
        public DocsStmtsViewerInjector build(){
            if(documentsModule == null){
                this.documentsModule = new DocumentsAndStatementsModule();
            }

            if(accountModule == null){
                this.accountModule = new AccountModule();
            }

            if(dematModule == null){
                this.dematModule = new DematRepositoryModule();
            }

            if(dematFormatModule == null){
                this.dematFormatModule = new DematSearchModule();
            }

            if(homeServicesModule == null){
                this.homeServicesModule = new HomeInteractorModule();
            }

            if(homeModule == null){
                this.homeModule = new HomeModule();
            }

            if(searchModule == null){
                this.searchModule = new SearchInteractorModule();
            }

            if(dematOperationsModule == null){
                this.dematOperationsModule = new DematInteractorFactory2();
            }

            if(documentsRemoteModule == null){
                this.documentsRemoteModule = new PresenterModule();
            }

            if(networkModule == null){
                this.networkModule = new InteractorModule();
            }

            if(accountServicesModule == null){
                this.accountServicesModule = new AccountInteractorModule();
            }

            if(aggregationModule == null){
                this.aggregationModule = new DataSourceRepositoryFactory();
            }

            if(documentsViewModule == null){
                this.documentsViewModule = new DocumentsAndStatementsHelpersModule();
            }

            // Checked only after the defaults are filled. Throws IllegalStateException if
            // setMainComponent was never called and the field was never assigned.
            dagger.internal.Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new DocumentsAndStatementsComponentImpl(this.documentsModule,
                    this.accountModule,
                    this.dematModule,
                    this.dematFormatModule,
                    this.homeServicesModule,
                    this.homeModule,
                    this.searchModule,
                    this.dematOperationsModule,
                    this.documentsRemoteModule,
                    this.networkModule,
                    this.accountServicesModule,
                    this.aggregationModule,
                    this.documentsViewModule,
                    this.mainComponent,
                    null);

        }
    }

     /**
      * Holds MainComponent and twelve of the thirteen modules for the create methods.
      * documentsViewModule is not kept, because only initialize uses it.
      */
     public static final class DocumentsAndStatementsComponentImpl implements DocsStmtsViewerInjector {
         public final MainComponent mainComponent;
         public final PresenterModule documentsRemoteModule;
         public final InteractorModule networkModule;
         public final HomeModule homeModule;
         public final AccountModule accountModule;
         public final DataSourceRepositoryFactory aggregationModule;
         public final DocumentsAndStatementsModule documentsModule;
         public final DematRepositoryModule dematModule;
         public final HomeInteractorModule homeServicesModule;
         public final AccountInteractorModule accountServicesModule;
         public final DematSearchModule dematFormatModule;
         public final SearchInteractorModule searchModule;
         public final DematInteractorFactory2 dematOperationsModule;
         public final DocumentsAndStatementsComponentImpl self = this;

        public DocumentsAndStatementsComponentImpl(DocumentsAndStatementsModule documentsModule,
                                                   AccountModule accountModule,
                                                   DematRepositoryModule dematModule,
                                                   DematSearchModule dematFormatModule,
                                                   HomeInteractorModule homeServicesModule,
                                                   HomeModule homeModule,
                                                   SearchInteractorModule searchModule,
                                                   DematInteractorFactory2 dematOperationsModule,
                                                   PresenterModule documentsRemoteModule,
                                                   InteractorModule networkModule,
                                                   AccountInteractorModule accountServicesModule,
                                                   DataSourceRepositoryFactory aggregationModule,
                                                   DocumentsAndStatementsHelpersModule documentsViewModule,
                                                   MainComponent mainComponent) {

            // Fields are assigned before initialize runs, although initialize works only from its
            // parameters.
            this.mainComponent = mainComponent;
            this.documentsRemoteModule = documentsRemoteModule;
            this.networkModule = networkModule;
            this.homeModule = homeModule;
            this.accountModule = accountModule;
            this.aggregationModule = aggregationModule;
            this.documentsModule = documentsModule;
            this.dematModule = dematModule;
            this.homeServicesModule = homeServicesModule;
            this.accountServicesModule = accountServicesModule;
            this.dematFormatModule = dematFormatModule;
            this.searchModule = searchModule;
            this.dematOperationsModule = dematOperationsModule;
            this.initialize(documentsModule, accountModule, dematModule, dematFormatModule, homeServicesModule,
                    homeModule, searchModule, dematOperationsModule, documentsRemoteModule, networkModule, accountServicesModule,
                    aggregationModule, documentsViewModule, mainComponent);
        }

        /**
         * The trailing marker is ignored; all other arguments are forwarded unchanged.
         */
        public DocumentsAndStatementsComponentImpl(DocumentsAndStatementsModule documentsModule,
                                                   AccountModule accountModule,
                                                   DematRepositoryModule dematModule,
                                                   DematSearchModule dematFormatModule,
                                                   HomeInteractorModule homeServicesModule,
                                                   HomeModule homeModule,
                                                   SearchInteractorModule searchModule,
                                                   DematInteractorFactory2 dematOperationsModule,
                                                   PresenterModule documentsRemoteModule,
                                                   InteractorModule networkModule,
                                                   AccountInteractorModule accountServicesModule,
                                                   DataSourceRepositoryFactory aggregationModule,
                                                   DocumentsAndStatementsHelpersModule documentsViewModule,
                                                   MainComponent mainComponent,
                                                   DocumentsAndStatementsMarker marker) {
            this(documentsModule, accountModule, dematModule, dematFormatModule, homeServicesModule,
                    homeModule, searchModule, dematOperationsModule, documentsRemoteModule, networkModule, accountServicesModule,
                    aggregationModule, documentsViewModule, mainComponent);
        }

        /**
         * Assigned in initialize and memoized there, so every get on one component returns the
         * same holder.
         */
        public javax.inject.a<com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsSessionView>> executorProvider;

        /**
         * Memoized as well, so createSearchInteractor reuses one DematInteractor across all
         * injections of this component.
         */
        public javax.inject.a<DematInteractor> documentsInteractorProvider;

        /**
         * Each get asks MainComponent for its executor again; nothing is cached.
         */
        public javax.inject.a<MainThreadExecutor> shared;

        public final void initialize(final DocumentsAndStatementsModule documentsAndStatementsModule,
                                final AccountModule accountModule,
                                final DematRepositoryModule dematModule,
                                final DematSearchModule dematFormatModule,
                                final HomeInteractorModule homeServicesModule,
                                final HomeModule homeModule,
                                final SearchInteractorModule searchModule,
                                final DematInteractorFactory2 dematOperationsModule,
                                final PresenterModule documentsRemoteModule,
                                final InteractorModule networkModule,
                                final AccountInteractorModule accountServicesModule,
                                final DataSourceRepositoryFactory aggregationModule,
                                final DocumentsAndStatementsHelpersModule documentsViewModule,
                                final MainComponent mc){
            // Must be assigned before the next line, which takes it as an argument.
            this.shared = new DocumentsSharedProvider(mc);
            // DoubleCheck calls the underlying factory lazily on the first get and caches the
            // result.
            this.executorProvider = dagger.internal.DoubleCheck.provider(DocumentsAndStatementsExecutorProvider.create(documentsRemoteModule, shared));
            // Built only from the helpers module, which is why that module does not need to be a
            // field.
            this.documentsInteractorProvider = dagger.internal.DoubleCheck.provider(DematInteractorFactory.create(documentsViewModule));
        }

        @Override
        public void injectViewer(DocsStmtsViewerActivity activity) {
            // Delegates and drops the returned instance.
            injectViewerActivity(activity);
        }

        @Override
        public void inject(DocumentsAndStatementsFragment fragment) {
            // Delegates and drops the returned instance.
            injectFragment(fragment);
        }

        /**
         * Fills the analytics fields, then the main activity fields, then the controller fields.
         * injectLoader gets a fresh loader whose chain runs through createDocumentsLoader,
         * createDocumentsUseCase and createDocumentsDataSource to createDocumentsRemote, which
         * reads executorProvider. injectProvider then stores that same memoized holder.
         */
        public final DocumentsAndStatementsFragment injectFragment(
                DocumentsAndStatementsFragment instance) {
            fr.lorveto.shared.android.AnalyticsInjector.injectManagers(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getManager()));
            fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrusExecutor()));
            net.norvemex.mescomptes.MainActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.MainActivityInjector.injectCelebrusClient(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            net.norvemex.mescomptes.MainActivityInjector.injectBatchClient(instance, createBatchService());
            net.norvemex.mescomptes.demat.documentsandstatements.DocumentsAndStatementsControllerInjector.injectLoader(instance, createDocumentsAndStatementsLoader());
            net.norvemex.mescomptes.demat.documentsandstatements.DocumentsAndStatementsControllerInjector.injectProvider(instance, executorProvider.get());
            return instance;
        }

        /**
         * Same order of base, authenticated, themed and green injectors as the other activities,
         * followed by the viewer's own view model and context helper. createBatchService runs
         * twice here, so two BatchManager instances are injected.
         */
        public final DocsStmtsViewerActivity injectViewerActivity(
                DocsStmtsViewerActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationNotifier());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionRepository()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrusExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getLoginFeature()));
            DocsStmtsViewerActivityInjector.injectViewModel(instance, createViewerPresenter());
            DocsStmtsViewerActivityInjector.injectContextHelper(instance, createContextHelper());
            return instance;
        }

        public final DocsStmtsViewerViewModel createViewerPresenter() {
            // Each call creates a new documents interactor and formatter; the coroutine scope
            // comes from MainComponent.
            return new DocsStmtsViewerViewModel(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getCoroutineScope()), createDocumentsInteractor(), createFormatter());
        }

        public final TermsRepository createAggregationRepository() {
            // A new account mapper is built from the aggregation module for each terms repository.
            return AggregationRepositoryFactory.createTermsRepository(this.aggregationModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getAggregationDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRetrofit()), createTransformer(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEventTracker()));
        }

        public final AccountRepository createAccountRepository() {
            // Creates a new repository per call. createHomeDataInteractor and createHomeInteractor
            // each receive their own instance.
            return AccountRepositoryFactory.provideRepository(this.accountModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRetrofit()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEventTracker()));
        }

        public final ConnectionIdsRepository createHomeRepository() {
            // Only createHomeInteractor uses this repository.
            return ConnectionIdsRepositoryFactory.provideAggregationRepository(this.homeModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getAggregationDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRetrofit()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEventTracker()));
        }

        public final EndPointResolver createBellaRenHelper() {
            // Differs from the deactivation component's version: here the first argument is the
            // API data source.
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
        }

        public final DocumentRepository createDocumentStore() {
            // Each demat repository here gets its own transformer from DematTransformerFactory;
            // none is shared.
            return DematAdviceRepositoryFactory.proxyProvideAdviceRepository(this.dematModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRetrofit()), DematTransformerFactory.proxyProvideTransformer(this.dematModule), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEventTracker()));
        }

        public final BatchManager createBatchService() {
            // New instance per call. Only the environment is null-checked; the other four values
            // are passed through as MainComponent returns them.
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
        }

        public final DocumentListRepository createDocumentRepository() {
            // This repository is fed into createDocumentsInteractor.
            return DematDocumentListRepositoryFactory.proxyProvideDocumentListRepository(this.dematModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getDocumentApi()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRetrofit()), DematTransformerFactory.proxyProvideTransformer(this.dematModule), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEventTracker()));
        }

        public final BudgetInsightAccountMapper createTransformer() {
            // Combines the aggregation module with the budget API, for use by
            // createAggregationRepository.
            return BellaRenTransformerFactory.createTransformer(this.aggregationModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getBudgetInsightApi()));
        }

        public final RatingPresenter createNotationNotifier() {
            // Builds its own NotationInteractor on each call, together with two executors and the
            // feature flipper.
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        public final DocumentStatusRepository createDocumentCache() {
            // Supplies the statement repository used by createSearchInteractor.
            return DematStatementRepositoryFactory.proxyProvideStatementRepository(this.dematModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRetrofit()), DematTransformerFactory.proxyProvideTransformer(this.dematModule), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEventTracker()));
        }

        public final DocumentsAndStatementsLoader createDocumentsAndStatementsLoader() {
            // Combines the fragment module, a new loader implementation and the celebrus executor
            // into the loader the fragment stores.
            return DocumentsAndStatementsLoaderFactory.create(this.documentsRemoteModule, createDocumentsLoader(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrusExecutor()));
        }

        public final DocumentsAndStatementsLoaderImpl createDocumentsLoader() {
            // Each loader gets its own use case, and through it its own home interactor and
            // document data source.
            return new DocumentsAndStatementsLoaderImpl(createDocumentsUseCase());
        }

        public final NotationInteractor createNotationInteractor() {
            // Builds a NotationInteractor from the tag and save repositories; its only caller is
            // createNotationNotifier.
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
        }

        public final AccountsInteractor2 createHomeDataInteractor() {
            // Needs an account repository, the session repository, an aggregation repository and
            // the quick actions configuration.
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(this.homeServicesModule, createAccountRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionRepository()), createAggregationRepository(), createTransactionInteractor());
        }

        public final DocumentGroupRepository createDocumentFileRepository() {
            // Supplies the contract repository used by createSearchInteractor.
            return DematContractRepositoryFactory.proxyProvideContractRepository(this.dematModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRetrofit()), DematTransformerFactory.proxyProvideTransformer(this.dematModule), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEventTracker()));
        }

        public final StatementsAvailabilityChecker createDocumentsUseCase() {
            // The availability checker combines the accounts interactor with the document
            // presenter built in createDocumentsDataSource.
            return DocumentsAndStatementsInteractorFactory.createInteractor(this.networkModule, createHomeInteractor(), createDocumentsDataSource());
        }

        public final DematSearchCriteria createSearchDocTypeMapper() {
            // Depends only on the session repository. createFormatter is its only caller.
            return new DematSearchCriteria(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionRepository()));
        }

        public final DocumentSearchInteractor createDocumentSearchInteractor() {
            // Called twice while building one documents interactor, once directly and once inside
            // createSearchInteractor, so two instances result.
            return DematStatementInteractorFactory.proxyProvideStatementInteractor(this.dematOperationsModule, createRemoteDocumentRepository(), createLocalDocumentRepository());
        }

        public final DocumentViewModelMapper createFormatter() {
            // Gives the formatter a new DateFormatter each time, along with resources, two
            // managers and the doc-type mapper.
            return DematSearchFactory.proxyProvideDematSearch(this.dematFormatModule, new DateFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getManager()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceManager()), createSearchDocTypeMapper());
        }

        public final DocumentLocalRepository createLocalDocumentRepository() {
            // Unlike the remote variant below, this one goes through the PDF repository factory;
            // both take the same six inputs.
            return DematPdfDocumentRepositoryFactory.proxyProvideDocumentPdfRepository(this.dematModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getContext()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getDocumentApi()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRetrofit()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEventTracker()));
        }

        public final DocumentRemoteRepository createRemoteDocumentRepository() {
            // Provides the remote half of the pair that createDocumentSearchInteractor combines.
            return DematBpfDocumentRepositoryFactory.proxyProvideBpfDocumentRepository(this.dematModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getContext()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiDataSource()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getDocumentApi()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getRetrofit()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEventTracker()));
        }

        public final AccountsInteractor createHomeInteractor() {
            // Called several times in one viewer injection, by createDocumentsInteractor and again
            // by createSearchInteractor. Each call rebuilds its account, aggregation and
            // connection-id repositories.
            return AccountsInteractorFactory.provideAccountsInteractor(this.homeModule, createAccountRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getAccountDataSource()), createAggregationRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getAccountListRepository()), createHomeRepository());
        }

        public final DematDocumentPresenter createDocumentsDataSource() {
            // The session view comes from createDocumentsRemote, which reads the memoized holder.
            // Every presenter built here therefore talks to the same holder.
            return new DematDocumentPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionRepository()), createDocumentsRemote(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorPresenter()));
        }

        public final DocumentSearchCriteria createSearchInteractor() {
            // Combines freshly built interactors and repositories with the memoized
            // DematInteractor, the only element here shared across calls.
            return SearchInteractorFactory.provideSearchInteractor(this.searchModule, createHomeInteractor(), this.documentsInteractorProvider.get(), createDocumentSearchInteractor(), createDocumentCache(), createDocumentFileRepository(), createDocumentStore());
        }

        public final DocumentsAndStatementsInteractor createDocumentsInteractor() {
            // Order of construction follows the argument list, left to right: document repository,
            // home data interactor, home interactor, search interactor, then the nested search
            // interactor.
            return DocumentsInteractorFactory.provideDocumentsInteractor(this.documentsModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionRepository()), createDocumentRepository(), createHomeDataInteractor(), createHomeInteractor(), createDocumentSearchInteractor(), createSearchInteractor());
        }

        public final DocumentsAndStatementsSessionView createDocumentsRemote() {
            // Unwraps the memoized holder through the fragment module, so all session views come
            // from one holder per component.
            return DocumentsAndStatementsFactory.create(this.documentsRemoteModule, this.executorProvider.get());
        }

        public final ContextHelper createContextHelper() {
            // Wraps MainComponent's context; a new helper is made for each viewer injection.
            return new ContextHelper(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getContext()));
        }

        public final QuickActionsConfig createTransactionInteractor() {
            // Uses only the feature flipper besides the module.
            return InteractorFactory.provideInteractor(this.accountServicesModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        /**
         * Adapts MainComponent to the provider interface so the executor can be supplied lazily to
         * the holder factory.
         */
        public static final class DocumentsSharedProvider implements javax.inject.a<MainThreadExecutor> {

           public final MainComponent mainComponent;

            public DocumentsSharedProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // Returns the celebrus executor as the MainThreadExecutor, checking it for null on
                // each call.
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrusExecutor());
            }
        }
    }
}
