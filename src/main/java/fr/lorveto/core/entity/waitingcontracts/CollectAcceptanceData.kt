/*
 * Groups two string identifiers with a boolean check status.
 */
package fr.lorveto.core.entity.waitingcontracts

data class CollectAcceptanceData(
    val idGcc: String,
    val idConsentement: String,
    val checkStatus: Boolean
)
