package fr.valtalia.gedeo.crosssell.domain

/**
 * Model defining the cross sell properties
 *
 */
data class GedeoCrossSell(
        val description: String,
        val image: String,
        val button: String,
        val buttonLink : String
)
