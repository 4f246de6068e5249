/*
 * Immutable item value held by recommendations and configurations, with one derived ratio string.
 */
package fr.lorveto.recommendations.entity

data class ItemValue(
    val id: String,
    val type: TransactionType,
    val labelValue: String,
    val labelAccount: String,
    val rib: String,
    val idKacNatVie: String?,
    val realIdKacNatVie: String,
    val code: String,
    val domain: ItemDomain,
    val affectationValue: Double?,
    val stockValue: Double,
    val documentList: List<Document>,
    val sellPercentage: Int,
    val sellTitleQuantity: Int?,
    val isEuroFund: Boolean,
    val iban: String,
    val contractType: String,
    val dateValidation: String,
    val valorisation: String
) {
    /**
     * A null affectationValue counts as 0.0, and the quotient is truncated toward zero, so 2500.0
     * over 1000.0 gives "2".
     */
    val affectationPercent: String
        get() = ((affectationValue ?: 0.0) / stockValue).toInt().toString()
}
