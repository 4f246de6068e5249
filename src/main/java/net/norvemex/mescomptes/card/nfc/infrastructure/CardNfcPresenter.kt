/*
 * Maps each interactor outcome one-to-one onto a view call; an error becomes showLoadFailure.
 */
package net.norvemex.mescomptes.card.nfc.infrastructure

class CardNfcPresenter(private val view: CardNfcView) {
    fun onEnabled() {
        view.showEnabled()
    }

    fun onHidden() {
        view.showHidden()
    }

    fun onDisabled() {
        view.showDisabled()
    }

    fun onError() {
        view.showLoadFailure()
    }
}
