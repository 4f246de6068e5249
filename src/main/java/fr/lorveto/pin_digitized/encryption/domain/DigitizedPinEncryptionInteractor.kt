/*
 * Fetches an encrypted PIN block for the current contract and decrypts it on the device. A fresh
 * RSA key pair is made on each call. The public half goes to the server through the repository.
 * The private half stays in memory and opens the returned block together with the kTA and kTK
 * values.
 */
package fr.lorveto.pin_digitized.encryption.domain

import android.util.Base64
import fr.lorveto.pin_digitized.ContractInfo
import fr.lorveto.pin_digitized.DigitizedPinEncryptedData
import fr.lorveto.pin_digitized.PinBlockDecryptor
import fr.lorveto.pin_digitized.encryption.data.DigitizedPinEncryptedParam
import fr.lorveto.pin_digitized.encryption.data.PinEncryptionRepository
import fr.lorveto.user.repository.UserCredentialsRepository

class DigitizedPinEncryptionInteractor(
    private val digitizedPinEncryptedRepository: PinEncryptionRepository,
    private val encryptionHelper: PinBlockDecryptor,
    private val inMemoryRepository: ContractInfo,
    private val instanceId: UserCredentialsRepository
) {

    fun buildDigitizedPinBlock(cardType: String): String? {
        val keys = encryptionHelper.generateRsaKeyPair()
        // NO_WRAP keeps the Base64 text on one line, so it fits in a single JSON string field.
        val publicKeyBytes = Base64.encode(keys.public.encoded, Base64.NO_WRAP)

        // If the repository returns null, run is skipped and the method returns null without
        // trying to decrypt.
        return digitizedPinEncryptedRepository.encryptPin(
            DigitizedPinEncryptedParam(
                inMemoryRepository.contractId,
                inMemoryRepository.reference,
                inMemoryRepository.scaToken,
                String(publicKeyBytes),
                instanceId.deviceId,
            )
        )?.run {
            // Card type and masked PAN come from local state, not from the server reply; only the
            // block and the two key values come from the response.
            encryptionHelper.decryptPin(
                DigitizedPinEncryptedData(
                    cardType = cardType,
                    maskedPan = inMemoryRepository.maskedPan,
                    pinBlock = pinBlock,
                    kta = kTA,
                    ktk = kTK,
                    privateKey = keys.private
                )
            )
        }
    }
}
