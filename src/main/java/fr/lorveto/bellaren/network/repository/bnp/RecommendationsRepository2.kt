/*
 * Saves a recommendation configuration by sending it through load, then removes the
 * RecommendationsRepository cache entry so that later reads of recommendations fetch again.
 * validateResponse rejects error responses and non-zero return codes. save wraps any
 * BnpNetworkException raised during the load or the cache removal in RecommendationErrorException.
 * transformResponse only calls checkResponse, whose body is empty, so nothing is produced from a
 * successful response.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.recommendations.ValidRecommendationResponse
import fr.lorveto.recommendations.entity.RecommendationConfiguration
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore
import fr.lorveto.recommendations.infrastructure.RecommendationErrorException
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.network.response.BnppServiceException
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException

class RecommendationsRepository2(dataSource: DataSource<RecommendationConfiguration, ValidRecommendationResponse>,
                                 cacheManager: CacheManager,
                                 exceptionLogger: ErrorReporter) :
        DataRepository<RecommendationConfiguration, ValidRecommendationResponse, Unit>(dataSource, cacheManager, exceptionLogger), RecommendationConfigurationStore {

    override fun save(configuration: RecommendationConfiguration) {
        try {
            load(configuration)
            // The entry is removed only after load succeeds, so a failed save leaves the cached
            // recommendations in place.
            cacheManager.remove(RecommendationsRepository.cacheKey())
        } catch (e: BnpNetworkException) {
            throw RecommendationErrorException(e)
        }
    }

    override fun transformResponse(response: ValidRecommendationResponse) {
        checkResponse(response)
    }

    override fun buildCacheKey(param: RecommendationConfiguration): String? = null

    private fun checkResponse(response: ValidRecommendationResponse) {}


    /**
     * First applies throwIfError, then any non-zero return code becomes a BusinessRuleException.
     */
    override fun validateResponse(response: ValidRecommendationResponse, param: RecommendationConfiguration) {
        throwIfError(response, param)
        if (response.data.codeRetour != 0) {
            // goalError is true only when codeRetour is exactly Integer.MIN_VALUE; a code of 12,
            // for example, gives false.
            val goalError = (response.data.codeRetour == Integer.MIN_VALUE)
            // The nested BnppServiceException reuses the service name, the code, the code as text
            // (12 becomes "12") and the message.
            throw BusinessRuleException(response.data.codeRetour, response.data.message, response.service, goalError, BnppServiceException(response.service, response.data.codeRetour, response.data.codeRetour.toString(), response.data.message))
        }
    }
}
