/*
 * Groups account display models under a single bank title.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

data class AggregationProfileBankDisplayModel(
        val title: String,
        val accounts: List<AggregationProfileAccountDisplayModel>
)
