/*
 * Builds the object graph for the assistance categories screen. Builder collects a MainComponent
 * and defaults the two module objects; build then returns an AssistanceComponentImpl whose inject
 * fills every dependency of an AssistanceCategoriesActivity. Each create method builds a new
 * object on every call, taking shared services from the MainComponent and null-checking most of
 * them, so nothing is cached and two injections get distinct interactors and repositories. The
 * view model is assembled bottom up: the categories and authentication repositories feed the
 * assistance interactor, which feeds the view model.
 */
package net.norvemex.mescomptes.assistance;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.assistance.AssistanceRepositoryFactory;
import fr.lorveto.assistance.AssistanceRepositoryFactory2;
import fr.lorveto.assistance.infrastructure.AssistanceCategoriesViewModel;
import fr.lorveto.assistance.interactor.AssistanceInteractor;
import fr.lorveto.assistance.repository.AssistanceCategoriesRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.assistance.categories.AssistanceCategoriesActivity;
import net.norvemex.mescomptes.assistance.categories.AssistanceCategoriesInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerAssistanceComponent {
  /**
   * Passes null to the marker constructor, which ignores its argument.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  public static final class AssistanceComponentImpl implements AssistanceMemberInjector {
    public final AssistanceComponentImpl self = this;

    public final AuthRepositoryProvider authenticationModule;

    public final AssistanceRepositoryFactory assistanceModule;

    public final MainComponent mainComponent;

    public AssistanceComponentImpl(AssistanceRepositoryFactory assistanceModule,
        AuthRepositoryProvider authenticationModule, MainComponent mainComponent) {

      this.mainComponent = mainComponent;
      this.assistanceModule = assistanceModule;
      this.authenticationModule = authenticationModule;
    }

    /**
     * This overload ignores the AssistanceModule argument; build always passes null here.
     */
    public AssistanceComponentImpl(AssistanceRepositoryFactory assistanceModule,
        AuthRepositoryProvider authenticationModule, MainComponent mainComponent, AssistanceModule marker) {
      this(assistanceModule, authenticationModule, mainComponent);
    }

    /**
     * Five MainComponent values go to BatchManager. Only the environment is null-checked; the app
     * code and the three numeric settings are passed exactly as returned.
     */
    public final BatchManager createBatchInteractor() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * The static provider receives the authentication module instance together with three shared
     * services, and a new repository is created on each call.
     */
    public final AuthenticationRepository createAuthenticationRepository() {
      return AggregationRepositoryFactory.provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * A new NotationInteractor is built on every call, so each RatingPresenter gets its own
     * interactor.
     */
    public final RatingPresenter createNotation() {
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver createBellaRenInteractor() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Arguments are built in order: a new categories repository, then the shared session store,
     * then a new authentication repository.
     */
    public final AssistanceInteractor createAssistanceInteractor() {
      return new AssistanceInteractor(createAssistanceRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createAuthenticationRepository());
    }

    /**
     * The assistance module is passed to the static provider along with four MainComponent values,
     * including the API URL that the view model also receives.
     */
    public final AssistanceCategoriesRepository createAssistanceRepository() {
      return AssistanceRepositoryFactory2.provideAssistanceRepository(assistanceModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
    }

    /**
     * The view model shares the MainComponent's coroutine scope and API URL and gets a newly
     * assembled interactor.
     */
    public final AssistanceCategoriesViewModel createAssistanceGateway() {
      return new AssistanceCategoriesViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), createAssistanceInteractor());
    }

    /**
     * Injection goes from the most general base class to the concrete activity: base activity,
     * base authenticated, authenticated, green themed, green, then the categories field. Every
     * checked getter that returns null throws at its own step, leaving the fields set by earlier
     * steps in place.
     */
    public final AssistanceCategoriesActivity injectCategoriesActivity(
        AssistanceCategoriesActivity instance) {
      BaseActivityInjector.injectBatch(instance, createBatchInteractor());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRenInteractor());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotation());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // createBatchInteractor runs again here, so this batch client is a different BatchManager
      // from the one injected at the base level.
      GreenActivityInjector.injectBatchClient(instance, createBatchInteractor());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // The activity's categories field gets a view model built from a fresh interactor and fresh
      // repositories.
      AssistanceCategoriesInjector.injectCategoriesRepository(instance, createAssistanceGateway());
      return instance;
    }

    @Override
    public void inject(AssistanceCategoriesActivity arg0) {
      injectCategoriesActivity(arg0);
    }
  }

  /**
   * Only mainComponent has a setter. The two module fields are public and may be assigned
   * directly; otherwise build creates them.
   */
  public static final class Builder {
    public AssistanceRepositoryFactory assistanceModule;

    public AuthRepositoryProvider authenticationModule;

    public MainComponent mainComponent;

    public Builder() {
    }

    /**
     * The marker is ignored; this behaves exactly like the no-argument constructor.
     */
    public Builder(AssistanceBuilderMarker marker) {
      this();
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // A null component is rejected here, not later in build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Defaults are stored in the builder's fields, so calling build a second time reuses the same
     * module objects for the new component.
     */
    public AssistanceMemberInjector build() {
      if (assistanceModule == null) {
        this.assistanceModule = new AssistanceRepositoryFactory();
      }
      if (authenticationModule == null) {
        this.authenticationModule = new AuthRepositoryProvider();
      }
      // Throws IllegalStateException if mainComponent was never set, after the module defaults
      // have already been filled in.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new AssistanceComponentImpl(assistanceModule, authenticationModule, mainComponent, null);
    }
  }
}
