/*
 * Contract that fetches the file for a DocumentPdfConfiguration as a FileReference, with the same
 * signature shape as DocumentArchiveRepository.exportFile.
 */
package fr.lorveto.core.repository.document

import fr.lorveto.core.entity.document.DocumentPdfConfiguration
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.DocumentDownloadException

interface DocumentFileRepository {
    @Throws(DocumentDownloadException::class)
    fun fetchFile(configuration: DocumentPdfConfiguration): FileReference
}
