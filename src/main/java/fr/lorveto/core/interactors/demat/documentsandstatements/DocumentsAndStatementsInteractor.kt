/*
 * Provides month-grouped document lists and file loading for documents and statements. Date-ranged
 * fetches first push the period into the shared DematInteractor, then ask it for one category or
 * for all three, so the update calls must come before the getters on that interactor. Documents
 * picked from those grouped lists are found by id and wrapped in a DocumentPdfConfiguration, which
 * loadDocumentFile routes to the BPF or the regular PDF loader. A separate path lists all
 * documents from the repository and groups them locally by month, newest first.
 */
package fr.lorveto.core.interactors.demat.documentsandstatements

import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentByMonth
import fr.lorveto.core.entity.document.DocumentPdfConfiguration
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.DematException
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor
import fr.lorveto.core.repository.document.DocumentCauseException
import fr.lorveto.core.repository.document.DocumentListRepository
import fr.lorveto.core.repository.document.DocumentMessageException
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import java.util.Date
import org.threeten.bp.LocalDate

open class DocumentsAndStatementsInteractor(private val sessionRepository: SessionStore,
                                            private val documentListRepository: DocumentListRepository,
                                            private val accountListInteractor: AccountsInteractor2,
                                            private val accountListDetailInteractor: AccountsInteractor,
                                            private val documentPdfInteractor: DocumentPdfInteractor,
                                            private val dematSearchInteractor: DematInteractor) {

    /**
     *
     * @param beginDate begin date
     * @param endDate end date
     * @return Statements en consultations sur une période
     */
    @Throws(DocumentMessageException::class, DocumentCauseException::class, BnpNetworkException::class)
    fun fetchDocuments(beginDate: LocalDate, endDate: LocalDate): List<DocumentByMonth> {

        dematSearchInteractor.updateEndDate(beginDate)
        dematSearchInteractor.updateBeginDate(endDate)

        // Only the advices category is returned here.
        return dematSearchInteractor.getAdvicesByMonth()
    }

    @Throws(BnpNetworkException::class)
    fun fetchAllDocuments(beginDate: LocalDate, endDate: LocalDate): List<DocumentByMonth> {

        dematSearchInteractor.updateEndDate(beginDate)
        dematSearchInteractor.updateBeginDate(endDate)

        // Each category is fetched in its own try, so a network failure in one yields an empty
        // part instead of failing the whole call. The parts are concatenated as statements, then
        // contracts, then advices, without merging months, so one month can appear up to three
        // times.
        return try {
            dematSearchInteractor.getStatementsByMonth()
        } catch (ex: BnpNetworkException) {
            emptyList<DocumentByMonth>()
        } +
                try {
                    dematSearchInteractor.getContractsByMonth()
                } catch (ex: BnpNetworkException) {
                    emptyList<DocumentByMonth>()
                } +
                try {
                    dematSearchInteractor.getAdvicesByMonth()
                } catch (ex: BnpNetworkException) {
                    emptyList<DocumentByMonth>()
                }
    }

    @Throws(DocumentMessageException::class, DocumentCauseException::class, BnpNetworkException::class)
    fun fetchStatements(beginDate: LocalDate, endDate: LocalDate):List<DocumentByMonth>{

        dematSearchInteractor.updateEndDate(beginDate)
        dematSearchInteractor.updateBeginDate(endDate)

        // This call returns the contracts category from the search interactor.
        return dematSearchInteractor.getContractsByMonth()
    }
    @Throws(DocumentCauseException::class)
    fun findDocumentById(listDocument: List<DocumentByMonth>, documentId: String): DocumentPdfConfiguration {
        // Flattens all month groups in order and takes the first document with the given id, so
        // with duplicate ids the one in the earliest group wins. The second configuration argument
        // is always null here.
        listDocument.flatMap { groupByDate -> groupByDate.documents.filter { it.id == documentId } }.firstOrNull()?.
                let { return DocumentPdfConfiguration(it, null) }

        // Reached only when no document matches, including when the list is empty, and the cause
        // carries no message.
        throw DocumentCauseException(Throwable())
    }

    @Throws(DematException::class)
    open fun loadDocumentFile(configuration: DocumentPdfConfiguration): FileReference =
            if (configuration.document.isBpf) {
                documentPdfInteractor.loadBpfDocumentPdf(configuration)
            } else {
                documentPdfInteractor.loadDocumentPdf(configuration)
            }

    @Throws(DocumentCauseException::class, DocumentMessageException::class)
    fun fetchGroupedDocuments(): List<DocumentByMonth> {
        // An empty repository result is treated as an error, so groupByDate is never called with
        // an empty list from here.
        val documentList: List<Document> = documentListRepository.fetchList().takeIf { it.isNotEmpty() }
                ?: throw DocumentMessageException("document list is empty")
        return groupByDate(documentList)
    }

    @Throws(DocumentMessageException::class, DocumentCauseException::class, BnpNetworkException::class)
    fun fetchBankDocuments(beginDate: LocalDate, endDate: LocalDate): List<DocumentByMonth> {

        dematSearchInteractor.updateEndDate(beginDate)
        dematSearchInteractor.updateBeginDate(endDate)

        // Only the statements category is returned here.
        return dematSearchInteractor.getStatementsByMonth()
    }



    /**
     * Groups by the first day of the month, then sorts groups and the documents inside each group newest
     * first.
     */
    open fun groupByDate(documentList: List<Document>): List<DocumentByMonth> {
        // Example: documents dated the 3rd and 20th of one month and the 5th of the next give two
        // groups keyed on each 1st, the later month first. Within the earlier month the 20th comes
        // before the 3rd, and documents with equal dates keep their input order because sortedWith
        // is stable.
        return documentList
                .groupBy { document -> document.date.withDayOfMonth(1) }
                .map { (documentDate: LocalDate, documentUngroupedList: List<Document>) ->
                            DocumentByMonth(
                                    date = documentDate,
                                    documents = documentUngroupedList.sortedWith(DocumentDateComparator())
                            )
                        }
                .sortedWith(GroupDateComparator())
    }

    /**
     * Nullable, passing through whatever the session store holds.
     */
    fun getLastLoginDate(): Date?{
        return sessionRepository.loginDate
    }


    /**
     * The arguments are swapped in compareValues so later months sort first.
     */
    private class GroupDateComparator : Comparator<DocumentByMonth> {

        override fun compare(o1: DocumentByMonth, o2: DocumentByMonth): Int = compareValues(o2.date, o1.date)
    }

    /**
     * The same reversal applies to individual document dates, giving newest first.
     */
    private class DocumentDateComparator : Comparator<Document> {

        override fun compare(o1: Document, o2: Document): Int = compareValues(o2.date, o1.date)
    }
}
