/*
 * Builds the login flow's interactors and analytics listener, with one plain method per object and
 * no state kept between calls, so each call returns a new instance. Three providers build the
 * pieces that provideAuthenticationInteractor then takes as arguments: the WeatherPrefInteractor,
 * the UserChangeListener and the SessionInfosInteractor. A caller must therefore build those three
 * first and pass them in. Every method only forwards its arguments by position to a constructor.
 */
package fr.lorveto.android.common.authentication.login

import android.content.Context
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.analytics.AnalyticsTracker
import fr.lorveto.authentication.interactor.PostLoginInteractor
import fr.lorveto.authentication.interactor.SessionInfosInteractor
import fr.lorveto.batch.BatchManager
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.profile.fingerprint.FingerprintWrapper
import fr.lorveto.recommendations.interactor.RecommendationInteractor
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider
import fr.lorveto.shared.entity.UserChangeListener
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.ConfigurationRepository
import fr.lorveto.shared.repository.DeviceRepository
import fr.lorveto.shared.repository.weather.WeatherCache
import fr.lorveto.shared.repository.weather.WeatherRemoteSource
import fr.lorveto.shared.repository.weather.WeatherRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository

/**
 * Holds no fields, so one instance can serve any number of calls. The providers depend on each
 * other only through the arguments a caller passes.
 */
class LoginModule {

    /**
     * Bind arguments by type, not by name: for example, createTokenRepository is the
     * ConfigurationRepository, createNewTokenRepository the DeviceRepository and
     * instanceIdRepository the UserCredentialsRepository.
     */
    fun provideAccountSituationInteractor(
        accountListInteractor: AccountsInteractor2,
        createTokenRepository: ConfigurationRepository,
        sessionRepository: SessionStore,
        userRepository: UserRepository,
        featureFlipper: FeatureFlipper,
        createNewTokenRepository: DeviceRepository,
        instanceIdRepository: UserCredentialsRepository,
        weatherGetPrefRepository: WeatherCache,
        weatherCreatePrefRepository: WeatherRepository,
        weatherUpdatePrefRepository: WeatherRemoteSource
    ): WeatherPrefInteractor {
        // The constructor receives the arguments in a different order from this parameter list,
        // with featureFlipper last, so the constructor's positional order is what counts when
        // editing.
        return WeatherPrefInteractor(
            accountListInteractor,
            sessionRepository,
            userRepository,
            instanceIdRepository,
            createTokenRepository,
            createNewTokenRepository,
            weatherGetPrefRepository,
            weatherCreatePrefRepository,
            weatherUpdatePrefRepository,
            featureFlipper,
        )
    }

    fun provideAnalyticsManager(
        context: Context,
        analyticsWrapper: AnalyticsTracker2,
        keypassRewriteStatusFacade: StatusChecker,
        deviceManager: DeviceInfoManager,
        batchWrapper: BatchManager,
        oneTrustWrapper: ConsentManager,
        fingerprintWrapper: FingerprintWrapper
    ): UserChangeListener {
        // The concrete AnalyticsTracker is returned as UserChangeListener, so consumers such as
        // provideAuthenticationInteractor see only that interface.
        return AnalyticsTracker(context, analyticsWrapper, keypassRewriteStatusFacade, deviceManager, batchWrapper, oneTrustWrapper, fingerprintWrapper)
    }

    fun provideInfoClientInteractor(
        sessionRepository: SessionStore,
        bnpInfosClientRepository: AuthenticationRepository
    ): SessionInfosInteractor {
        // The resulting SessionInfosInteractor is one of the inputs that
        // provideAuthenticationInteractor expects.
        return SessionInfosInteractor(
            sessionRepository,
            bnpInfosClientRepository
        )
    }

    /**
     * Sits at the end of the chain: the accountSituationInteractor, analyticsManager and
     * infoClientInteractor parameters have the types that the three providers above return.
     */
    fun provideAuthenticationInteractor(
        sessionRepository: SessionStore,
        accountListInteractor: AccountsInteractor2,
        accountSituationInteractor: WeatherPrefInteractor,
        analyticsManager: UserChangeListener,
        infoClientInteractor: SessionInfosInteractor,
        recommendationsInteractor: RecommendationInteractor,
        bnpOpenIdAuthenticationInteractor: ApimTokenProvider
    ): PostLoginInteractor {
        // Arguments follow this method's parameter order, so this list and the constructor
        // signature must change together.
        return PostLoginInteractor(
            sessionRepository,
            accountListInteractor,
            accountSituationInteractor,
            analyticsManager,
            infoClientInteractor,
            recommendationsInteractor,
            bnpOpenIdAuthenticationInteractor
        )
    }
}
