/*
 * Declares a single callback that hands a MultiProfileConfirmationActivity to its implementer.
 */
package net.norvemex.mescomptes.multiprofile

public interface MultiProfileConfirmationCallback {

    public fun onConfirmationCreated(activity: MultiProfileConfirmationActivity)
}
