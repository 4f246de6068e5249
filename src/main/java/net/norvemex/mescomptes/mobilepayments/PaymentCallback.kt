/*
 * Declares one callback whose only result is a MobilePayFragment.
 */
package net.norvemex.mescomptes.mobilepayments

interface PaymentCallback {
    fun onResult(fragment: MobilePayFragment)
}
