/*
 * Fills a KeypassRewriteEnrolmentConfirmationActivity through a component that implements
 * ConfirmationListener: onConfirmationFinished runs injectMembers on the activity. The builder
 * requires a non-null MainComponent through setAppModule before build. injectMembers sets fields
 * through five injector classes in turn, from BaseActivityInjector to GreenActivityInjector, and
 * then sets the analytics view model. That view model's chain runs from navigation and analytics
 * through AnalyticsLabels and AnalyticsRepository into an AnalyticsInteractor. Each create method
 * constructs new objects on every call.
 */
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
    // The null marker only selects the one-argument constructor, which ignores it and delegates to
    // the empty one.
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
      // Throws NullPointerException on null right away.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ConfirmationListener build() {
      // Throws IllegalStateException naming MainComponent when setAppModule was never called.
      Preconditions.checkBuilderRequirement(appModule, MainComponent.class);
      return new EnrolmentConfirmationComponentImpl(appModule, null);
    }
  }

  public static final class EnrolmentConfirmationComponentImpl implements ConfirmationListener {
    public final MainComponent appModule;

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
      // This listener callback is the injection entry point; it only injects members, and the
      // returned instance is dropped.
      injectMembers(instance);
    }

    public final BatchManager createBatchService() {
      // Returns a new BatchManager on each call; injectMembers calls it twice, so the base batch
      // field and the green batch client hold two distinct instances.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appModule.getEnvironment()), appModule.getAppCode(), appModule.getMaxCacheSize(), appModule.getRetryCount(), appModule.getMaxRetries());
    }

    public final AnalyticsLabels createAnalyticsDomain() {
      // Wraps the navigation from appModule; createAnalyticsViewModel calls getNavigation a second
      // time for the view model itself.
      return new AnalyticsLabels(Preconditions.checkNotNullFromComponent(appModule.getNavigation()));
    }

    public final AnalyticsRepository createAnalyticsRepository() {
      return new AnalyticsRepository(Preconditions.checkNotNullFromComponent(appModule.getAnalytics()));
    }

    public final AnalyticsInteractor createAnalyticsInteractor() {
      // Combines labels and a repository that are built fresh on this call; the interactor they
      // form goes to the view model.
      return new AnalyticsInteractor(createAnalyticsDomain(), createAnalyticsRepository());
    }

    public final AnalyticsViewModel createAnalyticsViewModel() {
      return new AnalyticsViewModel(createAnalyticsInteractor(), Preconditions.checkNotNullFromComponent(appModule.getNavigation()));
    }

    public final NotationInteractor createNotationUseCase() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appModule.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appModule.getNotationSaveRepository()));
    }

    public final RatingPresenter createNotationService() {
      return new RatingPresenter(createNotationUseCase(), Preconditions.checkNotNullFromComponent(appModule.getExecutor()), Preconditions.checkNotNullFromComponent(appModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(appModule.getFeatureFlipper()));
    }

    public final EndPointResolver createBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appModule.getEndpointResolver()));
    }

    public final KeypassRewriteEnrolmentConfirmationActivity injectMembers(
        KeypassRewriteEnrolmentConfirmationActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchService());
      // getAnalytics is read here and again inside createAnalyticsRepository, so the activity
      // field and the analytics view model each get whatever the getter returned at their own
      // call.
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appModule.getCelebrus()));
      // From here on, the steps need the session store, resettable cache, device info manager,
      // verify-password repository, main-thread executor, navigator, error mapper and login
      // feature; a null from any of them throws NullPointerException and leaves the earlier fields
      // already assigned.
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appModule.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appModule.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appModule.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appModule.getVerifyPasswordRepository()));
      // The main-thread executor goes into whatever field injectFeatureSettings writes; the value
      // passed decides what the activity gets, not the method name.
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appModule.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appModule.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchService());
      // The feature flipper is fetched again for this field, separately from the one given to the
      // rating presenter.
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appModule.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appModule.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appModule.getLoginFeature()));
      // This is the last step, so the view model is set only once every earlier injection has
      // succeeded.
      EnrolmentConfirmationInjector.injectAnalyticsViewModel(instance, createAnalyticsViewModel());
      return instance;
    }
  }
}
