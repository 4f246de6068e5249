/*
 * Converts activation flags into blocked flags for the view by inverting them, so true shows
 * unblocked and false shows blocked; onDismiss shows the general error.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure

class CardNfcLockPresenter(private val view: CardNfcLockView) {

    fun onContactlessToggled(isActivated: Boolean) {
        view.displayUpdateNfcLockState(!isActivated)
    }

    fun onNfcToggled(isActivated: Boolean) {
        view.displayNfcLockState(!isActivated)
    }

    fun onDismiss() {
        view.displayGeneralError()
    }

}
