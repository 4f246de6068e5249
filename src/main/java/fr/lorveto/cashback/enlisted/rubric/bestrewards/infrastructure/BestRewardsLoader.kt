/*
 * Forwards best-rewards loading to the interactor, passing a token that defaults to null.
 */
package fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure

import fr.lorveto.cashback.enlisted.rubric.bestrewards.interactor.BestRewardsInteractor

class BestRewardsLoader(private val interactor: BestRewardsInteractor) {
  fun loadBestRewards(token: String? = null) = interactor.loadBestRewards(token)
}
