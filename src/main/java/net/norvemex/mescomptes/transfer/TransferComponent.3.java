package net.norvemex.mescomptes.transfer;
import dagger.internal.DoubleCheck;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.QueuedTaskManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.formatter.CanonicalDateFormatter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.transfer.configuration.InitResponseDatasourceFactory;
import fr.lorveto.transfer.configuration.RouteDatasourceFactory;
import fr.lorveto.transfer.configuration.TransferDataSourceFactory;
import fr.lorveto.transfer.configuration.additionaldata.checking.AdditionalDataCheckingFactory;
import fr.lorveto.transfer.configuration.additionaldata.checking.CheckingViewHolder;
import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingController;
import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingPresenter;
import fr.lorveto.transfer.configuration.additionaldata.checking.interactor.CheckingInteractor;
import fr.lorveto.transfer.configuration.additionaldata.repository.AdditionalDataRepository;
import fr.lorveto.transfer.configuration.common.CommonConfigurationRepository;
import fr.lorveto.transfer.configuration.infrastructure.AdditionalDataMapper;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteRepository;
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider;
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferRepository;
import fr.lorveto.transfer.configuration.unit.international.ConfigurationViewHolder;
import fr.lorveto.transfer.configuration.unit.international.InternationalOutputFactory;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.AmountPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalConfigurationRepository;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalRouteRepository;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferStateRepository;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.NavigationPresenter;
import fr.lorveto.transfer.configuration.unit.international.interactor.CurrencyChangeDelegateInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.ExchangeRateDelegateInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.FeesDelegateInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.InternationalConfigurationInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.InternationalNavigationInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.InternationalValidationDelegateInteractor;
import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository;
import fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository;
import fr.lorveto.transfer.summary.permanent.PermanentSummaryFactory_Factory;
import fr.lorveto.transfer.summary.permanent.PermanentSummaryHolder;
import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryController;
import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryPresenter;
import fr.lorveto.transfer.summary.permanent.interactor.PermanentSummaryInteractor;
import kotlin.Unit;
import net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivity;
import net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivityInjector;
import net.norvemex.mescomptes.transfer.summary.permanent.PermanentTransferSummaryActivity;
import net.norvemex.mescomptes.transfer.summary.permanent.PermanentTransferSummaryActivityInjector;
import net.norvemex.mescomptes.transfer.summary.permanent.PermanentTransferSummaryInjector;

/**
 * Dependency graph of the transfer feature, with the subcomponents that inject its activities.
 */
public final class TransferComponent {

	public static final class PermanentSummaryComponent implements PermanentTransferSummaryInjector {
		/**
		 * Points back at this instance, and it is set before the constructor body runs.
		 */
		public final PermanentSummaryComponent selfRef = this;

		public final TransferComponentImpl component;

		public final PermanentSummaryHolder summaryDependencies;

		public PermanentSummaryComponent(
			final TransferComponentImpl component, final PermanentSummaryHolder summaryDependencies) {
			this.component = component;
			// One cache per subcomponent. Every data source built by this component receives this
			// same instance, while another PermanentSummaryComponent gets its own.
			this.configurationCache = new TransferDataSourceFactory();
			this.accountHelper = new AccountModule();
			this.summaryDependencies = summaryDependencies;
		}

		@Override
		public void inject(PermanentTransferSummaryActivity permanentSummaryActivity) {
			injectPermanentSummaryActivity(permanentSummaryActivity);
		}

		/**
		 * Every call builds fresh collaborators, so two activities injected by the same component
		 * share only what the app component and the scoped providers hand out.
		 * createBatchProcessor is called twice here, so the base batch field and the batch client
		 * field hold two distinct QueuedTaskManager instances.
		 */
		public final PermanentTransferSummaryActivity injectPermanentSummaryActivity(
			final PermanentTransferSummaryActivity instance) {
			BaseActivityInjector.injectBatch(instance, createBatchProcessor());
			// DoubleCheck.lazy defers the app component lookup until the activity first calls get,
			// and that Lazy returns the same value on every later get. Nothing is resolved during
			// injection itself.
			BaseActivityInjector.injectAnalytics(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getAnalytics()));
			BaseActivityInjector.injectBellaRen(instance, createBellaRen());
			BaseActivityInjector.injectRepository(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getRepository()));
			BaseActivityInjector.injectNotation(instance, createNotationManager());
			BaseActivityInjector.injectCelebrus(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getCelebrus()));
			BaseAuthenticatedActivityInjector.injectSession(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getSession()));
			BaseAuthenticatedActivityInjector.injectCoreCommon(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getCoreCommon()));
			net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getManager()));
			net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getVerifyPasswordRepository()));
			net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getFeatureSettings()));
			net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getNavigator()));
			// This is a second QueuedTaskManager, separate from the one given to injectBatch;
			// state queued on one is not visible through the other.
			net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, createBatchProcessor());
			net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getFeatureFlipper()));
			net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getErrorMapper()));
			net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getLoginFeature()));
			// Feature-specific members are set last, after every base class member, so the wiring
			// matches the activity hierarchy from the base activity down.
			PermanentTransferSummaryActivityInjector.injectInfrastructure(
				instance,
				createPermanentSummaryRepository());
			PermanentTransferSummaryActivityInjector.injectReviewer(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getAppReview()));
			return instance;
		}

		public final PermanentSummaryController createPermanentSummaryRepository() {
			return new PermanentSummaryController(createPermanentSummaryInteractor());
		}

		/**
		 * Final and assigned only in the constructor, so it stays fixed for the life of this
		 * component.
		 */
		public final TransferDataSourceFactory configurationCache;

		public final AccountModule accountHelper;

		public final NotationInteractor createNotationInteractor() {
			return new NotationInteractor(
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getNotationRepository()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getNotationSaveRepository()));
		}

		public final EndPointResolver createBellaRen() {
			return new EndPointResolver(
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getApi()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getEndPointStore()));
		}

		/**
		 * Each call returns a new data source, but all of them wrap the single configurationCache
		 * of this component.
		 */
		public final DataSource<Unit, JsonTransferInitResponse> createTransferInitDataSource() {
			return InitResponseDatasourceFactory.provideInitDatasource(
				configurationCache,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getApi()));
		}

		public final RatingPresenter createNotationManager() {
			return new RatingPresenter(
				createNotationInteractor(),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getBackgroundExecutor()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getUiThreadExecutor()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getFeatureFlipper()));
		}

		/**
		 * The environment is lazy, but the app code, cache size and retry values are read from the
		 * app component immediately, each time this method runs.
		 */
		public final QueuedTaskManager createBatchProcessor() {
			return new QueuedTaskManager(
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getEnvironment()),
				TransferComponentImpl.getAppComponent(component).getAppCode(),
				TransferComponentImpl.getAppComponent(component).getMaxCacheSize(),
				TransferComponentImpl.getAppComponent(component).getRetryCount(),
				TransferComponentImpl.getAppComponent(component).getMaxRetries());
		}

		/**
		 * accountHelper is the module instance created in the constructor and reused for every
		 * repository this component builds.
		 */
		public final AccountRepository createAccountRepository() {
			return AccountRepositoryFactory.provideRepository(
				accountHelper,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getApi()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getSession()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getMapper()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getExecutor()));
		}

		/**
		 * The two repositories come from component-level providers and are cast to their declared
		 * types. The summary data source, the account repository and the formatter are rebuilt on
		 * every call.
		 */
		public final PermanentSummaryInteractor createPermanentSummaryInteractor() {
			return new PermanentSummaryInteractor(
				(CommonConfigurationRepository) TransferComponentImpl.getCommonConfigurationProvider(component).get(),
				(PermanentTransferRepository) TransferComponentImpl.getPermanentRepositoryProvider(component).get(),
				createSharedConfigurationDataSource(),
				createAccountRepository(),
				createPermanentSummaryFormatter());
		}

		/**
		 * summaryDependencies is the holder passed to the constructor, so the summary factory sees
		 * exactly what the caller supplied when it created this component.
		 */
		public final PermanentSummaryPresenter createPermanentSummaryFormatter() {
			return new PermanentSummaryPresenter(
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getResources()),
				new CanonicalDateFormatter(),
				PermanentSummaryFactory_Factory.create(summaryDependencies));
		}

		public final TransferInitRepository createSharedConfigurationDataSource() {
			return new TransferInitRepository(
				createTransferInitDataSource(),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getMapper()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getExecutor()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getFeatureFlipper()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getDateConverter()));
		}
	}

	public static final class InternationalConfigurationSetup
		implements net.norvemex.mescomptes.transfer.configuration.international.ActivityInjector {
		/**
		 * Points back at this instance, and it is set before the constructor body runs.
		 */
		public final InternationalConfigurationSetup selfRef = this;

		public final TransferComponentImpl component;

		/**
		 * Source of the transfer state provider. Every interactor built here reads that state
		 * through this module, which lets them observe one shared state only if that provider is
		 * scoped.
		 */
		public final InternationalConfiguration internationalModule;

		public final ConfigurationViewHolder internationalDependencies;

		public final CheckingViewHolder checkingDependencies;

		public InternationalConfigurationSetup(
			final TransferComponentImpl component,
			final InternationalConfiguration internationalModule,
			final ConfigurationViewHolder internationalDependencies,
			final CheckingViewHolder checkingDependencies) {
			this.component = component;
			this.internationalModule = internationalModule;
			// The init and route data sources built below share this one cache, so route and init
			// responses for a single configuration flow pass through the same instance.
			this.configurationCache = new TransferDataSourceFactory();
			this.internationalDependencies = internationalDependencies;
			this.checkingDependencies = checkingDependencies;
		}

		@Override
		public void inject(
			net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivity
				unitInternationalTransferConfigurationActivity) {
			injectUnitActivity(unitInternationalTransferConfigurationActivity);
		}

		/**
		 * The order mirrors the summary component: base activity members first, then
		 * authenticated, themed and green members, then the three international members.
		 */
		public final net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivity
		injectUnitActivity(
			final net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivity
				instance) {
			BaseActivityInjector.injectBatch(instance, createBatchProcessor());
			BaseActivityInjector.injectAnalytics(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getAnalytics()));
			BaseActivityInjector.injectBellaRen(instance, createBellaRen());
			BaseActivityInjector.injectRepository(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getRepository()));
			BaseActivityInjector.injectNotation(instance, createNotationManager());
			BaseActivityInjector.injectCelebrus(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getCelebrus()));
			BaseAuthenticatedActivityInjector.injectSession(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getSession()));
			BaseAuthenticatedActivityInjector.injectCoreCommon(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getCoreCommon()));
			net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getManager()));
			net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getVerifyPasswordRepository()));
			net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getFeatureSettings()));
			net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getNavigator()));
			// A second batch processor, distinct from the one passed to injectBatch above.
			net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, createBatchProcessor());
			net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getFeatureFlipper()));
			net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getErrorMapper()));
			net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(
				instance,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getLoginFeature()));
			// The amount presenter, the navigation presenter and the checking controller each
			// build their own interactor graph, so none of the delegates below is shared between
			// them.
			UnitInternationalTransferConfigurationActivityInjector.injectUnitInternationalRepository(
				instance,
				createInternationalRepository());
			UnitInternationalTransferConfigurationActivityInjector.injectUnitInternationalInteractor(
				instance,
				createInternationalGateway());
			UnitInternationalTransferConfigurationActivityInjector.injectAdditionalDataChecking(
				instance,
				createAdditionalDataChecking());
			return instance;
		}

		public final AmountPresenter createInternationalRepository() {
			return new AmountPresenter(createInternationalTransferInteractor());
		}

		public final TransferDataSourceFactory configurationCache;

		public final NavigationPresenter createInternationalGateway() {
			return new NavigationPresenter(createInternationalInteractor());
		}

		public final EndPointResolver createBellaRen() {
			return new EndPointResolver(
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getApi()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getEndPointStore()));
		}

		public final CheckingController createAdditionalDataChecking() {
			return new CheckingController(createAdditionalDataCheckingInteractor());
		}

		public final DataSource<Unit, JsonTransferInitResponse> createTransferInitDataSource() {
			return InitResponseDatasourceFactory.provideInitDatasource(
				configurationCache,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getApi()));
		}

		public final RatingPresenter createNotationManager() {
			return new RatingPresenter(
				createNotationInteractor(),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getBackgroundExecutor()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getUiThreadExecutor()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getFeatureFlipper()));
		}

		public final CheckingInteractor createAdditionalDataCheckingInteractor() {
			return new CheckingInteractor(
				(AdditionalDataRepository) TransferComponentImpl.getAdditionalDataRepositoryProvider(component).get(),
				createCheckingDataSource());
		}

		public final QueuedTaskManager createBatchProcessor() {
			return new QueuedTaskManager(
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getEnvironment()),
				TransferComponentImpl.getAppComponent(component).getAppCode(),
				TransferComponentImpl.getAppComponent(component).getMaxCacheSize(),
				TransferComponentImpl.getAppComponent(component).getRetryCount(),
				TransferComponentImpl.getAppComponent(component).getMaxRetries());
		}

		public final TransferRouteMapper createConfigurationRepository() {
			return new TransferRouteMapper(
				createConfigurationDataSource(),
				createAdditionalDataProvider(),
				createConfigurationMapper());
		}

		public final TransferInitRepository createSharedConfigurationDataSource() {
			return new TransferInitRepository(
				createTransferInitDataSource(),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getMapper()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getExecutor()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getFeatureFlipper()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getDateConverter()));
		}

		/**
		 * The largest graph in this component. createTransferFormatter runs once here directly and
		 * once more inside each delegate that takes it, giving several independent presenters that
		 * all write to the same international output.
		 */
		public final InternationalConfigurationInteractor createInternationalTransferInteractor() {
			return new InternationalConfigurationInteractor(
				createSharedConfigurationDataSource(),
				(InternationalConfigurationRepository) TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				(InternationalTransferStateRepository) InternationalConfiguration.getTransferStateProvider(
					internationalModule).get(),
				(CommonConfigurationRepository) TransferComponentImpl.getCommonConfigurationProvider(component).get(),
				createInternationalDataSource(),
				createTransferFormatter(),
				createInternationalSummaryInteractor(),
				createInternationalValidationInteractor(),
				createInternationalAdditionalDataInteractor(),
				createParentInteractor());
		}

		/**
		 * The checking view holder passed at construction is turned into the checking output on
		 * every call.
		 */
		public final CheckingPresenter createCheckingDataSource() {
			return new CheckingPresenter(AdditionalDataCheckingFactory.provideAdditionalDataChecking(checkingDependencies));
		}

		public final InternationalRouteRepository createInternationalDataSource() {
			return new InternationalRouteRepository(
				createTransferRouteDataSource(),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getMapper()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getExecutor()));
		}

		/**
		 * Used both by the international route repository and by the generic route repository,
		 * with a new data source each time over the shared configurationCache.
		 */
		public final DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> createTransferRouteDataSource() {
			return RouteDatasourceFactory.provideRouteDatasource(
				configurationCache,
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getApi()));
		}

		public final FeesDelegateInteractor createInternationalAdditionalDataInteractor() {
			return new FeesDelegateInteractor(
				(InternationalConfigurationRepository) TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				createTransferFormatter(),
				(AdditionalDataRepository) TransferComponentImpl.getAdditionalDataRepositoryProvider(component).get());
		}

		/**
		 * Despite its name, this returns the currency change delegate. It reads the same
		 * configuration, state and common repositories as the other international interactors.
		 */
		public final CurrencyChangeDelegateInteractor createTransferValidationInteractor() {
			return new CurrencyChangeDelegateInteractor(
				(InternationalConfigurationRepository) TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				(InternationalTransferStateRepository) InternationalConfiguration.getTransferStateProvider(
					internationalModule).get(),
				(CommonConfigurationRepository) TransferComponentImpl.getCommonConfigurationProvider(component).get());
		}

		public final AdditionalDataMapper createConfigurationMapper() {
			// Each mapper gets its own placeholder length parser; none is shared.
			return new AdditionalDataMapper(new PlaceholderLengthParser());
		}

		public final AccountListProvider createParentInteractor() {
			return new AccountListProvider(
				createSharedConfigurationDataSource(),
				(CommonConfigurationRepository) TransferComponentImpl.getCommonConfigurationProvider(component).get());
		}

		/**
		 * The output comes from internationalDependencies, fixed at construction, so every
		 * presenter instance writes to the same view-side target.
		 */
		public final InternationalTransferPresenter createTransferFormatter() {
			return new InternationalTransferPresenter(
				InternationalOutputFactory.provideInternationalOutput(internationalDependencies),
				TransferComponentImpl.getTransferRepository(component),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getResources()),
				new CurrencyFormatter(),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getFeatureFlipper()));
		}

		/**
		 * The label data source comes from the parent component, so its state is shared across
		 * subcomponents, while the mapper and executor stay lazy until first use.
		 */
		public final GmtDataLabelRepository createAdditionalDataProvider() {
			return new GmtDataLabelRepository(
				TransferComponentImpl.getGmtDataLabelDatasource(component),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getMapper()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getExecutor()));
		}

		public final TransferRouteRepository createConfigurationDataSource() {
			return new TransferRouteRepository(
				createTransferRouteDataSource(),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getMapper()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getExecutor()));
		}

		public final NotationInteractor createNotationInteractor() {
			return new NotationInteractor(
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getNotationRepository()),
				DoubleCheck.lazy(TransferComponentImpl.getAppComponent(component).getNotationSaveRepository()));
		}

		/**
		 * Navigation needs the route mapper, through createConfigurationRepository, to resolve
		 * routes, as well as the fees, currency and exchange rate delegates. Each of those is
		 * rebuilt here rather than taken from the configuration interactor.
		 */
		public final InternationalNavigationInteractor createInternationalInteractor() {
			return new InternationalNavigationInteractor(
				(InternationalConfigurationRepository) TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				(InternationalTransferStateRepository) InternationalConfiguration.getTransferStateProvider(
					internationalModule).get(),
				(AdditionalDataRepository) TransferComponentImpl.getAdditionalDataRepositoryProvider(component).get(),
				createTransferFormatter(),
				createInternationalAdditionalDataInteractor(),
				createTransferValidationInteractor(),
				createInternationalSummaryInteractor(),
				createConfigurationRepository());
		}

		public final InternationalValidationDelegateInteractor createInternationalValidationInteractor() {
			return new InternationalValidationDelegateInteractor(
				(InternationalConfigurationRepository) TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				createTransferFormatter());
		}

		public final ExchangeRateDelegateInteractor createInternationalSummaryInteractor() {
			return new ExchangeRateDelegateInteractor(
				(InternationalConfigurationRepository) TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				createTransferFormatter());
		}

	}

}
