/*
 * Builds and wires the object graph for the check-scan photo verification screen. The builder
 * supplies default modules, requires a MainComponent, and creates
 * CheckScanVerificationComponentImpl, whose injectMembers fills a verification activity's fields.
 * Create methods chain into one another and pull shared services from the MainComponent, building
 * new objects on every call. The exception is the view decorator holder: it is created once per
 * component and handed both to the view factory and to the activity. Recognition pieces come from
 * the check-scan module, together with the app context from MainComponent.
 */
package net.norvemex.mescomptes.checkscan.scan.verification;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.checkscan.CheckRecognitionConfigFactory;
import fr.lorveto.android.common.checkscan.CheckScanModule;
import fr.lorveto.android.common.checkscan.RecognitionProviderFactory;
import fr.lorveto.android.common.checkscan.RecognitionServiceFactory;
import fr.lorveto.android.common.checkscan.VerificationRepositoryFactory;
import fr.lorveto.android.common.checkscan.VerificationInteractorFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsDataModule;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsInteractorFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsRepositoryFactory;
import fr.lorveto.android.common.checkscan.scan.verification.CheckScanPhotoVerificationModule;
import fr.lorveto.android.common.checkscan.scan.verification.CheckScanPhotoVerificationPresenter;
import fr.lorveto.android.common.checkscan.scan.verification.CheckScanPhotoVerificationView;
import fr.lorveto.android.common.checkscan.scan.verification.VerificationExecutorFactory;
import fr.lorveto.android.common.checkscan.scan.verification.VerificationFactory;
import fr.lorveto.android.common.checkscan.scan.verification.VerificationViewFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.checkscan.repository.SettingsSource;
import fr.lorveto.core.checkscan.repository.DepositFileRepository;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.checkscan.scan.verification.CheckScanVerificationInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanPhotoHelper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCheckScanVerificationComponent {

  public static CheckScanVerificationComponentBuilder builder() {
    return new CheckScanVerificationComponentBuilder(null);
  }

  /**
   * Stores the modules and MainComponent in fields before initialize runs, so the create methods
   * can read them from there.
   */
  public static final class CheckScanVerificationComponentImpl implements
      CheckScanPhotoVerificationComponent {
    public final CheckScanVerificationComponentImpl self;

    /**
     * Reads the main-thread executor from MainComponent each time get is called. In this class it
     * is used only as the decorator factory's executor source.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Wrapped by DoubleCheck: the first get creates the ValueHolder through
     * VerificationExecutorFactory, and each later get on this component returns that same
     * instance.
     */
    public Provider<ValueHolder<CheckScanPhotoVerificationView>> presenterProvider;

    public final CheckScanPhotoVerificationModule verificationModule;

    public final DynamicLabelsDataModule dynamicLabelsModule;

    public final MainComponent mainComponent;

    public final CheckScanModule checkScanModule;

    public CheckScanVerificationComponentImpl(CheckScanModule checkScanModuleParam,
        CheckScanPhotoVerificationModule verificationModuleParam,
        DynamicLabelsDataModule dynamicLabelsModuleParam, MainComponent mainComponentParam) {
      this.self = this;
      this.mainComponent = mainComponentParam;
      this.verificationModule = verificationModuleParam;
      this.checkScanModule = checkScanModuleParam;
      this.dynamicLabelsModule = dynamicLabelsModuleParam;
      initialize(checkScanModuleParam, verificationModuleParam, dynamicLabelsModuleParam,
          mainComponentParam);
    }

    /**
     * Overload taken by the builder; the marker is ignored, and build passes null.
     */
    public CheckScanVerificationComponentImpl(CheckScanModule checkScanModuleParam,
        CheckScanPhotoVerificationModule verificationModuleParam,
        DynamicLabelsDataModule dynamicLabelsModuleParam, MainComponent mainComponentParam,
        CheckScanVerificationComponentMarker marker) {
      this(checkScanModuleParam, verificationModuleParam, dynamicLabelsModuleParam, mainComponentParam);
    }

    /**
     * Called only from the constructor. sharedProvider is assigned before presenterProvider
     * because the executor factory receives it.
     */
    public final void initialize(final CheckScanModule checkScanModuleParam,
        final CheckScanPhotoVerificationModule verificationModuleParam,
        final DynamicLabelsDataModule dynamicLabelsModuleParam,
        final MainComponent mainComponentParam) {
      this.sharedProvider = new SharedProvider(mainComponentParam);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(VerificationExecutorFactory.create(verificationModuleParam, sharedProvider));
    }

    @Override
    public void injectMembers(CheckScanPhotoVerificationActivity activity) {
      injectCheckScanPhotoVerificationActivity(activity);
    }

    /**
     * Only the environment passes a null check; the other four values are forwarded as returned.
     * Each call yields a new BatchManager.
     */
    public final BatchManager createBatchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), 
          mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Requires a non-null data source factory and endpoint resolver from MainComponent, or it
     * throws before construction.
     */
    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final CheckScanLabelInteractor createDynamicLabelsInteractor() {
      return DynamicLabelsInteractorFactory.provideInteractor(dynamicLabelsModule, createDynamicLabelsRepository());
    }

    /**
     * Each of the three MainComponent inputs is null-checked before the labels factory is called.
     */
    public final SettingsSource createDynamicLabelsRepository() {
      return DynamicLabelsRepositoryFactory.provideRepository(dynamicLabelsModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Returns a new logger on each call; the verification graph builds exactly one, inside
     * createVerificationRepository.
     */
    public final TessiEventLogger createTessiRepository() {
      return new TessiEventLogger(Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
    }

    /**
     * Arguments, in order: the module, the data source factory, a new Tessi logger, the
     * recognition service and recognition config from the module, the app context, and a new
     * recognition provider, which fetches the context a second time.
     */
    public final DepositFileRepository createVerificationRepository() {
      return VerificationRepositoryFactory.provideVerificationRepository(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), createTessiRepository(), RecognitionServiceFactory.provideRecognitionService(checkScanModule), CheckRecognitionConfigFactory.provideRecognitionConfig(checkScanModule), Preconditions.checkNotNullFromComponent(mainComponent.getContext()), createCheckRecognitionRepository());
    }

    public final CheckScanPhotoHelper createCheckRecognitionRepository() {
      // Needs a non-null context from the main component, otherwise Preconditions.checkNotNullFromComponent throws.
      return RecognitionProviderFactory.provideRecognitionProvider(checkScanModule, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
    }

    /**
     * The interactor receives a freshly built verification repository and the null-checked session
     * store.
     */
    public final CheckScanVerificationInteractor createScanVerificationInteractor() {
      return VerificationInteractorFactory.provideVerificationInteractor(checkScanModule, createVerificationRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Builds a new NotationInteractor for each presenter, with both notation repositories
     * null-checked.
     */
    public final RatingPresenter createNotationPresenter() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Creates a new view on each call, but always wraps the component's single decorator holder;
     * the first call here creates that holder.
     */
    public final CheckScanPhotoVerificationView createVerificationView() {
      return VerificationViewFactory.provideView(verificationModule, presenterProvider.get());
    }

    /**
     * This factory takes the interactor before the view. The argument order is executor,
     * interactor, view, a new CurrencyFormatter, error provider and labels interactor.
     */
    public final CheckScanPhotoVerificationPresenter createVerificationPresenter() {
      return VerificationFactory.create(verificationModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createScanVerificationInteractor(), createVerificationView(), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createDynamicLabelsInteractor());
    }

    /**
     * Assigns the activity's fields through the static injector classes in a fixed order, ending
     * with its own presenter and decorator, and returns the same activity. A null from
     * MainComponent throws midway, after the earlier fields have been set.
     */
    public final CheckScanPhotoVerificationActivity injectCheckScanPhotoVerificationActivity(
        CheckScanPhotoVerificationActivity checkScanPhotoVerificationActivity) {
      // createBatchManager runs again for injectBatchClient, so two distinct BatchManager objects
      // are injected.
      BaseActivityInjector
          .injectBatch(checkScanPhotoVerificationActivity, createBatchManager());
      BaseActivityInjector
          .injectAnalytics(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector
          .injectBellaRen(checkScanPhotoVerificationActivity, createBellaRenService());
      BaseActivityInjector
          .injectRepository(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector
          .injectNotation(checkScanPhotoVerificationActivity, createNotationPresenter());
      BaseActivityInjector
          .injectCelebrus(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector
          .injectSession(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector
          .injectCoreCommon(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector
          .injectManager(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector
          .injectVerifyPassword(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector
          .injectFeatureSettings(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector
          .injectThemeSource(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector
          .injectBatchClient(checkScanPhotoVerificationActivity, createBatchManager());
      GreenActivityInjector
          .injectFeatureFlipper(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector
          .injectErrorHandler(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector
          .injectPrehomeLogin(checkScanPhotoVerificationActivity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Building the presenter creates the view, which obtains the decorator holder first. The get
      // on the next statement returns that same holder.
      CheckScanPhotoVerificationMembersInjector
          .injectPresenter(checkScanPhotoVerificationActivity, createVerificationPresenter());
      CheckScanPhotoVerificationMembersInjector
          .injectPresenterProvider(checkScanPhotoVerificationActivity, presenterProvider.get());
      return checkScanPhotoVerificationActivity;
    }

    /**
     * Reads the executor lazily on each get instead of once at construction; a null result throws.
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
   * The module fields begin null and are filled with defaults only in build. MainComponent must be
   * given through setMainComponent.
   */
  public static final class CheckScanVerificationComponentBuilder {
    public CheckScanModule checkScanModule;

    public CheckScanPhotoVerificationModule verificationModule;

    public DynamicLabelsDataModule dynamicLabelsModule;

    public MainComponent mainComponent;

    public CheckScanVerificationComponentBuilder() {
    }

    public CheckScanVerificationComponentBuilder(CheckScanVerificationBuilderMarker marker) {
      this();
    }

    public CheckScanVerificationComponentBuilder setMainComponent(MainComponent mainComponent) {
      // A null argument is rejected here with a NullPointerException.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Each missing module gets a fresh default. If MainComponent was never set,
     * checkBuilderRequirement throws IllegalStateException.
     */
    public CheckScanPhotoVerificationComponent build() {
      if (checkScanModule == null) {
        this.checkScanModule = new CheckScanModule();
      }
      if (verificationModule == null) {
        this.verificationModule = new CheckScanPhotoVerificationModule();
      }
      if (dynamicLabelsModule == null) {
        this.dynamicLabelsModule = new DynamicLabelsDataModule();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The null marker picks the five-argument constructor, which forwards to the four-argument
      // one.
      return new CheckScanVerificationComponentImpl(checkScanModule, verificationModule, dynamicLabelsModule, mainComponent, null);
    }
  }
}
