/*
 * Handles a card's online payment option: it checks access, performs the card action, reads the
 * online flag from the card's ceilings and toggles it. Results go to the presenter. The load and
 * update flows pass errors to onError, while the two helper queries throw BnpNetworkException to
 * their caller.
 */
package fr.lorveto.core.interactors.card

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.repository.card.CardActionPerformer
import fr.lorveto.core.repository.card.CardCeilingRepository
import fr.lorveto.core.repository.card.CardOptionUpdater
import fr.lorveto.core.repository.card.OnlinePaymentNoDebitCardException
import fr.lorveto.core.repository.card.OnlinePaymentRestrictedException
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardOnlinePaymentInteractor(
    private val presenter: CardOnlinePaymentPresenter,
    private val repository: CardActionPerformer,
    private val cardCeilingsV1Repository: CardCeilingRepository,
    private val cardListInteractor: CardInteractor,
    private val cardOnlinePaymentActivationRepository: CardOptionUpdater,
    private val infosClientRepository: AuthenticationRepository
) {
    /**
     * The second findCardById call runs only when the first type is not VIRTUAL_MES_COMPTES,
     * because || short-circuits.
     */
    @Throws(BnpNetworkException::class)
    fun isVirtualCard(cardId: String) =
        cardListInteractor.findCardById(cardId).cardType == CardType.VIRTUAL_MES_COMPTES ||
                cardListInteractor.findCardById(cardId).cardType == CardType.VIRTUAL_HELLO_PRIME

    fun loadOnlinePaymentStatus(cardNumber: String, functionCard: String, cardCanal: String) {
        // An authenticated session gets OnlinePaymentRestrictedException and nothing is loaded.
        if(infosClientRepository.isAuthenticated) {
            presenter.onError(OnlinePaymentRestrictedException())
        } else {
            try {
                repository.perform(cardNumber, functionCard)
                // Both arguments are evaluated before the presenter call, so a failure in either
                // one reaches the catch blocks and nothing is displayed.
                presenter.displayOnlinePaymentStatus(
                    isOnlinePaymentEnabled(cardNumber, cardCanal),
                    isVirtualCard(cardNumber)
                )
            } catch (noDebitCardFound: OnlinePaymentNoDebitCardException) {
                presenter.onError(noDebitCardFound)
            } catch (e: BnpNetworkException) {
                presenter.onError(e)
            }
        }
    }

    @Throws(BnpNetworkException::class)
    fun isOnlinePaymentEnabled(cardNumber: String, cardCanal: String) : Boolean {
        with(cardCeilingsV1Repository.getCardCeiling(cardNumber, cardCanal)) {
            return this.onlineAvailable
        }
    }

    fun updateOnlinePaymentActivation(cardNumber: String, cardCanal: String, currentActivation: Boolean) {
        try {
            // Sends the opposite of currentActivation; for example, true asks to disable the
            // option.
            cardOnlinePaymentActivationRepository.updateCardOption(
                cardNumber,
                cardCanal,
                !currentActivation
            )

            // The presenter receives the previous value, not the value just sent.
            presenter.onActivationUpdated(currentActivation)
        } catch (e: BnpNetworkException) {
            presenter.onError(e)
        }
    }
}
