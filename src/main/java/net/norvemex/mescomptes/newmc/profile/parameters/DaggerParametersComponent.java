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

/**
 * Dagger component for the parameters screen; bindings come from the MainComponent and from ten
 * module instances held for the life of the component.
 */
public final class DaggerParametersComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * No binding is scoped: each accessor builds new instances, so two calls to
     * parametersPresenter() share nothing except the objects returned by mainComponent.
     */
    public static final class ParametersComponentImpl implements ParametersDependencies {
        public final ParametersComponentImpl parametersComponentImpl = this;
        public final MainComponent mainComponent;
        public final fr.lorveto.kyc.ipe.RepositoryFactory kycIpe;
        public final fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory emailInformation;
        public final net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory emailTransformer;
        public final fr.lorveto.extrabankingservices.details.cashback.CashbackInteractorFactory cashbackDetails;
        public final fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory cashbackEligibility;
        public final fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory onetrustCashback;
        public final fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory profile;
        public final fr.lorveto.keypass.rewrite.KeypassRewriteModule keypassRewrite;
        public final fr.lorveto.android.common.authentication.AuthRepositoryProvider authentication;
        public final net.norvemex.mescomptes.kyc.gsk.InteractorFactory gskKyc;

        /**
         * The parameter order differs from the field declaration order; build() must pass
         * arguments in this constructor's order.
         */
        public ParametersComponentImpl(fr.lorveto.kyc.ipe.RepositoryFactory kycIpe,
                net.norvemex.mescomptes.kyc.gsk.InteractorFactory gskKyc,
                fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory emailInformation,
                net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory emailTransformer,
                fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory profile,
                fr.lorveto.keypass.rewrite.KeypassRewriteModule keypassRewrite,
                fr.lorveto.android.common.authentication.AuthRepositoryProvider authentication,
                fr.lorveto.extrabankingservices.details.cashback.CashbackInteractorFactory cashbackDetails,
                fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory cashbackEligibility,
                fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory onetrustCashback,
                MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.kycIpe = kycIpe;
            this.emailInformation = emailInformation;
            this.emailTransformer = emailTransformer;
            this.cashbackDetails = cashbackDetails;
            this.cashbackEligibility = cashbackEligibility;
            this.onetrustCashback = onetrustCashback;
            this.profile = profile;
            this.keypassRewrite = keypassRewrite;
            this.authentication = authentication;
            this.gskKyc = gskKyc;
        }

        public fr.lorveto.parameters.presentation.ParametersPresenter parametersPresenter() {
            // The GSK interactor goes through the module's static provide method rather than a
            // constructor, so it only exists if the gskKyc module supplies it.
            return new fr.lorveto.parameters.presentation.ParametersPresenter(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()), parametersInteractor(),
                    net.norvemex.mescomptes.kyc.gsk.ProvideGskInteractorFactory.provideGskInteractor(gskKyc),
                    parametersUiMapper());
        }

        /**
         * The parameters tab's view model (ParametersScreen): a new one per call.
         */
        @Override
        public fr.lorveto.parameters.presentation.ParametersViewModel getParametersPresentation() {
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
            return Preconditions.checkNotNullFromComponent(mainComponent.getOneTrust());
        }

        public fr.lorveto.onetrust.OneTrustManager oneTrustManager() {
            return Preconditions.checkNotNullFromComponent(mainComponent.oneTrustManager());
        }

        /**
         * Shared by cashbackDetailsInteractor only; a fresh eligibility repository is built on
         * every call.
         */
        public final fr.lorveto.cashback.enlisted.eligibility.interactor.CashbackEligibilityInteractor cashbackEligibilityInteractor() {
            return new fr.lorveto.cashback.enlisted.eligibility.interactor.CashbackEligibilityInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.coroutineContextProvider()),
                    eligibilityRepository());
        }

        public final fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository eligibilityRepository() {
            // baseUrl() is passed without a null check, unlike the other MainComponent
            // dependencies, so a null value reaches the factory unchecked.
            return fr.lorveto.cashback.core.eligibility.ProvideEligibilityRepositoryFactory.provideEligibilityRepository(
                    cashbackEligibility, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    mainComponent.baseUrl(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.tokenStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getClock()));
        }

        public final fr.lorveto.cashback.core.onetrust.repository.OneTrustRepository oneTrustRepository() {
            // Argument order differs from eligibilityRepository: clock comes before tokenStore
            // here, matching this provider's signature.
            return fr.lorveto.cashback.core.onetrust.ProvideOneTrustRepositoryFactory.provideOneTrustRepository(
                    onetrustCashback, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    mainComponent.baseUrl(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getClock()),
                    Preconditions.checkNotNullFromComponent(mainComponent.tokenStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()));
        }

        public final fr.lorveto.shared.android.network.datasource.DataSource<Unit, JsonKeyPassStatusResponse> keyPassStatusDataSource() {
            return fr.lorveto.android.common.profile.ProvideKeyPassStatusDataSourceFactory.provideKeyPassStatusDataSource(
                    profile, Preconditions.checkNotNullFromComponent(mainComponent.apiClient()));
        }

        public final fr.lorveto.shared.android.network.datasource.DataSource<Unit, JsonKeypassRewriteEnrolmentStatusResponse> enrolmentStatusDataSource() {
            // This data source uses baseUrl while the key pass status data source does not; only
            // the apiClient goes through the null check.
            return fr.lorveto.keypass.rewrite.ProvideEnrolmentStatusDataSourceFactory.provideEnrolmentStatusDataSource(
                    Preconditions.checkNotNullFromComponent(mainComponent.apiClient()), mainComponent.baseUrl());
        }

        public final fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationRequestBuilder emailInformationRequestBuilder() {
            return new fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationRequestBuilder(
                    Preconditions.checkNotNullFromComponent(mainComponent.resourceProvider()));
        }

        public final fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository emailInformationRepository() {
            // Builds its own transformer and request builder on each call through
            // emailInformationTransformer().
            return fr.lorveto.fiabilisationemail.common.emailinformation.ProvideEmailInformationRepositoryFactory.provideEmailInformationRepository(
                    emailInformation, mainComponent.baseUrl(),
                    Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), emailInformationTransformer(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getClock()));
        }

        public final fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer emailInformationTransformer() {
            return net.norvemex.mescomptes.fiabilisationemail.common.ProvideEmailInformationTransformerFactory.provideEmailInformationTransformer(
                    emailTransformer, emailInformationRequestBuilder());
        }

        public final fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackDetailsInteractor cashbackDetailsInteractor() {
            return fr.lorveto.extrabankingservices.details.cashback.ProvideCashbackDetailsInteractorFactory.provideCashbackDetailsInteractor(
                    cashbackDetails, cashbackEligibilityInteractor(), oneTrustRepository());
        }

        public final fr.lorveto.kyc.ipe.repository.IpeRepository ipeRepository() {
            return fr.lorveto.kyc.ipe.ProvideIpeRepositoryFactory.provideIpeRepository(kycIpe,
                    Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()),
                    new fr.lorveto.kyc.ipe.repository.IpeResponseMapper(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
        }

        public final fr.lorveto.extrabankingservices.hub.interactor.HubInteractor hubInteractor() {
            return new fr.lorveto.extrabankingservices.hub.interactor.HubInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.coroutineContextProvider()),
                    Preconditions.checkNotNullFromComponent(mainComponent.userSession()), cashbackDetailsInteractor());
        }

        public final AuthenticationRepository authenticationRepository() {
            return fr.lorveto.android.common.authentication.ProvideAuthenticationRepositoryFactory.provideAuthenticationRepository(
                    authentication, Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()));
        }

        /**
         * Called from parametersInteractor, keypassRewriteStatusManager and keypassStatusChecker,
         * so one presenter build creates three separate StatusRepository instances, each with its
         * own data source.
         */
        public final fr.lorveto.core.repository.status.StatusRepository statusRepository() {
            return fr.lorveto.android.common.profile.ProvideStatusRepositoryFactory.provideStatusRepository(profile,
                    keyPassStatusDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()));
        }

        public final fr.lorveto.keypass.rewrite.interactor.KeypassRewriteEnrolmentInteractor keypassRewriteEnrolmentInteractor() {
            return new fr.lorveto.keypass.rewrite.interactor.KeypassRewriteEnrolmentInteractor(enrolmentStatusRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.keypassManager()));
        }

        public final fr.lorveto.keypass.rewrite.repository.enrolmentstatus.EnrolmentStatusRepository enrolmentStatusRepository() {
            return new fr.lorveto.keypass.rewrite.repository.enrolmentstatus.EnrolmentStatusRepository(
                    enrolmentStatusDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Gson and SharedPreferences both come from the same keypassRewrite module instance, so
         * replacing that module changes both.
         */
        public final fr.lorveto.keypass.rewrite.sharedpreferences.KeypassRewritePreferences keypassRewritePreferences() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.KeypassRewritePreferences(sharedPreferences(),
                    GsonFactory.provideGson(keypassRewrite));
        }

        /**
         * Needs both statusRepository and keypassStatusChecker, and the checker creates a further
         * StatusRepository of its own; no state is shared between them except keypassStatusStore.
         */
        public final fr.lorveto.keypass.rewrite.status.KeypassRewriteStatusManager keypassRewriteStatusManager() {
            return new fr.lorveto.keypass.rewrite.status.KeypassRewriteStatusManager(
                    Preconditions.checkNotNullFromComponent(mainComponent.featureToggles()),
                    Preconditions.checkNotNullFromComponent(mainComponent.keypassStatusStore()), statusRepository(),
                    keypassRewritePreferencesRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.keypassManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(mainComponent.coroutineContextProvider()),
                    keypassStatusChecker());
        }

        public final fr.lorveto.keypass.rewrite.sharedpreferences.KeypassRewritePreferencesRepository keypassRewritePreferencesRepository() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.KeypassRewritePreferencesRepository(
                    keypassRewritePreferences());
        }

        public final fr.lorveto.shared.keypass.status.KeypassStatusChecker keypassStatusChecker() {
            return new fr.lorveto.shared.keypass.status.KeypassStatusChecker(statusRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.keypassStatusStore()));
        }

        /**
         * A new SharedPreferences lookup happens on each call; the file is chosen by the module
         * and the context from mainComponent.
         */
        public final SharedPreferences sharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassRewrite,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final fr.lorveto.parameters.presentation.ParametersUiMapper parametersUiMapper() {
            return new fr.lorveto.parameters.presentation.ParametersUiMapper(
                    Preconditions.checkNotNullFromComponent(mainComponent.featureToggles()));
        }

        /**
         * Building this interactor builds almost the whole graph: the repositories, the hub and
         * cashback chain, and the keypass managers, all at once.
         */
        public final fr.lorveto.parameters.interactor.ParametersInteractor parametersInteractor() {
            return new fr.lorveto.parameters.interactor.ParametersInteractor(ipeRepository(), phoneNumberRepository(),
                    emailInformationRepository(), hubInteractor(), keypassRewriteEnrolmentInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()), statusRepository(),
                    keypassRewriteStatusManager(), authenticationRepository());
        }

        public final fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository phoneNumberRepository() {
            // The mapper comes from a static factory with no module argument, so no builder field
            // can replace it.
            return fr.lorveto.anr.ProvidePhoneNumberRepositoryFactory.providePhoneNumberRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.apiClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    fr.lorveto.anr.ProvidePhoneNumberMapperFactory.providePhoneNumberMapper(),
                    Preconditions.checkNotNullFromComponent(mainComponent.phoneNumberStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()));
        }
    }

    /**
     * Module fields are public and optional; only mainComponent is required.
     */
    public static final class Builder {
        public fr.lorveto.kyc.ipe.RepositoryFactory kycIpe;
        public net.norvemex.mescomptes.kyc.gsk.InteractorFactory gskKyc;
        public fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory emailInformation;
        public net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory emailTransformer;
        public fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory profile;
        public fr.lorveto.keypass.rewrite.KeypassRewriteModule keypassRewrite;
        public fr.lorveto.android.common.authentication.AuthRepositoryProvider authentication;
        public fr.lorveto.extrabankingservices.details.cashback.CashbackInteractorFactory cashbackDetails;
        public fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory cashbackEligibility;
        public fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory onetrustCashback;
        public MainComponent mainComponent;

        public Builder() {}

        // Modules that were not supplied are created with their default constructor.
        public ParametersDependencies build() {
            // A null module is replaced with a default instance, so setting a field to null
            // selects the default instead of failing.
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
            if (cashbackDetails == null) {
                cashbackDetails = new fr.lorveto.extrabankingservices.details.cashback.CashbackInteractorFactory();
            }
            if (cashbackEligibility == null) {
                cashbackEligibility = new fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory();
            }
            if (onetrustCashback == null) {
                onetrustCashback = new fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory();
            }
            // Runs after the module defaults, so a missing MainComponent makes build() throw only
            // once every module has been created.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ParametersComponentImpl(kycIpe, gskKyc, emailInformation, emailTransformer, profile,
                    keypassRewrite, authentication, cashbackDetails, cashbackEligibility, onetrustCashback,
                    mainComponent);
        }

        public Builder setMainDeps(MainComponent mainComponent) {
            // A null argument throws here, so a partly configured builder never holds a null main
            // dependency set through this method.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
