/*
 * Aggregates the hub sections as nullable entities; mainContent and crmd share the
 * MainContentEntity type.
 */
package fr.lorveto.hubproduct.newhub.interactor

data class BodyEntity (
        val mainContent: MainContentEntity?,
        val crmd: MainContentEntity?,
        val moreOffers: MoreOffersEntity?,
        val customizedOffers: CustomizedOffersEntity?,
        val tips: TipsEntity?,
        val beyondBanking: BeyondBankingEntity?
)
