/*
 * Immutable bank row with id, label and icon resource; hasChilds defaults to false.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel

data class AggregationBankDisplayModel(

        val id: String,
        val label: String,
        val iconResId: Int,
        val hasChilds: Boolean = false
) {

    companion object {}
}
