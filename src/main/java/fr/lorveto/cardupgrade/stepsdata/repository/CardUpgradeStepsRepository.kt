/*
 * Turns the steps response into CardUpgradeStepsResult.Success through the DataRepository base,
 * which runs the data source and then transformResponse. Each JSON screen list is mapped item by
 * item in order. Every PDF list goes through mapPdfs, which prefixes non-blank urls with baseUrl.
 * A BnpNetworkException raised while loading becomes the Loading result instead of being thrown.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardUpgradeStepsRepository(
    dataSource: DataSource<Unit, JsonCardUpgradeStepsDataResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val baseUrl: String
) :
    DataRepository<Unit, JsonCardUpgradeStepsDataResponse, CardUpgradeStepsResult>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {
    /**
     * Only BnpNetworkException is caught; any other exception propagates to the caller.
     */
    fun load(): CardUpgradeStepsResult {
        try {
            return load(Unit)
        } catch (e: BnpNetworkException) {
            // A network failure yields Loading, so callers see the same result as for a load still
            // in progress.
            return CardUpgradeStepsResult.Loading
        }
    }
    
    fun mapCardChoiceScreens(cardChoiceScreen: List<JsonCardUpgradeStepsDataCardChoiceScreen>): List<CardUpgradeCardChoiceScreen> =
        cardChoiceScreen.map {
            CardUpgradeCardChoiceScreen(
                it.product,
                mapPdfs(it.pdf),
                it.mentions
            )
        }
    
    fun mapOptionsChoiceScreens(optionsChoiceScreen: List<JsonCardUpgradeStepsDataOptionsChoiceScreen>): List<CardUpgradeOptionsChoiceScreen> =
        optionsChoiceScreen.map {
            CardUpgradeOptionsChoiceScreen(
                it.product,
                it.libelle,
                it.information,
                mapPdfs(it.pdf),
                it.mentions
            )
        }
    
    fun mapPdfs(jsonPdfs: List<JsonCardUpgradeStepsDataPdf>): List<CardUpgradePdf> = jsonPdfs.map {
        // A blank url (empty or whitespace only) gives null; otherwise baseUrl is prepended with
        // no separator added, so baseUrl "a/" and url "b.pdf" give "a/b.pdf".
        CardUpgradePdf(
            it.name,
            if (!it.url.isBlank()) baseUrl + it.url else null,
            it.sortId
        )
    }
    
    fun mapSummaryScreens(summaryScreen: List<JsonCardUpgradeStepsDataSummaryScreen>): List<CardUpgradeSummaryScreen> =
        summaryScreen.map {
            CardUpgradeSummaryScreen(
                it.product,
                it.libelle,
                it.information,
                mapPdfs(it.pdf),
                it.mentions
            )
        }
    
    /**
     * Output lists keep the JSON order; sortId is copied through but nothing here sorts by it.
     */
    override fun transformResponse(response: JsonCardUpgradeStepsDataResponse): CardUpgradeStepsResult.Success =
        with(response.data) {
            CardUpgradeStepsResult.Success(
                mapCardChoiceScreens(cardChoiceScreen),
                mapOptionsChoiceScreens(optionsChoiceScreen),
                mapSummaryScreens(summaryScreen)
            )
        }
    
    /**
     * No cache key is built, since the Unit parameter carries nothing to key on.
     */
    override fun buildCacheKey(param: Unit): String? = null
}
