/*
 * Immutable bank identity handed to ConnectionModeView; website and website name may be null.
 */
package fr.lorveto.aggregation.infrastructure.android.connection

data class AggregationBankDataHolder(

        val bankId: String,
        val bankName: String,
        val bankWebSite: String?,
        val bankWebSiteName: String?
)
