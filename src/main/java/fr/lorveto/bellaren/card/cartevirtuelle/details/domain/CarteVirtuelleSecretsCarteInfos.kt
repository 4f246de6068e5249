package fr.lorveto.bellaren.card.cartevirtuelle.details.domain

/**
 * Holds the card number and cryptogram returned by the secrets call.
 */
data class CarteVirtuelleSecretsCarteInfos(
    val primaryAccountNumber: String,
    val cryptogram: String
)
