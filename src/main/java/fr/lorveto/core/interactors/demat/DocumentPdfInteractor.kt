/*
 * Loads a document file for a given configuration from one of two repositories.
 * DocumentsAndStatementsInteractor picks the method by the document's isBpf flag.
 */
package fr.lorveto.core.interactors.demat

import fr.lorveto.core.entity.document.DocumentPdfConfiguration
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.repository.document.DocumentArchiveRepository
import fr.lorveto.core.repository.document.DocumentFileRepository

open class DocumentPdfInteractor(
        private val documentPdfRepository: DocumentArchiveRepository,
        private val documentPdfBpfRepository: DocumentFileRepository) {

    /**
     * BPF documents go through fetchFile on the file repository.
     */
    @Throws(DematException::class)
    open fun loadBpfDocumentPdf(configuration: DocumentPdfConfiguration): FileReference =
            documentPdfBpfRepository.fetchFile(configuration)

    /**
     * Other documents are produced by exportFile on the archive repository.
     */
    @Throws(DematException::class)
    open fun loadDocumentPdf(configuration: DocumentPdfConfiguration): FileReference =
            documentPdfRepository.exportFile(configuration)
    
}
