package fr.lorveto.livreta.common.domain

/**
 * Groups the person, the commercial relationship and the account subscription that are sent
 * together to validate a subscription.
 */
data class LivretAValidationSouscriptionParameters(
    val person: Person2,
    val commercialRelationship: CommercialRelationship,
    val accountSubscription: AccountSubscription
) {
    /**
     * Amounts and the rate are carried as strings, so no numeric check or rounding happens here.
     * The automatic-payment fields are nullable and nothing in this class ties their presence to
     * alimAutoFlag.
     */
    data class AccountSubscription(
        val productId: String,
        val accountRate: String,
        val capAmount: String,
        val initialDepositAmount: String,
        val debitedAccountInitialDeposit: String, // Numéro de compte du versement à l'ouverture
        val alimAutoFlag: Boolean,
        val automaticPaymentsAmount: String?,
        val automaticDebitedAccount: String?,
        val automaticPaymentsFrequency: String?, // Type de virement automatisé pour l'alimentation automatique
        val automaticNextPaymentDate: String?, //  Date de la première alimentation automatique
        val customerAcceptance: Boolean,
        val taxOption: String,
        val openingMode: String?,
        val openingReason: String?,
        val dueDate: String?,
        val dueDateNumber: Int?, // Jour d'opération
        val dueDateList: List<DueDate>?
    )
}
