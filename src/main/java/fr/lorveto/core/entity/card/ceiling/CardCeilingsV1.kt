/*
 * Immutable value holding online and foreign availability flags plus one boolean for each of six
 * geographic zones.
 */
package fr.lorveto.core.entity.card.ceiling

data class CardCeilingsV1(
    val onlineAvailable: Boolean,
    val foreignAvailable: Boolean,
    val europeZone: Boolean,
    val africaZone: Boolean,
    val northAmericaZone: Boolean,
    val southAmericaZone: Boolean,
    val asiaZone: Boolean,
    val oceaniaZone: Boolean
)
