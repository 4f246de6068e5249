/*
 * Wires up the FAQ screen of the rewritten keypass flow. FaqComponentBuilder takes the one
 * required MainComponent, and FaqComponentImpl derives every dependency from it on demand,
 * creating new objects on each call. accept() fills a KeypassRewriteFaqActivity through the shared
 * injector helpers and finishes with an FaqViewModel that needs only an EndPointResolver. No
 * module objects or TA SDK chain are involved.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.faq;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.viewmodel.faq.FaqViewModel;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class FaqComponent {
  /**
   * The null argument only selects the FaqBuilderAccess overload. setAppComponent must still be
   * called before build().
   */
  public static FaqComponentBuilder builder() {
    return new FaqComponentBuilder(null);
  }

  /**
   * Holds only the parent component and derives every other value from it on each call.
   */
  public static final class FaqComponentImpl implements FaqActivityCallback {
    public final FaqComponentImpl self = this;

    /**
     * Source of all services. Each lookup wrapped in checkNotNullFromComponent throws
     * NullPointerException if the parent returns null.
     */
    public final MainComponent appComponent;

    /**
     * Gets its own EndPointResolver from bellaRenHelper(), separate from the one injected earlier
     * into the activity's BellaRen field.
     */
    public final FaqViewModel faqViewModel() {
      return new FaqViewModel(bellaRenHelper());
    }

    public final EndPointResolver bellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    /**
     * Only getEnvironment() is null-checked. The other four values pass through as the parent
     * returns them.
     */
    public final BatchManager batchHelper() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Fetches the feature flipper from the parent independently of the later injectFeatureFlipper
     * call.
     */
    public final RatingPresenter ratingPrompt() {
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * Supplies ratingPrompt() with the parent's notation tag and notation save repositories.
     */
    public final NotationInteractor ratingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * No null check here. build() makes sure the parent is set first.
     */
    public FaqComponentImpl(MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    /**
     * The marker is ignored. This overload only forwards to the one-argument constructor.
     */
    public FaqComponentImpl(MainComponent appComponentParam, FaqComponentAccess access) {
      this(appComponentParam);
    }

    /**
     * Interface entry point. It delegates and drops the returned activity because the fields are
     * set in place.
     */
    @Override
    public void accept(KeypassRewriteFaqActivity target) {
      injectFaqActivity(target);
    }

    /**
     * Same injection order as the enrolled screen, ending with the FAQ view model. batchHelper()
     * and bellaRenHelper() each run more than once, so those fields hold distinct instances.
     */
    public final KeypassRewriteFaqActivity injectFaqActivity(KeypassRewriteFaqActivity instance) {
      BaseActivityInjector.injectBatch(instance, batchHelper());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPrompt());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchHelper());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      // Built after every shared field is set. If the parent returns null while it is being built,
      // the exception is thrown with the earlier fields already assigned.
      FaqActivityBinder.injectFaqViewModel(instance, faqViewModel());
      return instance;
    }
  }

  /**
   * Mutable builder. Calling build() again on the same builder creates another component over the
   * same parent.
   */
  public static final class FaqComponentBuilder {
    public MainComponent appComponent;

    public FaqComponentBuilder() {
    }

    public FaqComponentBuilder(FaqBuilderAccess access) {
      this();
    }

    /**
     * Null-checks the parent immediately and returns the builder so calls can be chained.
     */
    public FaqComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if setAppComponent was never called.
     * Otherwise null is passed for the FaqComponentAccess marker.
     */
    public FaqActivityCallback build() {
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new FaqComponentImpl(appComponent, null);
    }
  }
}
