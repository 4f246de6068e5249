/*
 * Actions the CGU screen asks of its presenter: show the terms as text or PDF, route the user
 * home, and handle screen intents.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu

interface CguPresenter {
    fun loadCguPdf()
    fun routeUser()
    fun loadCguContent()
    fun handleIntent(intent: CguAggregationIntent)
}
