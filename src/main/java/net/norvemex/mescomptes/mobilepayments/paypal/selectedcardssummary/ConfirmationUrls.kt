/*
 * Supplies the fixed web address of the mobile payment confirmation page to classes that inject
 * it.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary

import javax.inject.Inject

class ConfirmationUrls @Inject constructor() {

    val confirmationUrl: String
        get() = "https://bank.example/fr/gerer/cartes-moyens-paiement/paiement-mobile/confirmation"
}
