/*
 * Builds the collaborators of the AF90 login flow: the login data source, the login repository and
 * the init repository. Each one is either remote or mocked, chosen by isMocked. The remote pieces
 * are all bound to ServiceEndpoint.WS_2ND_POSTLOGIN_AF90 through the supplied DataSourceFactory.
 * createLoginRepository accepts a data source of the same type that createDataSource returns and
 * wraps it with the response mapper. createInitRepository stands on its own and supplies the grid
 * request used before login.
 */
package fr.lorveto.authentication.rpim.af90.login

import fr.lorveto.authentication.rpim.RpimInitDataSource as MockRpimInitDataSource
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginParams
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginRepository
import fr.lorveto.authentication.rpim.af90.login.repository.Af90RemoteLoginDataSource
import fr.lorveto.authentication.rpim.af90.login.repository.Af90RemoteLoginRepository
import fr.lorveto.authentication.rpim.login.repository.JsonRpimLoginResponse
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper
import fr.lorveto.authentication.rpim.repository.init.RpimInitDataSource as RemoteRpimInitInitDataSource
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository
import fr.lorveto.authentication.rpim.repository.init.SoundListParser
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.user.repository.UserRepository

class Af90LoginModule {

    /**
     * In remote mode the base URL is tried first. In mocked mode a MockDataSource for the same
     * endpoint, typed to JsonRpimLoginResponse, is returned, and baseUrl and factory are not used.
     */
    fun createDataSource(
        baseUrl: String,
        isMocked: Boolean,
        factory: DataSourceFactory,
        ) : DataSource<Af90LoginParams, JsonRpimLoginResponse> {
        val dataSource = Af90RemoteLoginDataSource()
        return if (!isMocked) {
            val serviceEndpoint = ServiceEndpoint.WS_2ND_POSTLOGIN_AF90
            // When initWithBaseUrl returns null, the elvis falls back to initForEndpoint on the
            // same data source, so it is configured from the endpoint alone.
            factory.initWithBaseUrl(dataSource, baseUrl, serviceEndpoint)
                ?: factory.initForEndpoint(dataSource, serviceEndpoint)
        } else {
            MockDataSource.forVersion(ServiceEndpoint.WS_2ND_POSTLOGIN_AF90, JsonRpimLoginResponse::class.java)
        }
    }

    fun createLoginRepository(
        isMocked: Boolean,
        dataSource: DataSource<Af90LoginParams, JsonRpimLoginResponse>,
        responseTransformer: LoginResponseMapper,
        af90ScaInMemoryRepository: Af90Session,
        userRepository: UserRepository,
    ): Af90LoginRepository = if (isMocked) {
        // The mock ignores dataSource and responseTransformer and builds its answer from the
        // session and the user repository instead.
        Af90MockLoginRepository(af90ScaInMemoryRepository, userRepository)
    } else {
        Af90RemoteLoginRepository(dataSource, responseTransformer)
    }

    fun createInitRepository(
        isMocked: Boolean,
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
    ): RpimInitRepository {
        // Only the init data source differs between the two branches; the RpimInitRepository
        // wiring below is shared, and the remote source uses the same endpoint as the login call.
        val initDataSource = if (isMocked) {
            MockRpimInitDataSource()
        } else {
            factory.initForEndpoint(RemoteRpimInitInitDataSource(), ServiceEndpoint.WS_2ND_POSTLOGIN_AF90)
        }
        return RpimInitRepository(
            initDataSource,
            cacheManager,
            exceptionLogger,
            SoundListParser()
        )
    }
}
