/*
 * Decodes Base64 content and writes the bytes under the given file name. Both failure paths end in
 * the same failure result.
 */
package fr.lorveto.aurore.pdf

import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.providers.FileReference
import java.io.IOException

class PdfRepository(
    private val base64Decoder: Base64Decoder,
    private val fileWriter: FileStorage,
) {
    fun decodeAndWrite(
        fileName: String,
        content: String,
        mimeType: String,
    ): PdfSaveResult =
        try {
            val pdf = base64Decoder.decode(content)
            // A null result means the content was not valid Base64, so nothing is written.
            if (pdf != null) {
                val file = fileWriter.writeFile(fileName, pdf)
                // The caller's mimeType becomes the reference's content type and is not checked
                // against the bytes.
                PdfSaveResult.Success(FileReference(contentType = mimeType, file = file))
            } else {
                PdfSaveResult.Failure
            }
        } catch (_: IOException) {
            PdfSaveResult.Failure
        }
}
