/*
 * Builds the onboarding injector from a MainComponent and uses it to fill every injectable field
 * of an OnBoardingActivity. The builder must receive the MainComponent before build(), and the
 * resulting OnBoardingComponentImpl reads every dependency from that single MainComponent. Calling
 * attach() runs the activity's injectors in a fixed order, from base-class fields to the
 * presenter. Each provision method constructs a new object on every call, so nothing is cached
 * between injections or between activities.
 */
package net.norvemex.mescomptes.onboarding;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

@SuppressWarnings("all")
public final class DaggerOnBoardingComponent {
  /**
   * Each call returns a new, empty builder; setDependencies must be called on it before build().
   */
  public static OnBoardingComponentBuilder builder() {
    return new OnBoardingComponentBuilder();
  }

  public static final class OnBoardingComponentBuilder {
    public MainComponent dependencies;

    public OnBoardingComponentBuilder() {
    }

    /**
     * A null MainComponent is rejected at once with a NullPointerException; returning this allows
     * chained calls.
     */
    public OnBoardingComponentBuilder setDependencies(MainComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException when setDependencies was never
     * called, so an incomplete builder cannot yield a component.
     */
    public OnBoardingCoordinator build() {
      Preconditions.checkBuilderRequirement(dependencies, MainComponent.class);
      return new OnBoardingComponentImpl(dependencies);
    }
  }

  /**
   * The only state is the MainComponent; every binding below is resolved from it on demand.
   */
  public static final class OnBoardingComponentImpl implements OnBoardingCoordinator {
    public final OnBoardingComponentImpl self = this;

    public final MainComponent dependencies;

    public OnBoardingComponentImpl(MainComponent dependencies) {

      this.dependencies = dependencies;
    }

    /**
     * This is the only entry point the coordinator exposes; it injects the activity in place and
     * discards the returned instance.
     */
    @Override
    public void attach(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    /**
     * Injector order runs from base classes to the concrete activity, so subclass fields are set
     * after inherited ones. Each Preconditions.checkNotNullFromComponent call rejects a null from MainComponent at
     * injection time.
     */
    public final OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(dependencies.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(dependencies.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(dependencies.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(dependencies.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(dependencies.getNavigator()));
      // batchService() constructs a new BatchManager here, so this field and the one set through
      // injectBatch hold two distinct instances.
      GreenActivityInjector.injectBatchClient(instance, batchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(dependencies.getLoginFeature()));
      // The presenter is set last, after every inherited field is already in place.
      OnBoardingActivityMembersInjector.injectPresenter(instance, onBoardingPresenter());
      return instance;
    }

    /**
     * Only the environment goes through checkNotNullFromComponent; the app code, cache size, retry
     * count and max retries are passed exactly as MainComponent returns them.
     */
    public final BatchManager batchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(dependencies.getEnvironment()), dependencies.getAppCode(), dependencies.getMaxCacheSize(), dependencies.getRetryCount(), dependencies.getMaxRetries());
    }

    /**
     * Combines the tag and save repositories; it is called only from notationService(), so each
     * RatingPresenter gets its own interactor.
     */
    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(dependencies.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(dependencies.getNotationSaveRepository()));
    }

    /**
     * Wraps a new NotationInteractor with two executors and the feature flipper; all three come
     * from MainComponent and are null-checked.
     */
    public final RatingPresenter notationService() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(dependencies.getExecutor()), Preconditions.checkNotNullFromComponent(dependencies.getAppExecutor()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlipper()));
    }

    /**
     * A new controller per call, built from the same session store and feature flipper that the
     * base-class injectors also receive.
     */
    public final OnBoardingController onBoardingPresenter() {
      return new OnBoardingController(Preconditions.checkNotNullFromComponent(dependencies.getPreferences()), Preconditions.checkNotNullFromComponent(dependencies.getSessionStore()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlipper()));
    }

    /**
     * Pairs the data-source factory with the endpoint resolver from MainComponent; a null from
     * either one throws during injection.
     */
    public final EndPointResolver bellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(dependencies.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(dependencies.getEndpointResolver()));
    }
  }
}
