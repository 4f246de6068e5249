package fr.lorveto.pin_digitized.encryption.data

import fr.lorveto.pin_digitized.encryption.domain.DigitizedPinEncryptedResponse

/**
 * Maps the JSON response to the domain model: kTA becomes wrappedKeyA and kTK becomes wrappedKeyB.
 * The pin block is passed through unchanged.
 */
object PinEncryptedResponseMapper : (JsonDigitizedPinEncryptedResponse) -> DigitizedPinEncryptedResponse {

    override fun invoke(encryptedResponse: JsonDigitizedPinEncryptedResponse): DigitizedPinEncryptedResponse {
        return DigitizedPinEncryptedResponse(
            wrappedKeyA = encryptedResponse.kTA,
            wrappedKeyB = encryptedResponse.kTK,
            pinBlock = encryptedResponse.pinBlock
        )
    }

}
