/*
 * Turns base64 text into a stored file wrapped as a FileReference. It returns null when the
 * decoder yields null or when decoding or writing throws IOException.
 */
package fr.lorveto.profile.financial.repository

import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.util.Base64Decoder
import java.io.IOException

class DocumentRepository internal constructor(
    private val base64Decoder: Base64Decoder,
    private val fileWriter: FileStorage
) {

    companion object {

        /**
         * Every decoded document is written under this single name.
         */
        private const val FILE_NAME = "profile_document"

    }

    fun decodeDocument(base64: String): FileReference? {
        return try {
            val decodedContent = base64Decoder.decodeBase64(base64)
            decodedContent?.let {
                val file = fileWriter.writeFile(FILE_NAME, it)
                // The MIME type is always PDF, whatever bytes were decoded.
                FileReference("application/pdf", file)
            }
        } catch (exception: IOException) {
            null
        }
    }

}
