/*
 * Downloads a message attachment and returns a FileReference to a stored copy of it.
 * fetchAttachment runs the inherited load, and transformToEntity turns the configuration and the
 * response into a file written through storage. A failed file write surfaces as
 * AttachmentFileException, and a BnpNetworkException raised by load surfaces as
 * AttachmentDownloadException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.AttachmentResponse
import fr.lorveto.core.entity.contact.AttachmentConfiguration
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.contact.AttachmentDownloadException
import fr.lorveto.core.interactors.contact.AttachmentFileException
import fr.lorveto.core.repository.contact.ContactAttachmentRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.IOException

/**
 * Downloads a message's attachment (ATTACHMENT) and writes it to [storage]; nothing is cached.
 */
class AttachmentRepository(
    dataSource: DataSource<AttachmentConfiguration, AttachmentResponse>,
    cacheManager: CacheManager,
    private val storage: FileStorage,
    exceptionLogger: ErrorReporter
) : DataRepository<AttachmentConfiguration, AttachmentResponse, FileReference>(dataSource, cacheManager, exceptionLogger),
    ContactAttachmentRepository {

    override fun buildCacheKey(param: AttachmentConfiguration): String? = null

    override fun transformToEntity(param: AttachmentConfiguration, response: AttachmentResponse): FileReference {
        val file = try {
            // The file name joins the id and the format, so attachmentId "123" with format "pdf"
            // gives "123.pdf", and a later download with the same id and format reuses that name.
            storage.writeFile(param.attachmentId + "." + param.format, response.attachmentByte)
        } catch (e: IOException) {
            throw AttachmentFileException(e)
        }
        // The response's Content-Type header takes precedence; when it is null, the format string
        // stands in, for example "pdf".
        return FileReference(response.headerContentType ?: param.format, file)
    }

    override fun fetchAttachment(attachmentConfiguration: AttachmentConfiguration): FileReference = try {
        load(attachmentConfiguration)
    } catch (e: BnpNetworkException) {
        throw AttachmentDownloadException(e)
    }
}
