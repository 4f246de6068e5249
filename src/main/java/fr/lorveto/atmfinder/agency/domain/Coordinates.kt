/*
 * Holds latitude and longitude as BigDecimal values, keeping exact decimal digits.
 */
package fr.lorveto.atmfinder.agency.domain

import java.math.BigDecimal

data class Coordinates(
    val latitude: BigDecimal,
    val longitude: BigDecimal
)
