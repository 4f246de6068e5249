/*
 * Screen callbacks that receive blocked states, plus a general error display.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure

interface CardNfcLockView {

    fun displayNfcLockState(isBlocked: Boolean)
    fun displayUpdateNfcLockState(isBlocked: Boolean)
    fun displayGeneralError()

}
