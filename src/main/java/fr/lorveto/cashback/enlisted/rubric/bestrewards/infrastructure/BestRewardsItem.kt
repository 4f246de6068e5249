/*
 * Defines the rows of the best-rewards list: either a placeholder shown while loading, or a fully
 * formatted reward.
 */
package fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure

sealed class BestRewardsItem {
  object LoadingItem : BestRewardsItem()

  /**
   * Every text field here is already formatted for display by BestRewardsMapper.
   */
  data class BestReward(
    val brandLogoUrl: String?,
    val brandName: String,
    val brandId: String,
    val offerRate: String,
    val brandWebViewUrl: String?,
    val shouldShowInStorePill: Boolean,
    val shouldShowOnlinePill: Boolean,
    val shouldShowConsumed: Boolean,
    val offerDate: String,
    val amount: String,
    val description: String,
    val offerName: String,
    val offerSubTitle: String,
    val legalTerms: String?
  ) : BestRewardsItem()

}
