/*
 * Fetches the supports linked to an ISIN code and maps them to Support entities.
 * getRecommendations calls load from the ResponseRepository base and turns a BnpNetworkException
 * into a RecommendationException, while transformResponse does the mapping.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.recommendation.RecommendationException
import fr.lorveto.core.repository.recommendation.RecommendationRepository
import fr.lorveto.bellaren.network.model.bnp.recommendations.SupportResponse
import fr.lorveto.recommendations.entity.Support
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal

class SupportsRepository(
    dataSource: DataSource<String, SupportResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<String, SupportResponse, List<Support>>(dataSource, cacheManager, exceptionLogger), RecommendationRepository {

    override fun transformResponse(response: SupportResponse): List<Support> {
        // A response without data or without supports throws RecommendationException with no
        // cause. In the price text, commas are turned into dots, so "12,5" becomes 12.5, and an
        // empty text becomes BigDecimal.ZERO.
        return response.data?.supports?.map { support ->
            Support(
                id = support.id,
                label = support.support,
                code = support.codeISIN,
                type = support.type,
                mainStage = support.placePrincipale,
                value = if (support.cours.replace(',', '.') == "") BigDecimal.ZERO else support.cours.replace(',', '.').toDouble().toBigDecimal(),
                currency = support.devise
            )
        } ?: throw RecommendationException(null)

    }

    override fun getRecommendations(codeIsin: String): List<Support> =
        try {
            load(codeIsin)
        } catch (e: BnpNetworkException) {
            // The caught exception is kept as the cause.
            throw RecommendationException(e)
        }

    /**
     * One key per ISIN: "X1" gives "DYNACAAPSupports_X1".
     */
    override fun buildCacheKey(param: String): String? {
        return "DYNACAAPSupports_$param"
    }

}
