/*
 * Receives the popup wording and enabled state from the presenter.
 */
package fr.lorveto.personalloan.flagship

interface  FlagShipView {

    fun showWording(wording : String)
    fun showFlagEnabled(isFlagEnabled : Boolean)

}
