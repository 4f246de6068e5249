/*
 * The four display states the presenter can request for a card's NFC option.
 */
package net.norvemex.mescomptes.card.nfc.infrastructure

interface CardNfcView {
    fun showDisabled()
    fun showHidden()
    fun showLoadFailure()
    fun showEnabled()
}
