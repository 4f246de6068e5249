/*
 * Builds the SignatureConfirmationRepository for the VALIDATE_OTP endpoint. The factory's
 * isEnabled flag selects either a mocked source answering with ValidateOtpResponse or a
 * ValidateOtpDataSource carrying the device type provider, and the source is wrapped in
 * ContractConsultRepository with the cache manager and error reporter.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ValidateOtpResponse
import fr.lorveto.bellaren.network.repository.ContractConsultRepository
import fr.lorveto.bellaren.network.repository.ValidateOtpDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ValidateOtpRepositoryProvider {
    fun createValidateOtpRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        deviceTypeIdentifier: StringProvider
    ): SignatureConfirmationRepository {

        val isMocked = factory.isEnabled

        // The device type provider reaches the network source only; the mock branch does not read
        // it.
        val checkboxSource = ValidateOtpDataSource(deviceTypeIdentifier)
        val checkboxEndpoint = ServiceEndpoint.VALIDATE_OTP

        val checkBoxRepositoryDataSource = if (isMocked) {
            MockDataSource.forVersion(
                checkboxEndpoint,
                ValidateOtpResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                checkboxSource, checkboxEndpoint
            )
        }

        // Returns ContractConsultRepository typed as SignatureConfirmationRepository, so callers
        // depend only on the core interface; a new instance is built on each call.
        val repository = ContractConsultRepository(
            checkBoxRepositoryDataSource, cacheManager, exceptionLogger
        )
        return repository

    }
}
