/*
 * Repository that runs the adhesion call through ResponseRepository and turns the reply into its
 * codeRetourAF value. validateResponse first rejects the top-level codeRetour values -99, -10, 1
 * and 70 with dedicated exceptions. transformResponse then reads codeRetourAF and may rewrite the
 * cached beneficiary list under BeneficiaryListRepository's key. The public entry point is
 * configureInternationalTransfer.
 */
package fr.lorveto.transfer.shared.settingstransfer.international

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTCode0Exception
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTCode1Exception
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTCode70Exception
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTCodeMinus10Exception
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTCodeMinus99Exception
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTInternationalTransferConfiguration
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTResponse
import fr.lorveto.transfer.shared.settingstransfer.InternationalTransferConfigurator

class AdhesionRmctInternationalRepository(
    dataSource: DataSource<AdhesionRMCTInternationalTransferConfiguration, AdhesionRMCTResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<AdhesionRMCTInternationalTransferConfiguration, AdhesionRMCTResponse, Int>(
    dataSource,
    cacheManager,
    exceptionLogger
), InternationalTransferConfigurator {

    /**
     * Copied into canTransferInter of the cached beneficiaries when codeRetourAF calls for a cache
     * update.
     */
    private var withBeneficiaries: Boolean = false

    override fun validateResponse(response: AdhesionRMCTResponse, param: AdhesionRMCTInternationalTransferConfiguration) {
        // Any other codeRetour, including 0, passes without error.
        when (response.codeRetour) {
            -99 -> throw AdhesionRMCTCodeMinus99Exception()
            -10 -> throw AdhesionRMCTCodeMinus10Exception()
            1 -> throw AdhesionRMCTCode1Exception()
            70 -> throw AdhesionRMCTCode70Exception()
        }
    }

    override fun transformResponse(response: AdhesionRMCTResponse): Int {
        val codeRetourAF = response.data.codeRetourAF
        // 0 returns 0 and leaves the cache alone. 2 throws AdhesionRMCTCode0Exception. Any other
        // value, for example 1, rewrites the cached beneficiaries and is then returned.
        when(codeRetourAF) {
            0 -> {}
            2 -> throw AdhesionRMCTCode0Exception()
            else -> try {
                // A cache miss is ignored because there is no cached list to update. Other cache
                // errors become AdhesionRmctInternationalException carrying their message.
                cacheManager.transform(BeneficiaryListRepository.CACHE_KEY) { userTransferBeneficiaries: UserTransferBeneficiaries ->
                    userTransferBeneficiaries.copy(
                        canTransferInter = withBeneficiaries
                    )
                }
            } catch (e: CacheManager.CacheMissException) {
                // Nothing to do
            } catch (e: CacheManager.CacheException) {
                throw AdhesionRmctInternationalException(e.localizedMessage)
            }
        }
        return codeRetourAF
    }

    /**
     * A null key is returned for every param.
     */
    override fun buildCacheKey(param: AdhesionRMCTInternationalTransferConfiguration): String? {
        return null
    }

    /**
     * Delegates to the inherited load. Its Int result is the value produced by transformResponse.
     */
    override fun configureInternationalTransfer(adhesionRMCTInternationalTransferConfiguration: AdhesionRMCTInternationalTransferConfiguration): Int {
        return load(adhesionRMCTInternationalTransferConfiguration)
    }
}
