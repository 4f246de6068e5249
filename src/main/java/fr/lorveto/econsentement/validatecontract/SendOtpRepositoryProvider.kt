/*
 * Builds the OtpKeyPassRepository for SEND_OTP. The factory's isEnabled flag picks either a mocked
 * source answering with CreateOtpResponse or CreateOtpKeypassDataSource bound through the factory,
 * and the source is wrapped in CreateOtpRepository with the cache manager and error reporter.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.CreateOtpResponse
import fr.lorveto.bellaren.network.repository.CreateOtpKeypassDataSource
import fr.lorveto.bellaren.network.repository.CreateOtpRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SendOtpRepositoryProvider {
    fun createSendOtpRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): OtpKeyPassRepository {

        val isMocked = factory.isEnabled

        // Takes no device type provider, unlike the source built in
        // SendOtpDeviceRepositoryProvider for the same endpoint and mock response type.
        val otpKeyPassSource = CreateOtpKeypassDataSource()
        val otpKeyPassEndpoint = ServiceEndpoint.SEND_OTP

        val repositoryDataSource = if (isMocked) {
            MockDataSource.forVersion(otpKeyPassEndpoint, CreateOtpResponse::class.java)
        } else {
            factory.initForEndpoint(otpKeyPassSource, otpKeyPassEndpoint)
        }

        // Each call returns a new CreateOtpRepository typed as the core interface.
        val repository = CreateOtpRepository(
            repositoryDataSource, cacheManager, exceptionLogger
        )
        return repository

    }
}
