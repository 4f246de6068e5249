/*
 * Lists six zones, one for each zone boolean in the ceiling classes.
 */
package fr.lorveto.core.entity.card.ceiling

enum class CeilingZone {
    EUROPE, AFRICA, ASIA, NORTH_AMERICA,SOUTH_AMERICA, OCEANIA
}
