/*
 * Wires the option travel feature's object graph for two activities with Dagger's runtime helpers.
 * A builder takes a required MainComponent and an optional OptionTravelModule, then builds a
 * parent component that holds one double-checked provider of OptionTravelSelection. The parent's
 * two factory methods create a subscription or an init subcomponent around its own module object.
 * Each subcomponent's inject fills the activity's inherited fields through static injector
 * helpers, takes most dependencies from MainComponent, builds new objects for the rest, and
 * finally assigns a controller. The expected call order is builder().setMainModule(main).build(),
 * then createXComponent(module).inject(activity); only the selection is shared between
 * subcomponents of one parent.
 */
package net.norvemex.mescomptes.optiontravel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.option_travel.OptionTravelInitRepositoryFactory;
import fr.lorveto.option_travel.OptionTravelStringFormatter;
import fr.lorveto.option_travel.OptionTravelModule;
import fr.lorveto.option_travel.init.InitInfrastructureFactory;
import fr.lorveto.option_travel.init.OptionTravelViewHolder;
import fr.lorveto.option_travel.init.infrastructure.OptionTravelCardsPresenter;
import fr.lorveto.option_travel.init.infrastructure.OptionTravelController;
import fr.lorveto.option_travel.init.interactor.OptionTravelInitInteractor;
import fr.lorveto.option_travel.init.repository.InitRepositoryFactory;
import fr.lorveto.option_travel.init.repository.OptionTravelInitRepository;
import fr.lorveto.option_travel.init.repository.OptionTravelRepositoryFactory;
import fr.lorveto.option_travel.init.repository.OptionTravelSelection;
import fr.lorveto.option_travel.subscription.OptionTravelSubscriptionPresenter;
import fr.lorveto.option_travel.subscription.SubscriptionInfrastructureFactory;
import fr.lorveto.option_travel.subscription.SubscriptionRepositoryFactory;
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionController;
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionCardPresenter;
import fr.lorveto.option_travel.subscription.interactor.OptionTravelSubscriptionInteractor;
import fr.lorveto.option_travel.subscription.repository.OptionTravelGeneralConditionsUrlRepository;
import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionConfirmRepository;
import fr.lorveto.shared.android.formatter.AccountNumberFormatter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.optiontravel.init.OptionTravelInitActivity;
import net.norvemex.mescomptes.optiontravel.init.OptionTravelInitActivity;
import net.norvemex.mescomptes.optiontravel.init.OptionTravelInitInjector;
import net.norvemex.mescomptes.optiontravel.subscription.OptionTravelSubscriptionActivity;
import net.norvemex.mescomptes.optiontravel.subscription.OptionTravelSubscriptionActivity;
import net.norvemex.mescomptes.optiontravel.subscription.OptionTravelSubscriptionInjector;

/**
 * Holds the static entry point, the parent component, its two subcomponents and the builder, all
 * as nested classes.
 */
public final class DaggerOptionTravelComponent {

    /**
     * Returns a new builder on each call; the null argument only selects the tagged constructor,
     * which ignores it and delegates to the no-arg one.
     */
    public static OptionTravelComponentBuilder builder() {
        return new OptionTravelComponentBuilder(null);
    }

    /**
     * Parent component: owns the MainComponent and the cached OptionTravelSelection provider,
     * which both subcomponents read through the static accessors below.
     */
    public static final class OptionTravelComponentImpl implements OptionTravelComponent2 {
        /**
         * Set once by initialize during construction. DoubleCheck makes the first get() build the
         * selection from the module, and every later get() on this component, from either
         * subcomponent, return that same instance.
         */
        public Provider<OptionTravelSelection> repositoryProvider;
        /**
         * Handed to each subcomponent as its parent, so subcomponents reach the main component and
         * the shared provider through this object.
         */
        public final OptionTravelComponentImpl self = this;
        /**
         * Source of nearly every external dependency; subcomponents call its getters again on each
         * injection rather than caching the results.
         */
        public final MainComponent mainModule;

        /**
         * The field is assigned before initialize runs, though initialize reads only its
         * parameters, not the field.
         */
        public OptionTravelComponentImpl(OptionTravelModule optionTravelSupport, MainComponent mainModule0) {
            this.mainModule = mainModule0;
            initialize(optionTravelSupport, mainModule0);
        }

        @Override
        public OptionTravelSubscriptionInjector createSubscriptionComponent(OptionTravelSubscriptionPresenter subscriptionModule0) {
            // Rejects a null presenter with NullPointerException before the subcomponent exists,
            // because the subscription subcomponent feeds it to both the confirm-repository and
            // infrastructure factories.
            Preconditions.checkNotNull(subscriptionModule0);
            // Returns a new subcomponent on each call; only the parent's provider is shared, so
            // one selection spans all subscription and init injections made from this parent.
            return new OptionTravelSubscriptionComponentImpl(self, subscriptionModule0, null);
        }

        @Override
        public OptionTravelInitInjector createInitComponent(OptionTravelViewHolder initModule0) {
            // Same null rule as the subscription factory; the view holder later feeds
            // InitInfrastructureFactory.
            Preconditions.checkNotNull(initModule0);
            return new OptionTravelInitComponentImpl(self, initModule0, null);
        }

        /**
         * Tagged constructor used by build(); the tag is ignored, so null is the usual argument.
         */
        public OptionTravelComponentImpl(OptionTravelModule optionTravelSupport, MainComponent mainModule0, ComponentImplTag tag) {
            this(optionTravelSupport, mainModule0);
        }

        /**
         * Static accessor the subcomponents use for every main-component lookup.
         */
        public static MainComponent getMainModule(OptionTravelComponentImpl component) {
            return component.mainModule;
        }

        /**
         * Returns a raw Provider, so callers must cast the result of get() to
         * OptionTravelSelection.
         */
        public static Provider getRepositoryProvider(OptionTravelComponentImpl component) {
            return component.repositoryProvider;
        }

        /**
         * Only wraps the module's factory; the factory does not produce a selection until the
         * first get() on the provider.
         */
        public final void initialize(OptionTravelModule optionTravelSupport, MainComponent mainModule0) {
            this.repositoryProvider = DoubleCheck.provider(OptionTravelInitRepositoryFactory.create(optionTravelSupport));
        }
    }

    /**
     * Subscription subcomponent: fills a subscription activity's inherited fields and sets its
     * controller, building new objects on each injection except the parent's cached selection.
     */
    public static final class OptionTravelSubscriptionComponentImpl implements OptionTravelSubscriptionInjector {
        public final OptionTravelSubscriptionComponentImpl self = this;
        public final OptionTravelComponentImpl parent;
        public final OptionTravelSubscriptionPresenter subscriptionModule;
        /**
         * Created once with the subcomponent and reused by every createInitRepo call on it.
         */
        public final OptionTravelRepositoryFactory repository;

        public OptionTravelSubscriptionComponentImpl(OptionTravelComponentImpl parent, OptionTravelSubscriptionPresenter subscriptionModule0) {
            this.parent = parent;
            this.subscriptionModule = subscriptionModule0;
            repository = new OptionTravelRepositoryFactory();
        }

        /**
         * Fills fields layer by layer, from BaseActivityInjector through
         * BaseAuthenticatedActivityInjector, AuthenticatedActivityInjector,
         * GreenThemedActivityInjector and GreenActivityInjector, then the controller. It returns
         * the same instance it was given.
         */
        public final OptionTravelSubscriptionActivity injectSubscriptionActivity(OptionTravelSubscriptionActivity instance) {
            // createBatchExecutor runs here and again for injectBatchClient, so the activity
            // receives two separately built BatchManager objects made from the same main-component
            // values.
            BaseActivityInjector.injectBatch(instance, createBatchExecutor());
            // checkNotNullFromComponent throws NullPointerException when MainComponent returns
            // null for a binding it declares non-null; getters passed without it, such as
            // getBatchExecutor or getBellaRenHelper, may hand null onward.
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getAnalytics()));
            // A new EndPointResolver on each injection, combining the main component's data source
            // and endpoint resolver.
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getVersioningUrlRepository()));
            // Builds a rating presenter with its own NotationInteractor; see createNotationHelper.
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getNavigator()));
            // Second call, so this BatchManager is a different object from the one given to
            // injectBatch.
            GreenActivityInjector.injectBatchClient(instance, createBatchExecutor());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getLoginFeature()));
            // Assigned after all inherited fields. Building the controller runs the whole
            // interactor chain, including the first get() of the shared selection if no earlier
            // injection on this parent made one.
            instance.controller = createSubscriptionInfrastructure();
            return instance;
        }

        /**
         * Tagged constructor used by the parent's factory; the tag is ignored.
         */
        public OptionTravelSubscriptionComponentImpl(OptionTravelComponentImpl parent, OptionTravelSubscriptionPresenter subscriptionModule0, SubscriptionComponentImplTag tag) {
            this(parent, subscriptionModule0);
        }

        @Override
        public void inject(OptionTravelSubscriptionActivity activity) {
            // The returned instance is discarded because the fields are set on the passed activity
            // itself.
            injectSubscriptionActivity(activity);
        }

        /**
         * Only the environment goes through checkNotNullFromComponent; the other four values are
         * passed as returned, without that check.
         */
        public final BatchManager createBatchExecutor() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getEnvironment()),
                    OptionTravelComponentImpl.getMainModule(parent).getAppCode(), OptionTravelComponentImpl.getMainModule(parent).getMaxCacheSize(),
                    OptionTravelComponentImpl.getMainModule(parent).getRetryCount(), OptionTravelComponentImpl.getMainModule(parent).getMaxRetries());
        }

        /**
         * Reads the tag and save repositories from the main component on each call, so every
         * rating presenter gets its own interactor.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getNotationSaveRepository()));
        }

        /**
         * The executor, app executor and feature flipper must all be non-null here, or injection
         * fails with NullPointerException.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getExecutor()),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getFeatureFlipper()));
        }

        /**
         * Returns the general-conditions URL repository, built from the main component's endpoint
         * resolver and data source.
         */
        public final OptionTravelGeneralConditionsUrlRepository createSubscriptionRepository() {
            return new OptionTravelGeneralConditionsUrlRepository(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getEndpointResolver()),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getDataSource()));
        }

        /**
         * Passes this subcomponent's repository factory, the main component's feature flag and
         * five data-access dependencies; the flag is the only argument not null-checked.
         */
        public final OptionTravelInitRepository createInitRepo() {
            return InitRepositoryFactory
                    .provideInitRepository(repository, OptionTravelComponentImpl.getMainModule(parent).isFeatureEnabled(),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getCacheManager()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getDataSource()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getErrorReporter()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getApimDataSource()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getApiUrl()));
        }

        /**
         * Pairs the main component's resources with a new CurrencyFormatter on each call.
         */
        public final OptionTravelStringFormatter createOptionTravelFormatter() {
            return new OptionTravelStringFormatter(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getResources()),
                    new CurrencyFormatter());
        }

        /**
         * Takes the same main-component arguments as createInitRepo, but its first argument is the
         * subscription presenter rather than the repository factory.
         */
        public final OptionTravelSubscriptionConfirmRepository createSubscriptionRepo() {
            // Passes subscriptionModule, so whatever OptionTravelSubscriptionPresenter the subcomponent was
            // created with shapes the confirm repository.
            return SubscriptionRepositoryFactory
                    .create(subscriptionModule, OptionTravelComponentImpl.getMainModule(parent).isFeatureEnabled(),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getCacheManager()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getDataSource()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getErrorReporter()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getApimDataSource()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getApiUrl()));
        }

        /**
         * Wraps a newly built interactor; the subcomponent caches nothing here.
         */
        public final OptionTravelSubscriptionController createSubscriptionInfrastructure() {
            return new OptionTravelSubscriptionController(createSubscriptionInteractor());
        }

        /**
         * Arguments follow the constructor's positional order: shared selection, URL repository,
         * confirm repository, init repository and card presenter. The subscription flow therefore
         * builds its own init repository too.
         */
        public final OptionTravelSubscriptionInteractor createSubscriptionInteractor() {
            // The cast is needed because getRepositoryProvider returns a raw Provider. If no init
            // injection ran first on this parent, this get() is the call that builds the
            // selection.
            return new OptionTravelSubscriptionInteractor((OptionTravelSelection) OptionTravelComponentImpl.getRepositoryProvider(parent)
                    .get(), createSubscriptionRepository(), createSubscriptionRepo(), createInitRepo(), createSubscriptionDataSource());
        }

        /**
         * The presenter-derived infrastructure comes from SubscriptionInfrastructureFactory; the
         * account, date and option travel formatters are new on each call.
         */
        public final OptionTravelSubscriptionCardPresenter createSubscriptionDataSource() {
            return new OptionTravelSubscriptionCardPresenter(SubscriptionInfrastructureFactory.create(subscriptionModule),
                    createFormatter(), new DateFormatter(), createOptionTravelFormatter());
        }

        /**
         * Resources are checked again here, separately from the check in
         * createOptionTravelFormatter.
         */
        public final AccountNumberFormatter createFormatter() {
            return new AccountNumberFormatter(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getResources()));
        }

        /**
         * Combines two main-component values into a new resolver; if either is null, injection
         * throws NullPointerException.
         */
        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getDataSource()),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getEndpointResolver()));
        }
    }

    /**
     * Init subcomponent; mirrors the subscription one for the shared activity bases but ends with
     * the init controller and uses its OptionTravelViewHolder module.
     */
    public static final class OptionTravelInitComponentImpl implements OptionTravelInitInjector {
        public final OptionTravelInitComponentImpl self = this;
        /**
         * Gives access to the main component and the shared selection provider.
         */
        public final OptionTravelComponentImpl parent;
        /**
         * A separate factory from the subscription subcomponent's, so init and subscription
         * repositories never share one, even under the same parent.
         */
        public final OptionTravelRepositoryFactory repository;
        /**
         * Read only by createInitDataSource, through InitInfrastructureFactory.
         */
        public final OptionTravelViewHolder initModule;

        /**
         * Nothing is null-checked here; the parent's createInitComponent rejects a null view
         * holder before calling this.
         */
        public OptionTravelInitComponentImpl(OptionTravelComponentImpl parent, OptionTravelViewHolder initModule0) {
            this.parent = parent;
            repository = new OptionTravelRepositoryFactory();
            this.initModule = initModule0;
        }

        /**
         * Same injection sequence as the subscription subcomponent, ending with the init
         * controller instead. It returns the passed instance.
         */
        public final OptionTravelInitActivity injectInitActivity(OptionTravelInitActivity instance) {
            // First of two BatchManager objects; injectBatchClient below gets a second one.
            BaseActivityInjector.injectBatch(instance, createBatchExecutor());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getNavigator()));
            // Second createBatchExecutor call, so this BatchManager differs from the one given to
            // injectBatch.
            GreenActivityInjector.injectBatchClient(instance, createBatchExecutor());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getLoginFeature()));
            // Built last; constructing it reaches createInitInteractor, which reads the parent's
            // cached selection.
            instance.controller = createInitInfrastructure();
            return instance;
        }

        /**
         * Tagged constructor used by the parent's factory; the tag is ignored.
         */
        public OptionTravelInitComponentImpl(OptionTravelComponentImpl parent, OptionTravelViewHolder initModule0, InitComponentImplTag tag) {
            this(parent, initModule0);
        }

        /**
         * Delegates to injectInitActivity and discards its return value.
         */
        @Override
        public void inject(OptionTravelInitActivity activity) {
            injectInitActivity(activity);
        }

        /**
         * As in the subscription subcomponent, only the environment is null-checked; the other
         * four values pass unchecked.
         */
        public final BatchManager createBatchExecutor() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getEnvironment()),
                    OptionTravelComponentImpl.getMainModule(parent).getAppCode(), OptionTravelComponentImpl.getMainModule(parent).getMaxCacheSize(),
                    OptionTravelComponentImpl.getMainModule(parent).getRetryCount(), OptionTravelComponentImpl.getMainModule(parent).getMaxRetries());
        }

        /**
         * Reads the tag and save repositories on each call, so each rating presenter gets its own
         * interactor.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getNotationSaveRepository()));
        }

        /**
         * The executor, app executor and feature flipper must all be non-null here.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getExecutor()),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getFeatureFlipper()));
        }

        /**
         * Wraps a newly built interactor; the subcomponent caches nothing.
         */
        public final OptionTravelController createInitInfrastructure() {
            return new OptionTravelController(createInitInteractor());
        }

        /**
         * Order is init repository, shared selection, then cards presenter. get() returns the
         * parent's cached selection and builds it on first use.
         */
        public final OptionTravelInitInteractor createInitInteractor() {
            return new OptionTravelInitInteractor(createInitRepo(),
                    (OptionTravelSelection) OptionTravelComponentImpl.getRepositoryProvider(parent).get(), createInitDataSource());
        }

        /**
         * Combines the view-holder-derived infrastructure, the main component's resources and a
         * new AccountNumberFormatter.
         */
        public final OptionTravelCardsPresenter createInitDataSource() {
            return new OptionTravelCardsPresenter(InitInfrastructureFactory.provideInfrastructure(initModule),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getResources()), createFormatter());
        }

        /**
         * Same construction as the subscription subcomponent's createInitRepo, but it uses this
         * subcomponent's own factory.
         */
        public final OptionTravelInitRepository createInitRepo() {
            return InitRepositoryFactory
                    .provideInitRepository(repository, OptionTravelComponentImpl.getMainModule(parent).isFeatureEnabled(),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getCacheManager()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getDataSource()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getErrorReporter()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getApimDataSource()),
                            Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getApiUrl()));
        }

        /**
         * A new formatter on each call, built from the main component's resources.
         */
        public final AccountNumberFormatter createFormatter() {
            return new AccountNumberFormatter(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getResources()));
        }

        /**
         * Combines the data source and endpoint resolver into a new resolver on each injection.
         */
        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getDataSource()),
                    Preconditions.checkNotNullFromComponent(OptionTravelComponentImpl.getMainModule(parent).getEndpointResolver()));
        }
    }

    /**
     * Builder: mainModule is mandatory, while optionTravelSupport is optional and has a default.
     */
    public static final class OptionTravelComponentBuilder {
        /**
         * Has no setter, so unless assigned directly it stays null and build() substitutes a new
         * OptionTravelModule.
         */
        public OptionTravelModule optionTravelSupport;
        public MainComponent mainModule;

        public OptionTravelComponentBuilder() {
            // Empty constructor
        }

        /**
         * Example: builder().setMainModule(main).build() finds optionTravelSupport null and
         * creates a default module. Calling build() without setMainModule throws
         * IllegalStateException.
         */
        public OptionTravelComponent2 build() {
            if (optionTravelSupport == null) {
                // The default is stored in the field, so a second build() on the same builder
                // reuses this module instead of creating another.
                optionTravelSupport = new OptionTravelModule();
            }
            // Throws IllegalStateException naming MainComponent when mainModule was never set.
            Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
            // Each build() creates a new component with its own provider, so a selection is shared
            // only within one component.
            return new OptionTravelComponentImpl(optionTravelSupport, mainModule, null);
        }

        /**
         * The tag is ignored; builder() passes null to reach this constructor.
         */
        public OptionTravelComponentBuilder(OptionTravelConstants tag) {
            this();
        }

        public OptionTravelComponentBuilder setMainModule(MainComponent mainModule) {
            // Rejects null immediately with NullPointerException, before build()'s check, and
            // returns this for chaining.
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }
    }
}
