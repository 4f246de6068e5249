/*
 * Builds a new DocumentPdfInteractor on each call, from an archive repository and a file
 * repository passed to its constructor in that order.
 */
package fr.lorveto.android.common.demat

import fr.lorveto.core.interactors.demat.DocumentPdfInteractor
import fr.lorveto.core.repository.document.DocumentArchiveRepository
import fr.lorveto.core.repository.document.DocumentFileRepository

class DematInteractorFactory2 {

    fun provideDocumentPdfInteractor(
        documentPdfFetcherRepository: DocumentArchiveRepository,
        documentPdfBpfFetcherRepository: DocumentFileRepository
    ): DocumentPdfInteractor =
        DocumentPdfInteractor(
            documentPdfFetcherRepository,
            documentPdfBpfFetcherRepository
        )
}
