package fr.lorveto.mescomptes.card.nfclock.infrastructure

class CardNfcLockPresenter(private val view: CardNfcLockView) {

    /**
     * The view takes a "blocked" flag, so the activated state is inverted: activated true means
     * not blocked.
     */
    fun onContactlessToggled(isActivated: Boolean) {
        view.setContactlessBlocked(!isActivated)
    }

    fun onNfcToggled(isActivated: Boolean) {
        view.setNfcBlocked(!isActivated)
    }

    fun onDismiss() {
        view.close()
    }

}
