/*
 * Repository that sends the code demand through the inherited ResponseRepository load with the
 * injected data source, cache manager and error reporter, and maps the JSON reply to the domain
 * response. buildCacheKey returns null for every demand.
 */
package fr.lorveto.transfer.beneficiary.codedemand.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemand
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemandResponse

class BeneficiaryCodeDemandRepositoryImpl(
    dataSource: DataSource<BeneficiaryCodeDemand, JsonBeneficiaryCodeDemandResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<BeneficiaryCodeDemand, JsonBeneficiaryCodeDemandResponse, BeneficiaryCodeDemandResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
), BeneficiaryCodeDemandRepository {
    override fun transformResponse(response: JsonBeneficiaryCodeDemandResponse): BeneficiaryCodeDemandResponse {

        // Null when the reply has no gestionBeneficiaire block, in which case the interactor falls
        // back to the demand's own beneficiary id.
        val beneficiaryID: String? = response.data.gestionBeneficiaire?.identifiantBeneficiaire
        // Example: if demandeCodeActivation is present but its idTransaction is null and
        // gestionBeneficiaire exists, idTransactionAF is used; with neither block the id is null.
        val idMessageKeyPassTransaction: String? = when {
            response.data.demandeCodeActivation?.idTransaction != null -> {
                response.data.demandeCodeActivation?.idTransaction
            }

            response.data.gestionBeneficiaire != null -> {
                response.data.gestionBeneficiaire?.idTransactionAF
            }

            else -> {
                null
            }
        }

        return BeneficiaryCodeDemandResponse(
            idBeneficiary = beneficiaryID,
            idKeyPassTransaction = idMessageKeyPassTransaction
        )
    }

    override fun buildCacheKey(param: BeneficiaryCodeDemand): String? = null

    /**
     * Entry point of the repository contract; it delegates straight to the inherited load.
     */
    override fun requestCode(beneficiaryCodeDemand: BeneficiaryCodeDemand) =
        load(beneficiaryCodeDemand)
}
