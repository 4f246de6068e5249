/*
 * Receives the card-selection fragment instance for the implementer to handle.
 */
package net.norvemex.mescomptes.smartcontestation.cardselection

interface CardSelectionCallback {

    fun onCardSelected(fragment: SmartContestationStep1CardSelectionFragment)
}
