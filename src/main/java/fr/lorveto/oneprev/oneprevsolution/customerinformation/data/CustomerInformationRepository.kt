/*
 * Turns the customer-information call into an eligibility answer. loadCustomerInformation reads
 * the stored user information and the edited solution from the in-memory holder, has the request
 * builder assemble the request, and passes it to the inherited load. Network failures become
 * NotEligible instead of propagating.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.CardifEligibility
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CustomerInformationRepository(
    dataSource: DataSource<OnePrevCustomerInformationRequestParam, JsonOnePrevSolutionCustomerInformationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val requestBodyBuilder: CustomerInformationRequestBuilder,
    private val inMemoryOnePrevSolutionRepository: InitPrevoyanceHolder
) : DataRepository<
        OnePrevCustomerInformationRequestParam,
        JsonOnePrevSolutionCustomerInformationResponse,
        CardifEligibility>(dataSource, cacheManager, exceptionLogger) {

    fun loadCustomerInformation(): CardifEligibility {
        return try {

        val customerInformationRequestParam = requestBodyBuilder.buildRequestParam(
            inMemoryOnePrevSolutionRepository.prevoyanceUserInformation,
            inMemoryOnePrevSolutionRepository.onePrevSolution
        )

            // The builder must run before load, because the holder's current contents decide the
            // request that is sent.
            val result = super.load(customerInformationRequestParam)
            result
        } catch (exception: BnpNetworkException) {
            // A BnpNetworkException is answered with NotEligible, so callers cannot tell a failed
            // call from a refusal.
            CardifEligibility.NotEligible
        }
    }

    /**
     * No cache key is derived, whatever the request contains.
     */
    override fun buildCacheKey(param: OnePrevCustomerInformationRequestParam): String? = null

    /**
     * The response content is never read: any response that gets here maps to Eligible.
     */
    override fun transformResponse(response: JsonOnePrevSolutionCustomerInformationResponse): CardifEligibility =
        CardifEligibility.Eligible
}
