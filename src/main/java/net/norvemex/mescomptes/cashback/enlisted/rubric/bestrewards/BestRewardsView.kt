/*
 * Contract for a view that renders itself from the best-rewards controller.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards

interface BestRewardsView {
    fun render(controller: CashbackRubricBestRewardsViewController)
}
