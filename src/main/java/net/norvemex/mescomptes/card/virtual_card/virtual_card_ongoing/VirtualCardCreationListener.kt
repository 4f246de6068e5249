/*
 * Declares the callback that receives the virtual card creation activity once it is ready.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_ongoing

interface VirtualCardCreationListener {
    fun onActivityReady(activity: VirtualCardCreationOngoingActivity)
}
