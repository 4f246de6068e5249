/*
 * Declares the single call that injects dependencies into the SMS validation activity.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.sms

interface ActivityBinder {
    fun bind(activity: App2AppSmsValidationActivity)
}
