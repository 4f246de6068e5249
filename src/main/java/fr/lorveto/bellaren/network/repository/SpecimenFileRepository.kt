/*
 * Serves a bundled specimen PDF in place of a downloaded contract and can copy it into the public
 * Downloads folder. getContractFile reads the resource into memory and writes it through
 * FileStorage as specimen.pdf, ignoring the id. deleteFile calls getContractFile first, so each
 * call writes the specimen again before copying it.
 */
package fr.lorveto.bellaren.network.repository

import android.os.Environment
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.ResourceHelper
import org.apache.commons.io.IOUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Contract file repository that always returns the specimen.pdf file.
 */
class SpecimenFileRepository(private val fileWriter: FileStorage) : ContractFileRepository2 {

    override fun deleteFile(id: String) {
        try {
            val file = getContractFile(id)
            val bytes = file.file.readBytes()
            // The copy is named contrat<id>.pdf, so the id only affects the file name in
            // Downloads.
            val newFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "contrat$id.pdf")
            val output = FileOutputStream(newFile)
            output.use { it.write(bytes) }
            output.close()
        } catch (e: IOException) {
            throw SimpleNetworkException("get contract versionning not found")
        } catch (e: UninitializedPropertyAccessException) {
            throw SimpleNetworkException("contract not downloaded yet")
        }
    }

    override fun getContractFile(id: String): FileReference {
        try {

            // use closes the resource stream once IOUtils has read it fully into a byte array.
            val fileContentBytes = ResourceHelper.openResource("specimen.pdf").use { IOUtils.toByteArray(it) }

            val file = fileWriter.writeFile("specimen.pdf", fileContentBytes)
            return FileReference("application/pdf", file)
        } catch (e: IOException) {
            throw SimpleNetworkException("get contract versionning not found")
        }
    }

    companion object
}
