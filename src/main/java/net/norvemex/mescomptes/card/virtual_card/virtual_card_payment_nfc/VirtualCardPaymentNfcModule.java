/*
 * Empty final class, taken only as the ignored argument of the Builder's one-argument constructor.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_payment_nfc;

public final class VirtualCardPaymentNfcModule {

}
