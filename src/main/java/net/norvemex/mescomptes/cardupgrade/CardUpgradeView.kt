/*
 * Lists the eight show commands, one per screen state, that a card upgrade view must handle.
 */
package net.norvemex.mescomptes.cardupgrade

interface CardUpgradeView {
    fun showCardChoice()
    fun showSummary()
    fun showOffers()
    fun showSignature()
    fun showConfirmation()
    fun showEligibility()
    fun showInitialisation()
    fun showError()
}
