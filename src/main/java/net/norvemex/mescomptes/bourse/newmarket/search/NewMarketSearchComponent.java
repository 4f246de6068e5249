/*
 * Builds and wires the object graphs for three market-search screens (search, result list and
 * result detail) from an application-level MainComponent. The builder takes the app component and
 * a module and returns a component implementation, so setAppComponent must be called before build,
 * and build before any create method. The implementation keeps a single memoized AssetValuesHolder
 * provider, and it hands that same provider to every injector it returns. Each create method
 * null-checks two view holders and returns an injector. When its activity calls inject, attach or
 * bind, the injector fills the base-type fields first and then the screen's two controllers. Apart
 * from that shared AssetValuesHolder, each dependency is built anew every time it is requested.
 */
package net.norvemex.mescomptes.bourse.newmarket.search;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bourse.newmarket.search.FilterViewHolder;
import fr.lorveto.bourse.newmarket.search.NewMarketSearchDataSourceFactory;
import fr.lorveto.bourse.newmarket.search.NewMarketSearchDetailPresenterFactory;
import fr.lorveto.bourse.newmarket.search.NewMarketSearchListPresenterFactory;
import fr.lorveto.bourse.newmarket.search.NewMarketSearchModule;
import fr.lorveto.bourse.newmarket.search.NewMarketSearchRepositoryFactory;
import fr.lorveto.bourse.newmarket.search.NewMarketSearchViewPresenterFactory;
import fr.lorveto.bourse.newmarket.search.ResultsViewHolder;
import fr.lorveto.bourse.newmarket.search.SearchViewHolder;
import fr.lorveto.bourse.newmarket.search.infrastructure.builder.JsonToDomainMapper;
import fr.lorveto.bourse.newmarket.search.infrastructure.builder.SearchDisplayMapper;
import fr.lorveto.bourse.newmarket.search.infrastructure.controller.AssetClassController;
import fr.lorveto.bourse.newmarket.search.infrastructure.controller.SearchTextController;
import fr.lorveto.bourse.newmarket.search.infrastructure.controller.ValueController;
import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.AssetSearchInteractor;
import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.AssetTypeFilterInteractor;
import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.MultiTypeSearchInteractor;
import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.SearchInteractor;
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.GroupedSearchPresenter;
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.ResultsPresenter;
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.SearchPresenter;
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.AssetValuesHolder;
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchRequest;
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchResponse;
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.NewMarketSearchRepository;
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.details.interactor.ValueDetailsInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.network.datasource.DataSource;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.bourse.newmarket.result.ActivityAttachable;
import net.norvemex.mescomptes.bourse.newmarket.result.NewMarketSearchResultActivity;
import net.norvemex.mescomptes.bourse.newmarket.result.NewMarketSearchResultInjector;
import net.norvemex.mescomptes.bourse.newmarket.result.detail.NewMarketSearchResultDetailActivity;
import net.norvemex.mescomptes.bourse.newmarket.result.detail.NewMarketSearchResultDetailInjector;
import net.norvemex.mescomptes.bourse.newmarket.result.detail.ResultDetailHost;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class NewMarketSearchComponent {
  /**
   * The returned builder has neither an app component nor a module, so setAppComponent must be
   * called before build or build throws.
   */
  public static NewMarketSearchComponentBuilder newBuilder() {
    return new NewMarketSearchComponentBuilder(null);
  }

  public static final class NewMarketSearchComponentBuilder {
    /**
     * Stays null unless a caller assigns it directly. Build then stores a default
     * NewMarketSearchModule here, and every DataSource and the shared AssetValuesHolder factory
     * are built from it.
     */
    public NewMarketSearchModule searchModule;

    public MainComponent appComponent;

    public NewMarketSearchComponentBuilder() {}

    // Access constructor; the marker argument is unused.
    public NewMarketSearchComponentBuilder(BuilderHolder marker) {
      this();
    }

    /**
     * Throws NullPointerException at once on null, so a missing app component fails here rather
     * than inside a later create call. It returns the builder so calls can be chained.
     */
    public NewMarketSearchComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call returns a separate component with its own memoized AssetValuesHolder. Screens
     * therefore share that holder only when their injectors come from the same returned factory. A
     * second build reuses the module already stored by the first.
     */
    public SearchComponentFactory build() {
      if (searchModule == null) {
        this.searchModule = new NewMarketSearchModule();
      }
      // Throws IllegalStateException naming MainComponent when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new NewMarketSearchComponentImpl(searchModule, appComponent, null);
    }
  }

  public static final class NewMarketSearchComponentImpl implements SearchComponentFactory {
    /**
     * The injectors read every app-wide service through getAppComponent, including resources,
     * executors, the session store and the feature flipper.
     */
    public final MainComponent appComponent;

    /**
     * This self reference is what each injector receives, so they read repositoryProvider and
     * appComponent from this instance.
     */
    public final NewMarketSearchComponentImpl impl = this;

    public final NewMarketSearchModule searchComponent;

    /**
     * Set once in initialize and then read by all three injectors. Its get() returns the same
     * AssetValuesHolder for this component's lifetime, which is how the search, result and detail
     * screens share asset values.
     */
    public Provider<AssetValuesHolder> repositoryProvider;

    /**
     * The injectors call this static accessor instead of reading the field. Every getter chain
     * calls it again, and each time it returns the same MainComponent.
     */
    public static MainComponent getAppComponent(NewMarketSearchComponentImpl component) {
      return component.appComponent;
    }

    /**
     * Both fields are assigned before initialize runs. Because initialize runs inside the
     * constructor, repositoryProvider is set before any create method can return an injector that
     * reads it.
     */
    public NewMarketSearchComponentImpl(NewMarketSearchModule searchModule,
        MainComponent appComponent) {
      this.appComponent = appComponent;
      this.searchComponent = searchModule;
      initialize(searchModule, appComponent);
    }

    // Access constructor; the marker argument is unused.
    public NewMarketSearchComponentImpl(NewMarketSearchModule searchModule,
        MainComponent appComponent, ModuleHolder marker) {
      this(searchModule, appComponent);
    }

    /**
     * Returns the raw Provider type, so callers must cast the result of get() to
     * AssetValuesHolder.
     */
    public static Provider getRepositoryProvider(NewMarketSearchComponentImpl component) {
      return component.repositoryProvider;
    }

    public static DataSource getSearchDatasource(NewMarketSearchComponentImpl component) {
      return component.provideDatasource();
    }

    /**
     * Builds a new DataSource on every call from the module and the app's data source factory.
     * Nothing is cached here, so each NewMarketSearchRepository gets its own DataSource. A null
     * factory from the app component throws NullPointerException.
     */
    public final DataSource<JsonNewMarketSearchRequest, JsonNewMarketSearchResponse> provideDatasource(
        ) {
      return NewMarketSearchDataSourceFactory.provideSearchDataSource(searchComponent, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NewMarketSearchModule searchModule,
        final MainComponent appComponent) {
      // DoubleCheck.provider wraps the module's factory. The first get() builds the
      // AssetValuesHolder under a lock, and every later get() returns that cached instance.
      this.repositoryProvider = dagger.internal.DoubleCheck.provider(NewMarketSearchRepositoryFactory.create(searchModule));
    }

    /**
     * Both holders are null-checked before anything is built. The injector only stores them and
     * builds its presenters from them when inject runs.
     */
    @Override
    public SearchInjector createSearchInjector(ResultsViewHolder resultsHolder,
        PortfolioDetailsViewHolder details) {
      Preconditions.checkNotNull(resultsHolder);
      Preconditions.checkNotNull(details);
      return new SearchInjectorImpl(impl, resultsHolder, details, null);
    }

    /**
     * Same contract as createSearchInjector, but with a FilterViewHolder that feeds the result
     * screen's grouped presenter.
     */
    @Override
    public ActivityAttachable createResultComponent(FilterViewHolder search,
        PortfolioDetailsViewHolder details) {
      Preconditions.checkNotNull(search);
      Preconditions.checkNotNull(details);
      return new ResultInjector(impl, search, details, null);
    }

    /**
     * Takes a SearchViewHolder. The returned host builds the asset-class filter graph only when
     * bind is called.
     */
    @Override
    public ResultDetailHost createDetailsComponent(SearchViewHolder search,
        PortfolioDetailsViewHolder details) {
      Preconditions.checkNotNull(search);
      Preconditions.checkNotNull(details);
      return new DetailResultInjector(impl, search, details, null);
    }
  }

  /**
   * Injector for NewMarketSearchActivity. Each inject call builds a fresh graph from the two view
   * holders and the app component, and reuses only the component's AssetValuesHolder.
   */
  public static final class SearchInjectorImpl implements SearchInjector {
    public final NewMarketSearchComponentImpl implComponent;

    /**
     * Despite the field name, this holds the ResultsViewHolder that createPresenter passes to the
     * list presenter factory.
     */
    public final ResultsViewHolder searchRequest;

    public final PortfolioDetailsViewHolder details;

    public final SearchInjectorImpl self = this;

    /**
     * Only stores its arguments. All object creation is deferred to the create methods, which run
     * during injection.
     */
    public SearchInjectorImpl(NewMarketSearchComponentImpl implComponent,
        ResultsViewHolder searchRequest, PortfolioDetailsViewHolder details) {
      this.implComponent = implComponent;
      this.searchRequest = searchRequest;
      this.details = details;
    }

    // Access constructor; the marker argument is unused.
    public SearchInjectorImpl(NewMarketSearchComponentImpl implComponent,
        ResultsViewHolder searchRequest, PortfolioDetailsViewHolder details, ComponentHolder marker) {
      this(implComponent, searchRequest, details);
    }

    /**
     * Only the environment is null-checked. App code, cache size, retry count and max retries are
     * passed exactly as the app component returns them.
     */
    public final BatchManager createBatch() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getEnvironment()), NewMarketSearchComponentImpl.getAppComponent(implComponent).getAppCode(), NewMarketSearchComponentImpl.getAppComponent(implComponent).getMaxCacheSize(), NewMarketSearchComponentImpl.getAppComponent(implComponent).getRetryCount(), NewMarketSearchComponentImpl.getAppComponent(implComponent).getMaxRetries());
    }

    /**
     * Combines a new DataSource with the app's cache manager and error reporter, plus a new
     * JsonToDomainMapper. The cache manager and error reporter are null-checked, and a null from
     * either throws.
     */
    public final NewMarketSearchRepository createRepository() {
      return new NewMarketSearchRepository(NewMarketSearchComponentImpl.getSearchDatasource(implComponent), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getErrorReporter()), new JsonToDomainMapper());
    }

    /**
     * Top of the text-search chain. The controller wraps the interactor, which in turn builds the
     * presenter and repository, all during this one call.
     */
    public final SearchTextController createController() {
      return new SearchTextController(createInteractor());
    }

    /**
     * A new mapper is built on every call, backed by the app's resources. It throws if the
     * resources are null.
     */
    public final SearchDisplayMapper createBuilder() {
      return new SearchDisplayMapper(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getResources()));
    }

    /**
     * The list presenter comes from the ResultsViewHolder via the factory, and it is paired with a
     * resources-backed display mapper.
     */
    public final SearchPresenter createPresenter() {
      return new SearchPresenter(NewMarketSearchListPresenterFactory.provideSearchListPresenter(searchRequest), createBuilder());
    }

    /**
     * Mixes parts built on this call (presenter, repository and a new AssetSearchInteractor) with
     * the component-wide AssetValuesHolder. Any state held in that holder is therefore shared with
     * the other two screens' interactors from the same component.
     */
    public final SearchInteractor createInteractor() {
      return new SearchInteractor(createPresenter(), createRepository(), (AssetValuesHolder) NewMarketSearchComponentImpl.getRepositoryProvider(implComponent).get(), new AssetSearchInteractor());
    }

    /**
     * Built from the app's data source factory and endpoint resolver. A null from either getter
     * throws before construction.
     */
    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getEndpointResolver()));
    }

    /**
     * The notation interactor is built first as the first argument. The two executors and the
     * feature flipper are then fetched and null-checked in that order.
     */
    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getExecutor()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getAppExecutor()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getFeatureFlipper()));
    }

    /**
     * Both notation repositories come from the app component, and a null from either throws
     * NullPointerException.
     */
    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getNotationSaveRepository()));
    }

    /**
     * Builds the value-details chain in turn: the controller, then the interactor, then
     * createDetailRepository.
     */
    public final ValueDetailsController createDetailController() {
      return new ValueDetailsController(createDetailInteractor());
    }

    /**
     * Pairs the details presenter with the app's endpoint resolver, the same resolver that
     * createBellaRen passes to EndPointResolver.
     */
    public final ValueDetailsInteractor createDetailInteractor() {
      return new ValueDetailsInteractor(createDetailRepository(), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getEndpointResolver()));
    }

    /**
     * Returns a ValueDetailsPresenter, not a repository. It is built from the portfolio details
     * holder via PortfolioDetailsFactory and from the app resources.
     */
    public final ValueDetailsPresenter createDetailRepository() {
      return new ValueDetailsPresenter(PortfolioDetailsFactory.provideDetails(details), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getResources()));
    }

    /**
     * Entry point for the activity. It delegates so the whole injection sequence lives in one
     * method, which also returns the instance.
     */
    @Override
    public void inject(NewMarketSearchActivity newMarketSearchActivity) {
      injectNewMarketSearchActivity(newMarketSearchActivity);
    }

    /**
     * Sets fields from the base types first, then the two controllers specific to this screen.
     * Every Preconditions.checkNotNullFromComponent call throws if the app component returns null for that dependency, and
     * such a failure leaves the activity partly injected.
     */
    public final NewMarketSearchActivity injectNewMarketSearchActivity(
        NewMarketSearchActivity instance) {
      // The base activity fields are filled first, and each value fetched from the app component
      // is null-checked before it is set.
      BaseActivityInjector.injectBatch(instance, createBatch());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getCelebrus()));
      // Authenticated-activity fields come next: the session store and resettable cache, then
      // device info, password verification and the main-thread executor.
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getNavigator()));
      // This is a second createBatch call, so injectBatchClient receives a different BatchManager
      // instance from the one given to injectBatch.
      GreenActivityInjector.injectBatchClient(instance, createBatch());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getLoginFeature()));
      // The two screen controllers are set last. If any earlier step throws, both controllers stay
      // unset.
      SearchActivityInjector.setSearchController(instance, createController());
      SearchActivityInjector.setDetailController(instance, createDetailController());
      return instance;
    }
  }

  /**
   * Injector for NewMarketSearchResultActivity, built around a FilterViewHolder. It mirrors the
   * search injector but wires a grouped presenter, a multi-type interactor and a ValueController.
   */
  public static final class ResultInjector implements ActivityAttachable {
    public final NewMarketSearchComponentImpl implComponent;

    public final FilterViewHolder search;

    public final PortfolioDetailsViewHolder details;

    public final ResultInjector self = this;

    public ResultInjector(NewMarketSearchComponentImpl implComponent, FilterViewHolder search,
        PortfolioDetailsViewHolder details) {
      this.implComponent = implComponent;
      this.search = search;
      this.details = details;
    }

    // Access constructor; the marker argument is unused.
    public ResultInjector(NewMarketSearchComponentImpl implComponent, FilterViewHolder search,
        PortfolioDetailsViewHolder details, ScopeHolder marker) {
      this(implComponent, search, details);
    }

    /**
     * Built the same way as in the search injector. injectResultActivity calls this twice, once
     * each for injectBatch and injectBatchClient.
     */
    public final BatchManager createBatch() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getEnvironment()), NewMarketSearchComponentImpl.getAppComponent(implComponent).getAppCode(), NewMarketSearchComponentImpl.getAppComponent(implComponent).getMaxCacheSize(), NewMarketSearchComponentImpl.getAppComponent(implComponent).getRetryCount(), NewMarketSearchComponentImpl.getAppComponent(implComponent).getMaxRetries());
    }

    public final NewMarketSearchRepository createRepository() {
      return new NewMarketSearchRepository(NewMarketSearchComponentImpl.getSearchDatasource(implComponent), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getErrorReporter()), new JsonToDomainMapper());
    }

    public final ValueController createController() {
      return new ValueController(createInteractor());
    }

    public final SearchDisplayMapper createBuilder() {
      return new SearchDisplayMapper(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getResources()));
    }

    /**
     * The presenter comes from the FilterViewHolder through the detail presenter factory, paired
     * with a new resources-backed display mapper.
     */
    public final GroupedSearchPresenter createPresenter() {
      return new GroupedSearchPresenter(NewMarketSearchDetailPresenterFactory.provideSearchDetailPresenter(search), createBuilder());
    }

    /**
     * Uses the same ingredients as the search interactor: a fresh presenter, repository and
     * AssetSearchInteractor, plus the shared AssetValuesHolder. Here they are assembled into a
     * MultiTypeSearchInteractor.
     */
    public final MultiTypeSearchInteractor createInteractor() {
      return new MultiTypeSearchInteractor(createPresenter(), createRepository(), (AssetValuesHolder) NewMarketSearchComponentImpl.getRepositoryProvider(implComponent).get(), new AssetSearchInteractor());
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getEndpointResolver()));
    }

    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getExecutor()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getAppExecutor()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getFeatureFlipper()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getNotationSaveRepository()));
    }

    public final ValueDetailsController createDetailController() {
      return new ValueDetailsController(createDetailInteractor());
    }

    public final ValueDetailsInteractor createDetailInteractor() {
      return new ValueDetailsInteractor(createDetailRepository(), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getEndpointResolver()));
    }

    public final ValueDetailsPresenter createDetailRepository() {
      return new ValueDetailsPresenter(PortfolioDetailsFactory.provideDetails(details), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getResources()));
    }

    /**
     * Entry point for ActivityAttachable. It runs the injection and discards the returned
     * instance.
     */
    @Override
    public void attach(NewMarketSearchResultActivity resultActivity) {
      injectResultActivity(resultActivity);
    }

    /**
     * The base-type fields follow the same sequence as on the search screen. The result controller
     * and the portfolio details controller are then set last through
     * NewMarketSearchResultInjector.
     */
    public final NewMarketSearchResultActivity injectResultActivity(
        NewMarketSearchResultActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatch());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatch());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getLoginFeature()));
      NewMarketSearchResultInjector.setSearchResultController(instance, createController());
      NewMarketSearchResultInjector.setPortfolioDetailsController(instance, createDetailController());
      return instance;
    }
  }

  /**
   * Host for NewMarketSearchResultDetailActivity, built around a SearchViewHolder. Unlike the
   * other two injectors, its main interactor has no NewMarketSearchRepository or DataSource and
   * works from the shared AssetValuesHolder.
   */
  public static final class DetailResultInjector implements ResultDetailHost {
    public final NewMarketSearchComponentImpl implComponent;

    public final SearchViewHolder search;

    public final PortfolioDetailsViewHolder details;

    public final DetailResultInjector self = this;

    public DetailResultInjector(NewMarketSearchComponentImpl implComponent, SearchViewHolder search,
        PortfolioDetailsViewHolder details) {
      this.implComponent = implComponent;
      this.search = search;
      this.details = details;
    }

    // Access constructor; the marker argument is unused.
    public DetailResultInjector(NewMarketSearchComponentImpl implComponent, SearchViewHolder search,
        PortfolioDetailsViewHolder details, ConstantsHolder marker) {
      this(implComponent, search, details);
    }

    public final BatchManager createBatch() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getEnvironment()), NewMarketSearchComponentImpl.getAppComponent(implComponent).getAppCode(), NewMarketSearchComponentImpl.getAppComponent(implComponent).getMaxCacheSize(), NewMarketSearchComponentImpl.getAppComponent(implComponent).getRetryCount(), NewMarketSearchComponentImpl.getAppComponent(implComponent).getMaxRetries());
    }

    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getExecutor()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getAppExecutor()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getFeatureFlipper()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getNotationSaveRepository()));
    }

    /**
     * Takes only a presenter and the shared holder. Asset-type filtering therefore has no search
     * repository of its own and relies on whatever that holder contains for this component.
     */
    public final AssetTypeFilterInteractor createInteractor() {
      return new AssetTypeFilterInteractor(createPresenter(), (AssetValuesHolder) NewMarketSearchComponentImpl.getRepositoryProvider(implComponent).get());
    }

    public final SearchDisplayMapper createBuilder() {
      return new SearchDisplayMapper(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getResources()));
    }

    /**
     * The presenter comes from the SearchViewHolder via the view presenter factory, paired with a
     * new display mapper.
     */
    public final ResultsPresenter createPresenter() {
      return new ResultsPresenter(NewMarketSearchViewPresenterFactory.provideSearchViewPresenter(search), createBuilder());
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getEndpointResolver()));
    }

    /**
     * Each call builds a new AssetTypeFilterInteractor, and with it a new ResultsPresenter and
     * display mapper.
     */
    public final AssetClassController createController() {
      return new AssetClassController(createInteractor());
    }

    public final ValueDetailsController createDetailController() {
      return new ValueDetailsController(createDetailInteractor());
    }

    public final ValueDetailsInteractor createDetailInteractor() {
      return new ValueDetailsInteractor(createDetailRepository(), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getEndpointResolver()));
    }

    public final ValueDetailsPresenter createDetailRepository() {
      return new ValueDetailsPresenter(PortfolioDetailsFactory.provideDetails(details), Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getResources()));
    }

    /**
     * Entry point for ResultDetailHost. It delegates to the injection method and discards its
     * return value.
     */
    @Override
    public void bind(NewMarketSearchResultDetailActivity newMarketSearchResultDetailActivity) {
      injectNewMarketSearchResultDetailActivity(newMarketSearchResultDetailActivity);
    }

    /**
     * Uses the same base sequence as the other screens. The asset-class controller and the
     * value-details controller are set last via NewMarketSearchResultDetailInjector.
     */
    public final NewMarketSearchResultDetailActivity injectNewMarketSearchResultDetailActivity(
        NewMarketSearchResultDetailActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatch());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatch());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(NewMarketSearchComponentImpl.getAppComponent(implComponent).getLoginFeature()));
      NewMarketSearchResultDetailInjector.setSearchResultDetailController(instance, createController());
      NewMarketSearchResultDetailInjector.setPortfolioDetailsController(instance, createDetailController());
      return instance;
    }
  }
}
