/*
 * Builds the parameters tab's view model and hands out the consent manager, using a MainComponent
 * plus nine module or factory objects that create repositories, data sources and preferences. A
 * Builder collects the required main component and any modules, and build() passes all ten to
 * ParametersComponentImpl. There, getParametersPresentation calls parametersInteractor(), which
 * fans out through the provider methods below to the IPE, phone number, email, hub and cashback,
 * key-pass enrolment and status, and authentication parts. No provider method caches its result,
 * so each view model request rebuilds the whole tree. Services such as the cache manager, error
 * reporter and API URL are reached only through the main component's getters.
 */
package net.norvemex.mescomptes.newmc.profile.parameters;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.repository.enrolmentstatus.JsonKeypassRewriteEnrolmentStatusResponse;

import kotlin.Unit;

import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerParametersComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The module fields are final and are set only by the constructor, so every provider method
     * calls its factory on the same module instance for the life of this object.
     */
    public static final class ParametersComponentImpl implements ParametersDependencies {
        public final ParametersComponentImpl parametersComponentImpl = this;
        public final MainComponent mainComponent;
        public final fr.lorveto.kyc.ipe.RepositoryFactory kycIpe;
        public final fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory emailInformation;
        public final net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory emailTransformer;
        public final fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory cashbackEligibility;
        public final fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory onetrustCashback;
        public final fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory profile;
        public final fr.lorveto.keypass.rewrite.KeypassRewriteModule keypassRewrite;
        public final fr.lorveto.android.common.authentication.AuthRepositoryProvider authentication;
        public final net.norvemex.mescomptes.kyc.gsk.InteractorFactory gskKyc;

        /**
         * Parameters come in a different order from the field declarations, and build() must
         * follow this order. All ten parameter types differ, so passing them in the wrong order
         * would not compile.
         */
        public ParametersComponentImpl(fr.lorveto.kyc.ipe.RepositoryFactory kycIpe,
                net.norvemex.mescomptes.kyc.gsk.InteractorFactory gskKyc,
                fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory emailInformation,
                net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory emailTransformer,
                fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory profile,
                fr.lorveto.keypass.rewrite.KeypassRewriteModule keypassRewrite,
                fr.lorveto.android.common.authentication.AuthRepositoryProvider authentication,
                fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory cashbackEligibility,
                fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory onetrustCashback,
                MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.kycIpe = kycIpe;
            this.emailInformation = emailInformation;
            this.emailTransformer = emailTransformer;
            this.cashbackEligibility = cashbackEligibility;
            this.onetrustCashback = onetrustCashback;
            this.profile = profile;
            this.keypassRewrite = keypassRewrite;
            this.authentication = authentication;
            this.gskKyc = gskKyc;
        }

        /**
         * The parameters tab's view model (ParametersScreen): a new one per call.
         */
        @Override
        public fr.lorveto.parameters.presentation.ParametersViewModel getParametersPresentation() {
            // parametersInteractor() runs once per view model and builds its full dependency tree
            // anew. The KycOriginInteractor and the DisplayModelMapper, which is bound to the main
            // component's navigation, are also constructed here on every call.
            return new fr.lorveto.parameters.presentation.ParametersViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()), parametersInteractor(),
                    new net.norvemex.mescomptes.kyc.gsk.KycOriginInteractor(),
                    new fr.lorveto.parameters.presentation.DisplayModelMapper(
                            Preconditions.checkNotNullFromComponent(mainComponent.getNavigation())));
        }

        /**
         * The consent manager the permissions entries open the preference center with.
         */
        @Override
        public fr.lorveto.onetrust.ConsentManager getOneTrustHandler() {
            // Unlike the view model getter, this constructs nothing and returns whatever consent
            // manager the main component holds, after the null check.
            return Preconditions.checkNotNullFromComponent(mainComponent.getOneTrust());
        }

        /**
         * Combines the feature flipper with the repository from eligibilityRepository().
         * cashbackDetailsInteractor() is the only caller in this class.
         */
        public final fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor cashbackEligibilityInteractor() {
            return new fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    eligibilityRepository());
        }

        public final fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository eligibilityRepository() {
            // Passes the module instance first to a static factory, then the API URL, feature
            // flag, cache manager, data source, error reporter and APIM data source.
            // isFeatureEnabled() is passed without the null check that the object getters get.
            return fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory2.provideRepository(
                    cashbackEligibility, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
        }

        public final fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository oneTrustRepository() {
            // Takes the same inputs as eligibilityRepository(), but here the APIM data source
            // comes before the plain data source and the error reporter comes last. Check each
            // factory's signature before reordering either call.
            return fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory2.createRepository(
                    onetrustCashback, Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final fr.lorveto.shared.android.network.datasource.DataSource<Unit, JsonKeyPassStatusResponse> keyPassStatusDataSource() {
            // Asks the profile module for the key-pass status data source. Its only caller is
            // statusRepository(), so it runs once for every status repository built.
            return profile.createKeyPassStatusDataSource(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        public final fr.lorveto.shared.android.network.datasource.DataSource<Unit, JsonKeypassRewriteEnrolmentStatusResponse> enrolmentStatusDataSource() {
            // Uses a static factory that takes no module instance, only the data source factory
            // and the feature flag.
            return fr.lorveto.keypass.rewrite.EnrolmentStatusRepositoryFactory.provideEnrolmentStatusDataSource(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), mainComponent.isFeatureEnabled());
        }

        /**
         * Needs the main component's resources. It is reached only through
         * emailInformationTransformer(), so each email repository gets its own builder instance.
         */
        public final fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder emailInformationRequestBuilder() {
            return new fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder(
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        public final fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository emailInformationRepository() {
            // Builds the transformer inline through emailInformationTransformer(), which in turn
            // builds a request builder. Calling this method once therefore runs that whole chain
            // again.
            return fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory2.provideRepository(
                    emailInformation, mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), emailInformationTransformer(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
        }

        public final fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer emailInformationTransformer() {
            // Pairs the email transformer module with a freshly constructed
            // EmailInformationBuilder from emailInformationRequestBuilder().
            return net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory2.createTransformer(
                    emailTransformer, emailInformationRequestBuilder());
        }

        /**
         * Joins the cashback eligibility interactor and the OneTrust consent repository. Both are
         * recreated on every call, together with their repositories.
         */
        public final fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor cashbackDetailsInteractor() {
            return new fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor(
                    cashbackEligibilityInteractor(), oneTrustRepository());
        }

        public final fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository ipeRepository() {
            // The message code transformer is constructed here for each repository. The API URL is
            // passed last, unlike in the cashback factories.
            return fr.lorveto.kyc.ipe.IpeRepositoryFactory.provideRepository(kycIpe,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    new fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
        }

        public final fr.lorveto.extrabankingservices.hub.interactor.DefaultHubEntriesInteractor hubInteractor() {
            // In this class, this is the only path from parametersInteractor() to the cashback
            // methods: hub, then cashbackDetailsInteractor(), then eligibility and OneTrust.
            return new fr.lorveto.extrabankingservices.hub.interactor.DefaultHubEntriesInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), cashbackDetailsInteractor());
        }

        public final AuthenticationRepository authenticationRepository() {
            // Delegates to the authentication provider instance with the data source factory,
            // cache manager and error reporter.
            return authentication.createInfoClientRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final fr.lorveto.core.repository.status.StatusRepository statusRepository() {
            // A single parametersInteractor() call reaches this method three times: once directly,
            // once from keypassRewriteStatusManager(), and once from keypassStatusChecker() inside
            // it. That makes three StatusRepository objects per view model, each calling
            // keyPassStatusDataSource() again.
            return profile.createKeyPassStatusRepository(
                    keyPassStatusDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer keypassRewriteEnrolmentInteractor() {
            // Links the enrolment status repository to the SDK configuration from the main
            // component. It is passed to the parameters interactor as its key-pass rewrite
            // enrolment dependency.
            return new fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer(enrolmentStatusRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()));
        }

        public final fr.lorveto.keypass.rewrite.repository.enrolmentstatus.EnrolmentStatusRepository enrolmentStatusRepository() {
            // Wraps enrolmentStatusDataSource() with the cache manager and error reporter.
            // keypassRewriteEnrolmentInteractor() is its only caller.
            return new fr.lorveto.keypass.rewrite.repository.enrolmentstatus.EnrolmentStatusRepository(
                    enrolmentStatusDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage keypassRewritePreferences() {
            // The SharedPreferences and the Gson instance both come from static factories given
            // the same keypassRewrite module.
            return new fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage(sharedPreferences(),
                    GsonFactory.provideGson(keypassRewrite));
        }

        public final fr.lorveto.keypass.rewrite.status.StatusChecker keypassRewriteStatusManager() {
            // Needs two status sources: statusRepository() directly and keypassStatusChecker(),
            // which builds its own status repository. It also takes the preferences interactor,
            // navigation, key-pass store, SDK config, device info manager and feature flipper, in
            // this order.
            return new fr.lorveto.keypass.rewrite.status.StatusChecker(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()), statusRepository(),
                    keypassRewritePreferencesRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    keypassStatusChecker());
        }

        public final fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor keypassRewritePreferencesRepository() {
            // Each call constructs a new PreferencesStorage, and with it fetches SharedPreferences
            // and Gson from their factories again.
            return new fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor(
                    keypassRewritePreferences());
        }

        public final fr.lorveto.shared.keypass.status.KeyPassStatusChecker keypassStatusChecker() {
            // Combines another statusRepository() result with the main component's key-pass store.
            return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(statusRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
        }

        public final SharedPreferences sharedPreferences() {
            // Requires the main component's context. A null context throws NullPointerException
            // here, before the factory runs.
            return SharedPreferencesFactory.provideSharedPreferences(keypassRewrite,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final fr.lorveto.parameters.interactor.ParametersInteractor parametersInteractor() {
            // This is the deepest point of the graph, with nine arguments whose order must match
            // the interactor's constructor. In one call it builds the IPE, phone, email and auth
            // repositories, the hub and cashback chain, the enrolment synchroniser, the status
            // manager and a separate status repository.
            return new fr.lorveto.parameters.interactor.ParametersInteractor(ipeRepository(), phoneNumberRepository(),
                    emailInformationRepository(), hubInteractor(), keypassRewriteEnrolmentInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()), statusRepository(),
                    keypassRewriteStatusManager(), authenticationRepository());
        }

        public final fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository phoneNumberRepository() {
            // Uses a static factory. The status mapper comes from a static transformer factory on
            // each call, and the local date converter is null-checked like the other services.
            return fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory.createSessionRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory.createStatusMapper(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }
    }

    /**
     * The module fields are public and have no setters, so only mainComponent has a setter. A
     * module left null is replaced in build().
     */
    public static final class Builder {
        public fr.lorveto.kyc.ipe.RepositoryFactory kycIpe;
        public net.norvemex.mescomptes.kyc.gsk.InteractorFactory gskKyc;
        public fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory emailInformation;
        public net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory emailTransformer;
        public fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory profile;
        public fr.lorveto.keypass.rewrite.KeypassRewriteModule keypassRewrite;
        public fr.lorveto.android.common.authentication.AuthRepositoryProvider authentication;
        public fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory cashbackEligibility;
        public fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory onetrustCashback;
        public MainComponent mainComponent;

        public Builder() {}

        // Modules that were not supplied are created with their default constructor.
        public ParametersDependencies build() {
            if (kycIpe == null) {
                kycIpe = new fr.lorveto.kyc.ipe.RepositoryFactory();
            }
            if (gskKyc == null) {
                gskKyc = new net.norvemex.mescomptes.kyc.gsk.InteractorFactory();
            }
            if (emailInformation == null) {
                emailInformation = new fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory();
            }
            if (emailTransformer == null) {
                emailTransformer = new net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory();
            }
            if (profile == null) {
                profile = new fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory();
            }
            if (keypassRewrite == null) {
                keypassRewrite = new fr.lorveto.keypass.rewrite.KeypassRewriteModule();
            }
            if (authentication == null) {
                authentication = new fr.lorveto.android.common.authentication.AuthRepositoryProvider();
            }
            if (cashbackEligibility == null) {
                cashbackEligibility = new fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory();
            }
            if (onetrustCashback == null) {
                onetrustCashback = new fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory();
            }
            // Defaults are assigned before this check and stay in the builder's fields. A second
            // build() therefore reuses the same module instances, and a failed check still leaves
            // them filled in.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ParametersComponentImpl(kycIpe, gskKyc, emailInformation, emailTransformer, profile,
                    keypassRewrite, authentication, cashbackEligibility, onetrustCashback,
                    mainComponent);
        }

        public Builder setMainDeps(MainComponent mainComponent) {
            // Rejects null at once with NullPointerException, so the error surfaces at the caller
            // instead of in build(). It returns this so calls can be chained.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
