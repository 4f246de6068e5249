/*
 * Receives either a display model of rows or an error message.
 */
package fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure

interface BestRewardsView {
  fun showOffers(displayModel: CashbackBrandOffersDisplayModel)
  fun showError(errorMessage: String)
}
