/*
 * Builds the dependencies of DocumentByTypeActivity and injects them. The builder takes four
 * required modules plus a MainComponent, fills three optional factories with default instances,
 * and passes all eight to the implementation. Its inject method assigns the inherited activity
 * fields and then four screen controllers. Each controller comes from its own create chain:
 * solicitation origin over the KYC repositories, document-type loading over the edoc repository, a
 * bundle of six attachment use cases, and document transmission. Nothing is cached, so a create
 * method reached by several paths runs once per path and yields distinct instances.
 */
package net.norvemex.mescomptes.demat.edoc.documentbytype;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.edoc.EdocInteractorFactory2;
import fr.lorveto.edoc.CaptureFile;
import fr.lorveto.edoc.DocumentByCollectIdInteractorFactory;
import fr.lorveto.edoc.EdocRepositoryFactory;
import fr.lorveto.edoc.EdocUploadAttachmentFactory;
import fr.lorveto.edoc.ImageResizer;
import fr.lorveto.edoc.MimeTypeMapFactory;
import fr.lorveto.edoc.PieceUseCaseFactory;
import fr.lorveto.edoc.TransmitDocumentInteractorFactory;
import fr.lorveto.edoc.UploadAttachmentHolder;
import fr.lorveto.edoc.UploadAttachmentJobFactory;
import fr.lorveto.edoc.UploadAttachmentModule;
import fr.lorveto.edoc.UploadAttachmentPartFactory;
import fr.lorveto.edoc.UploadProgressController;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentDisplayMapper;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentButtonHelper;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypeHandler;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypePresenter;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.TransmitDocumentHandler;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentBannerHelper;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentMessages;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentPresenter;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentUseCases;
import fr.lorveto.edoc.infrastructure.http.FileSizeReader;
import fr.lorveto.edoc.interactor.AddPieceUseCase;
import fr.lorveto.edoc.interactor.EdocRepository;
import fr.lorveto.edoc.interactor.PieceUseCase;
import fr.lorveto.edoc.interactor.TransmitDocumentInteractor;
import fr.lorveto.edoc.interactor.edocattachment.AddAttachmentInteractor;
import fr.lorveto.edoc.interactor.edocattachment.AddPictureInteractor;
import fr.lorveto.edoc.interactor.edocattachment.CheckAttachmentsInteractor;
import fr.lorveto.edoc.interactor.edocattachment.DeleteAndAddFileInteractor;
import fr.lorveto.edoc.interactor.edocattachment.DeleteAndAddPictureInteractor;
import fr.lorveto.edoc.interactor.edocattachment.DeleteAttachmentInteractor;
import fr.lorveto.edoc.interactor.edocattachment.EdocAttachmentInteractor;
import fr.lorveto.edoc.interactor.edocattachment.GetDocumentTypeInteractor;
import fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder;
import fr.lorveto.kyc.ipe.IpeGatewayFactory;
import fr.lorveto.kyc.ipe.IpeRepositoryFactory;
import fr.lorveto.kyc.ipe.RepositoryFactory;
import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler;
import fr.lorveto.kyc.ipe.infrastructure.PrioritySolicitationPresenter;
import fr.lorveto.kyc.ipe.interactor.IpeOriginInteractor;
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository;
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerDocumentByTypeComponent {

	/**
	 * Five inputs must be set before build. edocRepoModule, kycIpeModule and gskModule have no
	 * setters, but they are public fields, and build supplies a default for any of them left null.
	 */
	public static final class DocumentByTypeComponentBuilder {

		public MainComponent mainComponent;
		public GlobalSolicitationViewHolder kycModule;
		public UploadProgressController edocModule;
		public DocumentByCollectIdInteractorFactory edocRepoModule;
		public UploadAttachmentHolder edocDataModule;
		public UploadAttachmentModule edocConfigModule;
		public RepositoryFactory kycIpeModule;
		public InteractorFactory gskModule;

		public DocumentByTypeComponentBuilder setEdocDataModule(final UploadAttachmentHolder edocDataModule) {
			this.edocDataModule = dagger.internal.Preconditions.checkNotNull(edocDataModule);
			return this;
		}

		public DocumentByTypeComponentBuilder setEdocConfigModule(final UploadAttachmentModule edocConfigModule) {
			this.edocConfigModule = dagger.internal.Preconditions.checkNotNull(edocConfigModule);
			return this;
		}

		public DocumentByTypeComponentBuilder setKycModule(final GlobalSolicitationViewHolder kycModule) {
			this.kycModule = dagger.internal.Preconditions.checkNotNull(kycModule);
			return this;
		}

		public DocumentByTypeComponentBuilder setEdocModule(final UploadProgressController edocModule) {
			this.edocModule = dagger.internal.Preconditions.checkNotNull(edocModule);
			return this;
		}

		public DocumentByTypeComponentBuilder setMainComponent(final MainComponent mainComponent) {
			this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
			return this;
		}

		public DocumentByTypeInjector2 build() {
			// Required checks and defaulting are interleaved in this order, so with several inputs
			// missing the first failing check decides which class the IllegalStateException names.
			// For example, if edocModule and kycModule are both missing, the error names
			// UploadProgressController.
			dagger.internal.Preconditions.checkBuilderRequirement(edocModule, UploadProgressController.class);
			// An edocRepoModule assigned to the field before build is kept. Only a null field is
			// replaced with a new DocumentByCollectIdInteractorFactory.
			if (edocRepoModule == null) {
				edocRepoModule = new DocumentByCollectIdInteractorFactory();
			}
			dagger.internal.Preconditions.checkBuilderRequirement(edocConfigModule, UploadAttachmentModule.class);
			dagger.internal.Preconditions.checkBuilderRequirement(edocDataModule, UploadAttachmentHolder.class);
			dagger.internal.Preconditions.checkBuilderRequirement(kycModule, GlobalSolicitationViewHolder.class);
			// kycIpeModule and gskModule follow the same rule: a default is created only when the
			// field is null.
			if (kycIpeModule == null) {
				kycIpeModule = new RepositoryFactory();
			}
			if (gskModule == null) {
				gskModule = new InteractorFactory();
			}
			dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
			// The constructor's argument order differs from the builder's field order. Each value
			// must match the constructor's parameter list.
			return new DocumentByTypeComponentImpl(edocModule, edocRepoModule, edocConfigModule, edocDataModule,
					kycModule, kycIpeModule, gskModule, mainComponent);
		}
	}

	/**
	 * Keeps all eight inputs in final fields. Each feeds one part of the graph. kycIpeModule feeds
	 * the IPE repository and kycModule the solicitation gateway. gskModule feeds the origin
	 * interactor and edocRepoModule the edoc repository. edocDataModule feeds the attachment
	 * loader and edocModule the upload job. edocConfigModule feeds both the upload messages and
	 * the MIME type map.
	 */
	public static final class DocumentByTypeComponentImpl implements DocumentByTypeInjector2 {

		public final DocumentByTypeComponentImpl self;
		public final MainComponent mainComponent;
		public final UploadAttachmentHolder edocDataModule;
		public final UploadAttachmentModule edocConfigModule;
		public final DocumentByCollectIdInteractorFactory edocRepoModule;
		public final UploadProgressController edocModule;
		public final GlobalSolicitationViewHolder kycModule;
		public final RepositoryFactory kycIpeModule;
		public final InteractorFactory gskModule;

		public DocumentByTypeComponentImpl(final UploadProgressController edocModule,
				final DocumentByCollectIdInteractorFactory edocRepoModule,
				final UploadAttachmentModule edocConfigModule,
				final UploadAttachmentHolder edocDataModule,
				final GlobalSolicitationViewHolder kycModule,
				final RepositoryFactory kycIpeModule,
				final InteractorFactory gskModule,
				final MainComponent mainComponent) {
			self = this;
			this.mainComponent = mainComponent;
			this.kycModule = kycModule;
			this.gskModule = gskModule;
			this.kycIpeModule = kycIpeModule;
			this.edocRepoModule = edocRepoModule;
			this.edocModule = edocModule;
			this.edocConfigModule = edocConfigModule;
			this.edocDataModule = edocDataModule;
		}

		@Override
		public void inject(final DocumentByTypeActivity documentByTypeActivity) {
			injectActivity(documentByTypeActivity);
		}

		/**
		 * Fills the inherited fields first, from BaseActivityInjector through
		 * GreenActivityInjector, then the four screen controllers. If any MainComponent getter
		 * returns null, a NullPointerException is thrown midway, and the fields assigned before
		 * that point stay set.
		 */
		public final DocumentByTypeActivity injectActivity(final DocumentByTypeActivity instance) {
			// A new BatchManager is built here and another for injectBatchClient, so the two
			// fields hold different instances.
			BaseActivityInjector.injectBatch(instance, createBatchService());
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
			GreenActivityInjector.injectBatchClient(instance, createBatchService());
			GreenActivityInjector.injectFeatureFlipper(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
			GreenActivityInjector.injectErrorHandler(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));

			GreenActivityInjector.injectPrehomeLogin(instance,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
			// Each of these four calls rebuilds its whole chain from the stored modules and
			// MainComponent. The four controllers share no object built in this method.
			DocumentByTypeInjector.injectIpeInfrastructure(instance, createIpeGateway());
			DocumentByTypeInjector.injectAttachmentUploader(instance, createUploadAttachmentUseCase());
			DocumentByTypeInjector.injectAttachmentDeleter(instance, createDocumentFetcher());
			DocumentByTypeInjector.injectAttachmentRetriever(instance, createUploadAttachmentController());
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

		public final BatchManager createBatchService() {
			return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
					mainComponent.getAppCode(), mainComponent.getMaxCacheSize(),
					mainComponent.getRetryCount(), mainComponent.getMaxRetries());
		}

		/**
		 * edocConfigModule reaches the messages through UploadAttachmentPartFactory, and the
		 * resources come from MainComponent. The detail, list, writer, reader, delete and helper
		 * interactors each call this method separately.
		 */
		public final UploadAttachmentMessages createUploadMessages() {
			return new UploadAttachmentMessages(UploadAttachmentPartFactory.create(edocConfigModule),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
		}

		/**
		 * getDataSourceFactory appears twice in the factory arguments (api and multipart), in the second and fourth
		 * positions.
		 */
		public final AddPieceUseCase createEdocInteractor() {
			// Unlike PieceUseCaseFactory below, this factory also receives the content resolver
			// and the APIM data source.
			return EdocInteractorFactory2.create(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContentResolver()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
		}

		/**
		 * Combines the add-piece use case, the messages and the session store with a
		 * FileSizeReader, an ImageResizer and a CaptureFile, all of them newly constructed on each
		 * call.
		 */
		public final AddPictureInteractor createEdocAttachmentDetailInteractor() {
			return new AddPictureInteractor(createEdocInteractor(), createUploadMessages(),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new FileSizeReader(),
					new ImageResizer(), new CaptureFile());
		}

		public final PieceUseCase createEdocRequestInteractor() {
			// Takes only four MainComponent values. The writer, reader and delete interactors each
			// use one, but each of them gets its own instance.
			return PieceUseCaseFactory.create(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
		}

		public final AddAttachmentInteractor createEdocAttachmentListInteractor() {
			// Takes the same first six kinds of argument as the picture interactor. It also
			// receives the content resolver and a MIME type map derived from edocConfigModule.
			return new AddAttachmentInteractor(createEdocInteractor(), createUploadMessages(),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new FileSizeReader(),
					new ImageResizer(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContentResolver()),
					MimeTypeMapFactory.create(edocConfigModule), new CaptureFile());
		}

		public final EdocAttachmentInteractor createUploadAttachmentCoordinator() {
			// Backs the transmit controller. It pairs the transmit-document interactor with the
			// attachment loader built over edocDataModule and the session store.
			return new EdocAttachmentInteractor(createEdocStatusInteractor(), createAttachmentLoader(),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
		}

		public final DeleteAndAddPictureInteractor createEdocAttachmentWriter() {
			// Pairs a PieceUseCase with a nested AddPictureInteractor from
			// createEdocAttachmentDetailInteractor, which holds its own messages and add-piece use
			// case.
			return new DeleteAndAddPictureInteractor(createEdocRequestInteractor(),
					createUploadMessages(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
					createEdocAttachmentDetailInteractor());
		}

		public final DeleteAndAddFileInteractor createEdocAttachmentReader() {
			// Mirrors the picture writer but nests an AddAttachmentInteractor from
			// createEdocAttachmentListInteractor.
			return new DeleteAndAddFileInteractor(createEdocRequestInteractor(),
					createUploadMessages(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
					createEdocAttachmentListInteractor());
		}

		public final DeleteAttachmentInteractor createEdocAttachmentDeleteInteractor() {
			return new DeleteAttachmentInteractor(createEdocRequestInteractor(),
					createUploadMessages(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
		}

		public final CheckAttachmentsInteractor createEdocAttachmentHelper() {
			return new CheckAttachmentsInteractor(createUploadMessages());
		}

		public final DocumentByTypePresenter createUploadAttachmentService() {
			// This is the only place edocModule is used, through UploadAttachmentJobFactory. The
			// presenter also receives a new display mapper, a new banner helper and a new
			// AttachmentButtonHelper.
			return new DocumentByTypePresenter(UploadAttachmentJobFactory.create(edocModule),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
					createUploadAttachmentFormatter(), createUploadAttachmentMapper(),
					new AttachmentButtonHelper());
		}

		public final GetDocumentTypeInteractor createUploadAttachmentInteractor() {
			// Loads document types through the edoc repository, the session store and the
			// presenter above. createUploadAttachmentUseCase wraps the result into the
			// DocumentByTypeHandler that ends up in documentByTypeController.
			return new GetDocumentTypeInteractor(createEdocRepositoryInteractor(),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createUploadAttachmentService());
		}

		public final GlobalSolicitationsRepository createIpeRepository() {
			// kycIpeModule is passed as the first argument to provideRepository, together with a
			// new ResponseMessageCodeTransformer and four MainComponent values.
			return IpeRepositoryFactory.provideRepository(kycIpeModule,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
					new ResponseMessageCodeTransformer(),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
		}

		public final PrioritySolicitationPresenter createIpeDataSource() {
			// kycModule is used only here, where IpeGatewayFactory turns it into the gateway.
			return new PrioritySolicitationPresenter(IpeGatewayFactory.provideGateway(kycModule));
		}

		public final DefaultScreenOriginHandler createIpeGateway() {
			return new DefaultScreenOriginHandler(createIpeOriginInteractor());
		}

		public final TransmitDocumentInteractor createEdocStatusInteractor() {
			return TransmitDocumentInteractorFactory.create(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
		}

		public final UploadAttachmentPresenter createAttachmentLoader() {
			return new UploadAttachmentPresenter(EdocUploadAttachmentFactory.create(edocDataModule),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
		}

		public final IpeOriginInteractor createIpeOriginInteractor() {
			// checkNotNullFromProvides throws a NullPointerException if gskModule.createInteractor
			// returns null, so a gskModule assigned before build must return a value.
			return new IpeOriginInteractor(createIpeRepository(), dagger.internal.Preconditions.checkNotNullFromProvides(gskModule.createInteractor()),
					createIpeDataSource(),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
		}

		public final EdocRepository createEdocRepositoryInteractor() {
			// isFeatureEnabled is passed through directly, without the checkNotNullFromComponent
			// call the other MainComponent values go through.
			return EdocRepositoryFactory.create(edocRepoModule,
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
					mainComponent.isFeatureEnabled(),
					dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
		}

		public final UploadAttachmentUseCases createDocumentFetcher() {
			// One call builds eight UploadAttachmentMessages objects: one each for the detail,
			// list, helper and delete interactors, and two each for the writer and the reader. The
			// writer and reader also embed their own AddPictureInteractor and
			// AddAttachmentInteractor, separate from the first two arguments.
			return new UploadAttachmentUseCases(createEdocAttachmentDetailInteractor(),
					createEdocAttachmentListInteractor(), createEdocAttachmentWriter(),
					createEdocAttachmentReader(), createEdocAttachmentHelper(),
					createEdocAttachmentDeleteInteractor());
		}

		public final AttachmentBannerHelper createUploadAttachmentMapper() {
			return new AttachmentBannerHelper(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
		}

		public final AttachmentDisplayMapper createUploadAttachmentFormatter() {
			return new AttachmentDisplayMapper(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
				new DateFormatter());
		}

		public final TransmitDocumentHandler createUploadAttachmentController() {
			// Wraps the coordinator in the TransmitDocumentHandler that is injected into
			// transmitDocumentController.
			return new TransmitDocumentHandler(createUploadAttachmentCoordinator());
		}

		public final DocumentByTypeHandler createUploadAttachmentUseCase() {
			return new DocumentByTypeHandler(createUploadAttachmentInteractor());
		}
	}

	/**
	 * Returns an empty builder. Callers set the five required inputs and may assign the three
	 * optional factory fields before calling build.
	 */
	public static DocumentByTypeComponentBuilder builder() {
		return new DocumentByTypeComponentBuilder();
	}
}
