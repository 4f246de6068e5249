/*
 * Chooses which marker resource a map entry is drawn with.
 */
package fr.lorveto.atmfinder.nearbyagencies.displaymodel

enum class MarkerIcon {
    AGENCY_RES,
    ATM_RES
}
