/*
 * Declares the callback for a simply validated PISP activity.
 */
package net.norvemex.mescomptes.pisp.validation.simple

interface PispSimpleValidationListener {
    fun onSimpleValidated(activity: PispSimpleValidationActivity)
}
