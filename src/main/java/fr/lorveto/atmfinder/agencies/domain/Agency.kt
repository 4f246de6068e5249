/*
 * Holds one agency's code, name and coordinates, kept as strings.
 */
package fr.lorveto.atmfinder.agencies.domain

data class Agency(
    val code: String,
    val name: String,
    val longitude: String,
    val latitude: String
)
