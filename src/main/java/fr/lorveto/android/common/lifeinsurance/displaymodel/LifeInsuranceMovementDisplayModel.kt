/*
 * Holds one life insurance movement formatted for display. The sign is kept in isAmountPositive
 * rather than in the amount text, and hasDetails, hasSupports and hasTaxation are separate flags.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

/**
 * effectDate, id, signatureDate, costRate and periodicity are nullable, so code reading them must
 * handle an absent value. Every other text field is always present.
 */
data class LifeInsuranceMovementDisplayModel(
    val effectDate: String?,
    val entryDate: String,
    val status: String,
    val label: String,
    val amount: String,
    val isAmountPositive: Boolean,
    val id: String?,
    val typeCode: String,
    val order: String,
    val canal: String,
    val signatureDate: String?,
    val grossAmount: String,
    val hasDetails: Boolean,
    val hasSupports: Boolean,
    val hasTaxation: Boolean,
    val costRate: String?,
    val periodicity: String?
) {
    /**
     * Lists all seventeen properties in declaration order. Null fields print as null.
     */
    override fun toString(): String {
        return "LifeInsuranceMovementDisplayModel(" +
                "effectDate=$effectDate, " +
                "entryDate=$entryDate, " +
                "status=$status, " +
                "label=$label, " +
                "amount=$amount, " +
                "isAmountPositive=$isAmountPositive, " +
                "id=$id, " +
                "typeCode=$typeCode, " +
                "order=$order, " +
                "canal=$canal, " +
                "signatureDate=$signatureDate, " +
                "grossAmount=$grossAmount, " +
                "hasDetails=$hasDetails, " +
                "hasSupports=$hasSupports, " +
                "hasTaxation=$hasTaxation, " +
                "costRate=$costRate, " +
                "periodicity=$periodicity)"
    }
}
