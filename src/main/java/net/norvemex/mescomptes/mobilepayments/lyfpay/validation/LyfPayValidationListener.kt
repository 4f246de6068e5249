/*
 * Callback that gives a validation activity to its dependency setup.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.validation

interface LyfPayValidationListener {
    fun onValidationEvent(pActivity: LyfPayValidationActivity)
}
