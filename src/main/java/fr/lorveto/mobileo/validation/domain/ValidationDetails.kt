package fr.lorveto.mobileo.validation.domain

/**
 * The references that the Mobileo subscription's validation returns: product contract, contract
 * and the signing process.
 */
data class ValidationDetails(
    val idProductContract: String,
    val idContract: String,
    val idProcessGCC: String
)
