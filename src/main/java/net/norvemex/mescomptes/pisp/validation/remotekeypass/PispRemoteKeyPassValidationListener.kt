/*
 * Declares the callback for a validated remote key pass activity.
 */
package net.norvemex.mescomptes.pisp.validation.remotekeypass

interface PispRemoteKeyPassValidationListener {
    fun onRemoteKeyPassValidated(activity: PispRemoteKeyPassValidationActivity)
}
