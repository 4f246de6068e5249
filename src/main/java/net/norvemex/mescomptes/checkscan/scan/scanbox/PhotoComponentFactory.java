/*
 * Builds the object graph for the check scan box photo screen and injects it into the photo
 * activity. After setMainComponent and build, inject fills the inherited activity fields, then the
 * scan view holder, then the QR code controller. Two providers are memoized per component: the
 * holder, built with the main thread executor, and the scan view derived from that holder. The
 * controller's interactor reports through that view, so results reach whatever view the activity
 * sets on the same holder. Other dependencies are built afresh on each injection from the main
 * component.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.checkscan.scan.scanbox.CheckScanErrorPresenter;
import fr.lorveto.android.common.checkscan.scan.scanbox.QrCodeScanner;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxScanPresenter;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxScanView;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.checkscan.repository.ApiKeyStore;
import fr.lorveto.core.interactors.checkscan.scan.QrCodeScanInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.scanbox.ScanBoxDepositRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class PhotoComponentFactory {
  public static PhotoComponentFactory.PhotoComponentBuilder builder() {
    // The placeholder module argument is null and ignored; setMainComponent must still be called
    // before build.
    return new PhotoComponentFactory.PhotoComponentBuilder(null);
  }

  /**
   * One instance exists per build call. Every activity injected through it shares the memoized
   * holder and scan view.
   */
  private static final class PhotoComponentImpl implements CheckScanBoxPhotoInjector {
    /**
     * Not cached: each get asks the main component for its main thread executor again.
     */
    private Provider<MainThreadExecutor> sharedProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the holder and every later get returns that
     * same holder.
     */
    private Provider<ValueHolder<ScanBoxScanView>> presenterHolderProvider;

    /**
     * Also memoized and built over the memoized holder provider, so every scan presenter made by
     * this component reports to one view.
     */
    private Provider<ScanBoxScanView> presenterProvider;

    private final MainComponent mainComponent;

    private final PhotoComponentFactory.PhotoComponentImpl self = this;

    private PhotoComponentImpl(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.initialize(mainComponent);
    }

    private void initialize(final MainComponent mainComponent) {
      this.sharedProvider = new MainThreadExecutorProvider(mainComponent);
      this.presenterHolderProvider = DoubleCheck.provider(PhotoPresenterHolderFactory.create(sharedProvider));
      // Order matters: this provider wraps presenterHolderProvider, so the holder provider has to
      // exist before this line runs.
      this.presenterProvider = DoubleCheck.provider(PhotoPresenterFactory.create(presenterHolderProvider));
    }

    /**
     * Fills the inherited base, authenticated and themed fields before the photo-specific ones.
     * Each create call builds a new object, so injectBatch and injectBatchClient receive two
     * separate BatchManager instances.
     */
    private CheckScanBoxPhotoActivity injectActivity(CheckScanBoxPhotoActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchLoader());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenTool());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationTool());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchLoader());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // The holder is injected before the controller, unlike in the FAQ component. Both steps draw
      // on the same memoized providers, so this order does not change which holder is shared.
      PhotoActivityInjector.injectPresenterHolder(instance, presenterHolderProvider.get());
      PhotoActivityInjector.injectPhotoPresenter(instance, createPresenter());
      return instance;
    }

    /**
     * The module argument only selects this overload and is dropped.
     */
    private PhotoComponentImpl(MainComponent mainComponent, EmptyPhotoComponentModule unused) {
      this(mainComponent);
    }

    @Override
    public void inject(CheckScanBoxPhotoActivity activity) {
      injectActivity(activity);
    }

    private BatchManager createBatchLoader() {
      // Only the environment is null-checked; the app code, cache size and both retry values are
      // passed on as the main component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Chain: an API key store and a scan presenter feed QrCodeScanInteractor. The module combines
     * that with the main component's executor into the QR code controller.
     */
    private QrCodeScanner createPresenter() {
      return ScanBoxPhotoFactory.createPhotoPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createScanInteractor());
    }

    private QrCodeScanInteractor createScanInteractor() {
      return new QrCodeScanInteractor(createRepository(), createScanBoxRepositoryProvider());
    }

    /**
     * Pairs the memoized scan view with an error presenter built from the main component's
     * context.
     */
    private ScanBoxScanPresenter createScanBoxRepositoryProvider() {
      return new ScanBoxScanPresenter(presenterProvider.get(), createScanBoxCache());
    }

    /**
     * Each call creates a new ScanBoxDepositRepository and a new TessiEventLogger for the store.
     */
    private ApiKeyStore createRepository() {
      return ScanBoxRepositoryProviderFactory.provideRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), new ScanBoxDepositRepository());
    }

    private CheckScanErrorPresenter createScanBoxCache() {
      return ScanBoxStorageFactory.provideScanBoxStorage(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    private NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    private RatingPresenter createNotationTool() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * The event logger draws only on the main component's analytics tracker.
     */
    private TessiEventLogger createTessiRepository() {
      return new TessiEventLogger(Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
    }

    private EndPointResolver createBellaRenTool() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    private static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
      private final MainComponent mainComponent;

      MainThreadExecutorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // No caching here. checkNotNullFromComponent throws NullPointerException if the main
        // component returns null.
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  public static final class PhotoComponentBuilder {
    private MainComponent mainComponent;

    private PhotoComponentBuilder() {
    }

    private PhotoComponentBuilder(EmptyPhotoModule unused) {
      this();
    }

    public PhotoComponentFactory.PhotoComponentBuilder setMainComponent(MainComponent mainComponent) {
      // Fails fast with NullPointerException on a null component, instead of failing at build
      // time.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public CheckScanBoxPhotoInjector build() {
      // Throws IllegalStateException when setMainComponent was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Each build creates a fresh component, with its own holder and scan view.
      return new PhotoComponentFactory.PhotoComponentImpl(mainComponent, null);
    }
  }
}
