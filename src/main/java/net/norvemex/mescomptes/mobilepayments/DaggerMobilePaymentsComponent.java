/*
 * Wires the objects a MobilePayFragment needs and writes them into its fields. A Builder collects
 * six module objects and hands them to MobilePaymentsComponentImpl. Three of them (the main
 * component, the LyfPay view provider and the PayPal entry-point presenter) must be set by the
 * caller. The other three get defaults when left null. The built component's only entry point is
 * onResult, which asks the main component for shared services and builds fresh payment objects on
 * every call; nothing is cached between calls.
 */
package net.norvemex.mescomptes.mobilepayments;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.mobilepayments.LyfPayEntryController;
import fr.lorveto.android.common.mobilepayments.LyfPayEntryPresenter;
import fr.lorveto.android.common.mobilepayments.LyfPayPresenter;
import fr.lorveto.android.common.mobilepayments.LyfPayViewProvider;
import fr.lorveto.android.common.mobilepayments.PaymentServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.LyfPayVersionChecker;
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.VersionExtractor;
import fr.lorveto.paypal.mobile_payment.entrypoint.EntrypointInfrastructureFactory;
import fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter;
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointController;
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.FeatureStatePresenter;
import fr.lorveto.paypal.mobile_payment.entrypoint.interactor.EntryPointInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerMobilePaymentsComponent {

    /**
     * The null argument only picks the marker overload, which delegates to the no-argument
     * constructor.
     */
    public static Builder newBuilder() {
        return new Builder(null);
    }

    /**
     * The three setter methods reject null at call time. phoneNumberModule,
     * phoneNumberBridgeModule and cardModule have no setters; they can only be set through their
     * public fields, and build fills them if they are still null.
     */
    public static final class Builder {
        public MainComponent appModule;
        public PhoneCodeRepositoryFactory phoneNumberModule;
        public PhoneNumberRepositoryFactory2 phoneNumberBridgeModule;
        public CardRepositoryProvider cardModule;
        public EntryPointPresenter paypalEntryPointModule;
        public LyfPayViewProvider mobilePaymentsModule;

        public Builder() {
        }

        /**
         * The marker is never read; it only tells this overload apart from the no-argument
         * constructor.
         */
        public Builder(MobilePaymentsEmptyHolder marker) {
            this();
        }

        /**
         * checkNotNull throws as soon as null is passed, so a bad argument fails here rather than
         * later in build.
         */
        public Builder appModule(MainComponent mainComponent) {
            this.appModule = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public Builder mobilePaymentsModule(LyfPayViewProvider lyfPayViewProvider) {
            this.mobilePaymentsModule = Preconditions.checkNotNull(lyfPayViewProvider);
            return this;
        }

        public Builder paypalEntryPointModule(EntryPointPresenter entryPointPresenter) {
            this.paypalEntryPointModule = Preconditions.checkNotNull(entryPointPresenter);
            return this;
        }

        /**
         * Required modules are checked in order: the view provider, then the entry-point
         * presenter, then the main component. If several are unset, the error names the view
         * provider first. Defaults are created only for fields that are still null, so a value set
         * on a public field survives.
         */
        public PaymentCallback build() {
            Preconditions.checkBuilderRequirement(this.mobilePaymentsModule, LyfPayViewProvider.class);
            if (this.phoneNumberModule == null) {
                this.phoneNumberModule = new PhoneCodeRepositoryFactory();
            }
            if (this.phoneNumberBridgeModule == null) {
                this.phoneNumberBridgeModule = new PhoneNumberRepositoryFactory2();
            }
            Preconditions.checkBuilderRequirement(this.paypalEntryPointModule, EntryPointPresenter.class);
            if (this.cardModule == null) {
                this.cardModule = new CardRepositoryProvider();
            }
            Preconditions.checkBuilderRequirement(this.appModule, MainComponent.class);
            // The trailing null selects the seven-argument constructor, whose marker parameter is
            // ignored.
            return new MobilePaymentsComponentImpl(this.mobilePaymentsModule, this.phoneNumberModule, this.phoneNumberBridgeModule, this.paypalEntryPointModule, this.cardModule, this.appModule, null);
        }
    }

    /**
     * Every provider method below builds a new object graph on each call. Two calls to onResult
     * therefore give two fragments separate presenters, interactors and repositories. Only the
     * objects returned by the main component can be shared.
     */
    public static final class MobilePaymentsComponentImpl implements PaymentCallback {
        public final MainComponent appModule;
        public final CardRepositoryProvider cardModule;
        public final MobilePaymentsComponentImpl mobilePaymentsComponentImpl;
        public final LyfPayViewProvider mobilePaymentsModule;
        public final PhoneCodeRepositoryFactory phoneNumberModule;
        public final PhoneNumberRepositoryFactory2 phoneNumberBridgeModule;
        public final EntryPointPresenter paypalEntryPointModule;

        public MobilePaymentsComponentImpl(LyfPayViewProvider mobilePaymentsModule, PhoneCodeRepositoryFactory phoneNumberModule, PhoneNumberRepositoryFactory2 phoneNumberBridgeModule, EntryPointPresenter paypalEntryPointModule, CardRepositoryProvider cardModule, MainComponent appModule) {
            this.mobilePaymentsComponentImpl = this;
            this.appModule = appModule;
            this.mobilePaymentsModule = mobilePaymentsModule;
            this.phoneNumberModule = phoneNumberModule;
            this.phoneNumberBridgeModule = phoneNumberBridgeModule;
            this.paypalEntryPointModule = paypalEntryPointModule;
            this.cardModule = cardModule;
        }

        /**
         * Same as the six-argument constructor; the marker is not read.
         */
        public MobilePaymentsComponentImpl(LyfPayViewProvider mobilePaymentsModule, PhoneCodeRepositoryFactory phoneNumberModule, PhoneNumberRepositoryFactory2 phoneNumberBridgeModule, EntryPointPresenter paypalEntryPointModule, CardRepositoryProvider cardModule, MainComponent appModule, MobilePaymentsModule marker) {
            this(mobilePaymentsModule, phoneNumberModule, phoneNumberBridgeModule, paypalEntryPointModule, cardModule, appModule);
        }

        /**
         * Callers get the fragment filled in place; the fragment returned by the injection method
         * is discarded.
         */
        @Override // net.norvemex.mescomptes.mobilepayments.PaymentCallback
        public void onResult(MobilePayFragment mobilePayFragment) {
            injectMobilePayFragment(mobilePayFragment);
        }

        public final LyfPayVersionChecker versionChecker() {
            // Preconditions.checkNotNullFromComponent throws if the main component returns null for a required dependency,
            // so a gap fails at injection time.
            return new LyfPayVersionChecker(Preconditions.checkNotNullFromComponent(this.appModule.getContext()), Preconditions.checkNotNullFromComponent(this.appModule.getUserAgent()), Preconditions.checkNotNullFromComponent(this.appModule.getBuildFlavor()), new VersionExtractor());
        }

        /**
         * Only the environment passes through the null check; the app code, cache size and both
         * retry values go to BatchManager exactly as the main component returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.appModule.getEnvironment()), this.appModule.getAppCode(), this.appModule.getMaxCacheSize(), this.appModule.getRetryCount(), this.appModule.getMaxRetries());
        }

        /**
         * Injection order is: analytics fields, then main-activity fields, then the three
         * mobile-payment fields. A null from any required main-component getter throws partway
         * through and leaves earlier fields already set. One call asks the main component for the
         * data source factory four times: once each for the session repository, the phone number
         * repository, the phone number flow and the endpoint resolver. The same instance that was
         * passed in is returned.
         */
        public final MobilePayFragment injectMobilePayFragment(MobilePayFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(this.appModule.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appModule.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(this.appModule.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(this.appModule.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(this.appModule.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, batchManager());
            MobilePaymentsInjector.injectMobilePaymentsAdapter(instance, lyfPayEntryController());
            MobilePaymentsInjector.injectBellaRen(instance, endPointResolver());
            MobilePaymentsInjector.injectPayPalEntrypoint(instance, entryPointController());
            return instance;
        }

        public final PhoneNumberSessionRepository phoneNumberSessionRepository() {
            // The status mapper is created fresh here; the other four arguments come from the main
            // component and must be non-null.
            return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(this.appModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.appModule.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(this.appModule.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(this.appModule.getErrorReporter()));
        }

        public final PhoneNumberRepository phoneNumberRepository() {
            // Uses the phone code module that build defaulted when the caller left it null.
            return PhoneNumberRepositoryFactory.createPhoneNumberRepository(this.phoneNumberModule, Preconditions.checkNotNullFromComponent(this.appModule.getDataSourceFactory()));
        }

        public final PhoneNumberFlow phoneNumberFlow() {
            // Uses the bridge module, which build fills with a default when it is unset.
            return PhoneNumberServiceFactory.createPhoneNumberFlow(this.phoneNumberBridgeModule, Preconditions.checkNotNullFromComponent(this.appModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.appModule.getCacheManager()), Preconditions.checkNotNullFromComponent(this.appModule.getErrorReporter()));
        }

        public final PhoneNumberInteractor phoneNumberInteractor() {
            // Each call builds all three repositories anew, so two interactors never share a
            // repository instance.
            return new PhoneNumberInteractor(phoneNumberSessionRepository(), phoneNumberRepository(), phoneNumberFlow());
        }

        public final LyfPayPresenter lyfPayPresenter() {
            // The payment service comes from the caller-supplied view provider, and each presenter
            // gets its own new version checker.
            return new LyfPayPresenter(PaymentServiceFactory.provide(this.mobilePaymentsModule), Preconditions.checkNotNullFromComponent(this.appModule.getLocale()), versionChecker());
        }

        public final LyfPayEntryPresenter lyfPayEntryPresenter() {
            // Combines the payment presenter with a phone number interactor, each built fresh for
            // this call.
            return new LyfPayEntryPresenter(lyfPayPresenter(), phoneNumberInteractor());
        }

        public final LyfPayEntryController lyfPayEntryController() {
            // Top of the LyfPay chain: controller, then entry presenter, then the presenter and
            // the phone number interactor.
            return new LyfPayEntryController(lyfPayEntryPresenter());
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.appModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(this.appModule.getEndpointResolver()));
        }

        public final FeatureStatePresenter featureStatePresenter() {
            // The infrastructure is derived from the caller-supplied PayPal entry-point presenter;
            // the error mapper must be non-null.
            return new FeatureStatePresenter(EntrypointInfrastructureFactory.create(this.paypalEntryPointModule), Preconditions.checkNotNullFromComponent(this.appModule.getErrorMapper()));
        }

        public final EntryPointInteractor entryPointInteractor() {
            // The card repository comes from cardModule, which is either set by the caller or
            // defaulted in build.
            return new EntryPointInteractor(Preconditions.checkNotNullFromComponent(this.appModule.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(this.appModule.getSessionStore()), featureStatePresenter(), CardLocalRepositoryFactory.provide(this.cardModule));
        }

        public final EntryPointController entryPointController() {
            // Each controller wraps its own interactor and feature state presenter.
            return new EntryPointController(entryPointInteractor());
        }
    }
}
