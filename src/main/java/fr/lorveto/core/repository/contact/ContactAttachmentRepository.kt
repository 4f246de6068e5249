/*
 * Contract that turns an AttachmentConfiguration into a FileReference for the fetched attachment.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.AttachmentConfiguration
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.contact.AttachmentDownloadException
import fr.lorveto.core.interactors.contact.AttachmentFileException

interface ContactAttachmentRepository {
    /**
     * Failures are split between download and file errors, both declared in the contact
     * interactors package.
     */
    @Throws(AttachmentDownloadException::class, AttachmentFileException::class)
    fun fetchAttachment(attachmentConfiguration: AttachmentConfiguration): FileReference
}
