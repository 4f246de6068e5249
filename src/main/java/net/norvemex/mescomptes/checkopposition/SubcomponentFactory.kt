/*
 * Sets up components for the confirmation fragment and the confirmation dialog; neither method
 * returns anything.
 */
package net.norvemex.mescomptes.checkopposition

interface SubcomponentFactory {
    fun createAccountSelectionComponent(confirmationFragment: ConfirmationFragment)

    fun createAccountListComponent(confirmationDialog: ConfirmationDialog)
}
