/*
 * One display row: a label, its shown value in name, and an optional description.
 */
package fr.lorveto.lifeinsurance.infrastructure

data class CharacteristicDisplayModel(
    val label: String,
    val name: String,
    val description: String?,
)
