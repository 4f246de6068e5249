/*
 * Finds one document by id in its category's list for a year and downloads its PDF. The statement,
 * contract or advice interactor supplies the list. The matching document is mapped into the
 * archive document entity and wrapped in a configuration with no KPI id. Its bpf flag then picks
 * the file repository or the archive repository, and the resulting file is paired with the
 * contract label as its title. An id absent from the list, a null list, or a
 * DocumentDownloadException each give null.
 */
package fr.lorveto.demat.docsstmts.viewer.domain

import fr.lorveto.core.entity.document.DocumentPdfConfiguration
import fr.lorveto.core.interactors.demat.DocumentDownloadException
import fr.lorveto.core.repository.document.DocumentArchiveRepository
import fr.lorveto.core.repository.document.DocumentFileRepository
import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListInteractor
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListInteractor
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListInteractor
import org.threeten.bp.Year

class PdfViewerInteractor(
    private val statementListInteractor: StatementListInteractor,
    private val contractListInteractor: ContractListInteractor,
    private val adviceListInteractor: AdviceListInteractor,
    private val pdfFetcherRepository: DocumentArchiveRepository,
    private val pdfBpfFetcherRepository: DocumentFileRepository,
    private val pdfConfigurationTransformer: DocumentMapper
) {
    /**
     * The `when` has no else branch, so a new category fails to compile until it gets a branch
     * here. fetchDocumentPdf reads the result with a safe call.
     */
    private fun listDocuments(year: Year, category: DocumentCategory) = when (category) {
        DocumentCategory.STATEMENTS -> statementListInteractor.getDocuments(year)
        DocumentCategory.CONTRACTS -> contractListInteractor.getDocuments(year)
        DocumentCategory.ADVICES -> adviceListInteractor.getDocuments(year)
    }

    /**
     * Fetch the pdf document for a given document id
     *
     * @return the pdf document, or null if it is not found or cannot be fetched
     */
    fun fetchDocumentPdf(idDoc: String, category: DocumentCategory, year: Year) = listDocuments(year, category)
        ?.firstOrNull { it.id == idDoc }
        ?.let { document ->
            DocumentPdfConfiguration(
                document = with(pdfConfigurationTransformer) { document.toDocument() },
                idKpi = null
            ).let {
                // Only a failed download (DocumentDownloadException) is converted to null; any other exception still propagates
                // to the caller.
                try {
                    (if (document.bpf) {
                        // BPF documents are fetched with fetchFile on the file repository.
                        pdfBpfFetcherRepository.fetchFile(it)
                    } else {
                        // All other documents use exportFile on the archive repository.
                        pdfFetcherRepository.exportFile(it)
                    }).let { fileRef -> DocsStmtsPdf(fileRef, document.contractLabel) }
                } catch (e: DocumentDownloadException) {
                    // A failed download yields null, just as an unknown id does, so callers cannot
                    // tell the two cases apart.
                    null
                }
            }
        }
}
