/*
 * Assembles the dependencies of KeypassRewriteMoveKeyActivity and writes them into its fields. The
 * Builder takes the required MainComponent and fills in any of the three unset module objects with
 * fresh instances. It then hands all four to MoveKeyComponentImpl. When handle is called, the
 * implementation builds each dependency through chains of private provider methods that end in
 * MainComponent getters or module factory calls. It then sets the activity's fields in base,
 * authenticated, green-themed and screen-specific groups. The implementation keeps no provider
 * state, so every object made with new is built afresh on each call to handle.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.movekey;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import android.content.SharedPreferences;

import com.alremex.bfi.activation.high.TrustSdk;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.BrandMessageProvider;
import fr.lorveto.keypass.rewrite.ConfirmEnrolmentRepositoryFactory;
import fr.lorveto.keypass.rewrite.DeleteEnrolmentRepositoryFactory;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.InitEnrolmentRepositoryFactory;
import fr.lorveto.keypass.rewrite.KeypassRepositoryFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper;
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels;
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor;
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository;
import fr.lorveto.keypass.rewrite.interactor.ConfirmEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.interactor.InitEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteActivationInteractor;
import fr.lorveto.keypass.rewrite.interactor.TelematicEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRepository;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.KeypassConfirmDataTransformer;
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentRepository;
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeDataTransformer;
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentRepository;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.BaseDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.EnrolmentDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.ProfileDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepository;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.enrolment.EnrolmentRepository;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository;
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeEnrolmentViewModel;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Entry point for the component; builder() is the only way to get a Builder, since the Builder
 * constructor is private.
 */
public final class DaggerMoveKeyComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only appComponent can be set from outside; the three module fields stay null until build
   * assigns default instances to them.
   */
  public static final class Builder {

    /**
     * Passed to the confirm, delete and init enrolment repository factories.
     */
    private KeypassRepositoryFactory enrolmentModule;

    /**
     * Passed to the WtaClientFactory and to the base, enrolment and profile data source factories.
     */
    private TaDataSourceFactory tasdkModule;

    /**
     * Supplies the SharedPreferences instance and the Gson that PreferencesStorage uses.
     */
    private KeypassRewriteModule keypassModule;

    private MainComponent appComponent;

    private Builder() {}

    /**
     * The only required input; Preconditions.checkNotNull rejects a null component here instead of waiting
     * for build().
     */
    public Builder appComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each missing module gets a new default instance before the requirement check. If
     * appComponent was never set, checkBuilderRequirement throws IllegalStateException. A second
     * call to build reuses the module objects assigned on the first call.
     */
    public MoveKeyCallback build() {
      if (this.enrolmentModule == null) {
        this.enrolmentModule = new KeypassRepositoryFactory();
      }
      if (this.tasdkModule == null) {
        this.tasdkModule = new TaDataSourceFactory();
      }
      if (this.keypassModule == null) {
        this.keypassModule = new KeypassRewriteModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new MoveKeyComponentImpl(
          enrolmentModule, tasdkModule, keypassModule, appComponent);
    }
  }

  /**
   * Holds the parent component and the three modules for its whole lifetime; every dependency is
   * built on demand from these four fields.
   */
  private static final class MoveKeyComponentImpl implements MoveKeyCallback {

    private final MoveKeyComponentImpl self = this;

    private final MainComponent appComponent;

    private final KeypassRepositoryFactory enrolmentModule;
    private final TaDataSourceFactory tasdkModule;
    private final KeypassRewriteModule keypassModule;

    private MoveKeyComponentImpl(
        KeypassRepositoryFactory enrolmentModuleParam,
        TaDataSourceFactory tasdkModuleParam,
        KeypassRewriteModule keypassModuleParam,
        MainComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.enrolmentModule = enrolmentModuleParam;
      this.tasdkModule = tasdkModuleParam;
      this.keypassModule = keypassModuleParam;
    }


    /**
     * The only way into injection; injectActivity returns the same activity it was given, so its
     * result is not needed here.
     */
    @Override
    public void handle(KeypassRewriteMoveKeyActivity activity) {
      injectActivity(activity);
    }

    /**
     * A new BatchManager is built on each call. injectActivity calls this twice, so the
     * injectBatch and injectBatchClient fields hold two distinct objects. Only the environment is
     * null-checked; the other four values are passed through as they are.
     */
    private BatchManager batchRunner() {
      return new BatchManager(
          checkNotNullFromComponent(appComponent.getEnvironment()),
          appComponent.getAppCode(),
          appComponent.getMaxCacheSize(),
          appComponent.getRetryCount(),
          appComponent.getMaxRetries());
    }

    /**
     * Wraps a new NotationInteractor together with two executors and the feature flipper taken
     * from the parent component.
     */
    private RatingPresenter notationHelper() {
      return new RatingPresenter(
          notationUseCase(),
          checkNotNullFromComponent(appComponent.getExecutor()),
          checkNotNullFromComponent(appComponent.getAppExecutor()),
          checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    private EndPointResolver bellaRenService() {
      return new EndPointResolver(
          checkNotNullFromComponent(appComponent.getDataSourceFactory()), checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    private NotationInteractor notationUseCase() {
      return new NotationInteractor(
          checkNotNullFromComponent(appComponent.getNotationTagRepository()), checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Called once per data source, so the base, enrolment and profile data sources each request
     * the client from WtaClientFactory separately, with the same module and context.
     */
    private TrustSdk trustSdk() {
      return WtaClientFactory.provideWtaClient(tasdkModule, checkNotNullFromComponent(appComponent.getContext()));
    }

    private BrandMessageProvider enrolmentConfig() {
      return new BrandMessageProvider(
          checkNotNullFromComponent(appComponent.getVersioning()),
          checkNotNullFromComponent(appComponent.getResources()),
          checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * First link of the base chain, which runs data source, then BaseRepository, then
     * TaBaseInteractor. baseInteractor is called by both moveKeyInteractor and
     * initializeViewModel, and each call builds its own chain.
     */
    private SdkDataSource tasdkBaseDataSource() {
      return BaseDataSourceFactory.provideBaseDataSource(
          tasdkModule,
          checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          trustSdk());
    }

    private BaseRepository baseRepository() {
      return new BaseRepository(tasdkBaseDataSource(), new TaSdkLogFormatter());
    }

    private TaBaseInteractor baseInteractor() {
      return new TaBaseInteractor(baseRepository());
    }

    /**
     * The enrolment chain mirrors the base chain. It feeds tasdkEnrolmentInteractor, which
     * deleteEnrolmentInteractor, moveKeyInteractor and initializeViewModel each call.
     */
    private EnrolmentDataSource enrolmentDataSource() {
      return EnrolmentDataSourceFactory.provideEnrolmentDataSource(
          tasdkModule,
          checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          trustSdk());
    }

    private EnrolmentRepository tasdkEnrolmentRepository() {
      return new EnrolmentRepository(enrolmentDataSource(), new TaSdkLogFormatter());
    }

    private TaEnrolmentInteractor tasdkEnrolmentInteractor() {
      return new TaEnrolmentInteractor(tasdkEnrolmentRepository());
    }

    private ProfileDataSource profileDataSource() {
      return ProfileDataSourceFactory.provideProfileDataSource(
          tasdkModule,
          checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          trustSdk());
    }

    private ProfileRepository profileRepository() {
      return new ProfileRepository(profileDataSource(), new TaSdkLogFormatter());
    }

    /**
     * Reached only through sharedPreferencesDataSource; it pairs the module's SharedPreferences
     * with the module's Gson.
     */
    private PreferencesStorage sharedPreferencesRepository() {
      return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(
          keypassModule));
    }

    /**
     * The second argument is the ProfileInteractor over local preferences, given alongside the
     * repository built from the profile data source.
     */
    private TaProfileInteractor profileInteractor() {
      return new TaProfileInteractor(profileRepository(), sharedPreferencesDataSource(),
          new TaSdkLogFormatter(), checkNotNullFromComponent(appComponent.getAnalyticsTracker()));
    }


    private SharedPreferences sharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(
          keypassModule,
          checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * Builds its own AnalyticsInteractor, so error mapping does not share one with the instance
     * analyticsViewModel receives.
     */
    private TaErrorMessageMapper enrolmentService() {
      return new TaErrorMessageMapper(
          checkNotNullFromComponent(appComponent.getResources()),
          analyticsInteractor(),
          checkNotNullFromComponent(appComponent.getAnalyticsTracker()));
    }

    /**
     * The three enrolment repository factories take the same parent inputs: the data source
     * factory, the feature flag, the cache manager, the error reporter and the versioning path.
     * Confirm and init also receive a new data transformer; delete does not.
     */
    private ConfirmEnrolmentRepository confirmEnrolmentRepository() {
      return ConfirmEnrolmentRepositoryFactory.provideConfirmEnrolmentRepository(
          enrolmentModule,
          checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          appComponent.isFeatureEnabled(),
          checkNotNullFromComponent(appComponent.getCacheManager()),
          checkNotNullFromComponent(appComponent.getErrorReporter()),
          checkNotNullFromComponent(appComponent.getVersioningPath()),
          new KeypassConfirmDataTransformer());
    }

    private DeleteEnrolmentRepository deleteEnrolmentRepository() {
      return DeleteEnrolmentRepositoryFactory.provideDeleteEnrolmentRepository(
          enrolmentModule,
          checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          appComponent.isFeatureEnabled(),
          checkNotNullFromComponent(appComponent.getCacheManager()),
          checkNotNullFromComponent(appComponent.getErrorReporter()),
          checkNotNullFromComponent(appComponent.getVersioningPath()));
    }

    private KeypassInitializeEnrolmentRepository initEnrolmentRepository() {
      return InitEnrolmentRepositoryFactory.provideInitEnrolmentRepository(
          enrolmentModule,
          checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          appComponent.isFeatureEnabled(),
          checkNotNullFromComponent(appComponent.getCacheManager()),
          checkNotNullFromComponent(appComponent.getErrorReporter()),
          checkNotNullFromComponent(appComponent.getVersioningPath()),
          new KeypassInitializeDataTransformer());
    }

    private ConfirmEnrolmentInteractor enrolmentInteractor() {
      return new ConfirmEnrolmentInteractor(confirmEnrolmentRepository());
    }

    /**
     * Builds a TelematicEnrolmentInteractor from the delete repository, the local profile
     * preferences and the enrolment interactor. The activation view model receives it as its third
     * argument.
     */
    private TelematicEnrolmentInteractor deleteEnrolmentInteractor() {
      return new TelematicEnrolmentInteractor(deleteEnrolmentRepository(),
          sharedPreferencesDataSource(), tasdkEnrolmentInteractor());
    }

    private InitEnrolmentInteractor initEnrolmentInteractor() {
      return new InitEnrolmentInteractor(initEnrolmentRepository());
    }

    /**
     * Combines the enrolment, profile and base interactors with the confirm-enrolment interactor.
     * Each comes from its own fresh chain, so none of their repositories is shared with the other
     * view models.
     */
    private KeypassRewriteActivationInteractor moveKeyInteractor() {
      return new KeypassRewriteActivationInteractor(tasdkEnrolmentInteractor(),
          profileInteractor(),
          enrolmentInteractor(), baseInteractor(), checkNotNullFromComponent(appComponent.getNavigation()),
          checkNotNullFromComponent(appComponent.getSdkConfig()));
    }

    private AnalyticsInteractor analyticsInteractor() {
      return new AnalyticsInteractor(analyticsDomain(), analyticsRepository());
    }

    /**
     * Receives moveKeyInteractor, the brand message provider and the telematic interactor; it is
     * injected into the activity's activationViewModel field.
     */
    private KeypassRewriteActivationViewModel enrolmentViewModel() {
      return new KeypassRewriteActivationViewModel(
          moveKeyInteractor(), enrolmentConfig(), deleteEnrolmentInteractor(), checkNotNullFromComponent(appComponent.getNavigation()),
          checkNotNullFromComponent(appComponent.getCoroutineScope()));
    }

    private AnalyticsLabels analyticsDomain() {
      return new AnalyticsLabels(checkNotNullFromComponent(appComponent.getNavigation()));
    }

    private AnalyticsRepository analyticsRepository() {
      return new AnalyticsRepository(checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    private AnalyticsViewModel analyticsViewModel() {
      return new AnalyticsViewModel(analyticsInteractor(), checkNotNullFromComponent(appComponent.getNavigation()));
    }

    /**
     * The widest graph in this component: init-enrolment, base and enrolment interactors, local
     * profile storage, error mapping, resources, navigation, analytics and coroutine scope. It
     * ends up in the activity's viewModel field.
     */
    private InitializeEnrolmentViewModel initializeViewModel() {
      return new InitializeEnrolmentViewModel(
          initEnrolmentInteractor(),
          baseInteractor(),
          tasdkEnrolmentInteractor(),
          sharedPreferencesDataSource(),
          checkNotNullFromComponent(appComponent.getResources()),
          enrolmentService(),
          checkNotNullFromComponent(appComponent.getNavigation()),
          checkNotNullFromComponent(appComponent.getAnalytics()),
          checkNotNullFromComponent(appComponent.getCoroutineScope()));
    }

    private ProfileInteractor sharedPreferencesDataSource() {
      return new ProfileInteractor(sharedPreferencesRepository());
    }

    /**
     * Fields are set in a fixed order by layer: base activity, authenticated activity,
     * green-themed activity, then the three view models. A checkNotNullFromComponent call throws
     * NullPointerException when the parent returns null. That stops injection partway and leaves
     * all later fields unset.
     */
    private KeypassRewriteMoveKeyActivity injectActivity(
        KeypassRewriteMoveKeyActivity instance) {

      BaseActivityInjector
              .injectBatch(instance, batchRunner());
      BaseActivityInjector.injectAnalytics(instance, checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenService());
      BaseActivityInjector.injectRepository(instance, checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationHelper());
      BaseActivityInjector.injectCelebrus(instance, checkNotNullFromComponent(appComponent.getCelebrus()));

      // AUTHENTICATED INJECTOR
      BaseAuthenticatedActivityInjector
              .injectSession(instance, checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector
              .injectCoreCommon(instance, checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance,
              checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance,
              checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

      GreenThemedActivityInjector.injectThemeSource(instance, checkNotNullFromComponent(appComponent.getNavigator()));
      // Receives the second BatchManager built by batchRunner.
      GreenActivityInjector.injectBatchClient(instance, batchRunner());
      GreenActivityInjector.injectFeatureFlipper(instance, checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, checkNotNullFromComponent(appComponent.getLoginFeature()));

      // ACTIVITY INJECTOR
      MoveKeyActivityInjector.setInitializeViewModel(instance, initializeViewModel());
      MoveKeyActivityInjector.setEnrolmentViewModel(instance, enrolmentViewModel());
      MoveKeyActivityInjector.setAnalyticsViewModel(instance, analyticsViewModel());

      return instance;
    }

  }
}
