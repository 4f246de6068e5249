/*
 * Builds and wires the dependency graphs for EdocActivity and EdocConfirmationActivity from one
 * MainComponent. A caller gets an EdocComponentBuilder, sets the MainComponent and calls build(),
 * which returns an EdocComponentImpl. That factory creates one subcomponent per activity, and the
 * activity's injectInto or bindActivity call fills its fields. Most collaborators are read from
 * MainComponent or rebuilt on every request. The component-level cache holds only one Flag, and
 * each confirmation subcomponent keeps one RepositoryFactory. A missing MainComponent, a null
 * factory argument or a null from any checked getter throws instead of injecting null.
 */
package net.norvemex.mescomptes.demat.edoc;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.edoc.DocumentByCollectIdInteractorFactory;
import fr.lorveto.edoc.EdocDetailController;
import fr.lorveto.edoc.EdocRepositoryFactory;
import fr.lorveto.edoc.infrastructure.android.CollectController;
import fr.lorveto.edoc.infrastructure.android.EdocPresenter;
import fr.lorveto.edoc.infrastructure.android.common.Flag;
import fr.lorveto.edoc.interactor.EdocRepository;
import fr.lorveto.edoc.interactor.edoc.EdocGroupsInteractor;
import fr.lorveto.kyc.KycScreenViewHolder;
import fr.lorveto.kyc.KycServiceFactory;
import fr.lorveto.kyc.infrastructure.KycConfirmationRelay;
import fr.lorveto.kyc.infrastructure.KycNavigationRelay;
import fr.lorveto.kyc.interactor.KycConfirmationInteractor;
import fr.lorveto.kyc.ipe.EdocConfirmationFactory;
import fr.lorveto.kyc.ipe.EdocConfirmationViewHolder;
import fr.lorveto.kyc.ipe.IpeRepositoryFactory;
import fr.lorveto.kyc.ipe.RepositoryFactory;
import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationInteractorBridge;
import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationPresenter;
import fr.lorveto.kyc.ipe.interactor.EdocConfirmationInteractor;
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository;
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.demat.edoc.confirmation.ConfirmationBinder;
import net.norvemex.mescomptes.demat.edoc.confirmation.EdocConfirmationActivity;
import net.norvemex.mescomptes.demat.edoc.confirmation.EdocConfirmationInjector;
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class EdocComponent {

	/**
	 * The null goes to the EdocScope parameter, which that constructor ignores, so both builder
	 * fields start null.
	 */
	public static EdocComponentBuilder builder() {
		return new EdocComponentBuilder(null);
	}

	/**
	 * Root of the graph, with one instance per build() call. It holds the MainComponent that every
	 * subcomponent reads and the cached Flag provider, and each factory method returns a new,
	 * independent subcomponent.
	 */
	public static final class EdocComponentImpl implements EdocComponentFactory {
		public final MainComponent mainComponent;

		/**
		 * Self-reference handed to each subcomponent, which reaches mainComponent and
		 * commonProvider only through it.
		 */
		public final EdocComponentImpl instance = this;

		/**
		 * Because of the DoubleCheck wrapper, the first get() calls
		 * EdocCommonModule.createCommon() and later calls return that same Flag. This holds for
		 * every activity subcomponent created from this component.
		 */
		public Provider<Flag> commonProvider;

		public EdocComponentImpl(EdocCommonModule edocCommonModule, MainComponent mainComponent) {
			this.mainComponent = mainComponent;

			// Must complete before any subcomponent is created, because createEdocInteractor
			// dereferences commonProvider, which stays null until this call.
			this.initialize(edocCommonModule, mainComponent);
		}

		@Override
		public ConfirmationBinder createConfirmationController(
			EdocConfirmationViewHolder kycRequest, InteractorFactory gskData) {
			// Null arguments fail here with NullPointerException, so the subcomponent stores and
			// later uses them without further checks.
			Preconditions.checkNotNull(kycRequest);
			Preconditions.checkNotNull(gskData);
			return new EdocConfirmationSubcomponentImpl(instance, kycRequest, gskData, null);
		}

		@Override
		public EdocActivityInjector createEdocComponent(EdocDetailController edocData, KycScreenViewHolder kycData, DocumentByCollectIdInteractorFactory edocData2) {
			Preconditions.checkNotNull(edocData);
			Preconditions.checkNotNull(kycData);
			Preconditions.checkNotNull(edocData2);
			// Arguments are renamed on the way in: edocData becomes the subcomponent's
			// activityData, used for the presenter, and edocData2 becomes its edocData, used for
			// EdocRepositoryFactory.
			return new EdocActivitySubcomponentImpl(instance, edocData, kycData, edocData2, null);
		}

		/**
		 * The tag is never read, so the null that build() passes is accepted; it only delegates to
		 * the two-argument constructor.
		 */
		public EdocComponentImpl(EdocCommonModule edocCommonModule, MainComponent mainComponent, EdocComponentTag tag) {
			this(edocCommonModule, mainComponent);
		}

		public static MainComponent getMainComponent(EdocComponentImpl component) {
			return component.mainComponent;
		}

		/**
		 * Returns the raw Provider type, which is why createEdocInteractor has to cast get() to
		 * Flag.
		 */
		public static Provider getCommonProvider(EdocComponentImpl component) {
			return component.commonProvider;
		}

		public final void initialize(final EdocCommonModule edocCommonModule, final MainComponent mainComponent) {
			// This EdocInfrastructureFactory is the one in this package and asks the module for a
			// new Flag on every get(); DoubleCheck.provider turns that into a compute-once value.
			this.commonProvider =
				DoubleCheck.provider(
					EdocInfrastructureFactory.create(edocCommonModule));
		}
	}

	/**
	 * Injects one EdocConfirmationActivity. It fills the inherited fields from MainComponent, then
	 * installs an EdocConfirmationInteractorBridge whose interactor combines the solicitations
	 * repository, a presenter built from kycData and an interactor obtained from gskData.
	 */
	public static final class EdocConfirmationSubcomponentImpl implements ConfirmationBinder {
		public final InteractorFactory gskData;

		public final EdocConfirmationViewHolder kycData;

		public final EdocConfirmationSubcomponentImpl self = this;

		public final EdocComponentImpl component;

		/**
		 * Created once per subcomponent and passed to every createRepository call, unlike the
		 * other collaborators, which are rebuilt on each call.
		 */
		public final RepositoryFactory helper;

		public EdocConfirmationSubcomponentImpl(
			EdocComponentImpl instance, EdocConfirmationViewHolder kycData, InteractorFactory gskData) {
			this.component = instance;
			helper = new RepositoryFactory();
			this.kycData = kycData;
			this.gskData = gskData;
		}

		public EdocConfirmationSubcomponentImpl(
			EdocComponentImpl instance, EdocConfirmationViewHolder kycData, InteractorFactory gskData,
			EdocConfirmationTag tag) {
			// The tag is ignored; only the three real arguments are kept.
			this(instance, kycData, gskData);
		}

		/**
		 * Fields are set in a fixed order: the BaseActivityInjector group, then the
		 * BaseAuthenticated, Authenticated, GreenThemed and Green groups, and the confirmation
		 * presenter last. A checked getter that returns null throws before its field is written,
		 * leaving earlier fields already set. The same instance is returned.
		 */
		public final EdocConfirmationActivity injectMembers(EdocConfirmationActivity instance) {
			BaseActivityInjector.injectBatch(instance, createBatchHelper());
			BaseActivityInjector.injectAnalytics(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getAnalytics()));
			BaseActivityInjector.injectBellaRen(instance, createBellaRen());
			BaseActivityInjector.injectRepository(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getVersioningUrlRepository()));
			BaseActivityInjector.injectNotation(instance, createNotationNotifier());
			BaseActivityInjector.injectCelebrus(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getCelebrus()));
			BaseAuthenticatedActivityInjector.injectSession(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getSessionStore()));
			BaseAuthenticatedActivityInjector.injectCoreCommon(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getResettableCache()));
			AuthenticatedActivityInjector.injectManager(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getDeviceInfoManager()));
			AuthenticatedActivityInjector.injectVerifyPassword(
				instance,
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getVerifyPasswordRepository()));
			AuthenticatedActivityInjector.injectFeatureSettings(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getMainThreadExecutor()));
			GreenThemedActivityInjector.injectThemeSource(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getNavigator()));
			// A second createBatchHelper call, so this field receives a BatchManager separate from
			// the one passed to injectBatch.
			GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
			GreenActivityInjector.injectFeatureFlipper(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getFeatureFlipper()));
			GreenActivityInjector.injectErrorHandler(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getErrorMapper()));
			GreenActivityInjector.injectPrehomeLogin(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getLoginFeature()));
			// Built last. Building the bridge calls gskData.createInteractor() once per injection.
			EdocConfirmationInjector.injectConfirmationPresenter(
				instance,
				createEdocConfirmationInteractorBridge());
			return instance;
		}

		@Override
		public void bindActivity(EdocConfirmationActivity instance) {
			injectMembers(instance);
		}

		/**
		 * Builds a new BatchManager on each call. Only the environment is null-checked; app code,
		 * cache size and retry values go in as MainComponent returns them.
		 */
		public final BatchManager createBatchHelper() {
			return new BatchManager(
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getEnvironment()),
				EdocComponentImpl.getMainComponent(component).getAppCode(),
				EdocComponentImpl.getMainComponent(component).getMaxCacheSize(),
				EdocComponentImpl.getMainComponent(component).getRetryCount(),
				EdocComponentImpl.getMainComponent(component).getMaxRetries());
		}

		/**
		 * Returns a new repository on each call, with a fresh ResponseMessageCodeTransformer. Only
		 * helper is reused between calls.
		 */
		public final GlobalSolicitationsRepository createRepository() {
			return IpeRepositoryFactory.provideRepository(
				helper,
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getDataSourceFactory()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getCacheManager()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getErrorReporter()),
				new ResponseMessageCodeTransformer(),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getApiUrl()));
		}

		public final EdocConfirmationInteractorBridge createEdocConfirmationInteractorBridge() {
			return new EdocConfirmationInteractorBridge(createEdocConfirmationInteractor());
		}

		/**
		 * Argument order is repository, presenter, then gskData's interactor, and each call
		 * creates all three anew.
		 */
		public final EdocConfirmationInteractor createEdocConfirmationInteractor() {
			return new EdocConfirmationInteractor(
				createRepository(),
				createEdocConfirmationPresenter(),
				gskData.createInteractor());
		}

		/**
		 * The presenter's confirmation value is derived from kycData by EdocConfirmationFactory.
		 */
		public final EdocConfirmationPresenter createEdocConfirmationPresenter() {
			return new EdocConfirmationPresenter(
				EdocConfirmationFactory.provideEdocConfirmation(kycData));
		}

		public final NotationInteractor createNotationInteractor() {
			return new NotationInteractor(
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getNotationTagRepository()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getNotationSaveRepository()));
		}

		/**
		 * Pairs a new NotationInteractor with two executors and the feature flipper from
		 * MainComponent; nothing here is cached between injections.
		 */
		public final RatingPresenter createNotationNotifier() {
			return new RatingPresenter(
				createNotationInteractor(),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getExecutor()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getAppExecutor()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getFeatureFlipper()));
		}

		/**
		 * A new EndPointResolver built from MainComponent's data source factory and endpoint
		 * resolver.
		 */
		public final EndPointResolver createBellaRen() {
			return new EndPointResolver(
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getDataSourceFactory()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getEndpointResolver()));
		}
	}

	/**
	 * Injects one EdocActivity. It sets the same inherited fields as the confirmation
	 * subcomponent, then a CollectController as controller and a KycConfirmationRelay as
	 * kycController; EdocActivityBinder accepts these because they are a CollectScreen and a
	 * KycCheckListener.
	 */
	public static final class EdocActivitySubcomponentImpl implements EdocActivityInjector {
		public final EdocDetailController activityData;

		public final DocumentByCollectIdInteractorFactory edocData;

		public final KycScreenViewHolder kycData;

		public final EdocActivitySubcomponentImpl self = this;

		public final EdocComponentImpl component;

		public EdocActivitySubcomponentImpl(
			EdocComponentImpl instance, EdocDetailController activityData, KycScreenViewHolder kycData,
			DocumentByCollectIdInteractorFactory edocData2) {
			this.component = instance;
			// Receives the third factory argument; activityData receives the first.
			this.edocData = edocData2;
			this.activityData = activityData;
			this.kycData = kycData;
		}

		public EdocActivitySubcomponentImpl(
			EdocComponentImpl instance, EdocDetailController activityData, KycScreenViewHolder kycData,
			DocumentByCollectIdInteractorFactory edocData2, EdocActivityTag tag) {
			this(instance, activityData, kycData, edocData2);
		}

		/**
		 * Uses the same order and failure behaviour as the confirmation subcomponent's
		 * injectMembers. The two Edoc-specific fields are written last, so an exception while
		 * building them leaves the inherited fields already set.
		 */
		public final EdocActivity injectMembers(EdocActivity instance) {
			BaseActivityInjector.injectBatch(instance, createBatchHelper());
			BaseActivityInjector.injectAnalytics(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getAnalytics()));
			BaseActivityInjector.injectBellaRen(instance, createBellaRen());
			BaseActivityInjector.injectRepository(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getVersioningUrlRepository()));
			BaseActivityInjector.injectNotation(instance, createNotationNotifier());
			BaseActivityInjector.injectCelebrus(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getCelebrus()));
			BaseAuthenticatedActivityInjector.injectSession(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getSessionStore()));
			BaseAuthenticatedActivityInjector.injectCoreCommon(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getResettableCache()));
			AuthenticatedActivityInjector.injectManager(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getDeviceInfoManager()));
			AuthenticatedActivityInjector.injectVerifyPassword(
				instance,
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getVerifyPasswordRepository()));
			AuthenticatedActivityInjector.injectFeatureSettings(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getMainThreadExecutor()));
			GreenThemedActivityInjector.injectThemeSource(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getNavigator()));
			GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
			GreenActivityInjector.injectFeatureFlipper(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getFeatureFlipper()));
			GreenActivityInjector.injectErrorHandler(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getErrorMapper()));
			GreenActivityInjector.injectPrehomeLogin(
				instance, Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getLoginFeature()));
			// Building the controller builds the whole collect graph: repository, interactor with
			// session store and the shared Flag, then presenter.
			EdocActivityBinder.injectController(instance, createCollectViewModel());
			EdocActivityBinder.injectKycController(instance, createKycCheckListener());
			return instance;
		}

		@Override
		public void injectInto(EdocActivity instance) {
			injectMembers(instance);
		}

		public final BatchManager createBatchHelper() {
			return new BatchManager(
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getEnvironment()),
				EdocComponentImpl.getMainComponent(component).getAppCode(),
				EdocComponentImpl.getMainComponent(component).getMaxCacheSize(),
				EdocComponentImpl.getMainComponent(component).getRetryCount(),
				EdocComponentImpl.getMainComponent(component).getMaxRetries());
		}

		/**
		 * Java evaluates arguments left to right, so the interactor and its repository are built
		 * before the presenter; both are new on each call.
		 */
		public final CollectController createCollectViewModel() {
			return new CollectController(createEdocInteractor(), createEdocDataSource());
		}

		/**
		 * The Flag comes through the cached provider, so every EdocActivity created from the same
		 * EdocComponentImpl gets the same Flag. The first such call is the one that triggers
		 * createCommon().
		 */
		public final EdocGroupsInteractor createEdocInteractor() {
			return new EdocGroupsInteractor(
				createEdocRepository(),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getSessionStore()),
				(Flag) EdocComponentImpl.getCommonProvider(component).get());
		}

		public final EdocPresenter createEdocDataSource() {
			return new EdocPresenter(
				fr.lorveto.edoc.EdocInfrastructureFactory.create(activityData),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getErrorMapper()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getResources()));
		}

		public final EdocRepository createEdocRepository() {
			// isFeatureEnabled() is passed as returned, without the null check applied to the
			// other MainComponent values here.
			return EdocRepositoryFactory.create(
				edocData,
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getCacheManager()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getErrorReporter()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getDataSourceFactory()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getApiUrl()),
				EdocComponentImpl.getMainComponent(component).isFeatureEnabled(),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getApimDataSource()));
		}

		/**
		 * Chain from the inside out: KycNavigationRelay wraps the service derived from kycData,
		 * KycConfirmationInteractor adds the session store and versioning, and this relay wraps
		 * that interactor.
		 */
		public final KycConfirmationRelay createKycCheckListener() {
			return new KycConfirmationRelay(createKycNavigator());
		}

		public final KycConfirmationInteractor createKycNavigator() {
			return new KycConfirmationInteractor(
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getSessionStore()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getVersioning()),
				createKycNavigationRelay());
		}

		public final KycNavigationRelay createKycNavigationRelay() {
			// KycServiceFactory.provideService turns kycData into the service the navigation relay
			// uses.
			return new KycNavigationRelay(KycServiceFactory.provideService(kycData));
		}

		/**
		 * Duplicates the confirmation subcomponent's createNotationInteractor under another name,
		 * with the same two repositories.
		 */
		public final NotationInteractor createNotationHelper() {
			return new NotationInteractor(
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getNotationTagRepository()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getNotationSaveRepository()));
		}

		public final RatingPresenter createNotationNotifier() {
			return new RatingPresenter(
				createNotationHelper(),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getExecutor()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getAppExecutor()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getFeatureFlipper()));
		}

		public final EndPointResolver createBellaRen() {
			return new EndPointResolver(
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getDataSourceFactory()),
				Preconditions.checkNotNullFromComponent(EdocComponentImpl.getMainComponent(component).getEndpointResolver()));
		}
	}

	/**
	 * Collects inputs for build(), where only mainComponent is required. moduleInstance has no
	 * setter here, so unless assigned directly it defaults to a new EdocCommonModule at build
	 * time.
	 */
	public static final class EdocComponentBuilder {
		public EdocCommonModule moduleInstance;

		public MainComponent mainComponentInstance;

		public EdocComponentBuilder() {
		}

		public EdocComponentBuilder(EdocScope tag) {
			this();
		}

		public EdocComponentBuilder mainComponent(MainComponent mainComponent) {
			// Rejects null at once with NullPointerException instead of deferring the failure to
			// build().
			this.mainComponentInstance = Preconditions.checkNotNull(mainComponent);
			return this;
		}

		/**
		 * May be called more than once. Each call returns a new EdocComponentImpl with its own
		 * Flag cache, but after the first call they all share the defaulted module instance.
		 */
		public EdocComponentFactory build() {
			if (moduleInstance == null) {
				this.moduleInstance = new EdocCommonModule();
			}
			// Throws IllegalStateException naming MainComponent if mainComponent(...) was never
			// called.
			Preconditions.checkBuilderRequirement(mainComponentInstance, MainComponent.class);
			// The null fills the unused EdocComponentTag parameter.
			return new EdocComponentImpl(moduleInstance, mainComponentInstance, null);
		}
	}
}
