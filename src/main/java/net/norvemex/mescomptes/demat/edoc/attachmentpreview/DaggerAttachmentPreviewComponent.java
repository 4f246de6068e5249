/*
 * Builds the dependencies of AttachmentPreviewActivity and injects them. A caller gets a builder,
 * supplies an UploadAttachmentController and a MainComponent, and calls build, which fails if
 * either is missing. The returned implementation then fills an activity's fields through
 * injectInto. Almost every dependency comes from MainComponent getters; the edoc module feeds only
 * the attachment response gateway. Nothing is cached: every create method calls its constructors
 * or factories again on each call, so two injections, or two fields of one activity, never share
 * what those methods build.
 */
package net.norvemex.mescomptes.demat.edoc.attachmentpreview;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.edoc.PieceRepositoryFactory;
import fr.lorveto.edoc.UploadAttachmentController;
import fr.lorveto.edoc.UploadAttachmentFactory;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentResponsePresenter;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.DeleteAttachmentHandler;
import fr.lorveto.edoc.interactor.PieceRepository;
import fr.lorveto.edoc.interactor.edocattachment.GetPieceBase64Interactor;
import fr.lorveto.shared.android.util.ResponseConverter;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerAttachmentPreviewComponent {

	/**
	 * Holds the two required inputs until build. Calling a setter again replaces the earlier
	 * value. Build copies the references into a new implementation, so the builder can build more
	 * than once.
	 */
	public static final class AttachmentPreviewComponentBuilder {

		public MainComponent mainComponent;

		public UploadAttachmentController edocModule;

		public AttachmentPreviewComponentBuilder setEdocModule(final UploadAttachmentController edocModule) {
			// Preconditions.checkNotNull runs on the argument before it is stored, so each setter checks
			// its value as it arrives.
			this.edocModule = dagger.internal.Preconditions.checkNotNull(edocModule);
			return this;
		}

		public AttachmentPreviewComponentBuilder setMainComponent(final MainComponent mainComponent) {
			this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
			return this;
		}

		public AttachmentPreviewInjector2 build() {
			// Preconditions.checkBuilderRequirement is called with the field and its class, so a missing module is
			// reported by type when build runs.
			dagger.internal.Preconditions.checkBuilderRequirement(edocModule, UploadAttachmentController.class);
			// This check runs after the edocModule check, so when both inputs are missing the
			// IllegalStateException names UploadAttachmentController.
			dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
			return new AttachmentPreviewComponentImpl(edocModule, mainComponent);
		}
	}

	/**
	 * Keeps the two inputs in final fields. Every injection derives its objects from these fields
	 * through the create methods below.
	 */
	public static final class AttachmentPreviewComponentImpl implements AttachmentPreviewInjector2 {

		public final AttachmentPreviewComponentImpl self;
		public final UploadAttachmentController edocModule;
		public final MainComponent mainComponent;

		public AttachmentPreviewComponentImpl(final UploadAttachmentController edocModule,
				final MainComponent mainComponent) {
			self = this;
			this.mainComponent = mainComponent;
			this.edocModule = edocModule;
		}

		@Override
		public void injectInto(final AttachmentPreviewActivity activity) {
			injectActivity(activity);
		}

		/**
		 * Fills the inherited fields layer by layer: BaseActivityInjector, then
		 * BaseAuthenticatedActivityInjector, AuthenticatedActivityInjector,
		 * GreenThemedActivityInjector and GreenActivityInjector, and only then the screen's own
		 * controller. If any MainComponent getter returns null, checkNotNullFromComponent throws a
		 * NullPointerException partway through, and the fields assigned before that point stay
		 * set.
		 */
		public final AttachmentPreviewActivity injectActivity(final AttachmentPreviewActivity instance) {
			// createBatchRequest is called here and again for injectBatchClient, so these two
			// fields receive two separate BatchManager instances.
			BaseActivityInjector.injectBatch(instance, createBatchRequest());
			BaseActivityInjector.injectAnalytics(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
			BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
			BaseActivityInjector.injectRepository(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
			BaseActivityInjector.injectNotation(instance, createNotationPresenter());
			BaseActivityInjector.injectCelebrus(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
			BaseAuthenticatedActivityInjector.injectSession(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
			BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
			AuthenticatedActivityInjector.injectManager(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
			AuthenticatedActivityInjector.injectVerifyPassword(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
			AuthenticatedActivityInjector.injectFeatureSettings(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
			GreenThemedActivityInjector.injectThemeSource(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
			GreenActivityInjector.injectBatchClient(instance, createBatchRequest());
			GreenActivityInjector.injectFeatureFlipper(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
			GreenActivityInjector.injectErrorHandler(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
			GreenActivityInjector.injectPrehomeLogin(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
			// The controller built here is a DeleteAttachmentHandler over a
			// GetPieceBase64Interactor. That interactor combines the attachment response gateway,
			// the session store and a PieceRepository.
			AttachmentPreviewInjector.injectUploadAttachment(instance, createUploadAttachmentPresenter());
			return instance;
		}

		public final EndPointResolver createBellaRenService() {
			return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
		}

		public final NotationInteractor createNotationInteractor() {
			return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
		}

		public final RatingPresenter createNotationPresenter() {
			return new RatingPresenter(createNotationInteractor(),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
		}

		public final PieceRepository createEdocInteractor() {
			// getDataSourceFactory is read twice, as the second and fourth factory arguments. Both
			// slots receive what that getter returns on each of its two calls.
			return PieceRepositoryFactory.create(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
		}

		/**
		 * The last four arguments are passed as returned, without the Preconditions.checkNotNullFromComponent call the
		 * other getters go through.
		 */
		public final BatchManager createBatchRequest() {
			return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
					mainComponent.getAppCode(), mainComponent.getMaxCacheSize(),
					mainComponent.getRetryCount(), mainComponent.getMaxRetries());
		}

		public final ResponseConverter createAttachmentFormatter() {
			return new ResponseConverter(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
		}

		public final AttachmentResponsePresenter createUploadAttachmentGateway() {
			// The edoc module passed to the builder enters the graph only here, through
			// UploadAttachmentFactory. The ResponseConverter adds the context and the resources.
			return new AttachmentResponsePresenter(UploadAttachmentFactory.create(edocModule),
					createAttachmentFormatter());
		}

		public final GetPieceBase64Interactor createEdocAttachmentInteractor() {
			// Each call builds a new gateway and a new piece repository, so two interactors
			// created this way never share them.
			return new GetPieceBase64Interactor(createUploadAttachmentGateway(),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createEdocInteractor());
		}

		public final DeleteAttachmentHandler createUploadAttachmentPresenter() {
			return new DeleteAttachmentHandler(createEdocAttachmentInteractor());
		}
	}

	/**
	 * Returns an empty builder. Both setters must be called before build.
	 */
	public static AttachmentPreviewComponentBuilder builder() {
		return new AttachmentPreviewComponentBuilder();
	}
}
