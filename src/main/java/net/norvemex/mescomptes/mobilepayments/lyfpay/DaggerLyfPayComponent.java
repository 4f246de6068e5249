/*
 * Wires the four LyfPay screens (subscription, validation, personal information and confirmed
 * validation) to their repositories, interactors and presenters, using Dagger's DoubleCheck and
 * Preconditions helpers. A Builder takes a MainComponent, which supplies every platform-level
 * dependency, and builds a LyfPayComponentImpl. That component owns five lazily created holders
 * shared by every screen subcomponent it hands out. Each provide* call captures the screen's
 * parameter holder in a new subcomponent. When the activity is passed to the subcomponent's inject
 * or event method, a fresh object graph is built and written into it. Values an interactor stores
 * in a shared holder reach later screens only when their subcomponents come from the same
 * LyfPayComponentImpl.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.ConfirmationFactory;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.ConfirmationRepositoryProvider;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.ConsentRedirectFactory;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.EligibilityFactory;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.EligibilityRepositoryProvider;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.LyfpayValidationFactory;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.PersonalInfoRepositoryProvider;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.PersonalInformationFactory;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.RedirectRepositoryFactory;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.RedirectRepositoryProvider;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.SubscriptionDetailsFactory;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.SubscriptionRepositoryFactory;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.SubscriptionRepositoryProvider;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.ValidationRepositoryProvider;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.DelayManager;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.ScaValidationInteractor;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.SubscriptionInteractor;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.confirmation.ConfirmationInteractor;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.personalinfo.PersonalInfoInteractor;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.NameHolder;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.NameHolder;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.TextHolder;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.TextHolder;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueHolder;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueHolder;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueSetter;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueSetter;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.confirmation.ConsentConfirmationRepository;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect.ConsentRedirectRepository;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityErrorMapper;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityRepository;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResponseHolder;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResponseHolder;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientTypeMapper;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationConfirmationRepository;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect.RedirectRepository;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionRepository;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionResolver;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.ValidateConsentRepository;
import fr.lorveto.bellaren.lyfpay.subscription.ConfirmedValidatorFactory;
import fr.lorveto.bellaren.lyfpay.subscription.GatewayFactory;
import fr.lorveto.bellaren.lyfpay.subscription.LyfPayValidationConfirmedHolder;
import fr.lorveto.bellaren.lyfpay.subscription.LyfPayValidationHolder;
import fr.lorveto.bellaren.lyfpay.subscription.RepositoryFactory;
import fr.lorveto.bellaren.lyfpay.subscription.ServiceFactory;
import fr.lorveto.bellaren.lyfpay.subscription.SubscriptionFormHolder;
import fr.lorveto.bellaren.lyfpay.subscription.SubscriptionLandingHolder;
import fr.lorveto.bellaren.lyfpay.subscription.SubscriptionSummaryHolder;
import fr.lorveto.bellaren.lyfpay.subscription.ValidatorFactory;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.ApiGeeQueryDispatcher;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.ApigeeInteractorDispatcher;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.EligibilityResponseHandler;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.PersonalInfoResponseHandler;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.EligibilityResponseToViewModelTransformer;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation.PersonalInfoConfirmationPresenter;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation.PersonalInfoSubmitter;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationInteractorWrapper;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationResponsePresenter;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationInteractorWrapper;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationPresenter;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.mobilepayments.lyfpay.personalinfo.LyfPayPersonalInformationActivity;
import net.norvemex.mescomptes.mobilepayments.lyfpay.personalinfo.PersonalInfoInjector;
import net.norvemex.mescomptes.mobilepayments.lyfpay.personalinfo.PersonalInfoInjector2;
import net.norvemex.mescomptes.mobilepayments.lyfpay.subscription.ActivityInjector;
import net.norvemex.mescomptes.mobilepayments.lyfpay.subscription.LyfPaySubscriptionActivity;
import net.norvemex.mescomptes.mobilepayments.lyfpay.subscription.SubscriptionInjector;
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.LyfPayValidationActivity;
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.LyfPayValidationConfirmedActivity;
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.LyfPayValidationConfirmedListener;
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.LyfPayValidationListener;
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.ValidationConfirmedInjector;
import net.norvemex.mescomptes.mobilepayments.lyfpay.validation.ValidationInjector;

/**
 * Holds no static state, so each component obtained through builder() is independent of any other:
 * shared holders live in the built instance, not in this class.
 */
public final class DaggerLyfPayComponent {
    /**
     * Every call returns a new, empty Builder; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The only required input. build refuses to run while it is still null. The field is
         * public and mutable, so the value in place at build time is the one used.
         */
        public MainComponent mainDependencies;

        public Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException, so a missing MainComponent is reported
         * at this call site rather than later. Calling this twice keeps only the last component,
         * and the builder is returned for chaining.
         */
        public Builder setMainDependencies(MainComponent mainComponent) {
            this.mainDependencies = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Produces the component behind the LyfPayFactory interface, so callers see only the four
         * provide methods.
         */
        public LyfPayFactory build() {
            // Throws IllegalStateException naming MainComponent when setMainDependencies was never
            // called. Each build creates a new LyfPayComponentImpl with its own holders, so two
            // builds from one builder share the MainComponent but no LyfPay state.
            Preconditions.checkBuilderRequirement(this.mainDependencies, MainComponent.class);
            return new LyfPayComponentImpl(this.mainDependencies);
        }
    }

    /**
     * Root of the LyfPay graph. It keeps the MainComponent and the five cross-screen holders, and
     * creates one subcomponent per screen request. Every subcomponent keeps a reference back to
     * this instance and reads both the holders and the MainComponent getters through it.
     */
    public static final class LyfPayComponentImpl implements LyfPayFactory {
        /**
         * Always refers to this instance. It is the value passed to each subcomponent as its
         * parent, so all of them reach the same holders.
         */
        public final LyfPayComponentImpl self;
        /**
         * The source of every platform dependency used below. The subcomponents read it through
         * their component field and do not keep copies of it.
         */
        public final MainComponent mainDependencies;
        /**
         * Memoized by DoubleCheck: the first get() builds the NameHolder and later calls return
         * that same object. SubscriptionInteractor, the personal-info PersonalInfoInteractor and
         * ConfirmationInteractor all receive it, so they see each other's writes.
         */
        public Provider<NameHolder> confirmationRepositoryProvider;
        /**
         * Same caching rule. Only SubscriptionInteractor receives this ValueSetter, so it carries
         * no data between screens unless it is read elsewhere through that interactor's own code.
         */
        public Provider<ValueSetter> subscriptionRepositoryProvider;
        /**
         * The most widely shared holder. SubscriptionInteractor, both ScaValidationInteractor
         * assemblies and both PersonalInfoInteractor types receive this same
         * EligibilityResponseHolder instance.
         */
        public Provider<EligibilityResponseHolder> eligibilityRepositoryProvider;
        /**
         * The ValueHolder passed to both ScaValidationInteractor assemblies and to the
         * personal-info PersonalInfoInteractor. A value placed here by one of them is what the
         * others read.
         */
        public Provider<ValueHolder> sessionRepositoryProvider;
        /**
         * The TextHolder shared by the validation interactors and ConfirmationInteractor. This is
         * the link between the validation screens and the confirmed screen.
         */
        public Provider<TextHolder> redirectRepositoryProvider;

        /**
         * The providers are assigned in the constructor, before this component can hand out any
         * subcomponent. Any get() on them therefore never meets a null provider field.
         */
        public LyfPayComponentImpl(MainComponent mainComponent) {
            this.self = this;
            this.mainDependencies = mainComponent;
            // Must run last in the constructor. The providers are set here, and no holder exists
            // until a subcomponent first calls get().
            initialize(mainComponent);
        }

        /**
         * Null-checks the summary holder eagerly, so a null fails here instead of later inside
         * ServiceFactory during injection. Each call yields a new subcomponent with new helpers
         * but the same five shared holders.
         */
        @Override
        public ActivityInjector provideSubscription(SubscriptionSummaryHolder subscriptionSummaryHolder) {
            // Only the check matters here; the holder is stored as given and read again at each
            // injection.
            Preconditions.checkNotNull(subscriptionSummaryHolder);
            return new SubscriptionActivitySubcomponent(this.self, subscriptionSummaryHolder);
        }

        /**
         * Same pattern for the validation screen: a null holder fails now, not when
         * ValidatorFactory is later asked for a validator.
         */
        @Override
        public LyfPayValidationListener provideValidation(LyfPayValidationHolder lyfPayValidationHolder) {
            Preconditions.checkNotNull(lyfPayValidationHolder);
            return new ValidationActivitySubcomponent(this.self, lyfPayValidationHolder);
        }

        /**
         * All three holders are checked before anything is built. Each holder feeds a different
         * factory inside the subcomponent: the form holder goes to RepositoryFactory, the landing
         * holder to GatewayFactory and the validation holder to ValidatorFactory.
         */
        @Override
        public PersonalInfoInjector2 providePersonalInfo(SubscriptionFormHolder subscriptionFormHolder, SubscriptionLandingHolder subscriptionLandingHolder, LyfPayValidationHolder lyfPayValidationHolder) {
            // The checks run in argument order, so the first null argument is the one reported.
            Preconditions.checkNotNull(subscriptionFormHolder);
            Preconditions.checkNotNull(subscriptionLandingHolder);
            Preconditions.checkNotNull(lyfPayValidationHolder);
            return new PersonalInfoActivitySubcomponent(this.self, subscriptionFormHolder, subscriptionLandingHolder, lyfPayValidationHolder);
        }

        /**
         * The confirmed-validation holder is checked here and later handed to
         * ConfirmedValidatorFactory each time the presenter is built.
         */
        @Override
        public LyfPayValidationConfirmedListener provideValidationConfirmed(LyfPayValidationConfirmedHolder lyfPayValidationConfirmedHolder) {
            Preconditions.checkNotNull(lyfPayValidationConfirmedHolder);
            return new ConfirmedActivitySubcomponent(this.self, lyfPayValidationConfirmedHolder);
        }

        // Repositories shared by every LyfPay screen, created once per component.
        public final void initialize(MainComponent mainComponent) {
            // DoubleCheck defers construction until first use and then caches the result with
            // locking, so concurrent first calls still yield one holder. Calling initialize again
            // would install new providers and lose any holder already created.
            this.confirmationRepositoryProvider = DoubleCheck.provider(NameHolder::new);
            this.subscriptionRepositoryProvider = DoubleCheck.provider(ValueSetter::new);
            this.eligibilityRepositoryProvider = DoubleCheck.provider(EligibilityResponseHolder::new);
            this.sessionRepositoryProvider = DoubleCheck.provider(ValueHolder::new);
            this.redirectRepositoryProvider = DoubleCheck.provider(TextHolder::new);
        }
    }

    /**
     * Object graph for LyfPaySubscriptionActivity. It builds a SubscriptionInteractor from three
     * network repositories, a resolver, a redirect handler tied to the summary holder and three of
     * the parent's shared holders. It then wraps that interactor in an ApiGeeQueryDispatcher for
     * the activity.
     */
    public static final class SubscriptionActivitySubcomponent implements ActivityInjector {
        public final LyfPayComponentImpl component;
        public final SubscriptionActivitySubcomponent self;
        /**
         * Captured once at creation and used only by subscriptionRedirect. Every injection through
         * this subcomponent therefore sees the same summary parameters.
         */
        public final SubscriptionSummaryHolder subscriptionParams;
        /**
         * One helper for the subcomponent's lifetime, passed to the authorize, consent redirect
         * and subscription repository factories. All three repositories are built from the same
         * helper object.
         */
        public final SubscriptionRepositoryProvider apigeeSubscriptionHelper;
        /**
         * Used only by eligibilityRepository; it is kept apart from the helper shared by the other
         * three repositories.
         */
        public final EligibilityRepositoryProvider eligibilityHelper;

        /**
         * Helpers are created here rather than on each call. The repositories built later are
         * rebuilt on every call, yet they always reuse these two helpers.
         */
        public SubscriptionActivitySubcomponent(LyfPayComponentImpl component, SubscriptionSummaryHolder subscriptionSummaryHolder) {
            this.self = this;
            this.component = component;
            this.apigeeSubscriptionHelper = new SubscriptionRepositoryProvider();
            this.eligibilityHelper = new EligibilityRepositoryProvider();
            this.subscriptionParams = subscriptionSummaryHolder;
        }

        /**
         * The ActivityInjector entry point. Injection works by mutating the passed activity, and
         * the returned reference is dropped.
         */
        @Override
        public void inject(LyfPaySubscriptionActivity lyfPaySubscriptionActivity) {
            injectSubscriptionActivity(lyfPaySubscriptionActivity);
        }

        /**
         * Each call builds a new dispatcher over a new interactor and new repositories; only the
         * parent's holders are reused.
         */
        public final ApiGeeQueryDispatcher subscriptionInfrastructure() {
            return new ApiGeeQueryDispatcher(subscriptionInteractor());
        }

        /**
         * Constructor arguments go in order: the authorize, consent redirect and eligibility
         * repositories; then the shared NameHolder, ValueSetter and EligibilityResponseHolder;
         * then the redirect handler and the resolver.
         */
        public final SubscriptionInteractor subscriptionInteractor() {
            // Calling get() here creates a shared holder if no earlier screen did. Otherwise it
            // reuses the holder already filled by an earlier screen of the same component.
            return new SubscriptionInteractor(subscriptionInfoRepository(),
                    consentRedirectRepository(),
                    eligibilityRepository(),
                    this.component.confirmationRepositoryProvider.get(),
                    this.component.subscriptionRepositoryProvider.get(),
                    this.component.eligibilityRepositoryProvider.get(),
                    subscriptionRedirect(),
                    subscriptionResolver());
        }

        /**
         * Each MainComponent getter is wrapped in checkNotNullFromComponent, which throws
         * NullPointerException when the parent returns null. A misconfigured MainComponent
         * therefore fails during injection, before the activity gets a half-built interactor.
         */
        public final SubscriptionRepository subscriptionInfoRepository() {
            return SubscriptionDetailsFactory.createAuthorizeRepository(this.apigeeSubscriptionHelper,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorReporter()));
        }

        /**
         * Takes the same helper and the same four MainComponent inputs, in the same order, as the
         * authorize repository above.
         */
        public final ConsentRedirectRepository consentRedirectRepository() {
            return ConsentRedirectFactory.createConsentRedirectRepository(this.apigeeSubscriptionHelper,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorReporter()));
        }

        /**
         * The widest set of inputs in this subcomponent. Besides the four common ones it gets a
         * new EligibilityErrorMapper on each call, the APIM data source and the versioning object
         * from MainComponent.
         */
        public final EligibilityRepository eligibilityRepository() {
            return EligibilityFactory.createEligibilityRepository(this.eligibilityHelper,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorReporter()),
                    new EligibilityErrorMapper(),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApimDataSource()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVersioning()));
        }

        /**
         * Needs only the shared helper and the data source factory; the cache, URL and error
         * reporter are not passed.
         */
        public final SubscriptionResolver subscriptionResolver() {
            return SubscriptionRepositoryFactory.createSubscriptionRepository(this.apigeeSubscriptionHelper,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()));
        }

        /**
         * ServiceFactory derives the service from the summary holder captured at creation. Each
         * call asks the factory again but always with that same holder.
         */
        public final EligibilityResponseHandler subscriptionRedirect() {
            return new EligibilityResponseHandler(ServiceFactory.provideService(this.subscriptionParams));
        }

        /**
         * Combines the data source factory with MainComponent's endpoint resolver. Every
         * subcomponent has an identical method, so a change here has to be repeated in the other
         * three.
         */
        public final EndPointResolver bellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getEndpointResolver()));
        }

        /**
         * Builds a rating presenter over a new NotationInteractor, with two executors and the
         * feature flipper from MainComponent.
         */
        public final RatingPresenter notationPresenter() {
            return new RatingPresenter(notificationInteractor(),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getExecutor()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getFeatureFlipper()));
        }

        /**
         * Backed by the notation tag and save repositories from MainComponent; a new interactor is
         * created for each presenter.
         */
        public final NotationInteractor notificationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNotationSaveRepository()));
        }

        /**
         * Fills the activity in a fixed order: base activity fields, then session and cache,
         * authentication and device fields, theme, the green-activity fields, and last the
         * subscription dispatcher. If a MainComponent getter returns null, the method throws
         * partway, leaving earlier fields set and later ones empty.
         */
        public final LyfPaySubscriptionActivity injectSubscriptionActivity(LyfPaySubscriptionActivity lyfPaySubscriptionActivity) {
            // batchService() builds a new BatchManager on each call. This one and the one passed
            // to injectBatchClient below are two distinct objects built from the same inputs.
            BaseActivityInjector.injectBatch(lyfPaySubscriptionActivity, batchService());
            BaseActivityInjector.injectAnalytics(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getAnalytics()));
            BaseActivityInjector.injectBellaRen(lyfPaySubscriptionActivity, bellaRenHelper());
            BaseActivityInjector.injectRepository(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(lyfPaySubscriptionActivity, notationPresenter());
            BaseActivityInjector.injectCelebrus(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNavigator()));
            // Second BatchManager for the same activity, independent of the one injected as the
            // Batch field.
            GreenActivityInjector.injectBatchClient(lyfPaySubscriptionActivity, batchService());
            GreenActivityInjector.injectFeatureFlipper(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(lyfPaySubscriptionActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getLoginFeature()));
            // The only screen-specific field. Building it constructs the three repositories, the
            // resolver and the redirect handler, and pulls the shared holders.
            SubscriptionInjector.injectSubscriptionInfra(lyfPaySubscriptionActivity,
                    subscriptionInfrastructure());
            // Returns the same instance it received, now filled.
            return lyfPaySubscriptionActivity;
        }

        /**
         * Only the environment passes through checkNotNullFromComponent. The app code, cache size
         * and retry values go to BatchManager exactly as MainComponent returns them.
         */
        public final BatchManager batchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getEnvironment()),
                    this.component.mainDependencies.getAppCode(),
                    this.component.mainDependencies.getMaxCacheSize(),
                    this.component.mainDependencies.getRetryCount(),
                    this.component.mainDependencies.getMaxRetries());
        }
    }

    /**
     * Object graph for LyfPayValidationActivity. It builds a ScaValidationInteractor from a
     * validator-backed presenter, a new validation repository and three shared holders, and
     * injects it inside a ValidationInteractorWrapper.
     */
    public static final class ValidationActivitySubcomponent implements LyfPayValidationListener {
        public final LyfPayComponentImpl component;
        public final ValidationActivitySubcomponent self;
        /**
         * The holder captured by provideValidation, read each time validationRedirect runs.
         */
        public final LyfPayValidationHolder validationParams;
        /**
         * A helper owned by this subcomponent for LyfpayValidationFactory. The personal-info
         * subcomponent creates a separate one of the same type.
         */
        public final ValidationRepositoryProvider validationHelper;

        /**
         * No holder is fetched here; the shared holders are first touched during injection.
         */
        public ValidationActivitySubcomponent(LyfPayComponentImpl component, LyfPayValidationHolder lyfPayValidationHolder) {
            this.self = this;
            this.component = component;
            this.validationParams = lyfPayValidationHolder;
            this.validationHelper = new ValidationRepositoryProvider();
        }

        /**
         * The listener callback only triggers injection; it does no other work on this event.
         */
        @Override
        public void onValidationEvent(LyfPayValidationActivity lyfPayValidationActivity) {
            injectValidationActivity(lyfPayValidationActivity);
        }

        /**
         * Same base-field sequence as the subscription screen, ending with the validation wrapper.
         * It also builds two BatchManager objects, one per batch field.
         */
        public final LyfPayValidationActivity injectValidationActivity(LyfPayValidationActivity lyfPayValidationActivity) {
            BaseActivityInjector.injectBatch(lyfPayValidationActivity, batchService());
            BaseActivityInjector.injectAnalytics(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getAnalytics()));
            BaseActivityInjector.injectBellaRen(lyfPayValidationActivity, bellaRenHelper());
            BaseActivityInjector.injectRepository(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(lyfPayValidationActivity, notationPresenter());
            BaseActivityInjector.injectCelebrus(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNavigator()));
            GreenActivityInjector.injectBatchClient(lyfPayValidationActivity, batchService());
            GreenActivityInjector.injectFeatureFlipper(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(lyfPayValidationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getLoginFeature()));
            // The wrapper injected here contains a freshly built ScaValidationInteractor, so each
            // injection starts with new repositories and a new DelayManager.
            ValidationInjector.injectValidationInfra(lyfPayValidationActivity, validationPresenter());
            return lyfPayValidationActivity;
        }

        /**
         * Returns the wrapper the activity receives, built over a new ScaValidationInteractor on
         * each call.
         */
        public final ValidationInteractorWrapper validationPresenter() {
            return new ValidationInteractorWrapper(validationInteractor());
        }

        /**
         * ValidatorFactory turns the validation holder from provideValidation into the validator
         * this presenter uses.
         */
        public final ValidationResponsePresenter validationRedirect() {
            return new ValidationResponsePresenter(ValidatorFactory.provideValidator(this.validationParams));
        }

        /**
         * Identical to the endpoint helper in the other subcomponents.
         */
        public final EndPointResolver bellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getEndpointResolver()));
        }

        /**
         * Identical assembly to the subscription screen's rating presenter.
         */
        public final RatingPresenter notationPresenter() {
            return new RatingPresenter(notificationInteractor(),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getExecutor()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getFeatureFlipper()));
        }

        public final NotationInteractor notificationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNotationSaveRepository()));
        }

        /**
         * Uses this subcomponent's own helper together with the usual four MainComponent inputs,
         * each null-checked.
         */
        public final ValidateConsentRepository validationRepository() {
            return LyfpayValidationFactory.createValidationRepository(this.validationHelper,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorReporter()));
        }

        /**
         * Combines the response presenter, the shared ValueHolder, a new validation repository,
         * the shared EligibilityResponseHolder and TextHolder, and a new DelayManager. The
         * personal-info subcomponent builds the same combination from its own validation holder.
         */
        public final ScaValidationInteractor validationInteractor() {
            return new ScaValidationInteractor(validationRedirect(),
                    this.component.sessionRepositoryProvider.get(),
                    validationRepository(),
                    this.component.eligibilityRepositoryProvider.get(),
                    this.component.redirectRepositoryProvider.get(),
                    new DelayManager());
        }

        /**
         * Same BatchManager assembly as the other subcomponents, with only the environment
         * null-checked.
         */
        public final BatchManager batchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getEnvironment()),
                    this.component.mainDependencies.getAppCode(),
                    this.component.mainDependencies.getMaxCacheSize(),
                    this.component.mainDependencies.getRetryCount(),
                    this.component.mainDependencies.getMaxRetries());
        }
    }

    /**
     * Object graph for LyfPayPersonalInformationActivity, the largest here. The activity receives
     * three collaborators: a dispatcher over an eligibility-aware interactor, a submitter over the
     * personal-info interactor, and a validation wrapper. Form handling, confirmation with keypass
     * status checks, and SCA validation are all wired from this one subcomponent.
     */
    public static final class PersonalInfoActivitySubcomponent implements PersonalInfoInjector2 {
        public final LyfPayComponentImpl component;
        public final PersonalInfoActivitySubcomponent self;
        /**
         * Read only by subscriptionRedirectHelper, through RepositoryFactory.
         */
        public final SubscriptionFormHolder subscriptionForm;
        /**
         * Read only by confirmationRepository, through GatewayFactory.
         */
        public final SubscriptionLandingHolder subscriptionParams;
        /**
         * Read only by validationHelperProvider, through ValidatorFactory.
         */
        public final LyfPayValidationHolder subscriptionInfo;
        /**
         * Helper for the client-information repository factory.
         */
        public final PersonalInfoRepositoryProvider personalInfoHelper;
        /**
         * Passed to both statusRepository and profileStatusProvider, so the keypass status
         * repository and its data source come from one helper.
         */
        public final KeyPassStatusRepositoryFactory profileHelper;
        /**
         * Supplies both the Gson instance and the SharedPreferences used by PreferencesStorage.
         */
        public final KeypassRewriteModule keypassRewriteModule;
        /**
         * Separate from the validation subcomponent's helper, so the two screens never share this
         * object.
         */
        public final ValidationRepositoryProvider validationRepositoryProvider;

        /**
         * Only helpers and holders are stored; nothing is built until injection.
         */
        public PersonalInfoActivitySubcomponent(LyfPayComponentImpl component,
                                                SubscriptionFormHolder subscriptionFormHolder,
                                                SubscriptionLandingHolder subscriptionLandingHolder,
                                                LyfPayValidationHolder lyfPayValidationHolder) {
            this.self = this;
            this.component = component;
            this.personalInfoHelper = new PersonalInfoRepositoryProvider();
            this.profileHelper = new KeyPassStatusRepositoryFactory();
            this.keypassRewriteModule = new KeypassRewriteModule();
            this.validationRepositoryProvider = new ValidationRepositoryProvider();
            this.subscriptionForm = subscriptionFormHolder;
            this.subscriptionParams = subscriptionLandingHolder;
            this.subscriptionInfo = lyfPayValidationHolder;
        }

        /**
         * Entry point from PersonalInfoInjector2; the whole graph is built on this call.
         */
        @Override
        public void inject(LyfPayPersonalInformationActivity lyfPayPersonalInformationActivity) {
            injectPersonalInfoActivity(lyfPayPersonalInformationActivity);
        }

        /**
         * Wraps the PersonalInfoInteractor from the apigee subscription interactor package, the
         * one built in subscriptionInteractor. It is a different type from the personal-info
         * PersonalInfoInteractor behind the submitter.
         */
        public final ApigeeInteractorDispatcher subscriptionInfrastructureHelper() {
            return new ApigeeInteractorDispatcher(subscriptionInteractor());
        }

        /**
         * Builds the client-information repository. Besides the usual inputs it receives the
         * isFeatureEnabled value as MainComponent returns it, the APIM data source and a new
         * ClientTypeMapper.
         */
        public final ClientInformationConfirmationRepository personalInfoRepositoryProvider() {
            return PersonalInformationFactory.createPersonalInfoRepository(this.personalInfoHelper,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApiUrl()),
                    this.component.mainDependencies.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApimDataSource()),
                    personalInfoRepository());
        }

        /**
         * Submitter over the personal-info PersonalInfoInteractor. Creating it triggers the full
         * keypass status and shared-preferences chain.
         */
        public final PersonalInfoSubmitter confirmationInfrastructure() {
            return new PersonalInfoSubmitter(personalInfoInteractor());
        }

        /**
         * GatewayFactory derives the gateway from the landing holder captured at creation.
         */
        public final PersonalInfoConfirmationPresenter confirmationRepository() {
            return new PersonalInfoConfirmationPresenter(GatewayFactory.provideGateway(
                    this.subscriptionParams));
        }

        /**
         * Maps client types using the versioning object. It is consumed only by
         * personalInfoRepositoryProvider.
         */
        public final ClientTypeMapper personalInfoRepository() {
            return new ClientTypeMapper(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVersioning()));
        }

        /**
         * Identical to the endpoint helper in the other subcomponents.
         */
        public final EndPointResolver bellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getEndpointResolver()));
        }

        /**
         * Same rating presenter assembly as elsewhere, here fed by notationInteractorProvider.
         */
        public final RatingPresenter notationPresenter() {
            return new RatingPresenter(notationInteractorProvider(),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getExecutor()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getFeatureFlipper()));
        }

        public final NotationInteractor notationInteractorProvider() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNotationSaveRepository()));
        }

        /**
         * Both the SharedPreferences and the Gson instance come from keypassRewriteModule, and
         * each call asks both factories again.
         */
        public final PreferencesStorage sharedPreferencesStore() {
            return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(this.keypassRewriteModule));
        }

        /**
         * Preferences-backed profile store, used only as an input to statusChecker.
         */
        public final ProfileInteractor sharedPreferencesCache() {
            return new ProfileInteractor(sharedPreferencesStore());
        }

        /**
         * Calls statusRepository() itself. The checker built in statusChecker therefore receives
         * the result of two separate factory calls, each with its own data source from
         * profileStatusProvider.
         */
        public final KeyPassStatusChecker keypassStatusHelper() {
            return new KeyPassStatusChecker(statusRepository(),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getKeyPassStore()));
        }

        /**
         * The apigee-package interactor: it combines the form-driven response handler with the
         * shared EligibilityResponseHolder, so it reads eligibility data stored by earlier
         * screens.
         */
        public final fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.PersonalInfoInteractor subscriptionInteractor() {
            return new fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.PersonalInfoInteractor(subscriptionRedirectHelper(),
                    this.component.eligibilityRepositoryProvider.get());
        }

        /**
         * Same inputs as the validation subcomponent's interactor, except that the presenter here
         * comes from this subcomponent's validation holder.
         */
        public final ScaValidationInteractor subscriptionValidationInteractor() {
            return new ScaValidationInteractor(validationHelperProvider(),
                    this.component.sessionRepositoryProvider.get(),
                    validationRepository(),
                    this.component.eligibilityRepositoryProvider.get(),
                    this.component.redirectRepositoryProvider.get(),
                    new DelayManager());
        }

        /**
         * Needs Android resources from MainComponent to turn eligibility responses into view data.
         */
        public final EligibilityResponseToViewModelTransformer subscriptionInfrastructure() {
            return new EligibilityResponseToViewModelTransformer(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getResources()));
        }

        /**
         * Pairs the repository built from the form holder with the transformer above.
         */
        public final PersonalInfoResponseHandler subscriptionRedirectHelper() {
            return new PersonalInfoResponseHandler(RepositoryFactory.provideRepository(this.subscriptionForm),
                    subscriptionInfrastructure());
        }

        /**
         * Identical in shape to the validation subcomponent's repository, but built from this
         * subcomponent's own helper.
         */
        public final ValidateConsentRepository validationRepository() {
            return LyfpayValidationFactory.createValidationRepository(this.validationRepositoryProvider,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorReporter()));
        }

        /**
         * KeyPassStatusRepositoryFactory2 receives the shared helper, a new data source, the cache
         * manager and the error reporter. Every call builds a new data source first.
         */
        public final StatusRepository statusRepository() {
            return KeyPassStatusRepositoryFactory2.provideRepository(this.profileHelper,
                    profileStatusProvider(),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorReporter()));
        }

        /**
         * Assembles the status checker from MainComponent's navigation, keypass store, SDK config,
         * device info and feature flipper, plus a status repository, the ProfileInteractor and the
         * KeyPassStatusChecker. Each MainComponent getter is null-checked.
         */
        public final StatusChecker statusChecker() {
            return new StatusChecker(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNavigation()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getKeyPassStore()),
                    statusRepository(),
                    sharedPreferencesCache(),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getSdkConfig()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDeviceInfoManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getFeatureFlipper()),
                    keypassStatusHelper());
        }

        /**
         * Unit as the input type means requests carry no parameters. The response is parsed into
         * the keypass status JSON model.
         */
        public final DataSource<Unit, JsonKeyPassStatusResponse> profileStatusProvider() {
            return KeyPassStatusSourceFactory.provideSource(this.profileHelper,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()));
        }

        /**
         * Needs the Android Context from MainComponent. Which preferences file is opened is
         * decided by SharedPreferencesFactory.
         */
        public final SharedPreferences sharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(this.keypassRewriteModule,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getContext()));
        }

        /**
         * Combines the gateway presenter, the client-information repository, the shared
         * EligibilityResponseHolder, NameHolder and ValueHolder, and the status checker. This is
         * where personal-info data meets holders also read by the subscription, validation and
         * confirmation interactors.
         */
        public final PersonalInfoInteractor personalInfoInteractor() {
            return new PersonalInfoInteractor(confirmationRepository(),
                    personalInfoRepositoryProvider(),
                    this.component.eligibilityRepositoryProvider.get(),
                    this.component.confirmationRepositoryProvider.get(),
                    this.component.sessionRepositoryProvider.get(),
                    statusChecker());
        }

        /**
         * ValidatorFactory receives the validation holder given to providePersonalInfo, not one
         * from the validation screen.
         */
        public final ValidationResponsePresenter validationHelperProvider() {
            return new ValidationResponsePresenter(ValidatorFactory.provideValidator(this.subscriptionInfo));
        }

        /**
         * Wraps a new ScaValidationInteractor; this is the third collaborator injected into the
         * activity.
         */
        public final ValidationInteractorWrapper validationInfrastructure() {
            return new ValidationInteractorWrapper(subscriptionValidationInteractor());
        }

        /**
         * Runs the same base-field sequence as the other screens. It then injects the subscription
         * dispatcher, the confirmation submitter and the validation wrapper, each built
         * independently with its own repositories.
         */
        public final LyfPayPersonalInformationActivity injectPersonalInfoActivity(LyfPayPersonalInformationActivity lyfPayPersonalInformationActivity) {
            BaseActivityInjector.injectBatch(lyfPayPersonalInformationActivity, batchService());
            BaseActivityInjector.injectAnalytics(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getAnalytics()));
            BaseActivityInjector.injectBellaRen(lyfPayPersonalInformationActivity, bellaRenHelper());
            BaseActivityInjector.injectRepository(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(lyfPayPersonalInformationActivity, notationPresenter());
            BaseActivityInjector.injectCelebrus(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNavigator()));
            GreenActivityInjector.injectBatchClient(lyfPayPersonalInformationActivity, batchService());
            GreenActivityInjector.injectFeatureFlipper(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(lyfPayPersonalInformationActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getLoginFeature()));
            // Dispatcher over the eligibility-aware interactor, built from the form holder.
            PersonalInfoInjector.injectPersonalInfoSubscription(lyfPayPersonalInformationActivity,
                    subscriptionInfrastructureHelper());
            // Submitter over the personal-info interactor. Building it includes the keypass status
            // checks and the shared-preferences chain.
            PersonalInfoInjector.injectPersonalInfoConfirmation(lyfPayPersonalInformationActivity,
                    confirmationInfrastructure());
            // Validation wrapper, built independently of the two collaborators above apart from
            // the shared holders.
            PersonalInfoInjector.injectPersonalInfoValidation(lyfPayPersonalInformationActivity,
                    validationInfrastructure());
            return lyfPayPersonalInformationActivity;
        }

        /**
         * Same BatchManager assembly as the other subcomponents.
         */
        public final BatchManager batchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getEnvironment()),
                    this.component.mainDependencies.getAppCode(),
                    this.component.mainDependencies.getMaxCacheSize(),
                    this.component.mainDependencies.getRetryCount(),
                    this.component.mainDependencies.getMaxRetries());
        }
    }

    /**
     * Object graph for LyfPayValidationConfirmedActivity. It builds a ConfirmationInteractor from
     * confirmation and redirect repositories, a presenter tied to the confirmed holder, and the
     * shared NameHolder and TextHolder. It injects that interactor inside a
     * ConsentConfirmationInteractorWrapper.
     */
    public static final class ConfirmedActivitySubcomponent implements LyfPayValidationConfirmedListener {
        public final LyfPayComponentImpl component;
        public final ConfirmedActivitySubcomponent self;
        /**
         * Captured by provideValidationConfirmed and read by confirmedValidationCheck.
         */
        public final LyfPayValidationConfirmedHolder confirmationParams;
        /**
         * Helper for the consent confirmation repository factory, kept for this subcomponent's
         * lifetime.
         */
        public final ConfirmationRepositoryProvider confirmationSubscriptionHelper;
        /**
         * Helper for the redirect repository factory, reused on every call to redirectRepository.
         */
        public final RedirectRepositoryProvider redirectHelper;

        /**
         * Only helpers and the holder are stored here; the interactor graph is built during
         * injection.
         */
        public ConfirmedActivitySubcomponent(LyfPayComponentImpl component, LyfPayValidationConfirmedHolder lyfPayValidationConfirmedHolder) {
            this.self = this;
            this.component = component;
            this.confirmationSubscriptionHelper = new ConfirmationRepositoryProvider();
            this.redirectHelper = new RedirectRepositoryProvider();
            this.confirmationParams = lyfPayValidationConfirmedHolder;
        }

        /**
         * The listener callback only triggers injection.
         */
        @Override
        public void onConfirmedEvent(LyfPayValidationConfirmedActivity lyfPayValidationConfirmedActivity) {
            injectConfirmedActivity(lyfPayValidationConfirmedActivity);
        }

        /**
         * Wrapper handed to the activity. Each call builds a new ConfirmationInteractor.
         */
        public final ConsentConfirmationInteractorWrapper confirmedValidator() {
            return new ConsentConfirmationInteractorWrapper(confirmationInteractor());
        }

        /**
         * ConfirmedValidatorFactory derives the validator from the confirmed holder.
         */
        public final ConsentConfirmationPresenter confirmedValidationCheck() {
            return new ConsentConfirmationPresenter(ConfirmedValidatorFactory.provideConfirmedValidator(this.confirmationParams));
        }

        /**
         * Identical to the endpoint helper in the other subcomponents.
         */
        public final EndPointResolver bellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getEndpointResolver()));
        }

        /**
         * Same rating presenter assembly as the other screens.
         */
        public final RatingPresenter notationPresenter() {
            return new RatingPresenter(notificationInteractor(),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getExecutor()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getFeatureFlipper()));
        }

        /**
         * Backed by the same two notation repositories from MainComponent.
         */
        public final NotationInteractor notificationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNotationSaveRepository()));
        }

        /**
         * Same base-field sequence as the other screens, ending with the confirmation wrapper. Two
         * BatchManager objects are built along the way.
         */
        public final LyfPayValidationConfirmedActivity injectConfirmedActivity(LyfPayValidationConfirmedActivity lyfPayValidationConfirmedActivity) {
            BaseActivityInjector.injectBatch(lyfPayValidationConfirmedActivity, batchService());
            BaseActivityInjector.injectAnalytics(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getAnalytics()));
            BaseActivityInjector.injectBellaRen(lyfPayValidationConfirmedActivity, bellaRenHelper());
            BaseActivityInjector.injectRepository(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(lyfPayValidationConfirmedActivity, notationPresenter());
            BaseActivityInjector.injectCelebrus(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getNavigator()));
            GreenActivityInjector.injectBatchClient(lyfPayValidationConfirmedActivity, batchService());
            GreenActivityInjector.injectFeatureFlipper(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(lyfPayValidationConfirmedActivity,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getLoginFeature()));
            // The only screen-specific field. Building it pulls the shared NameHolder and
            // TextHolder, which earlier screens of the same component may already have filled.
            ValidationConfirmedInjector.injectValidationConfirmedInfra(lyfPayValidationConfirmedActivity,
                    confirmedValidator());
            return lyfPayValidationConfirmedActivity;
        }

        /**
         * Same BatchManager assembly as the other subcomponents.
         */
        public final BatchManager batchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getEnvironment()),
                    this.component.mainDependencies.getAppCode(),
                    this.component.mainDependencies.getMaxCacheSize(),
                    this.component.mainDependencies.getRetryCount(),
                    this.component.mainDependencies.getMaxRetries());
        }

        /**
         * Arguments go in order: a new consent confirmation repository, the shared NameHolder, the
         * confirmed-validation presenter, the shared TextHolder and a new redirect repository.
         */
        public final ConfirmationInteractor confirmationInteractor() {
            return new ConfirmationInteractor(confirmationRepository(),
                    this.component.confirmationRepositoryProvider.get(),
                    confirmedValidationCheck(),
                    this.component.redirectRepositoryProvider.get(),
                    redirectRepository());
        }

        /**
         * RedirectRepositoryFactory takes the API URL before the cache manager, the reverse of
         * every other factory in this class. Editing this call must keep that order.
         */
        public final RedirectRepository redirectRepository() {
            return RedirectRepositoryFactory.createRedirectRepository(this.redirectHelper,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorReporter()));
        }

        /**
         * Uses this subcomponent's confirmation helper together with the usual four MainComponent
         * inputs, in the common order.
         */
        public final ConsentConfirmationRepository confirmationRepository() {
            return ConfirmationFactory.createConfirmationRepository(this.confirmationSubscriptionHelper,
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(this.component.mainDependencies.getErrorReporter()));
        }
    }
}
