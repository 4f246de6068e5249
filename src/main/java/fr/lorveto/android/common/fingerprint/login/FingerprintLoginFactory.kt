/*
 * Builds the fingerprint login pieces without holding any state of its own. The first method
 * produces the repository that fetches the fingerprint template, choosing a mock or network data
 * source from the DataSourceFactory flag. Its FingerprintTokenRepository result matches the first
 * parameter of the second method. The second method forwards its sixteen collaborators, in order,
 * into a new FingerprintLogin.
 */
package fr.lorveto.android.common.fingerprint.login

import fr.lorveto.android.common.authentication.login.ThreatMetrixWrapper
import fr.lorveto.android.common.authentication.login.fingerprint.FingerprintLogin
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.login.interactor.Af90LoginInteractor
import fr.lorveto.authentication.rpim.interactor.RpimLoginInteractor
import fr.lorveto.authentication.rpim.login.interactor.LoginInteractor
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.fingerprint.FingerprintInteractor
import fr.lorveto.core.repository.authentication.LoginUrlStore
import fr.lorveto.core.repository.fingerprint.FingerprintTokenRepository
import fr.lorveto.bellaren.network.model.bnp.fingerprint.template.BnpTemplateFingerprintResponse
import fr.lorveto.bellaren.network.repository.bnp.TemplateFingerprintRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.TemplateFingerprintDatasource
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.af90.Af90AuthenticationInMemoryRepository
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository

class FingerprintLoginFactory {
    fun createTemplateFingerprintRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter):FingerprintTokenRepository {
        // The factory's enabled flag is the only switch between mock and network data, and both
        // cases use the same template endpoint.
        val isMock: Boolean = factory.enabled
        val datasource = TemplateFingerprintDatasource()
        var serviceEndpoint = ServiceEndpoint.TEMPLATE_FINGERPRINT
        // In mock mode the response is read from a local file instead of the network
        val dataSource = if (isMock) {
            // The mock source receives the endpoint together with the
            // BnpTemplateFingerprintResponse class.
            MockDataSource.forVersion(serviceEndpoint, BnpTemplateFingerprintResponse::class.java)
        } else {
            // In network mode the factory binds TemplateFingerprintDatasource to the template
            // endpoint and returns the source to use.
            factory.initForEndpoint(datasource, serviceEndpoint)
        }
        // Either source is wrapped with the cache manager and error reporter. The result is
        // returned as the FingerprintTokenRepository interface, so callers do not depend on the
        // concrete class.
        return TemplateFingerprintRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Pure pass-through: no argument is checked or transformed, so a misconfigured collaborator
     * only shows up when FingerprintLogin uses it.
     */
    fun createFingerprintLoginInteractor(templateFingerprintRepository:FingerprintTokenRepository, userInteractor: UserInteractor, sessionRepository:SessionStore, userRepository:UserRepository, fingerprintActivationInteractor: FingerprintInteractor,
                                                  listDeviceInformations:List<DeviceInformation>, featureFlipper: FeatureFlipper, initRpimInteractor: RpimLoginInteractor,
                                                  gridType:PasswordGridType, deviceManager: DeviceInfoManager, loginUrlRepository: LoginUrlStore, rpimLoginInteractor:LoginInteractor,
                                                  af90ScaLoginInteractor:Af90LoginInteractor, af90ScaInMemoryRepository:Af90Session, af90AuthenticationInMemoryRepository:Af90AuthenticationInMemoryRepository,
                                                  threatMetrixWrapper:ThreatMetrixWrapper): FingerprintLogin {
        // Arguments are passed positionally in the constructor's order, so any change to
        // FingerprintLogin's parameter list must be mirrored here.
        return FingerprintLogin(templateFingerprintRepository, userInteractor, sessionRepository, userRepository,fingerprintActivationInteractor, listDeviceInformations,
                featureFlipper,initRpimInteractor, gridType, deviceManager,loginUrlRepository,rpimLoginInteractor,
                af90ScaLoginInteractor, af90ScaInMemoryRepository, af90AuthenticationInMemoryRepository, threatMetrixWrapper)
    }
}
