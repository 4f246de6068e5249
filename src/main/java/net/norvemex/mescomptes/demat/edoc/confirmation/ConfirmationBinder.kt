/*
 * Declares the hook that attaches an EdocConfirmationActivity to a component.
 */
package net.norvemex.mescomptes.demat.edoc.confirmation

interface ConfirmationBinder {
    fun bindActivity(onActivity: EdocConfirmationActivity)

}
