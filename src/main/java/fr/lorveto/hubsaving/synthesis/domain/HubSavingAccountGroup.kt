/*
 * Domain level that holds savings categories, with a nullable label and balance.
 */
package fr.lorveto.hubsaving.synthesis.domain

data class HubSavingAccountGroup(
    val label: String?,
    val balance: Double?,
    val categories: List<HubSavingCategory>
)
