/*
 * Turns domain search assets into display models and groups them into titled sections for the
 * results screen. buildSectionsFromAssets is the entry path: groupByType converts the assets with
 * toDisplayAssets and groups them by the instrument's assetClass. buildSections then turns each
 * group into a section with a localized title, the group key, its assets and a show-all label. The
 * injected Resources is the only state, used for string lookups.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.newmarket.search.infrastructure.InstrumentType
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.NewMarketSearchAssetDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.NewMarketSearchInstrumentDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.NewMarketSearchMarketDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.NewMarketSearchResultAssetDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.NewMarketSearchTypesDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchInstrumentEntity
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchMarketEntity
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchTypesEntity as SearchInstrumentType

class SearchDisplayMapper(private val resources: Resources) {

    fun toDisplayInstrument(instrument: NewMarketSearchInstrumentEntity): NewMarketSearchInstrumentDisplayModel = NewMarketSearchInstrumentDisplayModel(
        instrument.id,
        instrument.name,
        instrument.shortName,
        instrument.isin,
        instrument.assetClass,
        toDisplayTypes(instrument.types)
    )

    fun buildSections(map: Map<String, List<NewMarketSearchAssetDisplayModel>>): List<NewMarketSearchResultAssetDisplayModel> {

        // Sections follow the map's iteration order; from groupBy this is the order in which each
        // assetClass first appears in the input.
        return map.entries.mapNotNull { entry ->
            val type = entry.key
            // The title joins the category string and the result-count string, filled with
            // assets.size, with a space between them; three stock assets give the stock category
            // text followed by the count string filled with "3".
            val assets = entry.value

            // Sections whose key is not a known instrument type are skipped
            InstrumentType.fromValue(type)?.let { instrumentType ->
                val title = "${resources.getString(instrumentType.category)} ${resources.getString(BourseResourceIds.resultCount, assets.size.toString())}"
                val showAll = resources.getString(instrumentType.showAll)

                // The section keeps the raw key rather than the enum's value, so the key's
                // original casing is preserved.
                NewMarketSearchResultAssetDisplayModel(title, type, assets, showAll)
            }

        }
    }

    fun toDisplayMarket(market: NewMarketSearchMarketEntity): NewMarketSearchMarketDisplayModel = NewMarketSearchMarketDisplayModel(market.id, market.name)

    fun toDisplayAssets(data: List<NewMarketSearchAsset>): List<NewMarketSearchAssetDisplayModel> = data.map {
        NewMarketSearchAssetDisplayModel(
            toDisplayMarket(it.market),
            toDisplayInstrument(it.instrument),
            it.symbol,
            it.id
        )
    }

    fun groupByType(data: List<NewMarketSearchAsset>): Map<String, List<NewMarketSearchAssetDisplayModel>> {
        // Assets with equal assetClass share one list; a group whose assetClass InstrumentType
        // does not recognize is later dropped by buildSections.
        return toDisplayAssets(data).groupBy { it.instrument.assetClass }.toMutableMap()
    }

    fun toDisplayTypes(types: List<SearchInstrumentType>): List<NewMarketSearchTypesDisplayModel> =
        types.map {
            NewMarketSearchTypesDisplayModel(it.id, it.name)
        }

    /**
     * Composes grouping and section building, so callers only need the domain list.
     */
    fun buildSectionsFromAssets(data: List<NewMarketSearchAsset>): List<NewMarketSearchResultAssetDisplayModel> =
        buildSections(groupByType(data))
}
