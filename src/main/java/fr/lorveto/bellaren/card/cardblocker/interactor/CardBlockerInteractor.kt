/*
 * Runs the card-blocker use cases: it reads or updates a card's lock flag through the
 * repositories, looks up the card to get its type, and passes the result to the presenter.
 * Repository failures arrive as CardLockResult.Error, while card lookup failures arrive as
 * BnpNetworkException, and both end in the presenter's error methods.
 */
package fr.lorveto.bellaren.card.cardblocker.interactor

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerPresenter
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockRepository
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockResult
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardBlockerInteractor(
    private val repository: CardLockStateRepository,
    private val updateRepository: CardLockRepository,
    private val cardListInteractor: CardInteractor,
    private val presenter: CardBlockerPresenter
) {
    /**
     * Any failure, whether in the lock-state fetch or in finding the card, ends in
     * showLockStateError.
     */
    fun checkLockState(cardId: String) {
        val lockStateResult = repository.getLockState(cardId)
        when (lockStateResult) {
            is CardLockResult.Success -> {
                try {
                    notifyLockChanged(cardId, lockStateResult.isActivated)
                } catch (exception: BnpNetworkException) {
                    presenter.showLockStateError()
                }
            }
            is CardLockResult.Error -> presenter.showLockStateError()
        }
    }

    @Throws(BnpNetworkException::class)
    private fun notifyLockChanged(cardId: String, activated: Boolean) {
        val card = cardListInteractor.findCardById(cardId)
        presenter.showCardLockState(activated, card.cardType)
    }

    fun changeLock(activated: Boolean, cardId: String) {
        val lockResult = updateRepository.updateCardLock(activated, cardId)
        when (lockResult) {
            is CardLockResult.Success -> {
                try {
                    notifyLockChanged(cardId, lockResult.isActivated)
                    // Tracking runs only after the state is shown and uses the flag the server
                    // returned, not the requested one. If the card lookup throws, tracking is
                    // skipped and an update error is shown even though the update returned
                    // Success.
                    presenter.trackLockUpdate(lockResult.isActivated)
                } catch (exception: BnpNetworkException) {
                    presenter.showLockUpdateError()
                }
            }
            is CardLockResult.Error -> presenter.showLockUpdateError()
        }
    }
}
