/*
 * Declares a callback that receives the virtual card NFC payment activity.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_payment_nfc

interface ActivityHandler {
    fun handle(activity: VirtualCardPaymentNfcActivity)
}
