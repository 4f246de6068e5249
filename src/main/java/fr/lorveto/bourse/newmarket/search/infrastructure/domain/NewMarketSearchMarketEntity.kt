/*
 * The market of a search hit. Its numeric id decides ranking priority.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.domain

data class NewMarketSearchMarketEntity(
  val id: Int,
  val name: String
)
