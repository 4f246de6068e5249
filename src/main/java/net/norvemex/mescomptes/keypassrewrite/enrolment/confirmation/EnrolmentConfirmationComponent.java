package net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels;
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor;
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository;
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class EnrolmentConfirmationComponent {
  public static EnrolmentConfirmationComponentBuilder newBuilder() {
    return new EnrolmentConfirmationComponentBuilder(null);
  }

  public static final class EnrolmentConfirmationComponentBuilder {
    public MainComponent appModule;

    public EnrolmentConfirmationComponentBuilder() {
    }

    public EnrolmentConfirmationComponentBuilder(KeypassEnrolmentConfirmationReservedA marker) {
      this();
    }

    public EnrolmentConfirmationComponentBuilder setAppModule(MainComponent appModule) {
      // Rejects a null app module at the point it is set.
      this.appModule = Preconditions.b(appModule);
      return this;
    }

    public ConfirmationListener build() {
      // Fails the build when setAppModule was never called.
      Preconditions.checkBuilderRequirement(appModule, MainComponent.class);
      return new EnrolmentConfirmationComponentImpl(appModule, null);
    }
  }

  public static final class EnrolmentConfirmationComponentImpl implements ConfirmationListener {
    public final MainComponent appModule;

    /**
     * Refers to this same instance.
     */
    public final EnrolmentConfirmationComponentImpl self = this;

    public EnrolmentConfirmationComponentImpl(MainComponent appModule) {
      this.appModule = appModule;
    }

    public EnrolmentConfirmationComponentImpl(MainComponent appModule,
        KeypassEnrolmentConfirmationReservedC marker) {
      this(appModule);
    }

    @Override
    public void onConfirmationFinished(KeypassRewriteEnrolmentConfirmationActivity instance) {
      injectMembers(instance);
    }

    public final BatchManager createBatchService() {
      return new BatchManager(Preconditions.d(appModule.getEnvironment()), appModule.getAppCode(), appModule.getMaxCacheSize(), appModule.getRetryCount(), appModule.getMaxRetries());
    }

    public final AnalyticsLabels createAnalyticsDomain() {
      return new AnalyticsLabels(Preconditions.d(appModule.getNavigation()));
    }

    public final AnalyticsRepository createAnalyticsRepository() {
      return new AnalyticsRepository(Preconditions.d(appModule.getAnalytics()));
    }

    public final AnalyticsInteractor createAnalyticsInteractor() {
      return new AnalyticsInteractor(createAnalyticsDomain(), createAnalyticsRepository());
    }

    /**
     * Each call builds a new chain of labels, repository and interactor, and a new view model.
     */
    public final AnalyticsViewModel createAnalyticsViewModel() {
      return new AnalyticsViewModel(createAnalyticsInteractor(), Preconditions.d(appModule.getNavigation()));
    }

    public final NotationInteractor createNotationUseCase() {
      return new NotationInteractor(Preconditions.d(appModule.getNotationTagRepository()), Preconditions.d(appModule.getNotationSaveRepository()));
    }

    public final RatingPresenter createNotationService() {
      return new RatingPresenter(createNotationUseCase(), Preconditions.d(appModule.getExecutor()), Preconditions.d(appModule.getAppExecutor()), Preconditions.d(appModule.getFeatureFlipper()));
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.d(appModule.getDataSourceFactory()), Preconditions.d(appModule.getEndpointResolver()));
    }

    /**
     * Fields are set in order: base activity, then authenticated, green-themed and green, then the
     * analytics view model.
     */
    public final KeypassRewriteEnrolmentConfirmationActivity injectMembers(
        KeypassRewriteEnrolmentConfirmationActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.d(appModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.d(appModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.d(appModule.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.d(appModule.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.d(appModule.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.d(appModule.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.d(appModule.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.d(appModule.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.d(appModule.getNavigator()));
      // A second BatchManager is built here, separate from the one passed to injectBatch above.
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.d(appModule.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.d(appModule.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.d(appModule.getLoginFeature()));
      EnrolmentConfirmationInjector.injectAnalyticsViewModel(instance, createAnalyticsViewModel());
      return instance;
    }
  }
}
