/*
 * Turns the personal-loan insurance eligibility reply, a list of JSON options, into a
 * PersonalLoanInsuranceResponse. loadInsuranceOptions hands the param, the endpoint key and
 * transformToEntity to the inherited fetchAndTransform, and maps a NetworkException to
 * Unavailable. reset removes the entry stored under that same key from the cache manager.
 */
package fr.lorveto.personalloan.subscription.insurance.repository

import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.domain.PersonalLoanInsuranceEntity
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.NetworkException

class PersonalLoanInsuranceRepository(
    dataSource: DataSource<String, List<JsonPersonalLoanInsuranceResponse>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<String, List<JsonPersonalLoanInsuranceResponse>>(dataSource, cacheManager, exceptionLogger),
    InsuranceRepository {

    override fun loadInsuranceOptions(param: String): PersonalLoanInsuranceResponse = try {
        fetchAndTransform(param, ServiceEndpoint.API_PRET_PERSO_ELIGIBILITE_ASSURANCE.key, ::transformToEntity)
    } catch (e: NetworkException) {
        PersonalLoanInsuranceResponse.Unavailable
    }

    /**
     * Once the count check passes, every option is kept, recommended or not. Flags
     * true,false,false give Success with three entities, while true,true or an empty list give
     * Unavailable.
     */
    private fun transformToEntity(response: List<JsonPersonalLoanInsuranceResponse>): PersonalLoanInsuranceResponse = try {
        // Options are only usable when exactly one of them is recommended
        val recommendedCount = response.count { it.assurancePreconisee }
        if (recommendedCount == 1) {
            val options = response.map {
                PersonalLoanInsuranceEntity(
                    InsuranceCode.valueOf(it.codeAssurance),
                    it.libelleAssurance,
                    it.mensualiteAssurance,
                    it.assurancePreconisee
                )
            }
            PersonalLoanInsuranceResponse.Success(options)
        } else PersonalLoanInsuranceResponse.Unavailable
    } catch (e: IllegalArgumentException) {
        PersonalLoanInsuranceResponse.Unavailable
    }

    override fun reset() {
        cacheManager.remove(ServiceEndpoint.API_PRET_PERSO_ELIGIBILITE_ASSURANCE.key)
    }

    companion object

}
