/*
 * Bank name, bank id and account summary lines, rendered by BankViewHolder.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

data class AggregationProfileDisplayModel(
        val bank: String,
        val bankId: String,
        val accounts: List<String>
)
