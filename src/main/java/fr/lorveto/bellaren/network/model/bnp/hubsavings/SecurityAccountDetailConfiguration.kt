/*
 * Request parameters for an account's holdings, by default sorted descending on valuation without
 * realtime quotes.
 */
package fr.lorveto.bellaren.network.model.bnp.hubsavings

class SecurityAccountDetailConfiguration(
    val securityAccountNumber: String,
    val sortColumn: String = "valorizationValuation",
    val sortType: String ="desc",
    val realtimeQuotes: Boolean =false
)
