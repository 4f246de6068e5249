/*
 * Loads a product card through the inherited cached fetch and turns it into domain results. Each
 * public method hands the card url and a cache key to fetchAndTransform, then maps the fetched
 * JSON card in a lambda. loadCard builds a whole CardEntity through ProductCardTransformer.
 * loadNextStepAction only runs the card's action through NextStepMapper. A NetworkException
 * becomes an empty or "none" result instead of reaching the caller.
 */
package fr.lorveto.hubproduct.card.repository

import fr.lorveto.hubproduct.card.domain.CardEntity
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.NetworkException

class ProductCardRepository(
    dataSource: DataSource<String, JsonProductCard>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val transformer: ProductCardTransformer,
    private val nextStepActionParser: NextStepMapper
) : CachedRepository<String, JsonProductCard>(dataSource, cacheManager, exceptionLogger) {

    fun loadCard(dynamicUrl: String): CardResult {
        return try {
            // The key is "ProductCard" followed by the url, the same key loadNextStepAction
            // builds, so both calls are keyed alike for the same url.
            fetchAndTransform(dynamicUrl, "ProductCard$dynamicUrl") { productCard ->
                val title = productCard.template.headerBar.text

                val bodyHeader = transformer.mapBodyHeader(productCard.template.body.bodyHeader)

                val promo = productCard.template.body.promo
                val promoUrl = promo?.let { it.img?.let { img -> transformer.toImageUrl(img) } ?: "" }

                val highlighting = productCard.template.body.highlighting
                    ?.let { transformer.mapHighlighting(it) }

                val cardEntity = CardEntity(
                    title = title,
                    bodyHeader = bodyHeader,
                    promoUrlImage = promoUrl,
                    highlighting = highlighting,
                    howTo = transformer.mapHowTo(productCard.template.body.howTo),
                    complementaryDocuments = productCard.template.body.complementaryDocuments
                        ?.let { transformer.mapComplementaryDocuments(it) },
                    action = transformer.mapNextStepAction(productCard.template.body.action),
                    legalContent = transformer.mapLegalContent(productCard.template.body.legalContent),
                )

                CardResult.Success(cardEntity)
            }
        } catch (e: NetworkException) {
            // Only NetworkException is turned into Empty; any other exception thrown while
            // fetching or mapping still propagates to the caller.
            CardResult.Empty
        }
    }

    fun loadNextStepAction(dynamicUrl: String): NextStepTarget {
        return try {
            fetchAndTransform(dynamicUrl, "ProductCard$dynamicUrl") { productCard ->
                nextStepActionParser.map(productCard.template.body.action)
            }
        } catch (e: NetworkException) {
            // A failed fetch yields None rather than an exception, so callers can treat "no
            // action" and "unreachable" the same way.
            NextStepTarget.None
        }
    }
}
