/*
 * Follows the same flow as the first insurance repository, but for the V2 eligibility endpoint,
 * whose reply is one object holding the options in holderInsuredDTOS. loadInsuranceOptions passes
 * the param, the V2 endpoint key and transformToEntity to the inherited fetchAndTransform, and
 * turns a NetworkException into Unavailable. reset clears the cache entry under that V2 key.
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

class PersonalLoanInsuranceV2Repository(
    dataSource: DataSource<String, JsonPersonalLoanInsuranceResponseV2>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<String, JsonPersonalLoanInsuranceResponseV2>(dataSource, cacheManager, exceptionLogger),
    InsuranceRepository {

    override fun loadInsuranceOptions(param: String): PersonalLoanInsuranceResponse = try {
        fetchAndTransform(param, ServiceEndpoint.API_PRET_PERSO_ELIGIBILITE_ASSURANCE_V2.key, ::transformToEntity)
    } catch (e: NetworkException) {
        PersonalLoanInsuranceResponse.Unavailable
    }

    /**
     * Maps the V2 field names onto the same PersonalLoanInsuranceEntity as the first repository:
     * the retained option code, wording and flat-rate amount become codeAssurance,
     * libelleAssurance and mensualiteAssurance.
     */
    private fun transformToEntity(response: JsonPersonalLoanInsuranceResponseV2): PersonalLoanInsuranceResponse = try {
        // Options are only usable when exactly one of them is recommended
        val recommendedCount = response.holderInsuredDTOS.count { holderInsuredDTO ->
            holderInsuredDTO.booleanHolderInsuranceRecommendedOptionCode
        }
        if (recommendedCount == 1) {
            val options = response.holderInsuredDTOS.map { holderInsuredDTO ->
                PersonalLoanInsuranceEntity(
                    codeAssurance = InsuranceCode.valueOf(holderInsuredDTO.holderInsuranceRetainedOptionCode),
                    libelleAssurance = holderInsuredDTO.holderInsuranceRetainedOptionWording,
                    mensualiteAssurance = holderInsuredDTO.holderInsuranceFlatRateAmount,
                    assurancePreconisee = holderInsuredDTO.booleanHolderInsuranceRecommendedOptionCode
                )
            }
            PersonalLoanInsuranceResponse.Success(options)
        } else PersonalLoanInsuranceResponse.Unavailable
    } catch (e: IllegalArgumentException) {
        PersonalLoanInsuranceResponse.Unavailable
    }

    /**
     * Must use the V2 key, because the first repository's reset only clears the other endpoint's
     * entry.
     */
    override fun reset() {
        cacheManager.remove(ServiceEndpoint.API_PRET_PERSO_ELIGIBILITE_ASSURANCE_V2.key)
    }

    companion object

}
