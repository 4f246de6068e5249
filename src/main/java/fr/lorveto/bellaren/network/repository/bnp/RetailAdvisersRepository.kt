/*
 * Loads a retail agency's advisers for an id through the inherited load of DataRepository and
 * turns the JSON response into a Retail. The cache key is the advisers endpoint's key followed by
 * the id. The sharing type comes from three response fields: whether the customer list is shared,
 * the advisers count and location compatibility. Each adviser is reduced to a first and last name.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.Retail
import fr.lorveto.core.entity.contact.RetailAdvisor
import fr.lorveto.core.entity.contact.RetailType
import fr.lorveto.core.repository.contact.RetailRepository
import fr.lorveto.bellaren.network.model.bnp.contact.stockintrade.JsonRetailResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RetailAdvisersRepository(dataSource: DataSource<String, JsonRetailResponse>,
                               cacheManager: CacheManager,
                               exceptionLogger: ErrorReporter,
) :
        DataRepository<String, JsonRetailResponse, Retail>(dataSource, cacheManager, exceptionLogger),
        RetailRepository {

    override fun buildCacheKey(param: String): String = ServiceEndpoint.API_BNPP_MSRETAIL_LISTECOLLAB.key + param

    override fun transformResponse(response: JsonRetailResponse): Retail {
        val sharingType = computeSharingType(response.isSharedCustomerList, response.nbAdvisers, response.isCompatibleLocation)

        // nbAdvisers is taken from the response field, not from the size of advisersList.
        return Retail(type = sharingType, nbAdvisers = response.nbAdvisers,
                      advisers = response.advisersList.map { RetailAdvisor(lastName = it.lastName, firstName = it.firstName) },
        )
    }

    override fun fetchRetail(retailId: String): Retail = load(param = retailId)

    private fun computeSharingType(isSharedCustomerList: Boolean, nbAdvisers: Int, compatibleLocation: Boolean): RetailType {
        // For an unshared list the advisers count is ignored, and only location compatibility
        // chooses between DEDICATED and DEDICATED_WITH_ONLINE_AGENCY. For a shared list, for
        // example, nbAdvisers 0 or negative gives SHARED_WITH_EMPTY, 1 gives SHARED_WITH_ONLY_ONE
        // and 3 gives SHARED_WITH_MORE_THAN_ONE.
        val sharingType = when {
            !isSharedCustomerList -> {
                when {
                    !compatibleLocation -> RetailType.DEDICATED_WITH_ONLINE_AGENCY
                    else -> RetailType.DEDICATED
                }

            }
            nbAdvisers < 1 -> {
                RetailType.SHARED_WITH_EMPTY
            }
            nbAdvisers == 1 -> {
                RetailType.SHARED_WITH_ONLY_ONE
            }
            else -> {
                RetailType.SHARED_WITH_MORE_THAN_ONE
            }
        }

        return sharingType
    }
}
