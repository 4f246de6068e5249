/*
 * Wires a MultiProfileConfirmationActivity from a confirmation-logout view wrapper and the
 * app-wide MainComponent. The Builder collects both values, refuses to build until each is set,
 * and hands them to MultiProfileConfirmationComponentImpl. When the activity reports its creation
 * through onConfirmationCreated, the impl fills its fields through the base, authenticated,
 * themed, green and confirmation injectors. The impl holds no cached instances: its helper methods
 * construct new batch, endpoint, rating and logout objects on every call.
 */
package net.norvemex.mescomptes.multiprofile;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutController;
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutInteractor;
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutPresenter;
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutServiceFactory;
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutViewWrapper;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class MultiProfileConfirmationComponent {
  public static Builder builder() {
    // Passes a null marker. The marker-taking constructor ignores its argument and only delegates
    // to the no-arg one, so this is the same as new Builder().
    return new Builder(null);
  }

  public static final class Builder {
    /**
     * Stays null until it is set. Neither this field nor mainComponent gets a default, so build
     * fails if either is missing.
     */
    public ConfirmationLogoutViewWrapper confirmationLogoutModule;

    public MainComponent mainComponent;

    public Builder() {
    }

    public Builder(MultiProfileMarker marker) {
      this();
    }

    public Builder setConfirmationLogoutModule(ConfirmationLogoutViewWrapper confirmationLogoutModule) {
      // Rejects null at once with NullPointerException, so a null can reach build only if the
      // public field is assigned directly.
      this.confirmationLogoutModule = Preconditions.checkNotNull(confirmationLogoutModule);
      return this;
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public MultiProfileConfirmationCallback build() {
      // Throws IllegalStateException naming the missing type when either required value is null.
      // The module is checked first.
      Preconditions.checkBuilderRequirement(confirmationLogoutModule, ConfirmationLogoutViewWrapper.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The trailing null goes to the MultiProfileHolder parameter, which the three-argument
      // constructor discards.
      return new MultiProfileConfirmationComponentImpl(confirmationLogoutModule, mainComponent, null);
    }
  }

  /**
   * Keeps its two inputs in final fields. The helper methods below combine them into new objects
   * each time they run.
   */
  public static final class MultiProfileConfirmationComponentImpl implements MultiProfileConfirmationCallback {
    public final ConfirmationLogoutViewWrapper confirmationLogoutModule;

    public final MainComponent mainComponent;

    public final MultiProfileConfirmationComponentImpl self = this;

    public MultiProfileConfirmationComponentImpl(ConfirmationLogoutViewWrapper confirmationLogoutModule, MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.confirmationLogoutModule = confirmationLogoutModule;
    }

    public MultiProfileConfirmationComponentImpl(ConfirmationLogoutViewWrapper confirmationLogoutModule, MainComponent mainComponent, MultiProfileHolder holder) {
      this(confirmationLogoutModule, mainComponent);
    }

    @Override
    public void onConfirmationCreated(MultiProfileConfirmationActivity item) {
      // The return value of the injection is dropped because the activity passed in is changed in
      // place.
      injectMultiProfileConfirmationActivity(item);
    }

    public final MultiProfileConfirmationActivity injectMultiProfileConfirmationActivity(MultiProfileConfirmationActivity instance) {
      // Each injector call receives a value that is either fetched from mainComponent, wrapped in
      // a check that throws NullPointerException if the component returns null, or built by a
      // helper below.
      BaseActivityInjector.injectBatch(instance, batchHandler());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenSession());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // Calls batchHandler() again, so the green batch client is a second BatchManager, separate
      // from the one given to injectBatch.
      GreenActivityInjector.injectBatchClient(instance, batchHandler());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // The logout controller is assembled from the view wrapper, while the developer callbacks
      // come straight from mainComponent.
      MultiProfileConfirmationActivityInjector.injectConfirmationLogout(instance, logoutInteractor());
      MultiProfileConfirmationActivityInjector.injectDeveloper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeveloperCallbacks()));
      return instance;
    }

    public final BatchManager batchHandler() {
      // The app code, cache size and retry values are passed without null checks, unlike the
      // environment.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final EndPointResolver bellaRenSession() {
      // Both arguments come from mainComponent and are null-checked, and a new EndPointResolver is
      // built on every call.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final NotationInteractor ratingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Builds a new NotationInteractor through ratingInteractor() on each call and pairs it with
      // two executors and the feature flipper.
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final ConfirmationLogoutInteractor logoutRepository() {
      return new ConfirmationLogoutInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getLogoutInteractor()), logoutDataSource());
    }

    public final ConfirmationLogoutPresenter logoutDataSource() {
      return new ConfirmationLogoutPresenter(ConfirmationLogoutServiceFactory.provideConfirmationLogoutService(confirmationLogoutModule));
    }

    /**
     * This controller wraps logoutRepository(). That method pairs mainComponent's logout
     * interactor with logoutDataSource(), whose presenter wraps the service that
     * ConfirmationLogoutServiceFactory derives from confirmationLogoutModule.
     */
    public final ConfirmationLogoutController logoutInteractor() {
      return new ConfirmationLogoutController(logoutRepository());
    }
  }
}
