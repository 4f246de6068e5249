package fr.lorveto.core.entity.rib

/**
 * Holder of a RIB: name, street address and city, one per printed line.
 */
data class ClientInfo(
    val firstLine: String,
    val secondLine: String,
    val thirdLine: String
)
