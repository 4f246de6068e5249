/*
 * Wires the automatic-categorisation profile activity. The Builder collects the activity's screen
 * and the main component, fills in defaults for three provider objects, and builds the component,
 * whose attachTo injects the activity. Injection first sets the common base, authenticated and
 * themed activity dependencies, most of them taken straight from the main component. It then sets
 * the activity's controller to a categorisation actions object. That object sits on top of a chain
 * built for each injection: the actions wrap an interactor, which combines authentication, update
 * and categorisation repositories, a presenter bound to the screen and a legal URL provider. No
 * accessor keeps its result in a field, so every call runs its constructors or factory methods
 * again.
 */
package net.norvemex.mescomptes.profile.pfmAutoCateg;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.checkpfmrepository.update.PfmRepositoryFactory;
import fr.lorveto.checkpfmrepository.update.PfmUpdateRepositoryProvider;
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.profile.pfmcategorisation.PfmCategorisationInfrastructureProvider;
import fr.lorveto.profile.pfmcategorisation.PfmCategorisationScreen;
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationActions;
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationPresenter;
import fr.lorveto.profile.pfmcategorisation.interactor.PfmCategorisationInteractor;
import fr.lorveto.profile.pfmcategorisation.repository.PfmCategorisationRepository;
import fr.lorveto.shared.android.helper.HelperModule;
import fr.lorveto.shared.android.helper.LegalUrlProvider;
import fr.lorveto.shared.android.helper.LegalUrlProviderFactory;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class PfmAutoCategComponent {
  /**
   * Passes null to the constructor that takes the module type; that argument is ignored, so this
   * is the same as the no-argument Builder.
   */
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Holds the inputs given to the builder and builds the activity's dependencies from them on
   * demand; it is the binder that Builder.build() returns.
   */
  public static final class PfmAutoCategComponentImpl implements PfmAutoCategActivityBinder {
    public final PfmAutoCategComponentImpl componentImpl = this;
    /**
     * Source of shared app-wide objects. Most values read from it pass through
     * checkNotNullFromComponent, which throws a NullPointerException when the main component
     * yields null.
     */
    public final MainComponent mainComponent;
    public final AuthRepositoryProvider authRepositoryProvider;
    public final PfmUpdateRepositoryProvider pfmUpdateRepositoryProvider;
    public final PfmCategorisationScreen pfmCategorisationScreen;
    public final LegalUrlProviderFactory legalUrlProviderFactory;

    /**
     * Only stores the five inputs; no objects are built until injection asks for them.
     */
    public PfmAutoCategComponentImpl(PfmCategorisationScreen pfmCategorisationScreen,
        PfmUpdateRepositoryProvider pfmUpdateRepositoryProvider,
        LegalUrlProviderFactory legalUrlProviderFactory, AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.authRepositoryProvider = authRepositoryProvider;
      this.pfmUpdateRepositoryProvider = pfmUpdateRepositoryProvider;
      this.pfmCategorisationScreen = pfmCategorisationScreen;
      this.legalUrlProviderFactory = legalUrlProviderFactory;
    }

    /**
     * Fills the activity's injected fields through the injectors of each activity layer and
     * returns the same instance. Values that have a local accessor (batch manager, endpoint
     * resolver, rating presenter, categorisation actions) are built at this point. The rest come
     * straight from the main component and fail with a NullPointerException if it returns null.
     */
    public final ProfilePfmAutoCategActivity injectProfilePfmAutoCategActivity(
        ProfilePfmAutoCategActivity activity) {
      // Two separate BatchManager instances are built during one injection: one here and one for
      // the batch client further down.
      BaseActivityInjector.injectBatch(activity, batchManager());
      BaseActivityInjector.injectCelebrus(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseActivityInjector.injectBellaRen(activity, endPointResolver());
      GreenActivityInjector.injectErrorHandler(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      BaseActivityInjector.injectNotation(activity, ratingPresenter());
      BaseActivityInjector.injectRepository(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      AuthenticatedActivityInjector.injectManager(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      BaseAuthenticatedActivityInjector.injectSession(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectFeatureSettings(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenActivityInjector.injectFeatureFlipper(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectBatchClient(activity, batchManager());
      BaseActivityInjector.injectAnalytics(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      GreenThemedActivityInjector.injectThemeSource(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectPrehomeLogin(activity,
          Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Creating the actions builds the whole categorisation chain, including a presenter tied to
      // the screen given to the builder; a missing main-component value anywhere in that chain
      // throws here.
      ProfilePfmAutoCategInjector.setInfrastructure(activity, pfmCategorisationActions());
      return activity;
    }

    // The last parameter only tells this constructor apart from the one above.
    public PfmAutoCategComponentImpl(PfmCategorisationScreen pfmCategorisationScreen,
        PfmUpdateRepositoryProvider pfmUpdateRepositoryProvider,
        LegalUrlProviderFactory legalUrlProviderFactory, AuthRepositoryProvider authRepositoryProvider,
        MainComponent mainComponent, PfmAutoCategHelper unused) {
      this(pfmCategorisationScreen, pfmUpdateRepositoryProvider, legalUrlProviderFactory,
          authRepositoryProvider, mainComponent);
    }

    @Override
    public void attachTo(ProfilePfmAutoCategActivity activity) {
      // Binder entry point; it only delegates to the injection method and discards the returned
      // activity.
      injectProfilePfmAutoCategActivity(activity);
    }

    /**
     * Builds a new manager on each call from the environment, which must not be null, and four
     * further settings that are passed without a null check.
     */
    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
          mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
          mainComponent.getMaxRetries());
    }

    public final PfmCategorisationActions pfmCategorisationActions() {
      // Each call wraps a newly built interactor, so two calls yield two independent chains.
      return new PfmCategorisationActions(pfmCategorisationInteractor());
    }

    public final PfmCategorisationRepository pfmCategorisationRepository() {
      return new PfmCategorisationRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final PfmCategorisationInteractor pfmCategorisationInteractor() {
      // Combines five collaborators, each built afresh, so the repositories created here are not
      // shared with any other injection.
      return new PfmCategorisationInteractor(authenticationRepository(), pfmUpdateRepository(),
          pfmCategorisationRepository(), pfmCategorisationPresenter(), legalUrlProvider());
    }

    public final PfmCategorisationPresenter pfmCategorisationPresenter() {
      // Binds the presenter to the infrastructure derived from the screen held since build(); a
      // different screen needs a new component.
      return new PfmCategorisationPresenter(
          PfmCategorisationInfrastructureProvider.provideInfrastructure(pfmCategorisationScreen));
    }

    public final PfmUpdateRepository pfmUpdateRepository() {
      // Delegates to the factory with the provider object from the builder (defaulted there if
      // unset) plus three main-component services.
      return PfmRepositoryFactory.provide(pfmUpdateRepositoryProvider,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    public final AuthenticationRepository authenticationRepository() {
      // Same pattern with the authentication provider; the cache manager and error reporter are
      // passed in the opposite order to the update repository's call.
      return AggregationRepositoryFactory.provideAggregationRepository(authRepositoryProvider,
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final LegalUrlProvider legalUrlProvider() {
      // Built from the legal URL factory and the main component's endpoint resolver and data
      // source factory.
      return HelperModule.provideHelper(legalUrlProviderFactory,
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter ratingPresenter() {
      // Needs a new notation interactor plus two executors and the feature flipper; the result
      // fills the activity's notation slot.
      return new RatingPresenter(notationInteractor(),
          Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
          Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }
  }

  /**
   * Collects the inputs for one component. The screen and main component must be set through their
   * setters before build(); the three provider fields fall back to new instances.
   */
  public static final class Builder {
    public PfmCategorisationScreen pfmCategorisationScreen;
    public PfmUpdateRepositoryProvider pfmUpdateRepositoryProvider;
    public LegalUrlProviderFactory legalUrlProviderFactory;
    public AuthRepositoryProvider authRepositoryProvider;
    public MainComponent mainComponent;

    public Builder() {
    }

    public PfmAutoCategActivityBinder build() {
      // Throws IllegalStateException when the screen was never supplied; the main component is
      // checked the same way further down.
      Preconditions.checkBuilderRequirement(pfmCategorisationScreen, PfmCategorisationScreen.class);
      // There are no setters for the three provider objects, so unless the public fields are
      // assigned directly, each build() creates new ones.
      if (pfmUpdateRepositoryProvider == null) {
        pfmUpdateRepositoryProvider = new PfmUpdateRepositoryProvider();
      }
      if (legalUrlProviderFactory == null) {
        legalUrlProviderFactory = new LegalUrlProviderFactory();
      }
      if (authRepositoryProvider == null) {
        authRepositoryProvider = new AuthRepositoryProvider();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The null argument only selects the constructor with the marker parameter.
      return new PfmAutoCategComponentImpl(pfmCategorisationScreen, pfmUpdateRepositoryProvider,
          legalUrlProviderFactory, authRepositoryProvider, mainComponent, null);
    }

    /**
     * Ignores its argument; builder() calls it with null.
     */
    public Builder(PfmAutoCategModule unused) {
      this();
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null at once with a NullPointerException instead of waiting for build().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public Builder pfmCategorisationScreen(PfmCategorisationScreen pfmCategorisationScreen) {
      this.pfmCategorisationScreen = Preconditions.checkNotNull(pfmCategorisationScreen);
      return this;
    }
  }
}
