/*
 * Callback that receives the recommended offers view controller when offers change.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers

interface RecommendedOffersListener {
    fun onOffersChanged(controller: CashbackRubricRecommendedOffersViewController)
}
