/*
 * Builds a ContractSubmitter for the SEND_OTP endpoint. The factory's isEnabled flag picks either
 * a mocked source answering with CreateOtpResponse or CreateOtpDataSource bound through the
 * factory, and the source is then wrapped in OtpErrorCheckRepository with the cache manager and
 * error reporter.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSubmitter
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.CreateOtpResponse
import fr.lorveto.bellaren.network.repository.CreateOtpDataSource
import fr.lorveto.bellaren.network.repository.OtpErrorCheckRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SendOtpDeviceRepositoryProvider {
    fun createSendOtpDeviceRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        deviceTypeIdentifier: StringProvider
    ): ContractSubmitter {

        val isMocked = factory.isEnabled

        // The device type provider goes into the data source only, not the repository.
        // SendOtpRepositoryProvider builds its source for the same endpoint without it.
        val otpKeyPassSource = CreateOtpDataSource(deviceTypeIdentifier)
        val otpKeyPassEndpoint = ServiceEndpoint.SEND_OTP

        val repositoryDataSource = if (isMocked) {
            MockDataSource.forVersion(otpKeyPassEndpoint, CreateOtpResponse::class.java)
        } else {
            factory.initForEndpoint(otpKeyPassSource, otpKeyPassEndpoint)
        }

        // A new instance is built on each call and returned typed as the core ContractSubmitter
        // interface.
        val repository = OtpErrorCheckRepository(
            repositoryDataSource, cacheManager, exceptionLogger
        )
        return repository

    }
}
