/*
 * An id and name pair listed in each instrument's types.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.domain

data class NewMarketSearchTypesEntity(
  val id: Int,
  val name: String
)
