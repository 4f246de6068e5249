/*
 * Describes a recommended order as one of four closed cases, so an exhaustive `when` must cover
 * each case.
 */
package fr.lorveto.core.entity.conseilbpf

sealed class OrderOperation{
    data class Purchase(val buyList: List<BasicRecommendationProposition>): OrderOperation()
    data class Sell(val sellList: List<SellRecommendationProposition>): OrderOperation()
    data class PurchaseAndSell(val buyList: List<BasicRecommendationProposition>, val sellList: List<SellRecommendationProposition>): OrderOperation()
    /**
     * Unlike the other three cases, both of these lists use their own arbitration proposition
     * types.
     */
    data class Arbitration(val buyList: List<ArbitrationPurchaseRecommendationProposition>,val sellList: List<ArbitrationSellRecommendationProposition>): OrderOperation()

}
