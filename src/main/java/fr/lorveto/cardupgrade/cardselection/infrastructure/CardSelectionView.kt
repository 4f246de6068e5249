/*
 * Screen-side contract that the mapper fills in. Each method takes ready-to-display view models,
 * and showEmptyPdfs stands for the case where no PDFs were given.
 */
package fr.lorveto.cardupgrade.cardselection.infrastructure

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeOwnedCardViewModel as OwnedCardViewModel

import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdfViewModel

interface CardSelectionView {
    fun showAssociatedCards(associatedCards: List<CardUpgradeNewCardViewModel>)
    fun showContributions(
        contributions: List<CardSelectionItem>,
        hasOwnedCard: Boolean,
        comment: String?
    )

    fun showOwnedCards(ownedCards: List<OwnedCardViewModel>)

    fun showPdfs(cardUpgradePdf: List<CardUpgradePdfViewModel>)
    fun showEmptyPdfs()
    fun showFirstCard(ownedCard: OwnedCardViewModel)
}
