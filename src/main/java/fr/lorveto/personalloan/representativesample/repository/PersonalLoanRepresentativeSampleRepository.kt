/*
 * Loads representative samples through DataRepository.load and wraps the outcome in a
 * PersonalLoanRepresentativeSampleResult. fetchResult turns a BnpNetworkException into Failure, so
 * callers receive a result value instead of that exception. transformResponse maps each JSON entry
 * to a domain sample in list order, copying idObjetPret into loanId and keeping text as it is.
 */
package fr.lorveto.personalloan.representativesample.repository

import fr.lorveto.personalloan.representativesample.domain.PersonalLoanRepresentativeSample
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class PersonalLoanRepresentativeSampleRepository(
    dataSource: DataSource<Unit, JsonPersonalLoanRepresentativeSampleResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<Unit, JsonPersonalLoanRepresentativeSampleResponse, PersonalLoanRepresentativeSampleResult>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {
    fun fetchResult(): PersonalLoanRepresentativeSampleResult =
        try {
            load(
                param = Unit,
            )
        } catch (exception: BnpNetworkException) {
            PersonalLoanRepresentativeSampleResult.Failure
        }

    override fun transformResponse(response: JsonPersonalLoanRepresentativeSampleResponse): PersonalLoanRepresentativeSampleResult.Success {
        val representativeSamples = arrayListOf<PersonalLoanRepresentativeSample>()
        // An empty response list yields Success with an empty list, not Failure.
        response.representativeSamples.forEach { jsonRepresentativeSample ->
            representativeSamples.add(
                PersonalLoanRepresentativeSample(
                    loanId = jsonRepresentativeSample.idObjetPret,
                    text = jsonRepresentativeSample.text,
                ),
            )
        }
        return PersonalLoanRepresentativeSampleResult.Success(
            representativeSamples = representativeSamples,
        )
    }

    /**
     * Returns null on every call, since the Unit parameter offers nothing to build a key from.
     */
    override fun buildCacheKey(param: Unit): String? = null
}
