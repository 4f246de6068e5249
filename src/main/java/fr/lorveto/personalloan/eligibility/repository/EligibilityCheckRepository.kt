/*
 * Builds on the shared data repository to run the eligibility call and map its JSON reply to a
 * domain result. checkEligibilityOrError goes through load and turns a BnpNetworkException into
 * the Error result. transformResponse builds the eligibility from the response. buildCacheKey
 * returns no key for any params.
 */
package fr.lorveto.personalloan.eligibility.repository

import fr.lorveto.personalloan.eligibility.domain.PersonalLoanEligibility
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class EligibilityCheckRepository(
    dataSource: DataSource<PersonalLoanEligibilityCheckParams, JsonPersonalLoanEligibilityCheckResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<PersonalLoanEligibilityCheckParams, JsonPersonalLoanEligibilityCheckResponse, EligibilityCheckResult>(
    dataSource, cacheManager, exceptionLogger
) {
    fun checkEligibilityOrError(params: PersonalLoanEligibilityCheckParams): EligibilityCheckResult {
        return try {
            load(params)
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is converted; any other exception still propagates to the
            // caller.
            EligibilityCheckResult.Error
        }
    }

    /**
     * isPreAccepted is true only for an idTypeParcours of "001"; for example "002" gives false
     * while processType still keeps "002".
     */
    override fun transformResponse(response: JsonPersonalLoanEligibilityCheckResponse): EligibilityCheckResult.Success {
        return EligibilityCheckResult.Success(
            PersonalLoanEligibility(
                isPreAccepted = response.idTypeParcours == LOAN_PATH_STP,
                projectId = response.projectId,
                processType = response.idTypeParcours,
                indTypeClient = response.indTypeClient
            )
        )
    }

    override fun buildCacheKey(param: PersonalLoanEligibilityCheckParams): String? = null

    companion object {
        internal const val LOAN_PATH_STP = "001"
    }
}
