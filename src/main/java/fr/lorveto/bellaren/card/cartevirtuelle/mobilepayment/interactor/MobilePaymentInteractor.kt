/*
 * Runs the two mobile payment use cases and passes each result to the presenter. One reads the
 * proximity indicator from the card lock state repository, and the other writes the online
 * proximity payment lock through its repository. Each call runs synchronously and branches on
 * Success or Failure to show either the state or the error.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.interactor

import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStatus
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentPresenter
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.RepositoryResult
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.OnlineProximityPaymentLockRepository

class MobilePaymentInteractor(
    private val cardLockRepository: CardLockStateRepository,
    private val presenter: MobilePaymentPresenter,
    private val onlineProximityPaymentLockRepository: OnlineProximityPaymentLockRepository
) {

    /**
     * Récupère l'information pour le blocage du Shop et les paiements sans contact
     */
    fun blockCard(cardId: String) {
        when (val itemStatus = cardLockRepository.getProximityIndicator(cardId)) {
            is CardLockStatus.Success -> {
                // On the initial read, canTrackAnalytics keeps its default of false.
                presenter.showProximityPaymentState(itemStatus.isActivated)
            }

            is CardLockStatus.Failure -> {
                presenter.showError(itemStatus.exception)
            }
        }
    }

    /**
     * MobilePaymentController calls this with the negation of its locked argument, so locked true
     * sends isActivated false.
     */
    fun setOnlineProximityPaymentLock(cardId: String, isActivated: Boolean) {
        when (val result =
            onlineProximityPaymentLockRepository.setOnlineProximityPaymentLock(cardId, isActivated)
        ) {
            is RepositoryResult.Success -> {
                // The switch shows the value the server returned, not the requested one, and this
                // user-driven change passes canTrackAnalytics true.
                presenter.showProximityPaymentState(result.updatedValue, true)
            }

            is RepositoryResult.Failure -> {
                presenter.showError(result.exception)
            }
        }
    }
}
