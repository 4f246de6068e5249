/*
 * Converts the parsed search response into domain entities. toAssets walks the response's data
 * list and builds one asset per entry from its market, instrument, symbol and id. It delegates the
 * market to toMarket and the instrument to toInstrument, and toInstrument in turn maps the type
 * list through toTypes. Nothing is filtered, so each output list keeps the size and order of its
 * input, and an empty data list gives an empty result.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.builder

import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchInstrumentEntity
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchMarketEntity
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchTypesEntity as SearchInstrumentType
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchData
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchInstrumentInfo
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchMarketInfo
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchType

class JsonToDomainMapper {

    /**
     * The JSON type field holds a list, so one instrument can carry several types, and all of them
     * pass through toTypes.
     */
    fun toInstrument(instrument: JsonNewMarketSearchInstrumentInfo): NewMarketSearchInstrumentEntity = NewMarketSearchInstrumentEntity(
        instrument.id,
        instrument.name,
        instrument.shortName,
        instrument.isin,
        instrument.assetClass,
        toTypes(instrument.type)
    )

    fun toMarket(market: JsonNewMarketSearchMarketInfo): NewMarketSearchMarketEntity = NewMarketSearchMarketEntity(market.id, market.name)

    fun toAssets(json: JsonNewMarketSearchData): List<NewMarketSearchAsset> = json.data.map {
        NewMarketSearchAsset(
            toMarket(it.market),
            toInstrument(it.instrument),
            it.symbol,
            it.id
        )
    }

    /**
     * Only id and name are carried over, in the input order.
     */
    fun toTypes(types: List<JsonNewMarketSearchType>): List<SearchInstrumentType> =
        types.map {
            SearchInstrumentType(it.id, it.name)
        }
}
