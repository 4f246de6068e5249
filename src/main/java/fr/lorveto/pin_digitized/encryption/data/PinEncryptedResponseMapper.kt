package fr.lorveto.pin_digitized.encryption.data

import fr.lorveto.pin_digitized.encryption.domain.DigitizedPinEncryptedResponse

/**
 * Maps the JSON response to the domain model: kTA, kTK and the pin block are copied unchanged.
 */
object PinEncryptedResponseMapper : (JsonDigitizedPinEncryptedResponse) -> DigitizedPinEncryptedResponse {

    override fun invoke(encryptedResponse: JsonDigitizedPinEncryptedResponse): DigitizedPinEncryptedResponse {
        return DigitizedPinEncryptedResponse(
            kTA = encryptedResponse.kTA,
            kTK = encryptedResponse.kTK,
            pinBlock = encryptedResponse.pinBlock
        )
    }

}
