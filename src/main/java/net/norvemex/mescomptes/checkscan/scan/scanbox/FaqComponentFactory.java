/*
 * Builds the object graph for the check scan box FAQ screen and injects it into the FAQ activity.
 * A caller gets a builder, must set the main component, and then calls build. Calling inject on
 * the result fills the activity's inherited fields, then its FAQ controller and view holder. Most
 * dependencies are built afresh on each injection from the main component's getters. The view
 * holder is memoized per component, though, so the same holder reaches the activity and, through
 * the FAQ view derived from it, the presenter chain.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxPresenter;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxPresenterImpl;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxResultPresenter;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxView;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.checkscan.repository.FaqSource;
import fr.lorveto.core.interactors.checkscan.scan.FetchFaqInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class FaqComponentFactory {
  /**
   * The placeholder module argument is null and ignored; setMainComponent must still be called
   * before build.
   */
  public static FaqComponentBuilder builder() {
    return new FaqComponentBuilder(null);
  }

  /**
   * One instance exists per build call. Every activity injected through the same instance shares
   * its memoized view holder.
   */
  private static final class FaqComponentImpl implements CheckScanBoxFaqInjector {
    /**
     * Not cached: each get asks the main component for its main thread executor again.
     */
    private Provider<MainThreadExecutor> sharedProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the holder with the main thread executor and
     * every later get returns that same holder. The activity and the FAQ view rely on this
     * sharing.
     */
    private Provider<ValueHolder<ScanBoxView>> presenterHolderProvider;

    private final MainComponent mainComponent;

    private final FaqComponentImpl self = this;

    private FaqComponentImpl(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      // Providers are set up here, before any inject call can read them.
      this.initialize(mainComponent);
    }

    private void initialize(final MainComponent mainComponent) {
      this.sharedProvider = new MainThreadExecutorProvider(mainComponent);
      this.presenterHolderProvider = DoubleCheck.provider(PresenterHolderFactory.create(sharedProvider));
    }

    /**
     * Fills the inherited base, authenticated and themed fields before the FAQ-specific ones. Each
     * create call builds a new object, so injectBatch and injectBatchClient receive two separate
     * BatchManager instances.
     */
    private CheckScanBoxFaqActivity injectActivity(CheckScanBoxFaqActivity instance) {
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
      // The presenter chain built here ends in a view taken from presenterHolderProvider. The next
      // step hands the activity that same memoized holder, so whatever view the activity sets on
      // it receives the presenter's output.
      FaqActivityInjector.injectPresenter(instance, createScanBoxPresenter());
      FaqActivityInjector.injectPresenterHolder(instance, presenterHolderProvider.get());
      return instance;
    }

    private FaqComponentImpl(MainComponent mainComponent, EmptyFaqComponentModule unused) {
      this(mainComponent);
    }

    @Override
    public void inject(CheckScanBoxFaqActivity activity) {
      injectActivity(activity);
    }

    private BatchManager createBatchLoader() {
      // Only the environment is null-checked; the app code, cache size and both retry values are
      // passed on as the main component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Chain: a FAQ source and a result presenter feed FetchFaqInteractor, which
     * ScanBoxPresenterImpl wraps. The module then combines that with the main component's executor
     * into the controller.
     */
    private ScanBoxPresenter createScanBoxPresenter() {
      return ScanBoxFactory.createPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createScanBoxInteractor());
    }

    private ScanBoxPresenterImpl createScanBoxInteractor() {
      return new ScanBoxPresenterImpl(createScanInteractor());
    }

    private FetchFaqInteractor createScanInteractor() {
      return new FetchFaqInteractor(createCacheRepository(), createScanBoxRepositoryProvider());
    }

    /**
     * The result presenter reports to the FAQ view built over the shared holder and takes the main
     * component's error provider.
     */
    private ScanBoxResultPresenter createScanBoxRepositoryProvider() {
      return new ScanBoxResultPresenter(createScanBoxRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
    }

    private FaqSource createCacheRepository() {
      return ScanBoxRepositoryFactory.createRepository(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Every call yields a view over the one memoized holder, never a new holder.
     */
    private ScanBoxView createScanBoxRepository() {
      return ScanBoxPresenterFactory.providePresenter(presenterHolderProvider.get());
    }

    private NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    private RatingPresenter createNotationTool() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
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

  public static final class FaqComponentBuilder {
    private MainComponent mainComponent;

    private FaqComponentBuilder() {
    }

    private FaqComponentBuilder(EmptyFaqModule unused) {
      this();
    }

    public FaqComponentBuilder setMainComponent(MainComponent mainComponent) {
      // Fails fast with NullPointerException on a null component, instead of failing at build
      // time.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public CheckScanBoxFaqInjector build() {
      // Throws IllegalStateException when setMainComponent was never called.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Each build creates a fresh component, so holders are not shared across builds.
      return new FaqComponentImpl(mainComponent, null);
    }
  }
}
