/*
 * Serves a bundled specimen PDF as the contract file for any id. The resource specimen.pdf is read
 * fully into memory and copied into the attachment folder of the app cache directory.
 */
package fr.lorveto.bellaren.network.repository

import android.content.Context
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.ResourceHelper
import java.io.File
import java.io.IOException

class SpecimenPdfRepository(
    private val context: Context
) : ContractFileRepository {

    override fun getContractFile(@Suppress("UNUSED_PARAMETER") id: String): FileReference {
        val specimenFileName = "specimen.pdf"
        return try {
            val file = FileStorage(File(context.cacheDir, "attachment")).writeFile(
                specimenFileName,
                assetAsByteArray(specimenFileName)
            )
            FileReference(contentType = "application/pdf", file = file)
        } catch (e: IOException) {
            // An IOException from reading the resource or writing the file is rethrown as
            // SimpleNetworkException.
            throw SimpleNetworkException("get contract versionning not found")
        }
    }

    /**
     * use closes the resource stream once IOUtils has read it to the end.
     */
    private fun assetAsByteArray(fileName: String) = ResourceHelper.openResource(fileName).use { org.apache.commons.io.IOUtils.toByteArray(it) }

    companion object
}
