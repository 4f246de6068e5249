/*
 * Wires the documents-and-statements screens: a builder gathers five module objects and a required
 * MainComponent, then the component implementation builds presenters, view models, interactors and
 * repositories on request from them. Data sources flow from MainComponent accessors such as the
 * data source factory, cache manager, error reporter, API URL and session store, through
 * repositories into interactors and then presentation objects. The only state shared across calls
 * is the filter repository behind filterDataProvider, created once per component and given to the
 * contract, statement, advice and filter interactors alike. Every other method calls a constructor
 * or static factory anew on each call, with no caching in this class. The two inject methods fill
 * an activity's members in a fixed order, from base-activity dependencies down to the screen's own
 * view model.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.summary.WaitingContractsFactory;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.document.DocumentArchiveRepository;
import fr.lorveto.core.repository.document.DocumentFileRepository;
import fr.lorveto.demat.docsstmts.documentlist.DocumentListAdvicesFactory;
import fr.lorveto.demat.docsstmts.documentlist.DocumentListContractsFactory;
import fr.lorveto.demat.docsstmts.documentlist.DocumentListPresentationFactory;
import fr.lorveto.demat.docsstmts.documentlist.DocumentListPresenterFactory;
import fr.lorveto.demat.docsstmts.documentlist.DocumentListRepositoryFactory;
import fr.lorveto.demat.docsstmts.documentlist.DocumentListStatementsFactory;
import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListInteractor;
import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListRepository;
import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListViewModel;
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper;
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.UniversIconResolver;
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocumentListMapper;
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListInteractor;
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListPresenter;
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListRepository;
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListInteractor;
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListPresenter;
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListRepository;
import fr.lorveto.demat.docsstmts.filter.FilterDataFactory;
import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository;
import fr.lorveto.demat.docsstmts.filter.domain.DocsStmtsFilterInteractor;
import fr.lorveto.demat.docsstmts.filter.presentation.DocsStmtsFilterMapper;
import fr.lorveto.demat.docsstmts.filter.presentation.DocsStmtsFilterViewModel;
import fr.lorveto.demat.docsstmts.recent.lastdocuments.LastDocumentsDataFactory;
import fr.lorveto.demat.docsstmts.recent.lastdocuments.LastDocumentsUseCase;
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.LastDocumentsRepository;
import fr.lorveto.demat.docsstmts.recent.lastdocuments.domain.LastDocumentsInteractor;
import fr.lorveto.demat.docsstmts.recent.lastdocuments.presentation.LastDocumentsViewModel;
import fr.lorveto.demat.docsstmts.recent.requiredactions.RequiredActionsRepositoryFactory;
import fr.lorveto.demat.docsstmts.recent.requiredactions.RequiredActionsDataFactory;
import fr.lorveto.demat.docsstmts.recent.requiredactions.data.RequiredActionsRepository;
import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.RequiredActionsInteractor;
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionEligibilityBuilder;
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionsViewModel;
import fr.lorveto.demat.docsstmts.tabs.domain.TabsSessionInteractor;
import fr.lorveto.demat.docsstmts.tabs.presentation.DocsStmtsTabsViewModel;
import fr.lorveto.demat.docsstmts.viewer.DocumentRepositoryFactory;
import fr.lorveto.demat.docsstmts.viewer.DocumentRepositoryFactory2;
import fr.lorveto.demat.docsstmts.viewer.DocumentViewerRepositoryFactory;
import fr.lorveto.demat.docsstmts.viewer.domain.PdfViewerInteractor;
import fr.lorveto.demat.docsstmts.viewer.domain.PdfViewerInteractor;
import fr.lorveto.demat.docsstmts.viewer.presentation.DocsStmtsViewerViewModel;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.demat.documentsandstatements.refacto.filter.DocsStmtsFilterActivity;
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.filter.DocsStmtsFilterBinder;
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.viewer.DocsStmtsNewViewerActivity;
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.viewer.DocsStmtsNewViewerBinder;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerDocsStmtsComponent {
  /**
   * Passes a null marker; that constructor never reads it and delegates to the no-argument one, so
   * the builder starts with every field null.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  public static final class Builder {
    /**
     * Module fields are public and may be preset by a caller before build(); any left null is
     * replaced there by a default instance.
     */
    public RequiredActionsRepositoryFactory requiredActionsModule;

    public DocumentListRepositoryFactory documentListContractsModule;

    public LastDocumentsUseCase lastDocumentsModule;

    public DocumentListPresenterFactory documentListModule;

    public DocumentRepositoryFactory viewerModule;

    /**
     * The one required input; build() throws if it is still null at that point.
     */
    public MainComponent appComponent;

    public Builder() {}

    /**
     * The marker argument is never read; this constructor behaves exactly like the no-argument
     * one.
     */
    public Builder(DocsStmtsEmpty marker) {
      this();
    }

    public Builder setAppComponent(MainComponent appComponent) {
      // Null is rejected here with a NullPointerException, at the caller, rather than later inside
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * For example, a builder on which only setAppComponent was called yields a component whose
     * five modules are all newly constructed defaults and whose appComponent is the one passed in.
     */
    public DocsStmtsComponent build() {
      if (requiredActionsModule == null) {
        this.requiredActionsModule = new RequiredActionsRepositoryFactory();
      }
      if (documentListContractsModule == null) {
        this.documentListContractsModule = new DocumentListRepositoryFactory();
      }
      if (lastDocumentsModule == null) {
        this.lastDocumentsModule = new LastDocumentsUseCase();
      }
      if (documentListModule == null) {
        this.documentListModule = new DocumentListPresenterFactory();
      }
      if (viewerModule == null) {
        this.viewerModule = new DocumentRepositoryFactory();
      }
      // Throws IllegalStateException naming MainComponent when setAppComponent was never called;
      // the module defaults are assigned before this check, so even a failed build leaves the
      // builder's module fields filled.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      // Goes through the marker constructor with null, which forwards the six real arguments to
      // the main constructor.
      return new DocsStmtsComponentImpl(
          requiredActionsModule,
          documentListContractsModule,
          lastDocumentsModule,
          documentListModule,
          viewerModule,
          appComponent,
          null);
    }
  }

  /**
   * Keeps the modules and MainComponent as final fields and assembles object graphs on request;
   * apart from the filter repository provider, nothing built here is kept between calls.
   */
  public static final class DocsStmtsComponentImpl implements DocsStmtsComponent {
    public final DocsStmtsComponentImpl instance = this;

    public final RequiredActionsRepositoryFactory requiredActionsModule;

    public final DocumentListRepositoryFactory documentListContractsModule;

    public final LastDocumentsUseCase lastDocumentsModule;

    public final DocumentListPresenterFactory documentListModule;

    public final DocumentRepositoryFactory viewerModule;

    public final MainComponent appComponent;

    /**
     * Not final and null until initialize() runs; any method below that calls
     * filterDataProvider.get() would throw NullPointerException if reached earlier. Once set, it
     * hands the same InMemoryFilterRepository to every interactor this component builds.
     */
    public Provider<InMemoryFilterRepository> filterDataProvider;

    public DocsStmtsComponentImpl(
        RequiredActionsRepositoryFactory requiredActionsModuleParam,
        DocumentListRepositoryFactory documentListContractsModuleParam,
        LastDocumentsUseCase lastDocumentsModuleParam,
        DocumentListPresenterFactory documentListModuleParam,
        DocumentRepositoryFactory viewerModuleParam,
        MainComponent appComponentParam) {
      // All final fields are assigned before initialize() so that any method reached after
      // construction sees the modules and appComponent.
      this.appComponent = appComponentParam;
      this.requiredActionsModule = requiredActionsModuleParam;
      this.lastDocumentsModule = lastDocumentsModuleParam;
      this.documentListModule = documentListModuleParam;
      this.documentListContractsModule = documentListContractsModuleParam;
      this.viewerModule = viewerModuleParam;
      // Must run inside the constructor so filterDataProvider is set before build() returns the
      // component; the contract, statement, advice and filter interactors all read it.
      initialize(
          requiredActionsModuleParam,
          documentListContractsModuleParam,
          lastDocumentsModuleParam,
          documentListModuleParam,
          viewerModuleParam,
          appComponentParam);
    }

    /**
     * Entry point used by the builder; the marker argument is never read and the call forwards to
     * the six-argument constructor.
     */
    public DocsStmtsComponentImpl(
        RequiredActionsRepositoryFactory requiredActionsModuleParam,
        DocumentListRepositoryFactory documentListContractsModuleParam,
        LastDocumentsUseCase lastDocumentsModuleParam,
        DocumentListPresenterFactory documentListModuleParam,
        DocumentRepositoryFactory viewerModuleParam,
        MainComponent appComponentParam,
        DocsStmtsEmpty marker) {
      this(
          requiredActionsModuleParam,
          documentListContractsModuleParam,
          lastDocumentsModuleParam,
          documentListModuleParam,
          viewerModuleParam,
          appComponentParam);
    }

    /**
     * Builds a new BatchManager on each call from five MainComponent values; only the environment
     * is null-checked here, the other four are passed as returned. Each inject method calls this
     * twice, so an activity's batch and batch-client members receive two distinct instances.
     */
    public final BatchManager batchHelper() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
          appComponent.getAppCode(),
          appComponent.getMaxCacheSize(),
          appComponent.getRetryCount(),
          appComponent.getMaxRetries());
    }

    /**
     * Builds the contract repository from documentListContractsModule, four null-checked
     * MainComponent values and a new DocumentMapper. The statement and advice repositories below
     * take the very same arguments and differ only in the static factory called.
     */
    public final ContractListRepository contractListRepository() {
      return DocumentListContractsFactory.create(
          documentListContractsModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          new DocumentMapper());
    }

    /**
     * Each call creates a new repository, but the filter repository is the component's single
     * shared instance and the session store comes from MainComponent.
     */
    public final ContractListInteractor contractListInteractor() {
      return new ContractListInteractor(
          contractListRepository(),
          filterDataProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * Same module and data inputs as contractListRepository(), routed through the statements
     * factory.
     */
    public final StatementListRepository statementListRepository() {
      return DocumentListStatementsFactory.create(
          documentListContractsModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          new DocumentMapper());
    }

    /**
     * New repository per call; the filter repository is the same object the contract and advice
     * interactors receive.
     */
    public final StatementListInteractor statementListInteractor() {
      return new StatementListInteractor(
          statementListRepository(),
          filterDataProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * Same module and data inputs as the contract and statement repositories, routed through the
     * advices factory.
     */
    public final AdviceListRepository adviceListRepository() {
      return DocumentListAdvicesFactory.create(
          documentListContractsModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          new DocumentMapper());
    }

    /**
     * New repository per call, sharing the component's filter repository and the session store
     * with the other list interactors.
     */
    public final AdviceListInteractor adviceListInteractor() {
      return new AdviceListInteractor(
          adviceListRepository(),
          filterDataProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * Produces the UniversIconResolver that documentListMapper() consumes, from documentListModule
     * and the app's versioning value.
     */
    public final UniversIconResolver documentListDisplayHelper() {
      return DocumentListPresentationFactory.create(
          documentListModule, Preconditions.checkNotNullFromComponent(appComponent.getVersioning()));
    }

    /**
     * Each call builds a new resolver and DateFormatter; the contract, statement, advice and
     * last-documents presentation objects each get their own mapper this way.
     */
    public final DocumentListMapper documentListMapper() {
      return new DocumentListMapper(
          documentListDisplayHelper(),
          new DateFormatter(),
          Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * Uses lastDocumentsModule but otherwise the same data source factory, cache manager, error
     * reporter, API URL and mapper as the list repositories.
     */
    public final LastDocumentsRepository lastDocumentsRepository() {
      return LastDocumentsDataFactory.create(
          lastDocumentsModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          new DocumentMapper());
    }

    /**
     * Unlike the list interactors, this one receives no filter repository and no session store.
     */
    public final LastDocumentsInteractor lastDocumentsInteractor() {
      return new LastDocumentsInteractor(lastDocumentsRepository());
    }

    /**
     * Combines freshly built statement, contract and advice interactors with the shared filter
     * repository and resources. Because each sub-interactor also calls filterDataProvider.get(),
     * all four references point at one repository object, though the sub-interactors themselves
     * are not the ones the list presenters hold.
     */
    public final DocsStmtsFilterInteractor docsStmtsFilterInteractor() {
      return new DocsStmtsFilterInteractor(
          statementListInteractor(),
          contractListInteractor(),
          adviceListInteractor(),
          filterDataProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * Takes no module; the cache manager is passed first, then the data source factory, error
     * reporter, HTTP data source and date converter, an order that differs from the other
     * repository methods.
     */
    public final ContractSummaryRepository provideWaitingContracts() {
      return WaitingContractsFactory.provideWaitingContracts(
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getBnpOkHttpDataSource()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalDateConverter()));
    }

    /**
     * Uses requiredActionsModule and passes the HTTP data source where the other repositories pass
     * a DocumentMapper.
     */
    public final RequiredActionsRepository requiredActionsRepository() {
      return RequiredActionsDataFactory.create(
          requiredActionsModule,
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),
          Preconditions.checkNotNullFromComponent(appComponent.getBnpOkHttpDataSource()));
    }

    /**
     * Pairs the required-actions repository with the waiting-contracts repository; both are
     * created anew on each call.
     */
    public final RequiredActionsInteractor requiredActionsInteractor() {
      return new RequiredActionsInteractor(
          requiredActionsRepository(), provideWaitingContracts());
    }

    /**
     * Depends only on the device info manager from MainComponent.
     */
    public final RequiredActionEligibilityBuilder requiredActionEligibilityBuilder() {
      return new RequiredActionEligibilityBuilder(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
    }

    /**
     * The tabs logic reads only the session store, with no repository or mapper.
     */
    public final TabsSessionInteractor tabsSessionInteractor() {
      return new TabsSessionInteractor(Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * Viewer file repository built from viewerModule plus the context and cookie store;
     * provideDocumentDetailsRepository() below takes identical arguments through a different
     * factory.
     */
    public final DocumentFileRepository provideDocumentRepository() {
      return DocumentViewerRepositoryFactory
          .create(
              viewerModule,
              Preconditions.checkNotNullFromComponent(appComponent.getContext()),
              Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
              Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()),
              Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
              Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final DocumentArchiveRepository provideDocumentDetailsRepository() {
      return DocumentRepositoryFactory2.create(
          viewerModule,
          Preconditions.checkNotNullFromComponent(appComponent.getContext()),
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()),
          Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Builds its own statement, contract and advice interactors, which still share the component's
     * filter repository. The viewer-domain DocumentMapper is written fully qualified because the
     * simple name DocumentMapper already refers to the list data mapper imported above.
     */
    public final PdfViewerInteractor pdfViewerInteractor() {
      return new PdfViewerInteractor(
          statementListInteractor(),
          contractListInteractor(),
          adviceListInteractor(),
          provideDocumentDetailsRepository(),
          provideDocumentRepository(),
          new fr.lorveto.demat.docsstmts.viewer.domain.DocumentMapper());
    }

    /**
     * None of the parameters is read; the only effect is assigning filterDataProvider.
     */
    public final void initialize(
        final RequiredActionsRepositoryFactory requiredActionsModuleParam,
        final DocumentListRepositoryFactory documentListContractsModuleParam,
        final LastDocumentsUseCase lastDocumentsModuleParam,
        final DocumentListPresenterFactory documentListModuleParam,
        final DocumentRepositoryFactory viewerModuleParam,
        final MainComponent appComponentParam) {
      // DoubleCheck wraps the factory so the first get() creates the repository and later calls,
      // from any thread, return that same instance for this component's lifetime. A second
      // component built from another builder gets its own repository.
      this.filterDataProvider = dagger.internal.DoubleCheck.provider(FilterDataFactory.create());
    }

    @Override
    public void inject(DocsStmtsFilterActivity docsStmtsFilterActivity) {
      // Delegates to the member-filling method; its returned activity is discarded.
      injectDocsStmtsFilterActivity(docsStmtsFilterActivity);
    }

    @Override
    public void inject(DocsStmtsNewViewerActivity docsStmtsNewViewerActivity) {
      // Delegates to the viewer member-filling method; its returned activity is discarded.
      injectDocsStmtsNewViewerActivity(docsStmtsNewViewerActivity);
    }

    /**
     * New presenter per call, with the app coroutine scope and analytics; two calls give
     * presenters with separate interactors and mappers but one shared filter repository.
     */
    @Override
    public ContractListPresenter getContractsPresenter() {
      return new ContractListPresenter(
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          contractListInteractor(),
          documentListMapper(),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    /**
     * Same shape as getContractsPresenter(), built around a new statement interactor.
     */
    @Override
    public StatementListPresenter getStatementsPresenter() {
      return new StatementListPresenter(
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          statementListInteractor(),
          documentListMapper(),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    /**
     * Same shape as the other list presenters, built around a new advice interactor.
     */
    @Override
    public AdviceListViewModel getAdvicesPresenter() {
      return new AdviceListViewModel(
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          adviceListInteractor(),
          documentListMapper(),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    /**
     * No mapper or repository here; the tabs view model works from the session store through
     * TabsSessionInteractor.
     */
    @Override
    public DocsStmtsTabsViewModel getTabsPresenter() {
      return new DocsStmtsTabsViewModel(
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          tabsSessionInteractor(),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    /**
     * Used by injectDocsStmtsFilterActivity; its constructor takes the coroutine scope last,
     * unlike the list presenters, which take it first.
     */
    public DocsStmtsFilterViewModel getDocsStmtsFilterViewModel() {
      return new DocsStmtsFilterViewModel(
          docsStmtsFilterInteractor(), new DocsStmtsFilterMapper(), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()));
    }

    /**
     * Same shape as the list presenters, but its interactor carries no filter repository.
     */
    @Override
    public LastDocumentsViewModel getLastDocumentsPresenter() {
      return new LastDocumentsViewModel(
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          lastDocumentsInteractor(),
          documentListMapper(),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    /**
     * Takes the error provider instead of analytics and a fresh DateFormatter instead of the list
     * mapper.
     */
    @Override
    public RequiredActionsViewModel getRequiredActionsPresenter() {
      return new RequiredActionsViewModel(
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          requiredActionsInteractor(),
          new DateFormatter(),
          requiredActionEligibilityBuilder(),
          Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()));
    }

    /**
     * Combines the tag and save repositories obtained from MainComponent.
     */
    public final NotationInteractor ratingInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Creates a new rating interactor on each call together with two executors and the feature
     * flipper.
     */
    public final RatingPresenter ratingPresenter() {
      return new RatingPresenter(
          ratingInteractor(),
          Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Combines the data source factory with the app's endpoint resolver value.
     */
    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * Bound to the application context from MainComponent.
     */
    public final FileUriProvider fileUriProvider() {
      return new FileUriProvider(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * Fills members in layers: base-activity values, then authenticated-session values, then
     * green-themed and green-activity values, and last the filter view model. The first sixteen
     * steps are repeated in injectDocsStmtsNewViewerActivity, so a change to the shared members
     * has to be made in both methods.
     */
    public final DocsStmtsFilterActivity injectDocsStmtsFilterActivity(
        DocsStmtsFilterActivity instance) {
      // batchHelper() is called again in the green-activity step, so the two batch members receive
      // separate BatchManager objects.
      BaseActivityInjector.injectBatch(instance, batchHelper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      // ratingPresenter() builds a new rating interactor for this activity.
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      // The session store set here is the same accessor the list interactors read.
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchHelper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      // Last step: the view model's filter interactor shares this component's single filter
      // repository.
      DocsStmtsFilterBinder.injectViewModel(instance, getDocsStmtsFilterViewModel());
      return instance;
    }

    /**
     * Runs the same sixteen shared steps, then sets the viewer view model and a FileUriProvider
     * bound to the application context.
     */
    public final DocsStmtsNewViewerActivity injectDocsStmtsNewViewerActivity(
        DocsStmtsNewViewerActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchHelper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchHelper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      // This call builds the whole viewer chain: its own list interactors and two viewer
      // repositories.
      DocsStmtsNewViewerBinder.injectViewModel(instance, pdfViewerViewModel());
      DocsStmtsNewViewerBinder.injectFileUriProvider(instance, fileUriProvider());
      return instance;
    }

    /**
     * Builds the interactor chain afresh on each call, so each viewer activity gets independent
     * repositories except for the shared filter repository.
     */
    public final DocsStmtsViewerViewModel pdfViewerViewModel() {
      return new DocsStmtsViewerViewModel(pdfViewerInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()));
    }
  }
}
