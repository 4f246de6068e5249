/*
 * Turns a search text into a NewMarketSearchResult. It builds a request, passes it to
 * fetchAndTransform inherited from CachedRepository, and maps the response data into domain assets
 * with the JsonToDomainMapper. Both searches ask for at most 500 active results and differ only in
 * their asset class list. A BnpNetworkException becomes Failure instead of being thrown.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import fr.lorveto.bourse.newmarket.search.infrastructure.InstrumentType
import fr.lorveto.bourse.newmarket.search.infrastructure.builder.JsonToDomainMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NewMarketSearchRepository(
    dataSource: DataSource<JsonNewMarketSearchRequest, JsonNewMarketSearchResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val builder: JsonToDomainMapper,
) :
    CachedRepository<JsonNewMarketSearchRequest, JsonNewMarketSearchResponse>(
        dataSource,
        cacheManager,
        exceptionLogger,
    ) {
    /**
     * Searches only the "stock" asset class; for example, text "abc" sends searchValue abc with
     * assetClasses [stock].
     */
    fun searchStocks(text: String): NewMarketSearchResult {
        return try {
            fetchAndTransform(
                param =
                JsonNewMarketSearchRequest(
                    text,
                    listOf("stock"),
                    paginationLimit = 500,
                    onlyActive = true,
                ),
                null,
                transformToEntityLambda = { response ->
                    NewMarketSearchResult.Success(
                        assetList = builder.toAssets(json = response.data),
                    )
                },
            )
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is caught here, so other exception types reach the caller.
            NewMarketSearchResult.Failure
        }
    }

    /**
     * Sends the same request as searchStocks, except that the single asset class comes from
     * type.value, so a type whose value is "stock" gives an equivalent request.
     */
    fun searchByType(
        text: String,
        type: InstrumentType,
    ): NewMarketSearchResult {
        return try {
            fetchAndTransform(
                param =
                JsonNewMarketSearchRequest(
                    text,
                    listOf(type.value),
                    paginationLimit = 500,
                    onlyActive = true,
                ),
                null,
                transformToEntityLambda = { response ->
                    NewMarketSearchResult.Success(
                        assetList = builder.toAssets(json = response.data),
                    )
                },
            )
        } catch (e: BnpNetworkException) {
            NewMarketSearchResult.Failure
        }
    }

    companion object {
    }
}
