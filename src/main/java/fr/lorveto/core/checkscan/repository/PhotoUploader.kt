package fr.lorveto.core.checkscan.repository

import fr.lorveto.core.checkscan.ScanCallException
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Interface for photo upload operations.
 */
interface PhotoUploader {
    /**
     * Uploads a deposit photo.
     * @param depositPhoto The byte array of the photo to upload.
     * @return The result string of the upload.
     */
    @Throws(BnpNetworkException::class)
    fun uploadPhoto(depositPhoto: ByteArray): String

    /**
     * Checks if the upload service is ready.
     */
    @Throws(ScanCallException::class)
    fun isReady(): Boolean
}
