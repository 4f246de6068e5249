/*
 * Configures instant transfer by loading the adhesion request through the shared
 * ResponseRepository and checking its return code.
 */
package fr.lorveto.transfer.shared.settingstransfer.instant

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTCodeMinus10Exception
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTInstantTransferConfiguration
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTResponse
import fr.lorveto.transfer.shared.settingstransfer.InstantTransferConfigurator

class AdhesionRMCTInstantTransferRepository(
        dataSource: DataSource<AdhesionRMCTInstantTransferConfiguration, AdhesionRMCTResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : ResponseRepository<AdhesionRMCTInstantTransferConfiguration, AdhesionRMCTResponse, Int>(
        dataSource,
        cacheManager,
        exceptionLogger
), InstantTransferConfigurator {

    override fun transformResponse(response: AdhesionRMCTResponse): Int {
        // Any non-zero codeRetour throws AdhesionRMCTCodeMinus10Exception, so a codeRetour of -10
        // or 3 both throw, and a successful load always yields 0.
        if (response.codeRetour != 0) {
            throw AdhesionRMCTCodeMinus10Exception()
        }

        return response.codeRetour
    }

    /**
     * Returns null for every parameter, so no cache key is built from the service code or the
     * add/remove flag.
     */
    override fun buildCacheKey(param: AdhesionRMCTInstantTransferConfiguration): String? {
        return null
    }

    /**
     * Passes the configuration unchanged to the inherited load and returns its Int result.
     */
    override fun configureInstantTransfer(adhesionRMCTInstantTransferConfiguration: AdhesionRMCTInstantTransferConfiguration): Int {
        return load(adhesionRMCTInstantTransferConfiguration)
    }
}
