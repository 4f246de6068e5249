/*
 * A single-method callback handed the local key pass validation activity.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.localkeypass

interface ValidationListener {
    fun handle(activity: App2AppLocalKeyPassValidationActivity)
}
