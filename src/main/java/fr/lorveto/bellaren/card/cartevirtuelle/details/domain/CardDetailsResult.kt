/*
 * Lists the states of a card details request. Success carries the card number and cryptogram, the
 * same-device keypass case carries an SCA id and an authentication type, and the other-device case
 * carries only the SCA id.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.domain

sealed class CardDetailsResult {
    data class Success(val carteInfos: CarteVirtuelleSecretsCarteInfos): CardDetailsResult()
    object Refresh : CardDetailsResult()
    object GenericError: CardDetailsResult()
    object RetryError: CardDetailsResult()
    object OldKeypassScreen: CardDetailsResult()
    data class KeypassSameDevice(val scaId: String, val typeAuthentication: String): CardDetailsResult()
    data class KeypassOtherDevice(val scaId: String): CardDetailsResult()
    object NonHolderError: CardDetailsResult()
    object Loading: CardDetailsResult()
}
