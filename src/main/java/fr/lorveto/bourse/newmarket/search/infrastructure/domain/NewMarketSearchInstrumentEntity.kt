/*
 * The instrument of a search hit. Its isin, shortName and assetClass drive matching, ordering and
 * type filtering.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.domain

data class NewMarketSearchInstrumentEntity(
  val id: String,
  val name: String,
  val shortName: String,
  val isin: String,
  val assetClass: String,
  val types: List<NewMarketSearchTypesEntity>
)
