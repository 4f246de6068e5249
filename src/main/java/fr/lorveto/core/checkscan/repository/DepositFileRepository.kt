package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.entity.checkscan.DepositCaptured
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository interface for deposit file operations.
 */
interface DepositFileRepository {
    /**
     * Uploads a deposit file to the server.
     * @param depositFilePath The file path of the deposit file to upload
     * @return DepositCaptured for the uploaded file
     * @throws BnpNetworkException if the upload fails
     */
    @Throws(BnpNetworkException::class, ValidationException::class)
    fun uploadDepositFile(depositFilePath: String): DepositCaptured

    /**
     * Parses a formatted amount string into an integer.
     *
     * @param amount The formatted amount string
     * @return The amount as an integer
     */
    fun parseAmount(amount: String): Int
}
