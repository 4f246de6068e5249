package fr.lorveto.core.entity.soscard

/**
 * Where the device stands when a card problem is reported, in degrees.
 */
data class CardLocation(
    val latitude: Double,
    val longitude: Double
)
