/*
 * Links a card's NFC lock to two repositories and a presenter. fetchLockState reads the current
 * state and updateLockState writes a new one. In both, a Success result becomes a toggle callback
 * and a Failure becomes onDismiss. No state is kept between calls.
 */
package fr.lorveto.mescomptes.card.nfclock.interactor

import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcBlockUpdateRepository
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockCeilingsRepository
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockPresenter
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockStateResult

class NfcLockInteractor(
    internal val repository: CardNfcLockCeilingsRepository,
    internal val updateRepository: CardNfcBlockUpdateRepository,
    internal val presenter: CardNfcLockPresenter
) {

    fun fetchLockState(cardId: String) {
        repository.getNfcLockState(cardId).run {
            if (this is CardNfcLockStateResult.Success) {
                presenter.onNfcToggled(this.isActivated)
            } else if (this is CardNfcLockStateResult.Failure) {
                presenter.onDismiss()
            }
        }
    }

    fun updateLockState(isChecked: Boolean, cardId: String) {
        // The repository receives the negation of isChecked, so a checked switch sends false, and
        // a Success here reports through onContactlessToggled rather than onNfcToggled; any result
        // that is neither Success nor Failure reaches no presenter method.
        updateRepository.updateNfcBlock(!isChecked, cardId).run {
            if (this is CardNfcLockStateResult.Success) {
                presenter.onContactlessToggled(this.isActivated)
            } else if (this is CardNfcLockStateResult.Failure) {
                presenter.onDismiss()
            }
        }
    }
}
