/*
 * Stands in for deposit upload: it always reports ready and returns a fixed file name, ignoring
 * the photo bytes.
 */
package fr.lorveto.bellaren.repository.tessi.newdeposit

import fr.lorveto.core.checkscan.repository.PhotoUploader

class MockNewDepositRepository : PhotoUploader {
    override fun isReady(): Boolean = true

    override fun uploadPhoto(depositPhoto: ByteArray): String {
        return "mock_image.jpg"
    }

}
