/*
 * Carries the rows plus optional brand details taken from the first offer.
 */
package fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure

data class CashbackBrandOffersDisplayModel(
  val offersList: List<BestRewardsItem>,
  val applicationUrl: String? = null,
  val brandLegalTerms: String? = null,
  val brandDescription: String? = null
)
