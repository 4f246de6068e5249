/*
 * Implements SignedContractRepository by ignoring the id and returning the bundled specimen PDF.
 * It reads the resource bytes, writes them through FileStorage under the same file name and wraps
 * the result as application/pdf.
 */
package fr.lorveto.econsentement.confirmation.repository

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.SignedContractRepository
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.ResourceHelper
import java.io.File
import java.io.IOException
import org.apache.commons.io.IOUtils

class SpecimenFileRepository(private val fileWriter: FileStorage):SignedContractRepository {
    override fun getSignedFile(id: String): FileReference {
        try {
            // The whole resource is read into memory, and use closes the stream before the bytes
            // are written.
            val file: File = fileWriter.writeFile(
                SPECIMEN_DOCUMENT_FILE_NAME,
                ResourceHelper.openResource(SPECIMEN_DOCUMENT_FILE_NAME).use { IOUtils.toByteArray(it) }
            )
            return FileReference("application/pdf", file)
        } catch (exception: IOException) {
            // An IOException from reading or writing is rethrown as SimpleNetworkException, so
            // callers see the same kind of error a network call would raise.
            throw SimpleNetworkException("get contract versionning not found")
        }

    }

    companion object {
        private const val SPECIMEN_DOCUMENT_FILE_NAME = "specimen.pdf"
    }

}
