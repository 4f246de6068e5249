/*
 * Wraps the list of characteristic rows that are shown together.
 */
package fr.lorveto.lifeinsurance.infrastructure

data class CharacteristicsDisplayModel(
    val characteristics: List<CharacteristicDisplayModel>,
)
