/*
 * Holds one map entry: its code, name, position and marker icon.
 */
package fr.lorveto.atmfinder.nearbyagencies.displaymodel

data class AgencyDisplayModel(
    val code: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val resIcon: MarkerIcon
)
