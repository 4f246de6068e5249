/*
 * Domain level that lists savings accounts under a nullable label and balance.
 */
package fr.lorveto.hubsaving.synthesis.domain

data class HubSavingAssociation(
    val label: String?,
    val balance: Double?,
    val accounts: List<HubSavingAccount>
)
