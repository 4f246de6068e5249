/*
 * Decides which screen follows a card selection, using two feature flags, the loaded card list and
 * the list of eligible card types. Both lists are fetched again on every selection.
 */
package fr.lorveto.cardupgrade.eligibility.interactor

import fr.lorveto.card.domain.Card
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.cardupgrade.eligibility.infrastructure.CardUpgradePresenter
import fr.lorveto.cardupgrade.eligibility.repository.EligibleCardsRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class EligibilityInteractor(private val presenter: CardUpgradePresenter,
                            private val featureFlipper: FeatureFlipper,
                            private val cardListRepository: CardListSource,
                            private val eligibleToUpgradeRepository: EligibleCardsRepository) {

    fun selectCard(selectedCardId: String) {
        if (featureFlipper.isEnabled(FeatureFlag.MEG) &&
            featureFlipper.isEnabled(FeatureFlag.MEG_CARD_DETAILS_ENTRY_POINT)) {
            // Looks the card up by cardId. If no card matches, selectedCard is null and the card
            // list is shown.
            val selectedCard = cardListRepository.loadCards().find { card: Card -> card.cardId == selectedCardId }
            val eligibleCards = eligibleToUpgradeRepository.getEligibleCards()
            // All three checks must pass. For example, an adult card whose cardType is in
            // eligibleCards opens the details screen. A minor's card falls back to the card list.
            if (selectedCard != null && selectedCard.isAnAdult && eligibleCards.contains(selectedCard.cardType)) {
                // The details screen receives numContratCarte and the card's type field, not the
                // cardType used in the eligibility test.
                presenter.openCardDetails(selectedCard.numContratCarte, selectedCard.type)
            } else {
                presenter.showCardList()
            }
        } else if (featureFlipper.isEnabled(FeatureFlag.MEG) &&
            !featureFlipper.isEnabled(FeatureFlag.MEG_CARD_DETAILS_ENTRY_POINT)) {
            presenter.showCardList()
        } else if (featureFlipper.isDisabled(FeatureFlag.MEG)) {
            presenter.showUpgradeUnavailable()
        } else {
            presenter.showCardList()
        }
    }
}
