/*
 * Root of the domain tree: client identity, family and balances, then account groups, categories,
 * associations and accounts.
 */
package fr.lorveto.hubsaving.synthesis.domain

data class HubSavingClient(
    val civility: String,
    val firstName: String,
    val lastName: String,
    val familyMembers: List<HubSavingFamilyMember>,
    val externalAccountsRequestStatus: String?,
    val wealthSavingsBalance: Double?,
    val demandAccountsBalance: Double?,
    val patrimonyBalance: Double?,
    val accountGroups: List<HubSavingAccountGroup>
)
