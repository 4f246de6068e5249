/*
 * Category of associations, with a nullable label, balance and weight.
 */
package fr.lorveto.hubsaving.synthesis.domain

data class HubSavingCategory(
    val label: String?,
    val balance: Double?,
    val weight: Double?,
    val associations: List<HubSavingAssociation>
)
