/*
 * Callback handed the SMS validation activity when validation is requested.
 */
package net.norvemex.mescomptes.pisp.validation.sms

interface PispSmsValidationCallback {
    fun onSmsValidationRequested(activity: PispSmsValidationActivity)
}
