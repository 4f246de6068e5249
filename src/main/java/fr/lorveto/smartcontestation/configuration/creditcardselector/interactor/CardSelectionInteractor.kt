/*
 * Loads cards through the repository and either hands the list to the presenter for display or
 * saves the card matching a chosen id into the in-memory configuration. Both paths go through
 * fetchCards, so a load failure always ends in presenter.presentError.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.interactor

import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard as CreditCard
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorPresenter
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.CardsResult
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.SmartContestationCardsRepository

class CardSelectionInteractor(
    private val presenter: CreditCardSelectorPresenter,
    private val cardSelectionRepository: SmartContestationCardsRepository,
    private val inMemoryRepository: ConfigurationInMemory
) {
    
    /**
     * Calls action only on success; on failure the exception goes to the presenter and action is
     * skipped.
     */
    private fun fetchCards(action: (creditCards: List<CreditCard>) -> Unit) {
        when (val result = cardSelectionRepository.loadCards()) {
            is CardsResult.Success -> {
                action(result.creditCards)
            }
            is CardsResult.Failure -> presenter.presentError(result.exception)
        }
    }
    
    fun loadAndShowCards() {
        fetchCards{creditCards: List<CreditCard> -> presenter.presentCards(creditCards) }
    }
    
    fun selectCard(cardId: String) {
        // If no loaded card has cardId, first throws NoSuchElementException before anything is
        // saved or presented.
        fetchCards { creditCards  ->
            inMemoryRepository.saveSelectedCard(creditCards.first { card ->  card.id == cardId })
            presenter.presentEmptyState()
        }
        
    }
}
