/*
 * One search hit, pairing a symbol and id with its market and instrument.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.domain

data class NewMarketSearchAsset(
  val market: NewMarketSearchMarketEntity,
  val instrument: NewMarketSearchInstrumentEntity,
  val symbol: String,
  val id: String
)
