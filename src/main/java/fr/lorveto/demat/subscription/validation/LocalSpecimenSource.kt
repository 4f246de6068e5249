/*
 * Serves a PDF bundled with the app as the specimen. It opens the "specimen.pdf" resource, copies
 * its bytes into the injected FileStorage and wraps the written file in a FileReference with the
 * application/pdf media type.
 */
package fr.lorveto.demat.subscription.validation

import com.google.android.gms.common.util.IOUtils
import fr.lorveto.demat.subscription.validation.infrastructure.SpecimenSource
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.ResourceHelper
import java.io.IOException

class LocalSpecimenSource(
        private val fileWriter: FileStorage
) : SpecimenSource {

    /**
     * The param argument is ignored, so every call rewrites the same file name in the storage.
     */
    override fun fetchSpecimen(param: String) : FileReference {

        try {
            // A missing resource is turned into an IOException so that the single catch below
            // handles it the same way as a read or write failure.
            val legalNoticeFile = ResourceHelper.openResource( "specimen.pdf") ?: throw IOException("specimen.pdf")
            // use closes the resource stream once the bytes are written, even if writeFile throws.
            val file = legalNoticeFile.use { fileWriter.writeFile("specimen.pdf", IOUtils.toByteArray(it)) }
            return FileReference("application/pdf", file)
        } catch (e: IOException) {
            throw SimpleNetworkException("get contract versionning not found")
        }
    }

    companion object {
    }

}
