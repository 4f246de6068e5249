/*
 * Builds the object graph for the carbon contribution simulator screen and fills a
 * CarbonContributionSimulatorActivity with it. A Builder collects module instances and the
 * required MainComponent, puts a default module in place of any left null, and hands them all to
 * CarbonSimulatorComponentImpl. Its constructor stores the modules and then runs initialize, which
 * sets up the one memoized provider of ContributionInMemory. Each create method then builds fresh
 * objects, taking shared services from MainComponent getters and the in-memory contribution from
 * that provider. inject hands the activity to injectMembers, which passes each dependency to the
 * static injector helpers.
 */
package net.norvemex.mescomptes.carbon.simulator.di;

import android.content.SharedPreferences;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.profile.KeyPassStatusSourceProvider;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.android.common.rib.RibFileRepositoryFactory;
import fr.lorveto.android.common.rib.RibPdfInteractorFactory;
import fr.lorveto.android.common.rib.RibPdfRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor;
import fr.lorveto.core.repository.rib.pdf.RibPdfRepository;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.newcarbonfootprint.simulator.data.CoeffCompensationRepository;
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInMemory;
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInitRepository;
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRepository;
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRequestMapper;
import fr.lorveto.newcarbonfootprint.simulator.di.CoeffContributionModule;
import fr.lorveto.newcarbonfootprint.simulator.di.ContributionInitModule;
import fr.lorveto.newcarbonfootprint.simulator.di.ContributionValidationModule;
import fr.lorveto.newcarbonfootprint.simulator.di.InMemoryModule;
import fr.lorveto.newcarbonfootprint.simulator.di.SimulatorDataFactory;
import fr.lorveto.newcarbonfootprint.simulator.di.SimulatorDataSourceFactory;
import fr.lorveto.newcarbonfootprint.simulator.di.SimulatorRepositoryFactory;
import fr.lorveto.newcarbonfootprint.simulator.di.SimulatorStoreFactory;
import fr.lorveto.newcarbonfootprint.simulator.domain.CarbonContributionSimulator;
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorViewModel;
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorStep2ViewModel;
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionStep3ViewModel;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.sharerib.data.RibListRepository;
import fr.lorveto.sharerib.detail.data.RibDetailRepository;
import fr.lorveto.sharerib.detail.di.DetailRepositoryFactory;
import fr.lorveto.sharerib.detail.di.RibDetailRepositoryFactory;
import fr.lorveto.sharerib.detail.domain.RibDetailInteractor;
import fr.lorveto.sharerib.di.RibModule;
import fr.lorveto.sharerib.di.ShareribRepositoryFactory;
import fr.lorveto.sharerib.domain.RibListUseCase;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.carbon.simulator.CarbonContributionSimulatorActivity;
import net.norvemex.mescomptes.carbon.simulator.CarbonSimulatorActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCarbonSimulatorComponent {

  /**
   * Goes through the marker-taking constructor with null; that constructor ignores its argument
   * and chains to the no-argument one, so the result is an empty builder.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Collects the modules and MainComponent for one component. Module fields are public and may be
   * assigned directly before build(). Only appComponent has a setter, and it is the one value
   * build() cannot do without.
   */
  public static final class Builder {
    public ProfileModule profileModule;

    public CoeffContributionModule simulatorModule;

    public KeypassRewriteModule keyPassModule;

    public InMemoryModule carbonModule;

    public RibModule sharedRibModule;

    public ContributionValidationModule homeModule;

    public ContributionInitModule simulatorCarbonModule;

    public RibDetailRepositoryFactory sharedRibDetailModule;

    public RibDataModule ribCommonModule;

    public fr.lorveto.android.common.rib.RibModule ribModule;

    /**
     * Source of every app-wide service the component does not construct itself; all the
     * checkNotNullFromComponent calls below read from it.
     */
    public MainComponent appComponent;

    public Builder() {
    }

    /**
     * The marker parameter is never read; builder() passes null here.
     */
    public Builder(CarbonSimulatorDiModuleA marker) {
      this();
    }

    public Builder setAppComponent(
        MainComponent appComponent) {
      // Throws NullPointerException on a null argument, so a missing MainComponent fails at this
      // call rather than later.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent) ;
      return this;
    }

    /**
     * Each module left null gets a fresh default instance, so callers only set the modules they
     * want to replace. Calling build() twice on one builder reuses the modules filled in the first
     * time, but each call creates a separate component with its own ContributionInMemory provider.
     */
    public CarbonSimulatorInjector build() {
      if(this.simulatorModule == null) {
        this.simulatorModule = new CoeffContributionModule();
      }
      if(this.carbonModule == null) {
        this.carbonModule = new InMemoryModule();
      }
      if(this.sharedRibModule == null) {
        this.sharedRibModule = new RibModule();
      }
      if(this.homeModule == null) {
        this.homeModule = new ContributionValidationModule();
      }
      if(this.simulatorCarbonModule == null) {
        this.simulatorCarbonModule = new ContributionInitModule();
      }
      if(this.sharedRibDetailModule == null) {
        this.sharedRibDetailModule = new RibDetailRepositoryFactory();
      }
      if(this.ribCommonModule == null) {
        this.ribCommonModule = new RibDataModule();
      }
      if(this.ribModule == null) {
        this.ribModule = new fr.lorveto.android.common.rib.RibModule();
      }
      if(this.profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if(this.keyPassModule == null) {
        this.keyPassModule = new KeypassRewriteModule();
      }
      // Throws IllegalStateException naming MainComponent when setAppComponent was never called,
      // because MainComponent has no default.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent,  MainComponent.class);
      // The trailing null fills the marker parameter of the second constructor, which only
      // forwards to the first. carbonModule is passed in but not kept as a field; initialize uses
      // it once.
      return new CarbonSimulatorComponentImpl(simulatorModule, carbonModule, sharedRibModule, homeModule, simulatorCarbonModule, sharedRibDetailModule, ribCommonModule, ribModule, profileModule, keyPassModule, appComponent, null);
    }
  }

  /**
   * Holds the module instances and MainComponent and builds every dependency on demand. Apart from
   * dataProvider nothing is cached: each create method constructs new objects on every call, and
   * nested creates repeat that work, so one activity injection yields several distinct instances
   * of the same type.
   */
  public static final class CarbonSimulatorComponentImpl implements CarbonSimulatorInjector {
    public final CoeffContributionModule simulatorModule;

    public final ProfileModule profileModule;

    public final KeypassRewriteModule keyPassModule;

    public final CarbonSimulatorComponentImpl self = this;

    public final ContributionInitModule simulatorCarbonModule;

    public final RibDataModule ribCommonModule;

    public final RibDetailRepositoryFactory sharedRibDetailModule;

    public final fr.lorveto.android.common.rib.RibModule ribModule;

    public final MainComponent appComponent;

    public final RibModule sharedRibModule;

    public final ContributionValidationModule homeModule;

    /**
     * Memoized through DoubleCheck, so every dataProvider.get() in this component returns the same
     * ContributionInMemory. That one object is what the simulator domain, the contribution store
     * and the init repository share. It stays null until initialize runs.
     */
    public Provider<ContributionInMemory> dataProvider;

    /**
     * Fields are assigned before initialize. initialize must finish before any create method that
     * calls dataProvider.get(), or that call would throw NullPointerException.
     */
    public CarbonSimulatorComponentImpl(CoeffContributionModule simulatorModuleParam, InMemoryModule carbonModuleParam, RibModule sharedRibModuleParam, ContributionValidationModule homeModuleParam, ContributionInitModule simulatorCarbonModuleParam, RibDetailRepositoryFactory sharedRibDetailModuleParam, RibDataModule ribCommonModuleParam, fr.lorveto.android.common.rib.RibModule ribModuleParam, ProfileModule profileModuleParam, KeypassRewriteModule keyPassModuleParam, MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.simulatorModule = simulatorModuleParam;
      this.simulatorCarbonModule = simulatorCarbonModuleParam;
      this.homeModule = homeModuleParam;
      this.profileModule = profileModuleParam;
      this.keyPassModule = keyPassModuleParam;
      this.sharedRibModule = sharedRibModuleParam;
      this.sharedRibDetailModule = sharedRibDetailModuleParam;
      this.ribModule = ribModuleParam;
      this.ribCommonModule = ribCommonModuleParam;
      initialize(simulatorModuleParam, carbonModuleParam, sharedRibModuleParam, homeModuleParam, simulatorCarbonModuleParam, sharedRibDetailModuleParam, ribCommonModuleParam, ribModuleParam, profileModuleParam, keyPassModuleParam, appComponentParam);

    }

    /**
     * Only forwards to the first constructor. The marker argument is dropped, and it is null when
     * reached from build().
     */
    public CarbonSimulatorComponentImpl(CoeffContributionModule simulatorModuleParam, InMemoryModule carbonModuleParam, RibModule sharedRibModuleParam, ContributionValidationModule homeModuleParam, ContributionInitModule simulatorCarbonModuleParam, RibDetailRepositoryFactory sharedRibDetailModuleParam, RibDataModule ribCommonModuleParam, fr.lorveto.android.common.rib.RibModule ribModuleParam, ProfileModule profileModuleParam, KeypassRewriteModule keyPassModuleParam, MainComponent appComponentParam, CarbonSimulatorDiModuleB marker) {
      this(simulatorModuleParam, carbonModuleParam, sharedRibModuleParam, homeModuleParam, simulatorCarbonModuleParam, sharedRibDetailModuleParam, ribCommonModuleParam, ribModuleParam, profileModuleParam, keyPassModuleParam, appComponentParam);
    }

    /**
     * Combines the key pass SharedPreferences with the module's Gson. Each call builds a new
     * storage wrapper and asks the factory for the preferences again.
     */
    public final PreferencesStorage createSharedPreferencesStore() {
      return new PreferencesStorage(createSharedPreferences(),GsonFactory.provideGson(keyPassModule));
    }

    /**
     * Both repositories come straight from MainComponent; a null from either getter throws
     * NullPointerException here rather than inside the interactor.
     */
    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Step-one view model. It receives its own CarbonContributionSimulator, so it shares only the
     * in-memory contribution, not the repositories, with the step-two and step-three view models.
     */
    public final CarbonContributionSimulatorViewModel createSummaryPresenter() {
      return new CarbonContributionSimulatorViewModel(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getIoDispatcher()),createSimulatorDomain());
    }

    /**
     * Called twice while building one StatusChecker, once directly and once through
     * createKeyPassStatusInteractor. The result is two separate repositories over two separate
     * status data sources.
     */
    public final StatusRepository createStatusRepository() {
      return ProfileStatusRepositoryFactory.provideStatusRepository(profileModule,createStatusDataSource(),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Needs only the versioning service. The contribution store and the init repository each get
     * their own mapper from here.
     */
    public final ContributionRequestMapper createRemoteDataSource() {
      return new ContributionRequestMapper(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVersioning()));
    }

    /**
     * Contribution store from homeModule. It receives a new request mapper and the shared
     * ContributionInMemory, the same object that createCarbonDataRepository and
     * createSimulatorDomain receive.
     */
    public final ContributionRepository createSimulatorDataSource() {
      return SimulatorStoreFactory.provideSimulatorStore(homeModule,dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()),createRemoteDataSource(),dataProvider.get());
    }

    public final KeyPassStatusChecker createKeyPassStatusInteractor() {
      return new KeyPassStatusChecker(createStatusRepository(),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()));
    }

    /**
     * Combines navigation, the key pass store, a status repository, profile preferences, SDK
     * config, device info, feature flags and a KeyPassStatusChecker. It is built anew for each
     * simulator domain, so one injection creates three of them.
     */
    public final StatusChecker createKeyPassStatusStore() {
      return new StatusChecker(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNavigation()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()),createStatusRepository(),createSharedPreferencesStatus(),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSdkConfig()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()),createKeyPassStatusInteractor());
    }

    /**
     * Coefficient repository from simulatorModule. Unlike the two contribution repositories, it
     * takes no ContributionInMemory and no request mapper.
     */
    public final CoeffCompensationRepository createSimulatorRepository() {
      return SimulatorDataSourceFactory.provideSimulatorDataSource(simulatorModule,dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()));
    }

    public final ProfileInteractor createSharedPreferencesStatus() {
      return new ProfileInteractor(createSharedPreferencesStore());
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * Step-three view model, built the same way as the step-one one but with its own simulator
     * domain instance.
     */
    public final CarbonContributionStep3ViewModel createDetailPresenter() {
      return new CarbonContributionStep3ViewModel(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getIoDispatcher()),createSimulatorDomain());
    }

    /**
     * Step-two view model. Besides its simulator domain, it takes the Rib list use case and the
     * Rib detail interactor, which pull in the whole Rib repository and PDF chain below.
     */
    public final CarbonContributionSimulatorStep2ViewModel createSimulatorPresenter() {
      return new CarbonContributionSimulatorStep2ViewModel(createRibDomain(),createRibDetailInteractor(),createSimulatorDomain(),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMaskedNumberFormatter()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getIoDispatcher()));
    }

    /**
     * Init repository from simulatorCarbonModule. It works on the same ContributionInMemory object
     * as the contribution store and the simulator domain, and gets its own request mapper.
     */
    public final ContributionInitRepository createCarbonDataRepository() {
      return SimulatorRepositoryFactory.provideSimulatorRepository(simulatorCarbonModule,dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()),createRemoteDataSource(),dataProvider.get());
    }

    @Override
    public void inject(CarbonContributionSimulatorActivity activity) {
      // The only method of the CarbonSimulatorInjector contract here; the activity that
      // injectMembers returns is discarded.
      injectMembers(activity);
    }

    /**
     * The Android Context comes from MainComponent; keyPassModule's factory decides which
     * preferences are returned.
     */
    public final SharedPreferences createSharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(keyPassModule,dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * The kotlin.Unit type comes from the profile module's key pass status source as it stands.
     */
    public final DataSource<Unit, JsonKeyPassStatusResponse> createStatusDataSource() {
      // Uses the profile module and the shared data source factory; each status repository gets a
      // new data source.
      return KeyPassStatusSourceProvider.provideKeyPassStatusSource(profileModule,dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    /**
     * Assembles the domain object that all three view models use. Each call creates a new
     * coefficient repository, init repository, contribution store and status checker, while the
     * ContributionInMemory passed second is the single memoized instance.
     */
    public final CarbonContributionSimulator createSimulatorDomain() {
      return new CarbonContributionSimulator(createSimulatorRepository(), dataProvider.get(),createCarbonDataRepository(),createSimulatorDataSource(),createKeyPassStatusStore());
    }

    /**
     * The rating presenter gets a fresh NotationInteractor plus two executors and the feature
     * flipper from MainComponent.
     */
    public final RatingPresenter createNotationHelper() {
      return new RatingPresenter(createNotationInteractor(),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final BatchManager createBatchHelper() {
      // Called twice by injectMembers, so the activity receives two distinct BatchManager
      // instances, one through injectBatch and one through injectBatchClient.
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    public final void initialize(final CoeffContributionModule simulatorModuleParam, final InMemoryModule carbonModuleParam, final RibModule sharedRibModuleParam, final ContributionValidationModule homeModuleParam, final ContributionInitModule simulatorCarbonModuleParam, final RibDetailRepositoryFactory sharedRibDetailModuleParam, final RibDataModule ribCommonModuleParam, final fr.lorveto.android.common.rib.RibModule ribModuleParam, final ProfileModule profileModuleParam, final KeypassRewriteModule keyPassModuleParam, final MainComponent appComponentParam) {
      // DoubleCheck wraps the module's factory, so the ContributionInMemory is created on the
      // first get() and reused for the component's lifetime, also across threads. The other
      // parameters are not used here.
      this.dataProvider = dagger.internal.DoubleCheck.provider(SimulatorDataFactory.create(carbonModuleParam));
    }

    public final RibListUseCase createRibDomain() {
      return new RibListUseCase(createRibRepository());
    }

    public final RibDetailInteractor createRibDetailInteractor() {
      // Combines the Rib detail repository with a PDF interactor; both are rebuilt on each call.
      return new RibDetailInteractor(createRibDetailRepository(),createRibPdfInteractor());
    }

    public final RibListRepository createRibRepository() {
      return ShareribRepositoryFactory.provideRepository(sharedRibModule,dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final RibPdfInteractor createRibPdfInteractor() {
      // ribModule supplies the interactor, and ribCommonModule supplies the file repository; the
      // PDF repository comes from createRibPdfRepository, which also uses ribCommonModule. The
      // Context comes from MainComponent.
      return RibPdfInteractorFactory.providePdfInteractor(ribModule,dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext()),createRibPdfRepository(),RibFileRepositoryFactory.fileRepository(ribCommonModule));
    }

    public final RibPdfRepository createRibPdfRepository() {
      // Takes the session store, feature flags and versioning on top of the data source factory,
      // cache manager and error reporter the other repositories use.
      return RibPdfRepositoryFactory.ribPdfRepository(ribCommonModule,dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVersioning()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    public final RibDetailRepository createRibDetailRepository() {
      return DetailRepositoryFactory.provideDetailRepository(sharedRibDetailModule,dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Writes every dependency into the activity through the static injector helpers in a fixed
     * order. Each create call runs where it appears, so the view models are built summary first,
     * then step two, then detail. A null from any checked MainComponent getter throws
     * NullPointerException and leaves the activity partly injected.
     */
    public final CarbonContributionSimulatorActivity injectMembers(CarbonContributionSimulatorActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchHelper());
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationHelper());
      BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      // A second BatchManager, separate from the one given to injectBatch above.
      GreenActivityInjector.injectBatchClient(instance, createBatchHelper());
      GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      // The last four helpers set the push toggle and the three step view models, each view model
      // with its own simulator domain.
      CarbonSimulatorActivityInjector.injectPushRegistrar(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPushManager()));
      CarbonSimulatorActivityInjector.injectSummaryPresenter(instance, createSummaryPresenter());
      CarbonSimulatorActivityInjector.injectSimulatorPresenter(instance, createSimulatorPresenter());
      CarbonSimulatorActivityInjector.injectDetailPresenter(instance, createDetailPresenter());
      return instance;
    }
  }
}
