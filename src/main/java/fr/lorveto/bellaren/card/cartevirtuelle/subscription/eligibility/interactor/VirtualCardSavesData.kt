/*
 * Holds what a successful save returns: the journey id, the customer's contact details, the
 * debited account and the saved card's product and pricing terms, nested as plain value classes.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor

data class VirtualCardSavesData(
    val idJourney: String,
    val customer: Customer,
    val account: Account,
    val savedCard: SavedCard
) {
    data class Customer(
        val phoneNumber: String,
        val emailAddress: String
    )

    data class Account(
        val accountId: String,
        val accountNumber: String,
        val accountLabel: String,
        val domiciliation: String?
    )

    /**
     * Only cardPrice may be absent; standardPrice is always present. All amounts and periods are
     * kept as strings, and only paymentLimit is numeric.
     */
    data class SavedCard(
        val productLabel: String,
        val expirationDuration: String,
        val paymentLimit: Int,
        val debitType: String,
        val cardPrice: CardPrice?,
        val standardPrice: StandardPrice
    )

    data class CardPrice(
        val rateType: String,
        val amount: String,
        val period: String
    )

    data class StandardPrice(
        val standardTarifType: String,
        val standardAmount: String,
        val standardPeriod: String
    )
}
