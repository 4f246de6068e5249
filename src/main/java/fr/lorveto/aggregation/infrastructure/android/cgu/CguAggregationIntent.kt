/*
 * User choices on the CGU screen: close it, or connect to a bank by id with optional web site
 * details.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu

sealed class CguAggregationIntent {
    object Dismiss : CguAggregationIntent()
    data class ConnectToAggregation(val bankId: String, val webSite: String?, val webSiteKey: String?) : CguAggregationIntent()
}
