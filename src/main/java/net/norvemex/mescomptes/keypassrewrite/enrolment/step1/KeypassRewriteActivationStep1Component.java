/*
 * Builds and wires the objects for the two keypass activation screens. Shared services come from
 * the app-wide MainComponent, and everything else is created here. The Builder fills in default
 * module objects and requires a MainComponent before build returns the implementation as an
 * ActivationStep1Navigator. Each activity callback runs one inject method that first sets the
 * common base, authenticated and themed activity fields, then the screen's own view models.
 * Nothing is cached: every provide method calls its constructors or factory methods again on each
 * call, so objects built here are never reused across provide calls.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step1;

import android.content.SharedPreferences;

import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.BrandMessageProvider;
import fr.lorveto.keypass.rewrite.ConfirmEnrolmentRepositoryFactory;
import fr.lorveto.keypass.rewrite.DeleteEnrolmentRepositoryFactory;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRepositoryFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper;
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels;
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor;
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository;
import fr.lorveto.keypass.rewrite.interactor.ConfirmEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteActivationInteractor;
import fr.lorveto.keypass.rewrite.interactor.TelematicEnrolmentInteractor;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRepository;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.KeypassConfirmDataTransformer;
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
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.step1.KeypassRewriteActivationStep1ViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.step2.ActivationStep2ViewModel;

import com.alremex.bfi.activation.high.TrustSdk;

import net.norvemex.mescomptes.keypassrewrite.enrolment.step2.ActivationStep2Injector;
import net.norvemex.mescomptes.keypassrewrite.enrolment.step2.KeypassRewriteActivationStep2Activity;
import net.norvemex.mescomptes.main.MainComponent;

/** Dependency graph for the keypass rewrite activation steps 1 and 2. */
public final class KeypassRewriteActivationStep1Component {

  /**
   * Passes a null marker to the tagged Builder constructor, which ignores it and delegates to the
   * no-argument constructor, so this behaves exactly like new Builder().
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * The three module fields are public and may be assigned directly before build. Any left null
   * are replaced by freshly constructed defaults, while appComponent has no default and must be
   * supplied.
   */
  public static final class Builder {
    public fr.lorveto.keypass.rewrite.KeypassRepositoryFactory repositoryModule;
    public fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory tasdkModule;
    public fr.lorveto.keypass.rewrite.KeypassRewriteModule rewriteModule;
    public net.norvemex.mescomptes.main.MainComponent appComponent;

    /**
     * Rejects null at once through checkNotNull, so a null app component fails with a
     * NullPointerException here rather than later in build.
     */
    public Builder appComponent(
        net.norvemex.mescomptes.main.MainComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Defaults are written back onto this builder before the requirement check runs. A second
     * build on the same builder therefore reuses the module objects created by the first, although
     * each build returns a new ComponentImpl.
     */
    public ActivationStep1Navigator build() {
      if (repositoryModule == null) {
        this.repositoryModule =
            new fr.lorveto.keypass.rewrite.KeypassRepositoryFactory();
      }

      if (tasdkModule == null) {
        this.tasdkModule =
            new fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory();
      }

      if (rewriteModule == null) {
        this.rewriteModule = new fr.lorveto.keypass.rewrite.KeypassRewriteModule();
      }

      // Throws IllegalStateException when appComponent was never set; the module fields may
      // already have been filled with defaults by then.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, net.norvemex.mescomptes.main.MainComponent.class);
      return new KeypassRewriteActivationStep1Component.ComponentImpl(
        repositoryModule,
        tasdkModule,
        rewriteModule,
        appComponent,
        null
      );
    }

    public Builder() {}

    /**
     * The placeholder argument is never read; its type only gives this constructor a signature
     * distinct from the no-argument one.
     */
    public Builder(Step1Placeholder placeholder) {
      this();
    }
  }

  /**
   * Holds the three modules and the app component for its whole life. The provide methods below
   * keep no fields of their own, so the only lasting state is in these references and in whatever
   * the app component's getters return.
   */
  public static final class ComponentImpl implements ActivationStep1Navigator {
    public final ComponentImpl self = this;
    public final net.norvemex.mescomptes.main.MainComponent appComponent;
    public final fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory tasdkModule;
    public final fr.lorveto.keypass.rewrite.KeypassRewriteModule rewriteModule;
    public final fr.lorveto.keypass.rewrite.KeypassRepositoryFactory repositoryModule;

    public ComponentImpl(
        KeypassRepositoryFactory repositoryModule,
        TaDataSourceFactory tasdkModule,
        KeypassRewriteModule rewriteModule,
        MainComponent appComponent) {
      this.appComponent = appComponent;
      this.tasdkModule = tasdkModule;
      this.rewriteModule = rewriteModule;
      this.repositoryModule = repositoryModule;
    }

    /**
     * Same as the four-argument constructor; the marker is ignored, and build passes null for it.
     */
    public ComponentImpl(
        KeypassRepositoryFactory repositoryModule,
        TaDataSourceFactory tasdkModule,
        KeypassRewriteModule rewriteModule,
        MainComponent appComponent,
        Step1Placeholder2 placeholder) {
      this(repositoryModule, tasdkModule, rewriteModule, appComponent);
    }

    /**
     * Step 1 entry point: fills every injected field of the given activity in place and discards
     * the returned reference.
     */
    @Override
    public void onStep1Activity(KeypassRewriteActivationStep1Activity activity) {
      injectStep1Fields(activity);
    }
    /**
     * Step 2 entry point; this activity's whole graph is built again, independently of anything
     * step 1 received.
     */
    @Override
    public void onStep2Activity(KeypassRewriteActivationStep2Activity activity) {
      injectStep2Fields(activity);
    };

    /**
     * Field groups are set in a fixed order: base activity fields, then authenticated-activity
     * fields, app-level authenticated fields, theme source, and finally green-activity fields.
     * provideBatchConfig runs twice in this method, so injectBatch and injectBatchClient receive
     * two separate BatchManager objects built from the same app component values.
     */
    public final KeypassRewriteActivationStep1Activity injectStep1Fields(
        KeypassRewriteActivationStep1Activity instance) {
      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, provideBatchConfig());
      // Getters wrapped in Preconditions.checkNotNullFromComponent throw if the app component returns null; the few
      // unwrapped getters, such as the batch providers, pass null through.
      fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, provideBellaRen());
      fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, provideNotationManager());
      fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));

      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));

      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));

      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, provideBatchConfig());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));

      // Built last and separately from step 2, so step 1 and step 2 never share a KeypassRewriteActivationStep1ViewModel
      // or its interactors.
      Step1ViewModelInjector.injectViewModel(
        instance,
        provideStep1ViewModel()
      );
      return instance;
    }

    /**
     * Performs the common field injection of injectStep1Fields call for call; the two lists are
     * separate code, so an edit to one does not reach the other.
     */
    public final KeypassRewriteActivationStep2Activity injectStep2Fields(
      KeypassRewriteActivationStep2Activity instance) {
      fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, provideBatchConfig());
      fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, provideBellaRen());
      fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, provideNotationManager());
      fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));

      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));

      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));

      net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));

      net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, provideBatchConfig());
      net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));

      // Each of the three view models comes from its own provider chain. For example, the
      // TaEnrolmentInteractor inside the step-2 view model is a different object from either of
      // the two reached through the enrolment view model.
      ActivationStep2Injector.injectStep2ViewModel(instance, provideStep2ViewModel());
      ActivationStep2Injector.injectEnrolmentViewModel(instance, provideEnrolmentViewModel());
      ActivationStep2Injector.injectAnalyticsViewModel(instance, provideAnalyticsViewModel());
      return instance;
    }

    /**
     * Enrolment chain: an EnrolmentDataSource feeds this repository, which feeds
     * TaEnrolmentInteractor. Each TaSdkLogFormatter in this class is constructed inline rather
     * than provided.
     */
    public final EnrolmentRepository provideEnrolmentRepository() {
      return new EnrolmentRepository(provideEnrolmentDataSource(), new TaSdkLogFormatter());
    }

    /**
     * The profile, enrolment and base data source providers each call provideTrustSdk themselves,
     * so every data source is built with its own WtaClientFactory call.
     */
    public final ProfileDataSource provideProfileDataSource() {
      return ProfileDataSourceFactory.provideProfileDataSource(tasdkModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), provideTrustSdk());
    }

    /**
     * Combines the SDK-side ProfileRepository with the preferences-backed ProfileInteractor, plus
     * the app's analytics tracker, which must be non-null.
     */
    public final TaProfileInteractor provideTaProfileInteractor() {
      return new TaProfileInteractor(provideProfileRepository(), provideProfileInteractor(),
          new TaSdkLogFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker()));
    }

    public final ProfileRepository provideProfileRepository() {
      return new ProfileRepository(provideProfileDataSource(), new TaSdkLogFormatter());
    }

    /**
     * Obtained through the rewrite module and the app context; reached mainly through
     * providePreferencesStorage for the profile interactors.
     */
    public final SharedPreferences provideSharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(rewriteModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    public final NotationInteractor provideNotationInteractor() {
      return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Each rating presenter gets a new NotationInteractor, two executors from the app component
     * and the feature flipper; all four must be non-null.
     */
    public final RatingPresenter provideNotationManager() {
      return new RatingPresenter(provideNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Combines the app's data source factory with its endpoint resolver; both getters must return
     * non-null.
     */
    public final EndPointResolver provideBellaRen() {
      return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * Called once per SDK data source built; the factory receives the TA SDK module and the app
     * context every time.
     */
    public final TrustSdk provideTrustSdk() {
      return WtaClientFactory.provideWtaClient(tasdkModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    public final BrandMessageProvider provideBrandMessageProvider() {
      return new BrandMessageProvider(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVersioning()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResources()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    public final BatchManager provideBatchConfig() {
      return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(),
          appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Builds its own AnalyticsInteractor, and through it its own AnalyticsLabels and
     * AnalyticsRepository. These are separate from the ones that provideAnalyticsViewModel
     * creates.
     */
    public final TaErrorMessageMapper provideTaErrorMessageMapper() {
      return new TaErrorMessageMapper(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResources()),
          provideAnalyticsInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker()));
    }

    public final ConfirmEnrolmentInteractor provideConfirmEnrolmentInteractor() {
      return new ConfirmEnrolmentInteractor(provideConfirmEnrolmentRepository());
    }

    /**
     * Takes the same app component arguments as provideDeleteEnrolmentRepository plus a new
     * KeypassConfirmDataTransformer. isFeatureEnabled is passed without a null check.
     */
    public final ConfirmEnrolmentRepository provideConfirmEnrolmentRepository() {
      return ConfirmEnrolmentRepositoryFactory.provideConfirmEnrolmentRepository(repositoryModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), appComponent.isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVersioningPath()),
          new KeypassConfirmDataTransformer());
    }

    /**
     * Combines the delete-enrolment repository, the preferences-backed ProfileInteractor and the
     * SDK enrolment interactor, each freshly built for this interactor.
     */
    public final TelematicEnrolmentInteractor provideTelematicEnrolmentInteractor() {
      return new TelematicEnrolmentInteractor(provideDeleteEnrolmentRepository(), provideProfileInteractor(),
          provideTaEnrolmentInteractor());
    }

    /**
     * Mirrors provideConfirmEnrolmentRepository but without a data transformer; every
     * object-valued getter except isFeatureEnabled is null-checked.
     */
    public final DeleteEnrolmentRepository provideDeleteEnrolmentRepository() {
      return DeleteEnrolmentRepositoryFactory.provideDeleteEnrolmentRepository(repositoryModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), appComponent.isFeatureEnabled(),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getVersioningPath()));
    }

    /**
     * The widest graph in this class: it pulls in the enrolment, profile, confirmation and base
     * SDK interactors. One call therefore triggers three provideTrustSdk calls, one each through
     * the enrolment, profile and base data sources.
     */
    public final KeypassRewriteActivationInteractor provideActivationInteractor() {
      return new KeypassRewriteActivationInteractor(provideTaEnrolmentInteractor(), provideTaProfileInteractor(),
          provideConfirmEnrolmentInteractor(), provideTaBaseInteractor(),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNavigation()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSdkConfig()));
    }

    /**
     * Needs the base and enrolment SDK interactors plus an error mapper. One call thus makes two
     * provideTrustSdk calls and creates two AnalyticsLabels objects, one passed directly and one
     * inside the error mapper's AnalyticsInteractor.
     */
    public final KeypassRewriteActivationStep1ViewModel provideStep1ViewModel() {
      return new KeypassRewriteActivationStep1ViewModel(provideTaBaseInteractor(), provideTaEnrolmentInteractor(), provideTaErrorMessageMapper(),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNavigation()), provideAnalyticsLabels(),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getIoDispatcher()));
    }

    /**
     * Unlike step 1, this view model receives a coroutine scope from the app component instead of
     * an IO dispatcher, and no base interactor.
     */
    public final ActivationStep2ViewModel provideStep2ViewModel() {
      return new ActivationStep2ViewModel(provideTaEnrolmentInteractor(), provideTaErrorMessageMapper(),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()), provideAnalyticsLabels(),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()));
    }

    /**
     * Reaches TaEnrolmentInteractor twice, once through the activation interactor and once through
     * the telematic interactor, and the two are distinct objects. Together with the profile
     * interactor inside the telematic interactor, this view model holds several independent views
     * of the same stored data.
     */
    public final KeypassRewriteActivationViewModel provideEnrolmentViewModel() {
      return new KeypassRewriteActivationViewModel(provideActivationInteractor(), provideBrandMessageProvider(),
          provideTelematicEnrolmentInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNavigation()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getIoDispatcher()));
    }

    /**
     * Built from the app's navigation object alone; every caller, direct or nested, gets its own
     * copy.
     */
    public final AnalyticsLabels provideAnalyticsLabels() {
      return new AnalyticsLabels(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNavigation()));
    }

    /**
     * Labels and repository are both new per call, so analytics interactors created for different
     * consumers share no state built here.
     */
    public final AnalyticsInteractor provideAnalyticsInteractor() {
      return new AnalyticsInteractor(provideAnalyticsLabels(), provideAnalyticsRepository());
    }

    public final AnalyticsRepository provideAnalyticsRepository() {
      return new AnalyticsRepository(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    public final AnalyticsViewModel provideAnalyticsViewModel() {
      return new AnalyticsViewModel(provideAnalyticsInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getNavigation()));
    }

    /**
     * Pairs preferences with a Gson supplied through the rewrite module; both the storage and its
     * Gson are requested anew on each call.
     */
    public final PreferencesStorage providePreferencesStorage() {
      return new PreferencesStorage(provideSharedPreferences(), GsonFactory.provideGson(rewriteModule));
    }

    public final ProfileInteractor provideProfileInteractor() {
      return new ProfileInteractor(providePreferencesStorage());
    }

    /**
     * Base SDK data source, built like the profile and enrolment ones from the TA SDK module, the
     * app's data source factory and a new TrustSdk lookup.
     */
    public final SdkDataSource provideSdkDataSource() {
      return BaseDataSourceFactory.provideBaseDataSource(tasdkModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), provideTrustSdk());
    }

    public final TaBaseInteractor provideTaBaseInteractor() {
      return new TaBaseInteractor(provideBaseRepository());
    }

    public final BaseRepository provideBaseRepository() {
      return new BaseRepository(provideSdkDataSource(), new TaSdkLogFormatter());
    }

    public final EnrolmentDataSource provideEnrolmentDataSource() {
      return EnrolmentDataSourceFactory.provideEnrolmentDataSource(tasdkModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), provideTrustSdk());
    }

    /**
     * Used by both view model chains and the activation and telematic interactors; each use builds
     * a fresh repository and data source underneath.
     */
    public final TaEnrolmentInteractor provideTaEnrolmentInteractor() {
      return new TaEnrolmentInteractor(provideEnrolmentRepository());
    }
  }
}
