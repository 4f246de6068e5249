/*
 * Builds and injects the object graphs for four activities: the Af90 init screen, the SMS OTP
 * screen, the SMS-unavailable screen, and the local and remote key pass screens. A caller gets a
 * builder, sets a MainComponent and calls build() to obtain an Af90ComponentImpl. That component
 * hands out one subcomponent per screen, each bound to an object the screen supplies. Each
 * subcomponent's inject method fills the shared base-activity members first and the screen's own
 * members last. Only the Af90Session is cached, once per root component; every other object is
 * rebuilt on each provide call, and app-wide dependencies are read from the MainComponent.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.anr.interactor.AnrMailV2Interactor;
import fr.lorveto.anr.presentation.AnrMailStatusViewModel;
import fr.lorveto.authentication.rpim.af90.Af90RepositoryFactory;
import fr.lorveto.authentication.rpim.af90.Af90Session;
import fr.lorveto.authentication.rpim.af90.Af90SessionProvider;
import fr.lorveto.authentication.rpim.af90.init.Af90InitDataSourceFactory;
import fr.lorveto.authentication.rpim.af90.init.Af90InitFactory;
import fr.lorveto.authentication.rpim.af90.init.Af90InitInfrastructureFactory;
import fr.lorveto.authentication.rpim.af90.init.Af90InitPutDataSourceFactory;
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitController;
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitPresenter;
import fr.lorveto.authentication.rpim.af90.init.interactor.InitInteractor;
import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaRepository;
import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaRequest;
import fr.lorveto.authentication.rpim.af90.init.repository.Af90ScaRepository;
import fr.lorveto.authentication.rpim.af90.init.repository.JsonAf90PutScaResponse;
import fr.lorveto.authentication.rpim.af90.init.repository.JsonAf90ScaResponse;
import fr.lorveto.authentication.rpim.af90.sca.DigitalKeyProviderFactory;
import fr.lorveto.authentication.rpim.af90.sca.DigitalKeyViewHolder;
import fr.lorveto.authentication.rpim.af90.sca.SmsOtpProviderFactory;
import fr.lorveto.authentication.rpim.af90.sca.SmsOtpViewHolder;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyController;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyPresenter;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.CancelSmsOtpHandler;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.OtpDeepLinkHandler;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.SmsOtpPresenter;
import fr.lorveto.authentication.rpim.af90.sca.interactor.CancelInteractor;
import fr.lorveto.authentication.rpim.af90.sca.interactor.DelayManager;
import fr.lorveto.authentication.rpim.af90.sca.interactor.OtpCredentialInteractor;
import fr.lorveto.authentication.rpim.af90.sca.interactor.ValidateOtpInteractor;
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaCancelRepository;
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaDataSourceFactory;
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRepository;
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRequest;
import fr.lorveto.authentication.rpim.af90.sca.repository.AuthCacheFactory;
import fr.lorveto.authentication.rpim.af90.sca.repository.JsonAf90ScaValidateResponse;
import fr.lorveto.authentication.rpim.af90.sca.repository.ValidateDataSourceFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory;
import fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory2;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer;
import fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryFactory;
import fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryProvider;
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository;
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.af90.init.Af90ScaInitActivity;
import net.norvemex.mescomptes.authentication.prehome.better.af90.init.Af90ScaInitActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.af90.init.Af90ScaInitListener;
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassLocalActivity;
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassLocalActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassNavigator;
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassRemoteActivity;
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassRemoteActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.Af90ScaOtpSmsActivity;
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.Af90ScaOtpSmsActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.Af90ScaOtpSmsUnavailableActivity;
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.Af90ScaOtpSmsUnavailableActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.SmsActivityVisitor;
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.UnavailableActivityVisitor;
import net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory;
import net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory2;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds no static state, so each builder() call starts a graph that is independent of any other.
 */
public final class Af90Injector {
    /**
     * Returns a new builder each time. setMainComponent must be called on it before build(), or
     * build() throws.
     */
    public static Af90ComponentBuilder builder() {
        return new Af90ComponentBuilder();
    }

    /**
     * Both fields are public and mutable, so rpimModule can be assigned directly before build().
     * build() reads both fields at the moment it is called.
     */
    public static final class Af90ComponentBuilder {
        /**
         * Left null unless a caller assigns it; build() then fills in a new Af90SessionProvider.
         * For example, a caller that stores its own provider here before build() has that provider
         * passed to the session factory instead of a default one.
         */
        public Af90SessionProvider rpimModule;
        /**
         * Required. setMainComponent is the only code here that assigns it with a null check, and
         * build() will not proceed while it is still null.
         */
        public MainComponent mainComponent;

        public Af90ComponentBuilder() {
        }

        /**
         * Dagger's checkNotNull throws a NullPointerException on null, so a missing parent fails
         * at this call rather than later. Returns this for chaining. Calling it twice keeps the
         * last component given.
         */
        public Af90ComponentBuilder setMainComponent(MainComponent component) {
            this.mainComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Can be called more than once. Each call creates a new Af90ComponentImpl, and with it a
         * separately cached session. Every call reuses the rpimModule left in the field by the
         * first call.
         */
        public Af90ModuleProvider build() {
            // The session module is optional and created on demand; the main component is required
            if (this.rpimModule == null) {
                this.rpimModule = new Af90SessionProvider();
            }

            // Throws an IllegalStateException naming MainComponent when setMainComponent was never
            // called. The default session module is filled in before this check, so a failed build
            // still leaves rpimModule assigned.
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            // Returned through the Af90ModuleProvider interface, whose four factory methods
            // Af90ComponentImpl overrides to create the screen subcomponents.
            return new Af90Injector.Af90ComponentImpl(this.rpimModule, this.mainComponent);
        }
    }

    /**
     * Graph for Af90ScaOtpSmsActivity, bound to one SmsOtpViewHolder given by the caller. Nothing
     * here is cached, so each injection builds its own handler chain. The session is the only
     * shared piece and comes from the parent's provider.
     */
    public static final class SmsActivitySubcomponent implements SmsActivityVisitor {
        /**
         * Caller-supplied holder. It is turned into the OTP source that SmsOtpPresenter receives.
         */
        public final SmsOtpViewHolder scaModule;
        /**
         * Created new for each subcomponent and passed to both the validate data-source factory
         * and the cancel data-source factory.
         */
        public final Af90ScaDataSourceFactory repositoryModule;
        /**
         * Source of every app-wide dependency and of the shared session provider, both reached
         * through the static accessors of Af90ComponentImpl.
         */
        public final Af90Injector.Af90ComponentImpl parentComponent;
        public final SmsActivitySubcomponent self;

        /**
         * No null check here; Af90ComponentImpl.provideSmsOtpModule checks the holder before it
         * calls this constructor.
         */
        public SmsActivitySubcomponent(Af90Injector.Af90ComponentImpl parentComponent, SmsOtpViewHolder smsOtpViewHolder) {
            this.self = this;
            this.parentComponent = parentComponent;
            this.repositoryModule = new Af90ScaDataSourceFactory();
            this.scaModule = smsOtpViewHolder;
        }

        @Override
        public void accept(Af90ScaOtpSmsActivity activity) {
            // Visitor callback from the activity that only forwards to injectSmsActivity. The
            // activity's injected fields stay unset until this runs.
            this.injectSmsActivity(activity);
        }

        /**
         * Order is base-activity members, then the device-info manager, then the OTP deep-link
         * handler specific to this screen. Every call creates new BatchManager, EndPointResolver,
         * RatingPresenter and OtpDeepLinkHandler objects.
         */
        public final Af90ScaOtpSmsActivity injectSmsActivity(Af90ScaOtpSmsActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, this.provideBatchInfo());
            // checkNotNullFromComponent throws a NullPointerException when the main component
            // returns null, so a null never reaches the activity silently.
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, this.provideBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, this.provideRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCelebrus()));
            // This GreenLockedActivityInjector step also runs for the key pass and SMS-unavailable
            // screens, but not for the init screen.
            GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDeviceInfoManager()));
            // Building the handler pulls in the whole chain below: two data sources, two
            // repositories, one presenter and two session lookups that return the same session.
            Af90ScaOtpSmsActivityInjector.injectOtpDeepLinkHandler(instance, this.provideSmsOtpWrapper());
            return instance;
        }

        public final BatchManager provideBatchInfo() {
            // Only the environment is null-checked. The app code, cache size and retry values are
            // passed as the main component returns them. The same five inputs appear in the same
            // order in all four subcomponents, so a change to BatchManager's constructor must be
            // repeated in each copy.
            return new BatchManager(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getEnvironment()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAppCode(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getMaxCacheSize(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getRetryCount(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getMaxRetries());
        }

        public final EndPointResolver provideBellaRenModule() {
            // Combines the main component's data-source factory with its endpoint resolver into
            // the object that injectBellaRen receives.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getEndpointResolver()));
        }

        public final NotationInteractor provideRatingInteractor() {
            // A new interactor is built for each presenter. The tag repository and the save
            // repository come from the main component, in that order.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getNotationSaveRepository()));
        }

        public final RatingPresenter provideRatingPresenter() {
            // Takes a fresh NotationInteractor, two executors and the feature flipper; the result
            // goes to injectNotation.
            return new RatingPresenter(this.provideRatingInteractor(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getExecutor()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAppExecutor()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getFeatureFlipper()));
        }

        public final OtpDeepLinkHandler provideSmsOtpWrapper() {
            // Argument order follows the constructor: the OTP credential interactor for validation
            // first, the cancel interactor second.
            return new OtpDeepLinkHandler(this.provideSmsInteractor(), this.provideScaInteractor());
        }

        public final SmsOtpPresenter provideSmsOtpConfig() {
            // Pairs the OTP source derived from scaModule with the app resources.
            return new SmsOtpPresenter(SmsOtpProviderFactory.provideSmsOtp(this.scaModule), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getResources()));
        }

        public final Af90ScaValidateRepository provideInteractorRepository() {
            // Validation repository over the data source below; a new one is created for every
            // OtpCredentialInteractor.
            return new Af90ScaValidateRepository(this.provideValidateDataSource());
        }

        public final DataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse> provideValidateDataSource() {
            // Receives repositoryModule, the API URL, the data-source factory, the feature flag
            // value and the source from getApimDataSource(). Only the flag is passed without the
            // null check.
            return ValidateDataSourceFactory.provideValidateDataSource(this.repositoryModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApiUrl()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApimDataSource()));
        }

        public final OtpCredentialInteractor provideSmsInteractor() {
            // Calls get() on the parent's session provider. Because that provider is wrapped in
            // DoubleCheck, this returns the same session that the cancel interactor receives.
            return new OtpCredentialInteractor(this.provideInteractorRepository(), this.provideSmsOtpConfig(), Af90Injector.Af90ComponentImpl.getSessionProvider(this.parentComponent).get());
        }

        public final Af90ScaCancelRepository provideScaRepository() {
            // Cancel repository over the String-to-Unit data source.
            return new Af90ScaCancelRepository(this.provideTokenDataSource());
        }

        public final DataSource<String, Unit> provideTokenDataSource() {
            // Takes String requests and produces Unit results, and is used only by the cancel
            // repository. The same wiring appears in the other three subcomponents, each with its
            // own repositoryModule.
            return AuthCacheFactory.provideAuthCache(this.repositoryModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApiUrl()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApimDataSource()));
        }

        public final CancelInteractor provideScaInteractor() {
            // Cancel path: a fresh cancel repository plus the shared session from the parent.
            return new CancelInteractor(this.provideScaRepository(), Af90Injector.Af90ComponentImpl.getSessionProvider(this.parentComponent).get());
        }
    }

    /**
     * Largest graph. Besides the base members it builds the init controller, an SMS cancel handler
     * and the AnrMailStatusViewModel. It holds nine module objects; all except initModule are
     * created in the constructor.
     */
    public static final class InitActivitySubcomponent implements Af90ScaInitListener {
        /**
         * Caller-supplied factory. It feeds both init data sources and the infrastructure object
         * given to InitPresenter.
         */
        public final Af90InitFactory initModule;
        /**
         * Used only by provideTokenDataSource for the cancel path.
         */
        public final Af90ScaDataSourceFactory repositoryModule;
        /**
         * A PhoneCodeRepositoryFactory, passed to PhoneNumberRepositoryFactory together with the
         * data-source factory.
         */
        public final PhoneCodeRepositoryFactory phoneNumberModule;
        public final PhoneNumberRepositoryFactory2 phoneNumberDataModule;
        /**
         * Shared by the status data source and the status repository factory, so both calls use
         * this one module instance.
         */
        public final KeyPassStatusRepositoryFactory profileModule;
        /**
         * Supplies both the SharedPreferences and the Gson that PreferencesStorage receives.
         */
        public final KeypassRewriteModule keyPassModule;
        public final EmailInformationRepositoryFactory emailInformationModule;
        public final EmailInformationTransformerFactory emailCommonModule;
        public final GetUserEmailRepositoryProvider getUserEmailModule;
        public final Af90Injector.Af90ComponentImpl parentComponent;
        public final InitActivitySubcomponent self;

        /**
         * initFactory is the only outside input; provideInitModule null-checks it before this
         * constructor runs.
         */
        public InitActivitySubcomponent(Af90Injector.Af90ComponentImpl parentComponent, Af90InitFactory initFactory) {
            this.self = this;
            this.parentComponent = parentComponent;
            this.initModule = initFactory;
            this.profileModule = new KeyPassStatusRepositoryFactory();
            this.keyPassModule = new KeypassRewriteModule();
            this.repositoryModule = new Af90ScaDataSourceFactory();
            this.phoneNumberModule = new PhoneCodeRepositoryFactory();
            this.phoneNumberDataModule = new PhoneNumberRepositoryFactory2();
            this.emailInformationModule = new EmailInformationRepositoryFactory();
            this.emailCommonModule = new EmailInformationTransformerFactory();
            this.getUserEmailModule = new GetUserEmailRepositoryProvider();
        }

        @Override
        public void onInit(Af90ScaInitActivity activity) {
            // Only forwards to injectInitActivity; nothing is injected until the activity calls
            // this.
            this.injectInitActivity(activity);
        }

        /**
         * Unlike the other three inject methods, it skips
         * GreenLockedActivityInjector.injectManager. After the base members it adds three screen
         * members: the init controller, the SMS cancel handler and the ANR status view model.
         */
        public final Af90ScaInitActivity injectInitActivity(Af90ScaInitActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, this.provideBatchInfo());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, this.provideBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, this.provideRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCelebrus()));
            // This single call builds the init chain: the presenter, the fetch and put
            // repositories, the key pass status checker, and one session lookup.
            Af90ScaInitActivityInjector.injectInitGateway(instance, this.provideInitInfrastructure());
            // The init screen also gets a cancel handler, wired the same way as the one on the
            // SMS-unavailable screen but with this subcomponent's own repositoryModule.
            Af90ScaInitActivityInjector.injectSmsOtp(instance, this.provideSmsOtpInfrastructure());
            // The view model combines the ANR, phone-number and email interactors, each built
            // fresh for this injection.
            Af90ScaInitActivityInjector.injectAnrPresenter(instance, this.provideAnrPresenter());
            return instance;
        }

        public final BatchManager provideBatchInfo() {
            // Same five BatchManager inputs as the other subcomponents; only the environment is
            // null-checked.
            return new BatchManager(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getEnvironment()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAppCode(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getMaxCacheSize(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getRetryCount(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getMaxRetries());
        }

        public final EndPointResolver provideBellaRenModule() {
            // Same EndPointResolver wiring as the other subcomponents.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getEndpointResolver()));
        }

        public final NotationInteractor provideRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getNotationSaveRepository()));
        }

        public final RatingPresenter provideRatingPresenter() {
            // Same RatingPresenter wiring as the other subcomponents, built on a new
            // NotationInteractor.
            return new RatingPresenter(this.provideRatingInteractor(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getExecutor()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAppExecutor()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getFeatureFlipper()));
        }

        public final CancelInteractor provideScaInteractor() {
            // Second consumer of the shared session in this graph, alongside InitInteractor; both
            // get the same instance.
            return new CancelInteractor(this.provideScaRepository(), Af90Injector.Af90ComponentImpl.getSessionProvider(this.parentComponent).get());
        }

        public final CancelSmsOtpHandler provideSmsOtpInfrastructure() {
            // Wraps only the cancel interactor. It is injected through injectSmsOtp.
            return new CancelSmsOtpHandler(this.provideScaInteractor());
        }

        public final PhoneNumberRepository providePhoneNumberRepository() {
            // Repository built from phoneNumberModule and the data-source factory only, without a
            // cache manager or error reporter.
            return PhoneNumberRepositoryFactory.createPhoneNumberRepository(this.phoneNumberModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()));
        }

        public final PhoneNumberFlow providePhoneNumberValidator() {
            // Flow built from phoneNumberDataModule with the cache manager and error reporter.
            // Unlike the session repository below, it receives no local date converter.
            return PhoneNumberServiceFactory.createPhoneNumberFlow(this.phoneNumberDataModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getErrorReporter()));
        }

        public final PhoneNumberSessionRepository providePhoneNumberDataSource() {
            // The only source here that gets a local date converter. The status mapper is created
            // by a static factory on every call, so it is never shared.
            return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getLocalDateConverter()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getErrorReporter()));
        }

        public final PhoneNumberInteractor providePhoneNumberInteractor() {
            // Argument order is session repository, repository, flow. Each is built anew, so every
            // PhoneNumberInteractor has its own copies.
            return new PhoneNumberInteractor(this.providePhoneNumberDataSource(), this.providePhoneNumberRepository(), this.providePhoneNumberValidator());
        }

        public final Af90ScaRepository provideInitDataSourceRepository() {
            // Fetch side of init: wraps the String-keyed data source that returns
            // JsonAf90ScaResponse.
            return new Af90ScaRepository(this.provideInitDataSource());
        }

        public final PreferencesStorage provideKeyPassSharedPreferences() {
            // Storage that combines the key pass SharedPreferences with a Gson, both obtained from
            // the same keyPassModule.
            return new PreferencesStorage(this.provideSharedPreferences(), GsonFactory.provideGson(this.keyPassModule));
        }

        public final SharedPreferences provideSharedPreferences() {
            // Needs the context from the main component, which is null-checked before use.
            return SharedPreferencesFactory.provideSharedPreferences(this.keyPassModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getContext()));
        }

        public final DataSource<Unit, JsonKeyPassStatusResponse> provideKeyPassStatusDataSource() {
            // Unit-keyed source that returns JsonKeyPassStatusResponse. A new one is built on each
            // provideProfileStatusRepository call.
            return KeyPassStatusSourceFactory.provideSource(this.profileModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()));
        }

        public final EmailInformationRepository provideEmailRepository() {
            // Eight arguments in order: the module, the feature flag, the source from
            // getDataSource() rather than the data-source factory, the cache manager, the error
            // reporter, the API URL, the transformer and the source from getApimDataSource(). Only
            // the flag is passed without the null check.
            return EmailInformationRepositoryFactory2.provideRepository(this.emailInformationModule, Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSource()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApiUrl()), this.provideEmailTransformer(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApimDataSource()));
        }

        public final EmailRepository provideUserEmailRepository() {
            // Uses getDataSource(), the same source as the email information repository, rather
            // than the data-source factory used by the phone-number parts.
            return GetUserEmailRepositoryFactory.provideRepository(this.getUserEmailModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSource()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getErrorReporter()));
        }

        public final EmailInformationBuilder provideEmailRepositoryBuilder() {
            // Needs only the app resources; a new builder is created for each transformer.
            return new EmailInformationBuilder(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getResources()));
        }

        public final EmailInformationTransformer provideEmailTransformer() {
            // Transformer built from emailCommonModule and a new EmailInformationBuilder; it is
            // passed into the email information repository.
            return EmailInformationTransformerFactory2.createTransformer(this.emailCommonModule, this.provideEmailRepositoryBuilder());
        }

        public final MesParametresInteractor provideEmailInteractor() {
            // Argument order: feature flipper, session store, email information repository, user
            // email repository.
            return new MesParametresInteractor(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getFeatureFlipper()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getSessionStore()), this.provideEmailRepository(), this.provideUserEmailRepository());
        }

        public final ProfileInteractor provideKeyPassSharedPrefsRepository() {
            // Profile access over a fresh PreferencesStorage.
            return new ProfileInteractor(this.provideKeyPassSharedPreferences());
        }

        public final KeyPassStatusChecker provideKeyPassStatusChecker() {
            // Builds its own StatusRepository. Because provideKeyPassStatus also builds one
            // directly, a single StatusChecker ends up with two separate repositories and two
            // status data sources.
            return new KeyPassStatusChecker(this.provideProfileStatusRepository(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getKeyPassStore()));
        }

        public final StatusRepository provideProfileStatusRepository() {
            // Each call builds a new data source and a new repository. For example, one
            // provideKeyPassStatus call reaches this method twice: once directly and once through
            // provideKeyPassStatusChecker.
            return KeyPassStatusRepositoryFactory2.provideRepository(this.profileModule, this.provideKeyPassStatusDataSource(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getErrorReporter()));
        }

        public final StatusChecker provideKeyPassStatus() {
            // Eight arguments in order: navigation, key pass store, status repository, profile
            // interactor, SDK config, device-info manager, feature flipper and
            // KeyPassStatusChecker. getKeyPassStore() is read for both this checker and the nested
            // one.
            return new StatusChecker(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getNavigation()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getKeyPassStore()), this.provideProfileStatusRepository(), this.provideKeyPassSharedPrefsRepository(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getSdkConfig()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getFeatureFlipper()), this.provideKeyPassStatusChecker());
        }

        public final AnrMailV2Interactor provideAnrInteractor() {
            // Needs only the feature flipper.
            return new AnrMailV2Interactor(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getFeatureFlipper()));
        }

        public final AnrMailStatusViewModel provideAnrPresenter() {
            // The three interactors are built here in the order ANR, phone number, email. The IO
            // dispatcher comes from the main component.
            return new AnrMailStatusViewModel(this.provideAnrInteractor(), this.providePhoneNumberInteractor(), this.provideEmailInteractor(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getIoDispatcher()));
        }

        public final InitInteractor provideInitInteractor() {
            // Six arguments in order: presenter, fetch repository, put repository, status checker,
            // shared session, device-info manager.
            return new InitInteractor(this.provideInitService(), this.provideInitDataSourceRepository(), this.provideInitRepository(), this.provideKeyPassStatus(), Af90Injector.Af90ComponentImpl.getSessionProvider(this.parentComponent).get(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDeviceInfoManager()));
        }

        public final InitPresenter provideInitService() {
            // Wraps the infrastructure produced from initModule together with the feature flipper.
            return new InitPresenter(Af90InitInfrastructureFactory.provide(this.initModule), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getFeatureFlipper()));
        }

        public final InitController provideInitInfrastructure() {
            // Top of the init chain; the controller receives only the interactor, which carries
            // everything else.
            return new InitController(this.provideInitInteractor());
        }

        public final Af90PutScaRepository provideInitRepository() {
            // Put side of init: wraps the data source that takes Af90PutScaRequest and returns
            // JsonAf90PutScaResponse.
            return new Af90PutScaRepository(this.provideInitPutDataSource());
        }

        public final DataSource<String, JsonAf90ScaResponse> provideInitDataSource() {
            // Both init data sources use initModule and the same four app inputs; they differ only
            // in their request and response types.
            return Af90InitDataSourceFactory.provide(this.initModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApiUrl()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApimDataSource()));
        }

        public final DataSource<Af90PutScaRequest, JsonAf90PutScaResponse> provideInitPutDataSource() {
            // Built once per InitInteractor, through provideInitRepository.
            return Af90InitPutDataSourceFactory.provide(this.initModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApiUrl()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApimDataSource()));
        }

        public final Af90ScaCancelRepository provideScaRepository() {
            return new Af90ScaCancelRepository(this.provideTokenDataSource());
        }

        public final DataSource<String, Unit> provideTokenDataSource() {
            // Same token data-source wiring as the other subcomponents, with this subcomponent's
            // repositoryModule.
            return AuthCacheFactory.provideAuthCache(this.repositoryModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApiUrl()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApimDataSource()));
        }
    }

    /**
     * One graph serves both the local and the remote key pass activity. Each inject call builds
     * its own DigitalKeyController from a validation interactor and a cancel interactor.
     */
    public static final class KeyPassActivitySubcomponent implements Af90KeyPassNavigator {
        /**
         * Caller-supplied holder, turned into the digital key source that DigitalKeyPresenter
         * receives.
         */
        public final DigitalKeyViewHolder scaModule;
        public final Af90ScaDataSourceFactory repositoryModule;
        public final Af90Injector.Af90ComponentImpl parentComponent;
        public final KeyPassActivitySubcomponent self;

        public KeyPassActivitySubcomponent(Af90Injector.Af90ComponentImpl parentComponent, DigitalKeyViewHolder digitalKeyViewHolder) {
            this.self = this;
            this.parentComponent = parentComponent;
            this.repositoryModule = new Af90ScaDataSourceFactory();
            this.scaModule = digitalKeyViewHolder;
        }

        @Override
        public void navigateToRemote(Af90KeyPassRemoteActivity activity) {
            // Only injects the given remote activity; no navigation happens in this method.
            this.injectRemoteActivity(activity);
        }

        @Override
        public void navigateToLocal(Af90KeyPassLocalActivity activity) {
            // Only injects the given local activity; no navigation happens in this method.
            this.injectLocalActivity(activity);
        }

        /**
         * Same base and device-info steps as the remote variant. Only the final call differs,
         * because each activity type has its own injector class.
         */
        public final Af90KeyPassLocalActivity injectLocalActivity(Af90KeyPassLocalActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, this.provideBatchInfo());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, this.provideBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, this.provideRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCelebrus()));
            GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDeviceInfoManager()));
            Af90KeyPassLocalActivityInjector.injectDigitalKey(instance, this.provideDigitalKeyInteractor());
            return instance;
        }

        /**
         * Mirrors injectLocalActivity. Each call builds a new DigitalKeyController, so the local
         * and remote activities never share one.
         */
        public final Af90KeyPassRemoteActivity injectRemoteActivity(Af90KeyPassRemoteActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, this.provideBatchInfo());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, this.provideBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, this.provideRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCelebrus()));
            GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDeviceInfoManager()));
            Af90KeyPassRemoteActivityInjector.injectDigitalKey(instance, this.provideDigitalKeyInteractor());
            return instance;
        }

        public final BatchManager provideBatchInfo() {
            // Same five BatchManager inputs as the other subcomponents.
            return new BatchManager(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getEnvironment()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAppCode(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getMaxCacheSize(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getRetryCount(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getMaxRetries());
        }

        public final EndPointResolver provideBellaRenModule() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getEndpointResolver()));
        }

        public final NotationInteractor provideRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getNotationSaveRepository()));
        }

        public final RatingPresenter provideRatingPresenter() {
            return new RatingPresenter(this.provideRatingInteractor(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getExecutor()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAppExecutor()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getFeatureFlipper()));
        }

        public final Af90ScaCancelRepository provideScaRepository() {
            // Cancel repository over this subcomponent's token data source.
            return new Af90ScaCancelRepository(this.provideTokenDataSource());
        }

        public final DataSource<String, Unit> provideTokenDataSource() {
            return AuthCacheFactory.provideAuthCache(this.repositoryModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApiUrl()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApimDataSource()));
        }

        public final Af90ScaValidateRepository provideDigitalKeyRepository() {
            // Same validate data-source wiring as the SMS subcomponent, but here it feeds
            // ValidateOtpInteractor instead of OtpCredentialInteractor.
            return new Af90ScaValidateRepository(this.provideValidateDataSource());
        }

        public final CancelInteractor provideScaInteractor() {
            // Session lookup through the parent provider; it returns the same instance as the one
            // in ValidateOtpInteractor.
            return new CancelInteractor(this.provideScaRepository(), Af90Injector.Af90ComponentImpl.getSessionProvider(this.parentComponent).get());
        }

        public final DigitalKeyPresenter provideDigitalKeyService() {
            // Pairs the digital key source derived from scaModule with the app resources.
            return new DigitalKeyPresenter(DigitalKeyProviderFactory.provideDigitalKey(this.scaModule), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getResources()));
        }

        public final ValidateOtpInteractor provideDigitalKeyInteractor2() {
            // A new DelayManager is created on every call, so each ValidateOtpInteractor gets its
            // own instance.
            return new ValidateOtpInteractor(this.provideDigitalKeyRepository(), this.provideDigitalKeyService(), Af90Injector.Af90ComponentImpl.getSessionProvider(this.parentComponent).get(), new DelayManager());
        }

        public final DataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse> provideValidateDataSource() {
            return ValidateDataSourceFactory.provideValidateDataSource(this.repositoryModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApiUrl()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApimDataSource()));
        }

        public final DigitalKeyController provideDigitalKeyInteractor() {
            // Validation interactor first, cancel interactor second. Both ask the parent for the
            // session and get the same instance.
            return new DigitalKeyController(this.provideDigitalKeyInteractor2(), this.provideScaInteractor());
        }
    }

    /**
     * Smallest graph: besides the base and device-info members it supplies only a
     * CancelSmsOtpHandler. Unlike the other subcomponents, its repositoryModule comes from the
     * caller instead of being created here.
     */
    public static final class UnavailableSmsActivitySubcomponent implements UnavailableActivityVisitor {
        public final Af90ScaDataSourceFactory repositoryModule;
        public final Af90Injector.Af90ComponentImpl parentComponent;
        public final UnavailableSmsActivitySubcomponent self;

        /**
         * dataSourceFactory is null-checked by provideScaRepository in the parent before this
         * runs.
         */
        public UnavailableSmsActivitySubcomponent(Af90Injector.Af90ComponentImpl parentComponent, Af90ScaDataSourceFactory dataSourceFactory) {
            this.self = this;
            this.parentComponent = parentComponent;
            this.repositoryModule = dataSourceFactory;
        }

        @Override
        public void accept(Af90ScaOtpSmsUnavailableActivity activity) {
            // Only forwards to injectUnavailableActivity.
            this.injectUnavailableActivity(activity);
        }

        /**
         * The final screen member is the cancel handler, injected through injectScaController
         * after the shared base and device-info steps.
         */
        public final Af90ScaOtpSmsUnavailableActivity injectUnavailableActivity(Af90ScaOtpSmsUnavailableActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, this.provideBatchInfo());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, this.provideBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, this.provideRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getCelebrus()));
            GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDeviceInfoManager()));
            Af90ScaOtpSmsUnavailableActivityInjector.injectScaController(instance, this.provideSmsOtpInfrastructure());
            return instance;
        }

        public final Af90ScaCancelRepository provideScaRepository() {
            // Cancel repository over the token source built from the caller's factory.
            return new Af90ScaCancelRepository(this.provideTokenDataSource());
        }

        public final BatchManager provideBatchInfo() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getEnvironment()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAppCode(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getMaxCacheSize(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getRetryCount(), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getMaxRetries());
        }

        public final EndPointResolver provideBellaRenModule() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getEndpointResolver()));
        }

        public final NotationInteractor provideRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getNotationSaveRepository()));
        }

        public final RatingPresenter provideRatingPresenter() {
            return new RatingPresenter(this.provideRatingInteractor(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getExecutor()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getAppExecutor()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getFeatureFlipper()));
        }

        public final CancelInteractor provideScaInteractor() {
            // Cancel interactor with the parent's shared session.
            return new CancelInteractor(this.provideScaRepository(), Af90Injector.Af90ComponentImpl.getSessionProvider(this.parentComponent).get());
        }

        public final CancelSmsOtpHandler provideSmsOtpInfrastructure() {
            // Same handler type that the init screen receives, built here from this subcomponent's
            // own cancel interactor.
            return new CancelSmsOtpHandler(this.provideScaInteractor());
        }

        public final DataSource<String, Unit> provideTokenDataSource() {
            // Passes the caller's dataSourceFactory as the module, so the resulting token source
            // depends on what provideScaRepository was given.
            return AuthCacheFactory.provideAuthCache(this.repositoryModule, Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApiUrl()), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getDataSourceFactory()), Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(Af90Injector.Af90ComponentImpl.getAppComponent(this.parentComponent).getApimDataSource()));
        }
    }

    /**
     * Root component. It holds the main component and the cached session provider and hands out
     * subcomponents that each keep a back reference to this instance, so all subcomponents from
     * one root share one session.
     */
    public static final class Af90ComponentImpl implements Af90ModuleProvider {
        /**
         * Assigned in initialize during construction. Subcomponents read it through
         * getSessionProvider on each lookup rather than keeping their own copy.
         */
        public Provider<Af90Session> sessionProvider;
        public final Af90ComponentImpl component;
        public final MainComponent parentComponent;

        /**
         * initialize runs last, after both references are set.
         */
        public Af90ComponentImpl(Af90SessionProvider rpimModule, MainComponent mainComponentParam) {
            this.component = this;
            this.parentComponent = mainComponentParam;
            this.initialize(rpimModule, mainComponentParam);
        }

        @Override
        public UnavailableActivityVisitor provideScaRepository(Af90ScaDataSourceFactory scaDataSourceFactory) {
            Preconditions.checkNotNull(scaDataSourceFactory);
            return new Af90Injector.UnavailableSmsActivitySubcomponent(this.component, scaDataSourceFactory);
        }

        @Override
        public SmsActivityVisitor provideSmsOtpModule(SmsOtpViewHolder smsOtpViewHolder) {
            Preconditions.checkNotNull(smsOtpViewHolder);
            return new Af90Injector.SmsActivitySubcomponent(this.component, smsOtpViewHolder);
        }

        @Override
        public Af90KeyPassNavigator provideDigitalKeyModule(DigitalKeyViewHolder digitalKeyViewHolder) {
            Preconditions.checkNotNull(digitalKeyViewHolder);
            return new Af90Injector.KeyPassActivitySubcomponent(this.component, digitalKeyViewHolder);
        }

        @Override
        public Af90ScaInitListener provideInitModule(Af90InitFactory initFactory) {
            Preconditions.checkNotNull(initFactory);
            return new Af90Injector.InitActivitySubcomponent(this.component, initFactory);
        }

        /**
         * Wraps the session factory built from rpimModule in DoubleCheck. DoubleCheck creates the
         * session on the first get() and returns that same instance afterwards, even with
         * concurrent callers.
         */
        public final void initialize(Af90SessionProvider rpimModule, MainComponent mainComponent) {
            // The session is cached so every subcomponent shares the same instance
            this.sessionProvider = dagger.internal.DoubleCheck.provider(Af90RepositoryFactory.create(rpimModule));
        }

        /**
         * Static accessor that every subcomponent provide method uses to reach app-wide
         * dependencies. It returns the main component that was passed to build().
         */
        public static MainComponent getAppComponent(Af90Injector.Af90ComponentImpl instance) {
            return instance.parentComponent;
        }

        /**
         * Returns the provider itself, not a session; callers invoke get() each time they need the
         * session.
         */
        public static Provider<Af90Session> getSessionProvider(Af90Injector.Af90ComponentImpl instance) {
            return instance.sessionProvider;
        }
    }
}
