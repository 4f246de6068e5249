/*
 * Copies the classpath resource mock_image.jpg into storage through FileStorage under the same
 * name. It returns the result as a FileReference tagged with the content type given to the
 * constructor, and I/O failures surface as VerificationRepositoryException.
 */
package fr.lorveto.bellaren.mock

import fr.lorveto.core.interactors.checkscan.scan.verification.VerificationRepositoryException
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.providers.FileReference
import java.io.IOException
import org.apache.commons.io.IOUtils

class MockImageProvider(private val fileWriter: FileStorage,
                        private val contentType: String) {

    @Throws(VerificationRepositoryException::class)
    private fun loadImageFile(
        contentType: String,
        src: String,
        dst: String
    ): FileReference {
        val inputStream = MockImageProvider::class.java.classLoader?.getResourceAsStream(src)
        try {
            val outputFile = fileWriter.writeFile(dst, IOUtils.toByteArray(inputStream))
            return FileReference(
                contentType,
                outputFile
            )
        } catch (ie: IOException) {
            throw VerificationRepositoryException(ie)
        } finally {
            // Runs on success and on failure alike, so the resource stream is released even when
            // writing throws; closeQuietly swallows any error from closing.
            IOUtils.closeQuietly(inputStream)
        }
    }

    fun createMockImage(): FileReference = loadImageFile(contentType, "mock_image.jpg", "mock_image.jpg")
}
