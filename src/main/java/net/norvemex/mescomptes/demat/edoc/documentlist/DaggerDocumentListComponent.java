/*
 * Builds the objects EdocumentListActivity needs and writes them into the activity in one inject
 * call. The builder takes three required collaborators: the edoc list controller, the KYC view
 * holder and MainComponent. It also holds one module that gets a default instance when left null,
 * and passes all four to Impl. Impl keeps only those inputs and builds every other object afresh
 * on each call, taking shared services such as the session store, cache and error mapper from
 * MainComponent. Two chains end on the activity. One is the document list callback, made from a
 * repository, the session store and a list presenter. The other is the KYC relay, made from an
 * interactor over a navigation relay.
 */
package net.norvemex.mescomptes.demat.edoc.documentlist;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.edoc.DocumentByCollectIdInteractorFactory;
import fr.lorveto.edoc.EdocRepositoryFactory;
import fr.lorveto.edoc.EdocListController;
import fr.lorveto.edoc.EdocListHandlerFactory;
import fr.lorveto.edoc.infrastructure.android.edoclist.EdocListPresenter;
import fr.lorveto.edoc.infrastructure.android.edoclist.InteractorOwnerListCallback;
import fr.lorveto.edoc.interactor.EdocRepository;
import fr.lorveto.edoc.interactor.edoclist.EdocListInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.kyc.KycScreenViewHolder;
import fr.lorveto.kyc.KycServiceFactory;
import fr.lorveto.kyc.infrastructure.KycConfirmationRelay;
import fr.lorveto.kyc.infrastructure.KycNavigationRelay;
import fr.lorveto.kyc.interactor.KycConfirmationInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerDocumentListComponent {
  public static Builder builder() {
    // Passing null selects the Builder(DocumentListModuleHolder) overload, which only delegates to
    // the no-argument constructor; the marker value is never read.
    return new Builder(null);
  }

  public static final class Builder {
    public EdocListController edocComponent;
    /**
     * Public and without a setter; if it is still null when build() runs, build() stores a new
     * DocumentByCollectIdInteractorFactory here.
     */
    public DocumentByCollectIdInteractorFactory edocModule;
    public KycScreenViewHolder kycComponent;
    public MainComponent mainComponent;

    public Builder() {
    }

    public Builder(DocumentListModuleHolder marker) {
      this();
    }

    public Builder setEdocComponent(EdocListController edocComponent) {
      // Rejects null at once with a NullPointerException, so build() never sees a null that was
      // set explicitly; the other two setters work the same way.
      this.edocComponent = Preconditions.checkNotNull(edocComponent);
      return this;
    }

    public Builder setKycComponent(KycScreenViewHolder kycComponent) {
      this.kycComponent = Preconditions.checkNotNull(kycComponent);
      return this;
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Checks run in field order. A missing edoc component throws IllegalStateException before the
     * module default is made, and a missing KYC or main component throws after it. Example:
     * builder().setEdocComponent(c).setMainComponent(m).build() first stores a default edocModule,
     * then fails at the KYC check, and the default stays on the builder.
     */
    public DocumentListInjector build() {
      Preconditions.checkBuilderRequirement(edocComponent, EdocListController.class);
      if (edocModule == null) {
        this.edocModule = new DocumentByCollectIdInteractorFactory();
      }
      Preconditions.checkBuilderRequirement(kycComponent, KycScreenViewHolder.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null picks the five-argument Impl constructor, which drops its marker and
      // delegates to the four-argument one.
      return new Impl(edocComponent, edocModule, kycComponent, mainComponent, null);
    }
  }

  /**
   * Holds only the four builder inputs; the provision methods below build a new object on each
   * call, so nothing is cached between injections.
   */
  public static final class Impl implements DocumentListInjector {
    public final Impl self = this;

    public final EdocListController edocComponent2;

    public final DocumentByCollectIdInteractorFactory edocModule;

    public final KycScreenViewHolder kycComponent2;

    public final MainComponent mainComponent2;

    public Impl(EdocListController edocComponent, DocumentByCollectIdInteractorFactory edocModuleParam, KycScreenViewHolder kycComponent, MainComponent mainComponent) {
      this.mainComponent2 = mainComponent;
      this.edocModule = edocModuleParam;
      this.edocComponent2 = edocComponent;
      this.kycComponent2 = kycComponent;
    }

    public Impl(EdocListController edocComponent, DocumentByCollectIdInteractorFactory edocModuleParam, KycScreenViewHolder kycComponent, MainComponent mainComponent, DocumentListHolder marker) {
      this(edocComponent, edocModuleParam, kycComponent, mainComponent);
    }

    @Override
    public void inject(EdocumentListActivity modAnnounceListActivity) {
      injectActivity(modAnnounceListActivity);
    }

    /**
     * Sets the activity's fields in a fixed sequence through static injector helpers, with
     * DocumentListActivityInjector last. Each checkNotNullFromComponent throws
     * NullPointerException if MainComponent returns null, which stops injection part way and
     * leaves the earlier fields already set. batchScheduler() is called twice, so injectBatch and
     * injectBatchClient receive two distinct BatchManager instances.
     */
    public final EdocumentListActivity injectActivity(EdocumentListActivity activity) {
      BaseActivityInjector.injectBatch(activity, batchScheduler());
      BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getAnalytics()));
      BaseActivityInjector.injectBellaRen(activity, bellaRenService());
      BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(activity, ratingPresenter());
      BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getNavigator()));
      GreenActivityInjector.injectBatchClient(activity, batchScheduler());
      GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent2.getLoginFeature()));
      // The callback, interactor, repository and list presenter are all new for each injection,
      // though each one ends up wrapping the same edocComponent2 that was given to the builder.
      DocumentListActivityInjector.injectPresenter(activity, edocListPresenter());
      DocumentListActivityInjector.injectKycGateway(activity, kycPresenter());
      return activity;
    }

    public final InteractorOwnerListCallback edocListPresenter() {
      return new InteractorOwnerListCallback(edocListInteractor());
    }

    public final EdocListInteractor edocListInteractor() {
      // Reads the session store from MainComponent directly, apart from the dependencies the
      // repository and presenter pull in themselves.
      return new EdocListInteractor(edocInteractor(), Preconditions.checkNotNullFromComponent(mainComponent2.getSessionStore()), edocListRepository());
    }

    public final EdocRepository edocInteractor() {
      // Combines the edoc module with MainComponent's cache manager, error reporter, data source
      // factory, API URL and APIM data source; isFeatureEnabled() is passed without a null check,
      // unlike the other arguments.
      return EdocRepositoryFactory.create(edocModule, Preconditions.checkNotNullFromComponent(mainComponent2.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent2.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent2.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent2.getApiUrl()), mainComponent2.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent2.getApimDataSource()));
    }

    public final EdocListPresenter edocListRepository() {
      // Wraps the builder-supplied list controller in a handler from EdocListHandlerFactory; a new
      // DateFormatter is created on every call.
      return new EdocListPresenter(EdocListHandlerFactory.create(edocComponent2), Preconditions.checkNotNullFromComponent(mainComponent2.getErrorMapper()), Preconditions.checkNotNullFromComponent(mainComponent2.getResources()), new DateFormatter());
    }

    public final BatchManager batchScheduler() {
      // Only the environment is null-checked; the app code and the three cache and retry values
      // from MainComponent pass straight through.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent2.getEnvironment()), mainComponent2.getAppCode(), mainComponent2.getMaxCacheSize(), mainComponent2.getRetryCount(), mainComponent2.getMaxRetries());
    }

    public final EndPointResolver bellaRenService() {
      // Feeds injectBellaRen, built from the data source factory and MainComponent's endpoint
      // resolver.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent2.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent2.getEndpointResolver()));
    }

    public final KycConfirmationRelay kycPresenter() {
      // Injected as the activity's KYC gateway, this relay wraps a new confirmation interactor.
      return new KycConfirmationRelay(kycInteractor());
    }

    public final KycConfirmationInteractor kycInteractor() {
      return new KycConfirmationInteractor(Preconditions.checkNotNullFromComponent(mainComponent2.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent2.getVersioning()), kycGateway());
    }

    public final KycNavigationRelay kycGateway() {
      // This is the only place kycComponent2 is read: KycServiceFactory turns it into the service
      // that the navigation relay wraps.
      return new KycNavigationRelay(KycServiceFactory.provideService(kycComponent2));
    }

    public final RatingPresenter ratingPresenter() {
      // Feeds injectNotation: a NotationInteractor over the tag and save repositories, given
      // MainComponent's two executors and its feature flipper.
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent2.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent2.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent2.getFeatureFlipper()));
    }

    public final NotationInteractor ratingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent2.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent2.getNotationSaveRepository()));
    }
  }
}
