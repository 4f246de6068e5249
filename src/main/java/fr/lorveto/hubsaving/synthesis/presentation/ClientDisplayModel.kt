/*
 * Client header data. Civility and names are non-null here, and fullName is stored as its own
 * field rather than derived from them.
 */
package fr.lorveto.hubsaving.synthesis.presentation

data class ClientDisplayModel(
    val civility: String,
    val firstName: String,
    val lastName: String,
    val externalAccountsRequestStatus: String?,
    val wealthSavingsBalance: String?,
    val demandAccountsBalance: String?,
    val patrimonyBalance: String?,
    val fullName: String,
)
