/*
 * Hook the validation activity passes itself to while it is being created.
 */
package net.norvemex.mescomptes.pisp.validation.localkeypass

interface LocalKeyPassValidationCallback {
    fun onValidationRequested(activity: PispLocalKeyPassValidationActivity)
}
