/*
 * Wires the virtual card subscription activity: a builder collects the main component and five
 * factory objects, and the component implementation uses them to fill the activity's base members
 * and its three view models for eligibility, summary and confirmation. Each provision method
 * builds new objects on every call, takes shared services from the main component and throws a
 * NullPointerException when one of them is null. The exception is the card subscription state,
 * which a caching provider creates once per component and hands to all three interactors, so every
 * step of the flow shares the same state object.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.CardSubscriptionState;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.CardSubscriptionStateFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.SubscriptionFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.infrastructure.VirtualCardSubscriptionConfirmedViewModel;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.interactor.VirtualCardSubscriptionConfirmedInteractor;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardEligibleTransformer;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardSubscriptionEligibilityViewModel;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.CardSubscriptionInteractor;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.EligibilityRepositoryFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.VirtualCardSubscriptionEligibilityRepository;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.SavesRepositoryFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.VirtualCardSavesRepository;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSubscriptionSummaryViewModel;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.interactor.VirtualCardSummaryInteractor;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs.PdfRepositoryFactory;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs.VirtualCardProductsRepository;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation.ValidationRepository;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation.ValidationRepositoryFactory;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerVirtualCardSubscriptionComponent {
  /**
   * Passes null for the marker argument, which the builder ignores; the returned builder still
   * needs setMainComponent before build().
   */
  public static SubscriptionBuilder builder() {
    return new SubscriptionBuilder(null);
  }

  /**
   * One component holds one subscription state, so activities handled by the same component share
   * it, while a new component starts with a new state.
   */
  public static final class VirtualCardSubscriptionComponentImpl implements VirtualCardSubscriptionActivityHandler {
    /**
     * The factory objects come from the builder; the provision methods ask them for a new
     * repository on every call rather than keeping one.
     */
    public final EligibilityRepositoryFactory eligibilityRepository;

    public final SavesRepositoryFactory savesRepository;

    public final PdfRepositoryFactory pdfsRepository;

    public final MainComponent mainComponent;

    public final ValidationRepositoryFactory validationRepository;

    public final VirtualCardSubscriptionComponentImpl self;

    /**
     * Set by initialize() during construction; every get() returns the same CardSubscriptionState,
     * which is created on the first call.
     */
    public Provider<CardSubscriptionState> subscriptionProvider;

    /**
     * Stores the factories and the main component, then calls initialize() last so the
     * subscription provider exists before any provision method can run. The subscription state
     * factory is kept only inside that provider, not in a field.
     */
    public VirtualCardSubscriptionComponentImpl(EligibilityRepositoryFactory eligibilityRepositoryParam,
        SavesRepositoryFactory savesRepositoryParam, PdfRepositoryFactory pdfsRepositoryParam,
        CardSubscriptionStateFactory subscriptionModuleParam,
        ValidationRepositoryFactory validationRepositoryParam, MainComponent mainComponentParam) {
      this.self = this;
      this.mainComponent = mainComponentParam;
      this.eligibilityRepository = eligibilityRepositoryParam;
      this.savesRepository = savesRepositoryParam;
      this.pdfsRepository = pdfsRepositoryParam;
      this.validationRepository = validationRepositoryParam;
      initialize(eligibilityRepositoryParam, savesRepositoryParam, pdfsRepositoryParam, subscriptionModuleParam, validationRepositoryParam, mainComponentParam);
    }

    // Overload with an unused marker argument, called by the builder.
    public VirtualCardSubscriptionComponentImpl(EligibilityRepositoryFactory eligibilityRepositoryParam,
        SavesRepositoryFactory savesRepositoryParam, PdfRepositoryFactory pdfsRepositoryParam,
        CardSubscriptionStateFactory subscriptionModuleParam,
        ValidationRepositoryFactory validationRepositoryParam, MainComponent mainComponentParam,
        VirtualCardSubscriptionStatusModule marker) {
      this(eligibilityRepositoryParam, savesRepositoryParam, pdfsRepositoryParam, subscriptionModuleParam, validationRepositoryParam, mainComponentParam);
    }

    @Override
    public void handle(VirtualCardSubscriptionActivity activity) {
      // Delegates to injectActivity and discards the returned instance.
      injectActivity(activity);
    }

    /**
     * Fills fields layer by layer: the base activity members, then the authenticated, green-themed
     * and green layers, then this screen's three view models. A null main component service throws
     * partway through and leaves the earlier fields already set.
     */
    public final VirtualCardSubscriptionActivity injectActivity(VirtualCardSubscriptionActivity instance) {
      // batchClient() builds a new BatchManager on every call, so this field and the green layer's
      // batch client further down receive two distinct instances.
      BaseActivityInjector.injectBatch(instance, batchClient());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenClient());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchClient());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Eligibility is injected first, so building its interactor makes the first
      // subscriptionProvider.get() call and creates the shared state; summary and confirmed then
      // receive that same instance.
      VirtualCardSubscriptionActivityInjector.injectEligibilityPresenter(instance, eligibilityPresenter());
      VirtualCardSubscriptionActivityInjector.injectSummaryPresenter(instance, summaryPresenter());
      VirtualCardSubscriptionActivityInjector.injectConfirmedPresenter(instance, confirmedPresenter());
      return instance;
    }

    public final BatchManager batchClient() {
      // Only the environment is null-checked; the app code, cache size and retry values are passed
      // exactly as the main component returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final void initialize(EligibilityRepositoryFactory eligibilityRepositoryParam,
        SavesRepositoryFactory savesRepositoryParam, PdfRepositoryFactory pdfsRepositoryParam,
        CardSubscriptionStateFactory subscriptionModuleParam,
        ValidationRepositoryFactory validationRepositoryParam, MainComponent mainComponentParam) {
      // DoubleCheck wraps the factory so the state is created lazily and at most once per
      // component, even if get() is called from several threads.
      this.subscriptionProvider = dagger.internal.DoubleCheck.provider(SubscriptionFactory.create(subscriptionModuleParam));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter notationPresenter() {
      // The base activity's notation field gets this presenter, built from a new notation
      // interactor, the main component's two executors and its feature flipper.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final EndPointResolver bellaRenClient() {
      // Builds a new resolver on each call from the main component's data source and endpoint
      // resolver.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final VirtualCardEligibleTransformer eligibilityGateway() {
      // Pairs a new CurrencyFormatter with the app resources; only the eligibility view model
      // receives the result.
      return new VirtualCardEligibleTransformer(new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
    }

    public final VirtualCardProductsRepository pdfsGateway() {
      // Delegates to the PDF repository factory with the shared data source, error reporter, cache
      // manager, feature flag and API URL; the flag is read from the main component on each call.
      return pdfsRepository.create(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
    }

    public final VirtualCardSavesRepository savesGateway() {
      // The saves repository also takes the APIM data source; each eligibility interactor gets a
      // new one.
      return savesRepository.createRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
    }

    public final VirtualCardSubscriptionConfirmedInteractor confirmedInteractor() {
      // The confirmed step gets only the shared subscription state, the same object that the
      // eligibility and summary interactors hold.
      return new VirtualCardSubscriptionConfirmedInteractor(subscriptionProvider.get());
    }

    public final VirtualCardSubscriptionConfirmedViewModel confirmedPresenter() {
      return new VirtualCardSubscriptionConfirmedViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()), confirmedInteractor());
    }

    public final CardSubscriptionInteractor eligibilityInteractor() {
      // Combines the eligibility repository, the saves repository and the shared subscription
      // state.
      return new CardSubscriptionInteractor(virtualCardEligibilityRepository(), savesGateway(), subscriptionProvider.get());
    }

    public final VirtualCardSubscriptionEligibilityRepository virtualCardEligibilityRepository() {
      // This repository is the only one here that takes the Android context, and its factory call
      // puts the feature flag first.
      return eligibilityRepository.createRepository(mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getContext()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
    }

    public final VirtualCardSubscriptionEligibilityViewModel eligibilityPresenter() {
      // Combines the IO dispatcher from the main component with the eligibility interactor and the
      // transformer from eligibilityGateway().
      return new VirtualCardSubscriptionEligibilityViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()), eligibilityInteractor(), eligibilityGateway());
    }

    public final VirtualCardSummaryInteractor summaryInteractor() {
      // Pairs the PDF and validation repositories with the shared subscription state and the
      // session store.
      return new VirtualCardSummaryInteractor(pdfsGateway(), virtualCardValidationRepository(), subscriptionProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final VirtualCardSubscriptionSummaryViewModel summaryPresenter() {
      // The session store goes to both this view model and its interactor, and this view model
      // creates its own CurrencyFormatter, separate from the eligibility transformer's.
      return new VirtualCardSubscriptionSummaryViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()), summaryInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }

    public final ValidationRepository virtualCardValidationRepository() {
      // The validation repository takes the APIM data source and the feature flag along with the
      // shared data source, error reporter, cache manager and API URL.
      return validationRepository.create(Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
    }
  }

  /**
   * Only the main component has a setter; the five factory fields are public and are
   * default-constructed in build() when left null.
   */
  public static final class SubscriptionBuilder {
    public EligibilityRepositoryFactory eligibilityRepository;

    public SavesRepositoryFactory savesRepository;

    public PdfRepositoryFactory pdfsRepository;

    public CardSubscriptionStateFactory subscriptionModule;

    public ValidationRepositoryFactory validationRepository;

    public MainComponent mainComponent;

    public SubscriptionBuilder() {
    }

    // Overload with an unused marker argument, called by builder().
    public SubscriptionBuilder(VirtualCardSubscriptionModule marker) {
      this();
    }

    public SubscriptionBuilder setMainComponent(MainComponent mainComponent) {
      // Rejects null at once with a NullPointerException; a second call replaces the earlier
      // value.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Stores each default factory in its field, so a second build() from the same builder reuses
     * those factories but creates a new component with its own subscription state. The main
     * component check runs after the defaults are set, so building without it throws
     * IllegalStateException and leaves the defaults assigned.
     */
    public VirtualCardSubscriptionActivityHandler build() {
      if (eligibilityRepository == null) {
        this.eligibilityRepository = new EligibilityRepositoryFactory();
      }
      if (savesRepository == null) {
        this.savesRepository = new SavesRepositoryFactory();
      }
      if (pdfsRepository == null) {
        this.pdfsRepository = new PdfRepositoryFactory();
      }
      if (subscriptionModule == null) {
        this.subscriptionModule = new CardSubscriptionStateFactory();
      }
      if (validationRepository == null) {
        this.validationRepository = new ValidationRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Passes null for the marker argument; the chosen constructor forwards to the six-argument
      // one.
      return new VirtualCardSubscriptionComponentImpl(eligibilityRepository, savesRepository, pdfsRepository, subscriptionModule, validationRepository, mainComponent, null);
    }
  }
}
