/*
 * Callback that gives a confirmed-step activity to its dependency setup.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.validation

interface LyfPayValidationConfirmedListener {
    fun onConfirmedEvent(pActivity: LyfPayValidationConfirmedActivity)
}
