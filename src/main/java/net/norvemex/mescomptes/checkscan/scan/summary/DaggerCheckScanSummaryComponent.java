/*
 * Builds and wires the object graph for the check-scan photo summary screen. The builder fills in
 * default modules, requires a MainComponent, and constructs CheckScanSummaryComponentImpl, whose
 * inject method fills a summary activity's fields. Apart from the view decorator holder, which is
 * cached per component, every object built here is created anew on each call by chained create
 * methods that pull shared services from the MainComponent. getImagesComponent hands out a child
 * injector that reuses the parent's MainComponent to fill an images fragment's analytics fields. A
 * MainComponent must be set before build, or build throws.
 */
package net.norvemex.mescomptes.checkscan.scan.summary;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.checkscan.CheckRecognitionFactory;
import fr.lorveto.android.common.checkscan.CheckScanModule;
import fr.lorveto.android.common.checkscan.CheckScanRepositoryFactory;
import fr.lorveto.android.common.checkscan.DepositFactory;
import fr.lorveto.android.common.checkscan.DepositSummaryRepositoryFactory;
import fr.lorveto.android.common.checkscan.RemainingChecksFactory;
import fr.lorveto.android.common.checkscan.RemainingChecksRepositoryFactory;
import fr.lorveto.android.common.checkscan.ScanSummaryInteractorFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsDataModule;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsInteractorFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsRepositoryFactory;
import fr.lorveto.android.common.checkscan.scan.summary.CheckScanPhotoSummaryModule;
import fr.lorveto.android.common.checkscan.scan.summary.CheckScanPhotoSummaryPresenter;
import fr.lorveto.android.common.checkscan.scan.summary.CheckScanPhotoSummaryView;
import fr.lorveto.android.common.checkscan.scan.summary.SummaryExecutorFactory;
import fr.lorveto.android.common.checkscan.scan.summary.SummaryFactory;
import fr.lorveto.android.common.checkscan.scan.summary.SummaryViewFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.checkscan.repository.TimestampProvider;
import fr.lorveto.core.checkscan.repository.ReceiptCounter;
import fr.lorveto.core.checkscan.repository.AddressProvider;
import fr.lorveto.core.checkscan.repository.SettingsSource;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.checkscan.scan.summary.images.CheckScanImagesFragment;
import net.norvemex.mescomptes.checkscan.scan.summary.images.SummaryImagesComponent;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCheckScanSummaryComponent {

  /**
   * Passes null because the marker argument only selects the constructor overload; the returned
   * builder starts with no modules and no MainComponent.
   */
  public static CheckScanSummaryComponentBuilder builder() {
    return new CheckScanSummaryComponentBuilder(null);
  }

  /**
   * The constructor assigns the four inputs to fields first, because the create methods read them
   * from fields; initialize then builds the two providers from the same arguments.
   */
  public static final class CheckScanSummaryComponentImpl implements
      CheckScanPhotoSummaryComponent {
    /**
     * Points to this instance and is handed to each child injector from getImagesComponent so it
     * can reach the parent's MainComponent.
     */
    public final CheckScanSummaryComponentImpl self;

    /**
     * Fetches the main-thread executor from MainComponent on every get and serves as the executor
     * source for the decorator factory.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Set only in initialize, so it stays null until the constructor has run it; no create method
     * may be called before that.
     */
    public Provider<ValueHolder<CheckScanPhotoSummaryView>> summaryPresenterProvider;

    public final CheckScanPhotoSummaryModule summaryModule;

    public final DynamicLabelsDataModule dynamicLabelsModule;

    public final MainComponent mainComponent;

    public final CheckScanModule checkScanModule;

    public CheckScanSummaryComponentImpl(CheckScanModule checkScanModuleParam,
        CheckScanPhotoSummaryModule summaryModuleParam,
        DynamicLabelsDataModule dynamicLabelsModuleParam, MainComponent mainComponentParam) {
      this.self = this;
      this.mainComponent = mainComponentParam;
      this.summaryModule = summaryModuleParam;
      this.checkScanModule = checkScanModuleParam;
      this.dynamicLabelsModule = dynamicLabelsModuleParam;
      initialize(checkScanModuleParam, summaryModuleParam, dynamicLabelsModuleParam,
          mainComponentParam);
    }

    /**
     * Overload used by the builder; the marker is ignored and may be null, as build passes it.
     */
    public CheckScanSummaryComponentImpl(CheckScanModule checkScanModuleParam,
        CheckScanPhotoSummaryModule summaryModuleParam,
        DynamicLabelsDataModule dynamicLabelsModuleParam, MainComponent mainComponentParam,
        CheckScanSummaryComponentMarker marker) {
      this(checkScanModuleParam, summaryModuleParam, dynamicLabelsModuleParam, mainComponentParam);
    }

    /**
     * Runs once, from the constructor. sharedProvider must be assigned first because the decorator
     * factory receives it.
     */
    public final void initialize(final CheckScanModule checkScanModuleParam,
        final CheckScanPhotoSummaryModule summaryModuleParam,
        final DynamicLabelsDataModule dynamicLabelsModuleParam,
        final MainComponent mainComponentParam) {
      this.sharedProvider = new SharedProvider(mainComponentParam);
      // Wrapped by DoubleCheck.provider so the decorator is created once per component. The view
      // factory and the activity then share the same decorator instance.
      this.summaryPresenterProvider = dagger.internal.DoubleCheck.provider(SummaryExecutorFactory.create(summaryModuleParam, sharedProvider));
    }

    /**
     * Static accessor through which SummaryImagesMembersInjector reads the parent's MainComponent,
     * the source of all three fragment dependencies.
     */
    public static MainComponent getMainComponent(CheckScanSummaryComponentImpl component) {
      return component.mainComponent;
    }

    /**
     * Returns a new BatchManager on every call, through createBatchManager.
     */
    public static BatchManager getBatchManager(CheckScanSummaryComponentImpl component) {
      return component.createBatchManager();
    }

    @Override
    public void inject(CheckScanPhotoSummaryActivity activity) {
      injectCheckScanPhotoSummaryActivity(activity);
    }

    /**
     * Each call returns a new child injector bound to this component; the null marker only picks
     * the two-argument constructor.
     */
    @Override
    public SummaryImagesComponent getImagesComponent() {
      return new SummaryImagesMembersInjector(self, null);
    }

    /**
     * Only the environment is null-checked; the app code, cache size and the two retry values are
     * passed exactly as MainComponent returns them.
     */
    public final BatchManager createBatchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), 
          mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Builds a new labels repository on each call through createDynamicLabelsRepository and wraps
     * it with the labels module.
     */
    public final CheckScanLabelInteractor createDynamicLabelsInteractor() {
      return DynamicLabelsInteractorFactory.provideInteractor(dynamicLabelsModule, createDynamicLabelsRepository());
    }

    /**
     * Combines the labels module with the data source factory, cache manager and error reporter; a
     * null from any of those three throws before the factory runs.
     */
    public final SettingsSource createDynamicLabelsRepository() {
      return DynamicLabelsRepositoryFactory.provideRepository(dynamicLabelsModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Returns a new logger on each call. One summary interactor causes three of them to be built:
     * one each for the summary, remaining-checks and check-scan repositories.
     */
    public final TessiEventLogger createTessiRepository() {
      return new TessiEventLogger(Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
    }

    /**
     * Check recognition comes from the check-scan module, and the repository also receives its own
     * new Tessi logger.
     */
    public final TimestampProvider createCheckScanRepository() {
      return CheckScanRepositoryFactory.provideCheckScanRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), CheckRecognitionFactory.provideCheckRecognition(checkScanModule));
    }

    public final AddressProvider createSummaryRepository() {
      return DepositSummaryRepositoryFactory.provideDepositSummaryRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), DepositFactory.provideDeposit(checkScanModule));
    }

    /**
     * The arguments are built in order: summary repository, remaining-checks repository through
     * createCheckScanService, the session store, and then the check-scan repository. The three
     * repositories each get their own TessiEventLogger.
     */
    public final CheckScanSummaryInteractor createSummaryInteractor() {
      return ScanSummaryInteractorFactory.provideScanSummaryInteractor(checkScanModule, createSummaryRepository(), createCheckScanService(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createCheckScanRepository());
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Builds a new NotationInteractor for each presenter. The executor, app executor and feature
     * flipper are each null-checked before construction.
     */
    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final ReceiptCounter createCheckScanService() {
      return RemainingChecksRepositoryFactory.provideRemainingChecksRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), RemainingChecksFactory.provideRemainingChecks(checkScanModule));
    }

    /**
     * Builds a new view on each call, but always around this component's single decorator holder;
     * the first call here is what creates that holder.
     */
    public final CheckScanPhotoSummaryView createSummaryView() {
      return SummaryViewFactory.provideView(summaryModule, summaryPresenterProvider.get());
    }

    /**
     * Argument order is executor, view, interactor, a new CurrencyFormatter, error provider and
     * labels interactor. Each call builds a new view and a complete new interactor graph.
     */
    public final CheckScanPhotoSummaryPresenter createSummaryPresenter() {
      return SummaryFactory.create(summaryModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createSummaryView(), createSummaryInteractor(), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createDynamicLabelsInteractor());
    }

    /**
     * Fills the activity's fields group by group through the static injector classes and returns
     * the same activity. A null from MainComponent throws partway through, after the earlier
     * fields have already been assigned.
     */
    public final CheckScanPhotoSummaryActivity injectCheckScanPhotoSummaryActivity(
        CheckScanPhotoSummaryActivity checkScanPhotoSummaryActivity) {
      // createBatchManager runs here and again for injectBatchClient, so the activity receives two
      // separate BatchManager instances.
      BaseActivityInjector
          .injectBatch(checkScanPhotoSummaryActivity, createBatchManager());
      BaseActivityInjector
          .injectAnalytics(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector
          .injectBellaRen(checkScanPhotoSummaryActivity, createBellaRenService());
      BaseActivityInjector
          .injectRepository(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      // The rating presenter gets its own freshly built NotationInteractor.
      BaseActivityInjector
          .injectNotation(checkScanPhotoSummaryActivity, createNotationPresenter());
      BaseActivityInjector
          .injectCelebrus(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector
          .injectSession(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector
          .injectCoreCommon(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector
          .injectManager(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector
          .injectVerifyPassword(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector
          .injectFeatureSettings(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector
          .injectThemeSource(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector
          .injectBatchClient(checkScanPhotoSummaryActivity, createBatchManager());
      GreenActivityInjector
          .injectFeatureFlipper(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector
          .injectErrorHandler(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector
          .injectPrehomeLogin(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // The activity's own fields are set last: scope manager, then presenter, then decorator.
      CheckScanPhotoSummaryMembersInjector
          .injectScopeManager(checkScanPhotoSummaryActivity, Preconditions.checkNotNullFromComponent(mainComponent.getScopeManager()));
      // Creating the presenter calls createSummaryView, which already obtains the decorator
      // holder. The get two lines below therefore returns that same holder.
      CheckScanPhotoSummaryMembersInjector
          .injectPresenter(checkScanPhotoSummaryActivity, createSummaryPresenter());
      CheckScanPhotoSummaryMembersInjector
          .injectDecorator(checkScanPhotoSummaryActivity, summaryPresenterProvider.get());
      return checkScanPhotoSummaryActivity;
    }

    /**
     * Defers reading the main-thread executor until get is called and reads it again on every
     * call; a null result throws.
     */
    public static final class SharedProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public SharedProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }

  /**
   * Child injector for the images fragment. It keeps no dependencies of its own and reaches
   * everything through the parent component.
   */
  public static final class SummaryImagesMembersInjector implements SummaryImagesComponent {
    public final SummaryImagesMembersInjector self;

    public final CheckScanSummaryComponentImpl summaryImagesComponentImpl;

    public SummaryImagesMembersInjector(CheckScanSummaryComponentImpl summaryImagesComponentImpl) {
      this.self = this;
      this.summaryImagesComponentImpl = summaryImagesComponentImpl;
    }

    /**
     * Overload used by getImagesComponent; the marker is ignored.
     */
    public SummaryImagesMembersInjector(CheckScanSummaryComponentImpl summaryImagesComponentImpl,
        CheckScanSummaryImagesMarker marker) {
      this(summaryImagesComponentImpl);
    }

    @Override
    public void injectMembers(CheckScanImagesFragment checkScanImagesFragment) {
      injectCheckScanImagesFragment(checkScanImagesFragment);
    }

    public final CheckScanImagesFragment injectCheckScanImagesFragment(
        CheckScanImagesFragment checkScanImagesFragment) {
      // Each dependency is fetched through the parent's main component. Any null return fails
      // through Preconditions.checkNotNullFromComponent.
      AnalyticsInjector
          .injectManagers(checkScanImagesFragment, Preconditions.checkNotNullFromComponent(CheckScanSummaryComponentImpl.getMainComponent(summaryImagesComponentImpl).getDeviceInfoManager()));
      AnalyticsInjector
          .injectAnalytics(checkScanImagesFragment, Preconditions.checkNotNullFromComponent(CheckScanSummaryComponentImpl.getMainComponent(summaryImagesComponentImpl).getAnalytics()));
      AnalyticsInjector
          .injectExecutor(checkScanImagesFragment, Preconditions.checkNotNullFromComponent(CheckScanSummaryComponentImpl.getMainComponent(summaryImagesComponentImpl).getMainThreadExecutor()));
      return checkScanImagesFragment;
    }
  }

  /**
   * The module fields start null and receive defaults only in build. MainComponent is the one
   * input that build insists on.
   */
  public static final class CheckScanSummaryComponentBuilder {
    public CheckScanModule checkScanModule;

    public CheckScanPhotoSummaryModule summaryModule;

    public DynamicLabelsDataModule dynamicLabelsModule;

    public MainComponent mainComponent;

    public CheckScanSummaryComponentBuilder() {
    }

    public CheckScanSummaryComponentBuilder(CheckScanSummaryBuilderMarker marker) {
      this();
    }

    public CheckScanSummaryComponentBuilder setMainComponent(MainComponent mainComponent) {
      // A null argument is rejected here with a NullPointerException, instead of surfacing later
      // in build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Each module still null gets a new default instance, which stays in the builder if it is
     * reused. A missing MainComponent makes checkBuilderRequirement throw IllegalStateException.
     */
    public CheckScanPhotoSummaryComponent build() {
      if (checkScanModule == null) {
        this.checkScanModule = new CheckScanModule();
      }
      if (summaryModule == null) {
        this.summaryModule = new CheckScanPhotoSummaryModule();
      }
      if (dynamicLabelsModule == null) {
        this.dynamicLabelsModule = new DynamicLabelsDataModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The null marker selects the five-argument constructor, which delegates to the
      // four-argument one.
      return new CheckScanSummaryComponentImpl(checkScanModule, summaryModule, dynamicLabelsModule, mainComponent, null);
    }
  }
}
