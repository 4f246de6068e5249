package fr.lorveto.bellaren.card.cartevirtuelle.details.domain

/**
 * Holds the card number and cryptogram returned by the secrets call.
 */
data class CarteVirtuelleSecretsCarteInfos(
    val primaryAccountNumber: String,
    val cryptogram: String
) {
    /** The copy shown once the delay has elapsed: the hidden card number and a placeholder cryptogram. */
    fun masked(hiddenCardNumber: String, placeholder: String) =
        copy(primaryAccountNumber = hiddenCardNumber, cryptogram = placeholder)
}
