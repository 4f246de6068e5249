/*
 * Builds the pre-home object graph by hand: lazy properties create each interactor, repository and
 * decorator on first use from the main component's getters, and because they live on one holder
 * instance, every consumer of that holder gets the same object. getLoginPreHome returns a consumer
 * that fills a LoginFragment through LoginInjector. createEnrolledPreHome returns a new
 * EnrolledInjector on each call; it fills the enrolled fragments while reusing the holder's
 * fingerprint and strong-auth decorators, login actions and notification service. Fragments
 * receive the ValueHolder decorators themselves, while presenters receive what getDecorated or the
 * module's unwrap methods return.
 */
package net.norvemex.mescomptes.authentication.grid

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.authentication.AuthRepositoryProvider
import fr.lorveto.android.common.authentication.login.CommonLoginInteractor
import fr.lorveto.android.common.authentication.login.LoginActions
import fr.lorveto.android.common.authentication.login.LoginDisplayListener
import fr.lorveto.android.common.authentication.login.LoginFactory
import fr.lorveto.android.common.authentication.login.LoginPresenter
import fr.lorveto.android.common.authentication.login.LoginView
import fr.lorveto.android.common.authentication.login.ThreatMetrixModule
import fr.lorveto.android.common.authentication.login.ThreatMetrixWrapper
import fr.lorveto.android.common.authentication.login.threatmetrix.ThreatMetrixSession
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledDependencyFactory
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledModule
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledView
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoView
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoView
import fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginActions
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginFactory
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView
import fr.lorveto.android.common.formatter.StringFormatter
import fr.lorveto.android.common.account.AccountModule
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory
import fr.lorveto.bellaren.network.model.bnp.profilenotification.ProfileNotificationResponse
import fr.lorveto.bellaren.network.repository.bnp.ProfileNotificationRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ProfileNotificationDataSource
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.android.common.grid.GridFactory
import fr.lorveto.android.common.grid.GridProvider
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.authentication.RpimRepositoryFactory
import fr.lorveto.authentication.caserror.AuthenticationErrorRepositoryFactory
import fr.lorveto.authentication.infrastructure.ExceptionHolder
import fr.lorveto.authentication.infrastructure.android.grid.GridBitmapDecoderFactory
import fr.lorveto.authentication.infrastructure.android.grid.GridView
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView
import fr.lorveto.authentication.interactor.AuthenticationStateInteractor
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.login.Af90LoginModule
import fr.lorveto.authentication.rpim.af90.login.interactor.Af90LoginInteractor
import fr.lorveto.authentication.rpim.interactor.RpimGridInteractor
import fr.lorveto.authentication.rpim.interactor.RpimLoginInteractor
import fr.lorveto.authentication.rpim.login.LoginRepositoryFactory
import fr.lorveto.authentication.rpim.login.LoginRepositoryImpl
import fr.lorveto.authentication.rpim.login.interactor.IdentificationErrorDelegateInteractor
import fr.lorveto.authentication.rpim.login.interactor.LoginEligibilityChecker
import fr.lorveto.authentication.rpim.login.interactor.LoginInteractor
import fr.lorveto.authentication.rpim.login.interactor.LoginResponseHandlerDelegateInteractor
import fr.lorveto.authentication.rpim.login.interactor.ProRestrictionChecker
import fr.lorveto.authentication.rpim.login.interactor.StrongAuthenticationDelegateInteractor
import fr.lorveto.authentication.rpim.login.interactor.UserRetrieveAndUpdateDelegateInteractor
import fr.lorveto.authentication.rpim.login.interactor.UserTypeResolver
import fr.lorveto.authentication.rpim.login.interactor.UserVerifyDelegateInteractor
import fr.lorveto.authentication.rpim.keypass.repository.Base64Encoder
import fr.lorveto.authentication.rpim.login.repository.AuthenticationStatusMapper
import fr.lorveto.authentication.rpim.login.repository.DomainRequestMapper
import fr.lorveto.authentication.rpim.login.repository.LclfTransformer
import fr.lorveto.authentication.rpim.login.repository.LoginRequestBuilder
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper
import fr.lorveto.authentication.rpim.repository.grid.GridDataSourceFactory
import fr.lorveto.authentication.rpim.repository.grid.GridRepository
import fr.lorveto.authentication.rpim.repository.grid.GridUrlBuilder
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfDataSourceProvider
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfRepository
import fr.lorveto.authentication.rpim.repository.templatelclf.TemplateLclfUrlBuilder
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.util.RandomUuidGenerator
import fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer
import fr.lorveto.keypass.rewrite.EnrolmentStatusSourceFactory
import fr.lorveto.keypass.rewrite.KeypassRewriteModule
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.android.common.eprivate.EPrivateUserRepositoryFactory
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory
import fr.lorveto.authentication.interactor.EPrivateSubscriptionInteractor
import fr.lorveto.authentication.interactor.PostLoginInteractor
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory
import fr.lorveto.android.common.authentication.login.LoginModule as PostLoginModule
import fr.lorveto.android.common.fingerprint.FingerprintChecker
import fr.lorveto.android.common.home.HomeInteractorModule
import fr.lorveto.android.common.profile.ProfileModule
import fr.lorveto.android.common.profile.weather.WeatherConstants
import fr.lorveto.android.common.profile.weather.WeatherRepositoryFactory
import fr.lorveto.bellaren.network.model.bnp.recommendations.RecommendationResponse
import fr.lorveto.bellaren.network.model.bnp.recommendations.ValidRecommendationResponse
import fr.lorveto.bellaren.network.repository.bnp.RecommendationsRepository
import fr.lorveto.bellaren.network.repository.bnp.RecommendationsRepository2
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RecommendationsDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ValidRecommendationDataSource
import fr.lorveto.android.common.recommendations.RecommendationsModule
import fr.lorveto.batch.BatchManager
import fr.lorveto.bellaren.network.transformer.WeatherMapper
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider
import net.norvemex.mescomptes.account.AccountInteractorModule
import fr.bellaren.gtea.common.gteainvalidate.NotificationGteaInvalidateInteractor
import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferences
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import net.norvemex.mescomptes.gtea.GteaInvalidateFactory
import fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore
import fr.lorveto.profile.login.notification.infrastructure.NotificationUserHolder
import fr.lorveto.profile.login.notification.interactor.NotificationInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.datasource.apim.af90.Af90AuthenticationInMemoryRepository
import fr.lorveto.shared.android.ui.view.AmountFormatter
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.keypass.enrolmentStatus.EnrolmentStatusDataSourceProvider
import fr.lorveto.shared.keypass.enrolmentStatus.interactor.EnrolmentStatusInteractor
import fr.lorveto.shared.keypass.enrolmentStatus.repository.EnrolmentStatusRepository
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.EnrolledFieldInjector
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.EnrolledMembersInjector
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.EnrolledPreHomeFragment
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.account.EnrolledAccountFragment
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.account.EnrolledAccountFragmentInjector
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.userinfo.EnrolledUserInfoFragment
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.userinfo.EnrolledUserInfoInjector
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragment
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragmentConsumer
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginInjector
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginPresenterFactory
import net.norvemex.mescomptes.fingerprint.LoginModule
import net.norvemex.mescomptes.fingerprint.PasswordGridTypeProvider
import net.norvemex.mescomptes.main.MainComponent
import net.norvemex.mescomptes.profile.ProfileIconResolver

/**
 * The pre-home's component (declared nowhere; written from PreHomeActivity, LoginFragment and the enrolled
 * pages): one graph per displayed user, built by PreHomeActivity.showUserName and kept in the scope manager.
 * It fills the login page (getLoginPreHome) and the enrolled pages (createEnrolledPreHome) from the login core
 * (CommonLoginInteractor, FingerprintLogin, the RPIM grid login), with the repositories built from
 * the main component's data source factory and the app-wide services taken from the main component.
 * One instance of each decorator, pin buffer and presenter per component: the login page and the enrolled
 * page of the same user share them, as the presenters report to whichever page is attached.
 */
class PreHomeComponentHolder private constructor(
    private val main: MainComponent,
    private val dependencies: EnrolledDependencyFactory,
    private val loginModule: LoginModule
) : PreHomeComponent {

    /**
     * The internal constructor keeps outside modules on builder(); every setter returns the same
     * builder through apply, so calls chain.
     */
    class Builder internal constructor() {
        /**
         * All three stay null until set; build supplies defaults for the last two only.
         */
        private var mainComponent: MainComponent? = null
        private var enrolledDependencyFactory: EnrolledDependencyFactory? = null
        private var loginModule: LoginModule? = null

        fun setMainComponent(mainComponent: MainComponent) = apply { this.mainComponent = mainComponent }

        fun setEnrolledDependencyFactory(factory: EnrolledDependencyFactory) = apply { this.enrolledDependencyFactory = factory }

        fun setLoginModule(loginModule: LoginModule) = apply { this.loginModule = loginModule }

        /**
         * A missing main component throws IllegalStateException with the given message; a missing
         * factory becomes a new EnrolledDependencyFactory and a missing login module becomes
         * LoginModule(null).
         */
        fun build(): PreHomeComponent = PreHomeComponentHolder(
            checkNotNull(mainComponent) { "MainComponent must be set" },
            enrolledDependencyFactory ?: EnrolledDependencyFactory(),
            loginModule ?: LoginModule(null)
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers write PreHomeComponentHolder.builder().
         */
        @JvmStatic
        fun builder() = Builder()
    }

    // region the main component's bindings
    private val isMocked get() = main.getDataSourceFactory().enabled
    /**
     * These are getters, not stored values: every access calls the main component again, so the
     * mock flag and the factory are read when each lazy below first runs, not when the holder is
     * built.
     */
    private val dataSources get() = main.getDataSourceFactory()
    private val cacheManager get() = main.getCacheManager()
    private val errorReporter get() = main.getErrorReporter()
    // endregion

    // region view decorators (one per component)
    private val loginViewDecorator: ValueHolder<LoginView> by lazy { LoginFactory().createLoginDecorator(main.getMainThreadExecutor()) }
    /**
     * Each decorator is created once per holder with main.getMainThreadExecutor(); the login page
     * and the enrolled injectors hand out these same instances.
     */
    private val loginDisplayDecorator: ValueHolder<LoginDisplayListener> by lazy { LoginPresenterFactory().createViewDecorator(main.getMainThreadExecutor()) }
    private val gridViewDecorator: ValueHolder<GridView> by lazy { GridFactory().decorateGridView(main.getMainThreadExecutor()) }
    private val fingerprintViewDecorator: ValueHolder<FingerprintLoginView> by lazy { loginModule.createFingerprintLoginViewDecorator(main.getMainThreadExecutor()) }
    private val strongAuthenticationDecorator: ValueHolder<StrongAuthenticationView> by lazy { loginModule.createStrongAuthDecorator(main.getMainThreadExecutor()) }
    // endregion

    // region the RPIM grid login
    private val pinBuffer by lazy { GridProvider().createPasswordGrid() }
    /**
     * Derived once from the device info and then passed to the AF90 login, the fingerprint login
     * and the grid presenter.
     */
    private val gridType: PasswordGridType by lazy { PasswordGridTypeProvider().getPasswordGridType(main.getDeviceInfoManager()) }
    /**
     * Written without parentheses, these name single objects, so unlike the lazies they are the
     * same instances across every holder, not one per user.
     */
    private val af90Session = Af90Session
    private val af90AuthenticationRepository = Af90AuthenticationInMemoryRepository
    /**
     * One holder shared by AuthenticationStateInteractor and
     * StrongAuthenticationDelegateInteractor, so both see the same stored state.
     */
    private val passwordSession by lazy { ExceptionHolder() }
    /**
     * Shared by the fingerprint login, the login page presenter and the enrolled presenters, all
     * built over main.getUserRepository().
     */
    private val userInteractor by lazy { UserInteractor(main.getUserRepository()) }

    /**
     * Shared by rpimLoginInteractor and af90LoginInteractor, so both login paths use one init
     * repository.
     */
    private val rpimInitRepository by lazy {
        RpimRepositoryFactory().createRpimInitRepository(isMocked, dataSources, cacheManager, errorReporter)
    }

    /** The key pass (rewrite) status, as the first commit's components build it. */
    private val keypassStatusChecker: StatusChecker by lazy {
        // The status repository is built once here and passed both to StatusChecker and to the
        // KeyPassStatusChecker it wraps, so both read the same repository.
        val statusRepositoryFactory = KeyPassStatusRepositoryFactory()
        val statusRepository = statusRepositoryFactory.createKeyPassStatusRepository(
            statusRepositoryFactory.createKeyPassStatusDataSource(dataSources), cacheManager, errorReporter
        )
        val keypassModule = KeypassRewriteModule()
        StatusChecker(
            main.getNavigation(),
            main.getKeyPassStore(),
            statusRepository,
            ProfileInteractor(PreferencesStorage(keypassModule.provideSharedPreferences(main.getContext()), keypassModule.provideGson())),
            main.getSdkConfig(),
            main.getDeviceInfoManager(),
            main.getFeatureFlipper(),
            KeyPassStatusChecker(statusRepository, main.getKeyPassStore())
        )
    }

    /**
     * Wraps the same keypassStatusChecker that the post-login analytics manager receives; both
     * RPIM and AF90 logins use this facade.
     */
    private val statusFacade by lazy { StatusFacade(keypassStatusChecker) }

    /** The profile's notification settings, as the first commit's components build them (DaggerHomeComponent). */
    private val profileNotificationService: ProfileNotificationService by lazy {
        // isMocked picks a mock source typed to the response class, or the remote source bound to
        // the same endpoint; the flag is read when this lazy first runs.
        val notificationRepository = ProfileNotificationRepositoryImpl(
            if (isMocked) MockDataSource.forVersion(ServiceEndpoint.WS_PROFILE_NOTIFICATION, ProfileNotificationResponse::class.java)
            else dataSources.initForEndpoint(ProfileNotificationDataSource(), ServiceEndpoint.WS_PROFILE_NOTIFICATION),
            cacheManager, errorReporter
        )
        val factory = ProfileNotificationFactory()
        // The result of this call is the service itself; the NotificationPreferencesStore made
        // here is a separate instance from the one built for NotificationInteractor, both over
        // main.getPreferences().
        factory.createProfileNotificationRepository(
            notificationRepository,
            main.getSessionStore(),
            main.getUserRepository(),
            main.getUserCredentialsRepository(),
            AccountModule().provideAccountRepository(dataSources, main.getSessionStore(), cacheManager, errorReporter),
            factory.createPushTokenRepository(dataSources, cacheManager, errorReporter),
            NotificationPreferencesStore(main.getPreferences())
        )
    }

    /**
     * The post-login step (user situation, client infos, token, analytics), built as the first commit's
     * AuthenticationGridComponent.createPostLoginInteractor builds it: the login module on the accounts,
     * weather, token, recommendation and apim pieces (each repository a new instance, as there).
     */
    private val postLoginInteractor: PostLoginInteractor by lazy {
        // PostLoginModule is the import alias that keeps this module apart from the fingerprint
        // LoginModule held by the holder.
        val module = PostLoginModule()
        val session = main.getSessionStore()
        // A new account repository is built here, distinct from the one inside
        // profileNotificationService, though both use the same data sources, cache and error
        // reporter.
        val accounts = HomeInteractorModule().provideAccountDetailsInteractor(
            AccountModule().provideAccountRepository(dataSources, session, cacheManager, errorReporter),
            session,
            DataSourceRepositoryFactory().let {
                // let keeps a single factory for both the transformer and the aggregated
                // repository it is passed to.
                it.createAggregatedAccountRepository(main.getRequestFactory(), cacheManager, it.createTransformer(main.getLocalDateConverter()), dataSources, errorReporter)
            },
            AccountInteractorModule().provideAccountInteractor(main.getFeatureFlipper())
        )
        val profileModule = ProfileModule()
        // The factory is used as an object, not instantiated, and the same sign value goes to all
        // three weather-related repositories.
        val weather = WeatherRepositoryFactory
        val sign = WeatherConstants.code
        val situation = module.provideAccountSituationInteractor(
            accounts,
            profileModule.provideCacheRepository(dataSources, cacheManager, errorReporter),
            session,
            main.getUserRepository(),
            main.getFeatureFlipper(),
            profileModule.provideDataRepository(dataSources, cacheManager, errorReporter, DateFormatter()),
            main.getUserCredentialsRepository(),
            weather.createWeatherPreferenceRepository(main.getApiUrl(), dataSources, isMocked, errorReporter, cacheManager, WeatherMapper(), sign, main.getNotificationDataSource()),
            weather.createNotificationPreferenceRepository(isMocked, dataSources, main.getApiUrl(), errorReporter, cacheManager, sign, main.getNotificationDataSource()),
            weather.createNotificationUpdateRepository(isMocked, dataSources, main.getApiUrl(), errorReporter, cacheManager, sign, main.getNotificationDataSource())
        )
        // The analytics manager receives the same keypassStatusChecker that statusFacade wraps, so
        // status reads here and in the login paths share one checker.
        val userChange = module.provideAnalyticsManager(
            main.getContext(),
            main.getAnalytics(),
            keypassStatusChecker,
            main.getDeviceInfoManager(),
            BatchManager(main.getEnvironment(), main.getAppCode(), main.getMaxCacheSize(), main.getRetryCount(), main.getMaxRetries()),
            main.getOneTrust(),
            FingerprintChecker(main.getContext())
        )
        // RecommendationRepositoryFactory.createRecommendationRepository/createPostRecommendationRepository
        // (its support repository is not in the build): the list and the validation repositories, mock or remote
        val recommendationList = RecommendationsRepository(
            if (isMocked) MockDataSource.forVersion(ServiceEndpoint.DYNACAAP_RECOMMANDATIONS_LIST, RecommendationResponse::class.java)
            else dataSources.initForEndpoint(RecommendationsDataSource(), ServiceEndpoint.DYNACAAP_RECOMMANDATIONS_LIST),
            cacheManager, errorReporter
        )
        // Built like the list repository, differing only by endpoint, response class and data
        // source type; both go to the recommendation interactor.
        val recommendationValidation = RecommendationsRepository2(
            if (isMocked) MockDataSource.forVersion(ServiceEndpoint.DYNACAAP_POST_RECOMMENDATION, ValidRecommendationResponse::class.java)
            else dataSources.initForEndpoint(ValidRecommendationDataSource(), ServiceEndpoint.DYNACAAP_POST_RECOMMENDATION),
            cacheManager, errorReporter
        )
        // This call's result is the lazy's value; the accounts interactor is passed both directly
        // and inside situation, so both uses share one instance.
        module.provideAuthenticationInteractor(
            session,
            accounts,
            situation,
            userChange,
            module.provideInfoClientInteractor(session, AuthRepositoryProvider().createInfoClientRepository(dataSources, cacheManager, errorReporter)),
            RecommendationsModule().provideRecommendationInteractor(recommendationList, recommendationValidation),
            ApimTokenProvider(main.getRepository(), session, main.getNetworkClient())
        )
    }

    /**
     * Touching this lazy also builds rpimInitRepository, pinBuffer and statusFacade if nothing has
     * done so yet.
     */
    private val rpimLoginInteractor: RpimLoginInteractor by lazy {
        val gridRepository = GridRepository(
            GridDataSourceFactory().createDataSource(main.getVersioning(), main.getContext(), dataSources, GridUrlBuilder(main.getEndpointResolver())),
            cacheManager, errorReporter
        )
        val templateRepository = TemplateLclfRepository(
            TemplateLclfDataSourceProvider().createDataSource(dataSources, TemplateLclfUrlBuilder(main.getEndpointResolver())),
            cacheManager, errorReporter
        )
        // The grid interactor and the login interactor both receive the holder's pinBuffer, which
        // commonLoginInteractor also receives, so they all share one buffer.
        val gridInteractor = RpimGridInteractor(main.getAuthRepository(), gridRepository, pinBuffer, templateRepository)
        RpimLoginInteractor(rpimInitRepository, main.getAuthRepository(), pinBuffer, gridInteractor, statusFacade)
    }

    /**
     * One mapper is shared by the standard login repository and the AF90 login repository.
     */
    private val loginResponseMapper by lazy { LoginResponseMapper(fr.lorveto.shared.repository.SegmentMapper(), AuthenticationStatusMapper()) }

    /**
     * Shared by loginInteractor and af90LoginInteractor; its first use also builds
     * postLoginInteractor, which UserVerifyDelegateInteractor receives.
     */
    private val loginResponseHandler: LoginResponseHandlerDelegateInteractor by lazy {
        // This info client repository is a new instance, separate from the one built inside
        // postLoginInteractor.
        val userRetrieve = UserRetrieveAndUpdateDelegateInteractor(
            EPrivateSubscriptionInteractor(
                EPrivateUserRepositoryFactory().createEPrivateUserRepository(cacheManager, dataSources, main.getApiUrl(), main.isFeatureEnabled(), errorReporter)
            ),
            UserTypeResolver(main.getUserRepository(), main.getVersioning()),
            main.getUserRepository(),
            AuthRepositoryProvider().createInfoClientRepository(dataSources, cacheManager, errorReporter),
            main.getClock()
        )
        LoginResponseHandlerDelegateInteractor(
            main.getSessionStore(),
            main.getSessionRepository(),
            AuthenticationErrorRepositoryFactory().createAuthenticationErrorRepository(dataSources, cacheManager, errorReporter),
            af90Session,
            ProRestrictionChecker(main.getVersioning(), main.getFeatureFlipper()),
            UserVerifyDelegateInteractor(
                userRetrieve,
                postLoginInteractor,
                IdentificationErrorDelegateInteractor(),
                main.getUserRepository(),
                main.getSessionStore(),
                main.getFeatureFlipper()
            ),
            StrongAuthenticationDelegateInteractor(main.getFeatureFlipper(), passwordSession, main.getSessionStore()),
            LoginEligibilityChecker(main.getUserRepository(), main.getDeviceInfoManager())
        )
    }

    /**
     * The repository is chosen by isMocked inside LoginRepositoryFactory; the interactor is reused
     * by commonLoginInteractor and by the fingerprint login.
     */
    private val loginInteractor: LoginInteractor by lazy {
        val repository = LoginRepositoryFactory().createRepository(
            isMocked,
            dataSources,
            LoginRequestBuilder(LclfTransformer(main.getObjectMapper(), main.getUserCredentialsRepository()), Base64Encoder()),
            loginResponseMapper,
            LoginRepositoryImpl(main.getUserRepository())
        )
        LoginInteractor(repository, main.getUnreadMessageInteractor(), DomainRequestMapper(), loginResponseHandler)
    }

    /**
     * The data source and the repository both get isMocked; the interactor reuses the RPIM init
     * repository, the shared session, the response handler and statusFacade.
     */
    private val af90LoginInteractor: Af90LoginInteractor by lazy {
        val module = Af90LoginModule()
        val repository = module.createLoginRepository(
            isMocked,
            module.createDataSource(main.getApiUrl(), isMocked, dataSources),
            loginResponseMapper,
            af90Session,
            main.getUserRepository()
        )
        Af90LoginInteractor(rpimInitRepository, repository, gridType, af90Session, loginResponseHandler, statusFacade)
    }

    /**
     * Built once and passed to commonLoginInteractor, the fingerprint login interactor and the
     * session below, so all three share one wrapper.
     */
    private val threatMetrixWrapper: ThreatMetrixWrapper by lazy {
        ThreatMetrixModule().provideThreatMetrixWrapper(main.getContext(), RandomUuidGenerator(), main.getSessionStore())
    }

    private val threatMetrixSession: ThreatMetrixSession by lazy {
        // The session runs its work through main.getExecutor() and is injected into both the login
        // page and the enrolled page.
        ThreatMetrixModule().provideThreatMetrixAnalyzer(main.getExecutor(), threatMetrixWrapper, main.getFeatureFlipper())
    }
    // endregion

    // region the login's actions and presenters
    private val loginActions: LoginActions by lazy {
        // Two separate enrolment status repositories are built in this lazy, one for
        // EnrolmentStatusInteractor and one, from another package, for KeypassConfigSynchronizer,
        // each with its own source chosen by isMocked.
        val enrolmentStatusRepository = EnrolmentStatusRepository(
            EnrolmentStatusDataSourceProvider.createDataSource(dataSources, isMocked), cacheManager, errorReporter
        )
        // The LoginPresenter is built inline on the decorated login and strong-auth views, so its
        // view calls go to whichever view the decorators hold.
        val commonLoginInteractor = CommonLoginInteractor(
            AuthenticationStateInteractor(main.getSessionStore(), passwordSession),
            main.getLogoutInteractor(),
            loginInteractor,
            profileNotificationService,
            NotificationInteractor(NotificationPreferencesStore(main.getPreferences()), profileNotificationService, main.getVersioning()),
            NotificationUserHolder(),
            postLoginInteractor,
            main.getDeviceInfoManager(),
            pinBuffer,
            main.getDeviceInformationList(),
            LoginPresenter(
                loginViewDecorator.getDecorated(),
                strongAuthenticationDecorator.getDecorated(),
                main.getErrorMapper(),
                main.getFeatureFlipper(),
                main.getResources(),
                StringFormatter()
            ),
            main.getAuthRepository(),
            af90LoginInteractor,
            main.getKeyPassStore(),
            main.getNavigation(),
            EnrolmentStatusInteractor(enrolmentStatusRepository, main.getKeyPassService()),
            KeypassConfigSynchronizer(
                fr.lorveto.keypass.rewrite.repository.enrolmentstatus.EnrolmentStatusRepository(
                    EnrolmentStatusSourceFactory.createEnrolmentStatusSource(dataSources, isMocked), cacheManager, errorReporter
                ),
                main.getSdkConfig()
            ),
            af90Session,
            af90AuthenticationRepository,
            threatMetrixWrapper,
            main.getFeatureFlipper()
        )
        // The returned actions use main.getExecutor(); the login page and every enrolled page
        // receive this same instance.
        LoginFactory().createLoginActions(main.getExecutor(), commonLoginInteractor)
    }

    private val fingerprintLoginActions: FingerprintLoginActions by lazy {
        val factory = FingerprintLoginFactory()
        // Takes both login interactors, the RPIM login, the AF90 session and repository and the
        // shared wrapper, so a fingerprint login shares state with the other paths of this holder.
        val fingerprintLogin = factory.createFingerprintLoginInteractor(
            factory.createTemplateFingerprintRepository(dataSources, cacheManager, errorReporter),
            userInteractor,
            main.getSessionStore(),
            main.getUserRepository(),
            FingerprintActivationModule().let { module ->
                module.provideFingerprintInteractor(
                    module.provideEnableFingerprintRepository(dataSources, cacheManager, errorReporter),
                    module.provideDisableFingerprintRepository(dataSources, cacheManager, errorReporter),
                    main.getUserCredentialsRepository(),
                    main.getKeyStoreManager(),
                    main.getSessionStore(),
                    main.getUserRepository()
                )
            },
            main.getDeviceInformationList(),
            main.getFeatureFlipper(),
            rpimLoginInteractor,
            gridType,
            main.getDeviceInfoManager(),
            main.getAuthRepository(),
            loginInteractor,
            af90LoginInteractor,
            af90Session,
            af90AuthenticationRepository,
            threatMetrixWrapper
        )
        // The presenter gets the views unwrapped from the holder's decorators, while the fragments
        // receive the decorators themselves.
        loginModule.createFingerprintLoginPresenter(
            main.getExecutor(),
            fingerprintLogin,
            loginModule.unwrapFingerprintLoginView(fingerprintViewDecorator),
            loginModule.unwrapStrongAuthView(strongAuthenticationDecorator),
            main.getErrorProvider(),
            userInteractor,
            main.getKeyStoreManager()
        )
    }

    /**
     * Built once per holder: the grid presenter on the decorated grid view and
     * rpimLoginInteractor, wrapped in ResizingGridView with GridLayoutIds and a timer on
     * main.getClock().
     */
    private val gridController: ResizingGridView by lazy {
        val gridPresenter = GridFactory().createGridPresenter(
            main.getExecutor(),
            gridViewDecorator.getDecorated(),
            rpimLoginInteractor,
            main.getDeviceInfoManager(),
            GridBitmapDecoderFactory.newGridBitmapDecoder(),
            main.getErrorMapper(),
            gridType,
            errorReporter
        )
        ResizingGridView(gridPresenter, GridLayoutIds(), GridProvider().createGridTimer(main.getClock()))
    }
    // endregion

    override fun getLoginPreHome(): LoginFragmentConsumer = object : LoginFragmentConsumer {
        // Each accept call injects the holder's shared lazies, except the login presenter, which
        // is created anew on every call around the same display decorator.
        override fun accept(loginFragment: LoginFragment) {
            LoginInjector.injectGridInteractorProvider(loginFragment, gridViewDecorator)
            LoginInjector.injectFingerprintLoginProvider(loginFragment, fingerprintViewDecorator)
            LoginInjector.injectFingerprintLoginHandler(loginFragment, fingerprintLoginActions)
            LoginInjector.injectLoginServiceProvider(loginFragment, loginViewDecorator)
            LoginInjector.injectLoginProvider(loginFragment, loginDisplayDecorator)
            LoginInjector.injectLoginListener(loginFragment, loginActions)
            LoginInjector.injectFlagshipConfig(loginFragment, main.getFlagshipConfig())
            LoginInjector.injectThreatMetrixHandler(loginFragment, threatMetrixSession)
            LoginInjector.injectLoginPresenter(
                loginFragment,
                LoginPresenterFactory().createLoginPresenter(
                    main.getExecutor(),
                    userInteractor,
                    ProfileDisplayModelMapper(main.getResources(), ProfileIconResolver()),
                    main.getFeatureFlipper(),
                    main.getDeviceInfoManager(),
                    loginDisplayDecorator.getDecorated()
                )
            )
            // The fragment gets the main scope manager itself, the same one that keeps this
            // holder.
            LoginInjector.injectManagers(loginFragment, main.getScopeManager())
            LoginInjector.injectGridHandler(loginFragment, gridController)
            LoginInjector.injectStrongAuthenticator(loginFragment, main.getLoginFeature())
            LoginInjector.injectStrongAuthenticationProvider(loginFragment, strongAuthenticationDecorator)
        }
    }

    /**
     * Each call builds a new injector with its own enrolled, user info and account decorators and
     * offline service; the fingerprint and strong-auth decorators and the login actions still come
     * from the holder.
     */
    override fun createEnrolledPreHome(enrolledPreHomeModule: EnrolledModule): EnrolledMembersInjector =
        EnrolledInjector(enrolledPreHomeModule)

    /**
     * The enrolled pages of one user: the pre-home page itself (fingerprint and grid login through the
     * component's shared actions), the user's info page and the offline balance page.
     */
    private inner class EnrolledInjector(private val module: EnrolledModule) : EnrolledMembersInjector {

        // These three decorators belong to one injector, so pages built by different
        // createEnrolledPreHome calls do not share them.
        private val enrolledViewDecorator: ValueHolder<EnrolledView> by lazy { module.provideEnrolledDecorator(main.getMainThreadExecutor()) }
        private val userInfoViewDecorator: ValueHolder<UserInfoView> by lazy { module.provideUserInfoDecorator(main.getMainThreadExecutor()) }
        private val accountViewDecorator: ValueHolder<AccountInfoView> by lazy { module.provideAccountDecorator(main.getMainThreadExecutor()) }

        // One offline service per injector, shared by the user info presenter and the account
        // presenter.
        private val offlineBalanceService by lazy {
            dependencies.createOfflineInteractor(
                main.getOfflineTokenProvider(),
                main.getOfflineInfoApi(),
                main.getUserRepository(),
                main.getUserCredentialsRepository(),
                main.getWeatherComputer(),
                main.getFeatureFlipper()
            )
        }

        // The pre-home presenter, with its profile interactor and invalidate interactor, is built
        // anew on each call; the decorators and actions injected around it are shared.
        override fun injectPreHome(fragment: EnrolledPreHomeFragment) {
            EnrolledFieldInjector.injectViewDecorator(fragment, enrolledViewDecorator)
            EnrolledFieldInjector.injectFingerprintLoginViewDecorator(fragment, fingerprintViewDecorator)
            EnrolledFieldInjector.injectStrongAuthenticationLoginViewDecorator(fragment, strongAuthenticationDecorator)
            EnrolledFieldInjector.injectPreHomePresenter(
                fragment,
                module.createEnrolledPresenter(
                    main.getExecutor(),
                    module.unwrapEnrolledView(enrolledViewDecorator),
                    dependencies.createUserProfileInteractor(
                        main.getSessionStore(),
                        main.getUserRepository(),
                        main.getFileRepository(),
                        profileNotificationService
                    ),
                    profileNotificationService,
                    main.getErrorProvider(),
                    main.getFeatureFlipper(),
                    userInteractor,
                    main.getResources(),
                    main.getDeviceInfoManager(),
                    NotificationGteaInvalidateInteractor(
                        GteaInvalidateFactory().create(
                            main.isFeatureEnabled(), dataSources, cacheManager, errorReporter, main.getApiUrl(), main.getApimDataSource(), main.getClientId()
                        ),
                        NotificationPreferences(main.getPreferences(), DateFormatter())
                    )
                )
            )
            // The same fingerprint and common login actions as the login page, so either page
            // drives one login state.
            EnrolledFieldInjector.injectFingerprintLoginPresenter(fragment, fingerprintLoginActions)
            EnrolledFieldInjector.injectCommonLoginController(fragment, loginActions)
            EnrolledFieldInjector.injectThreatMetrixController(fragment, threatMetrixSession)
            EnrolledFieldInjector.injectLoginFactory(fragment, main.getLoginFeature())
        }

        // The user info presenter is created anew on each call over the injector's decorator and
        // offline service.
        override fun injectUserInfo(fragment: EnrolledUserInfoFragment) {
            EnrolledUserInfoInjector.injectAnalytics(fragment, main.getAnalytics())
            EnrolledUserInfoInjector.injectLoginFactory(fragment, main.getLoginFeature())
            EnrolledUserInfoInjector.injectUserInfoPresenter(
                fragment,
                module.createUserInfoPresenter(
                    main.getResources(),
                    main.getExecutor(),
                    userInteractor,
                    module.unwrapUserInfoView(userInfoViewDecorator),
                    offlineBalanceService,
                    main.getFeatureFlipper(),
                    errorReporter
                )
            )
            EnrolledUserInfoInjector.injectViewDecorator(fragment, userInfoViewDecorator)
        }

        // One currency formatter is shared between the account presenter and the AmountFormatter
        // built for it.
        override fun injectAccount(fragment: EnrolledAccountFragment) {
            val currencyFormatter = CurrencyFormatter()
            EnrolledAccountFragmentInjector.injectViewDecorator(fragment, accountViewDecorator)
            EnrolledAccountFragmentInjector.injectAccountCallback(
                fragment,
                module.createAccountPresenter(
                    main.getExecutor(),
                    module.unwrapAccountView(accountViewDecorator),
                    offlineBalanceService,
                    DateFormatter(),
                    currencyFormatter,
                    main.getErrorProvider(),
                    userInteractor,
                    main.getResources(),
                    errorReporter,
                    AmountFormatter(currencyFormatter, main.getResources()),
                    main.getFeatureFlipper()
                )
            )
        }
    }
}
