/*
 * Drives a document search screen over accounts, advices, contracts and statements, keeping every
 * user choice in the shared DematSearchCriteria session. The date properties and update methods
 * derive begin and end bounds from one reference date, taken once from the accounts interactor,
 * and keep them within MAX_YEAR years of it. The fetch methods read the session's current period
 * and filters, query the matching repository, and group the results into months, newest month
 * first. findDocumentFile then looks up one document in those grouped results and loads its PDF.
 */
package fr.lorveto.core.interactors.demat

import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.entity.document.DocumentByMonth
import fr.lorveto.core.entity.document.DocumentPdfConfiguration
import fr.lorveto.core.entity.document.DocumentSearchConfiguration
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.DematSearchCriteria.DocumentType
import fr.lorveto.core.interactors.demat.DematSearchCriteria.ProductType
import fr.lorveto.core.repository.document.DocumentCauseException
import fr.lorveto.core.repository.document.DocumentGroupRepository
import fr.lorveto.core.repository.document.DocumentRepository
import fr.lorveto.core.repository.document.DocumentStatusRepository
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

open class DematInteractor(
    private val accountListDetailInteractor: AccountsInteractor,
    private val session: DematSearchCriteria,
    private val documentPdfInteractor: DocumentPdfInteractor,
    private val statementRepository: DocumentStatusRepository,
    private val contractSearchRepository: DocumentGroupRepository,
    private val adviceSearchRepository: DocumentRepository,
) {
    /**
     * Fetched on first access and reused afterwards, so every bound below uses the same reference
     * date; if getStartDate throws, Kotlin's lazy retries on the next access.
     */
    private val date by lazy { accountListDetailInteractor.getStartDate() }

    @get:Throws(BnpNetworkException::class)
    open val sessionBeginDate
        get() = session.resolveBeginDate(date)

    @get:Throws(BnpNetworkException::class)
    open val sessionEndDate
        get() = session.resolveEndDate(date)

    open val sessionAccounts: List<RawAccount>
        get() = session.accounts

    open val sessionDocumentCategories: List<ProductType>
        get() = session.productTypes

    open val sessionDocumentTypes: List<DocumentType>
        get() = session.documentTypes

    val documentTypeValues: Array<DocumentType>
        get() = DocumentType.values()

    fun selectAccounts(accountIds: List<String>) {
        // Replaces the whole selection, keeping the order of accountIds; ids that cannot be
        // resolved are dropped rather than failing the call.
        session.accounts = accountIds.mapNotNull {
            try {
                accountListDetailInteractor.getAccountById(it)
            } catch (e: NoSuchElementException) {
                // accounts that cannot be resolved are left out
                null
            } catch (e: BnpNetworkException) {
                // A network failure for one id is swallowed the same way, so the selection can end
                // up shorter than accountIds or empty.
                null
            }
        }
    }

    fun setDocumentTypes(types: List<DocumentType>) {
        session.documentTypes = types
    }

    fun setDocumentCategories(types: List<ProductType>) {
        session.productTypes = types
    }

    fun getAccounts(): List<RawAccount> =
        accountListDetailInteractor.getAccountsByTypeAndOwner(AccountCategory.ALL, null)

    @Throws(BnpNetworkException::class)
    open fun getEarliestBeginDate(): LocalDate =
        if (session.isDefaultPeriod) {
            // With reference date D, the earliest allowed begin in the default period is D minus
            // 10 years.
            date.minusYears(MAX_YEAR)
        } else {
            // One year before the current end, but never before the 10-year floor: an end of D
            // minus 3 years gives D minus 4 years, while an end of D minus 9.5 years is floored to
            // D minus 10 years.
            session.resolveEndDate(date)
                .minusYears(1)
                .coerceAtLeast(date.minusYears(MAX_YEAR))
        }

    @Throws(BnpNetworkException::class)
    open fun getEarliestEndDate(): LocalDate =
        if (session.isDefaultPeriod) {
            // Nine years back, one year after the earliest begin date, so a one-year window still
            // fits at the floor.
            date.minusYears(MAX_YEAR - 1L)
        } else {
            session.resolveBeginDate(date)
        }

    @Throws(BnpNetworkException::class)
    open fun updateBeginDate(newDate: LocalDate) {
        if (session.isDefaultPeriod) {
            // In the default period, the begin date becomes one year before newDate, floored at D
            // minus 10 years.
            session.chooseBeginDate(
                newDate
                    .minusYears(1)
                    .coerceAtLeast(date.minusYears(MAX_YEAR)),
            )
        }

        // Runs in both branches, so newDate is always passed to chooseEndDate.
        session.chooseEndDate(newDate)
    }

    @Throws(BnpNetworkException::class)
    open fun updateEndDate(newDate: LocalDate) {
        if (session.isDefaultPeriod) {
            // In the default period, the end date becomes one year after newDate, capped at the
            // reference date: newDate of D minus 6 months gives D.
            session.chooseEndDate(
                newDate
                    .plusYears(1)
                    .coerceAtMost(date),
            )
        }

        // Runs in both branches, so newDate is always passed to chooseBeginDate.
        session.chooseBeginDate(newDate)
    }

    @Throws(DocumentCauseException::class, DocumentDownloadException::class)
    fun findDocumentFile(results: List<DocumentByMonth>, id: String): FileReference {
        // Searches every month's documents and takes the first one whose id matches; no match
        // throws DocumentCauseException.
        val doc = results
            .map { it.documents }
            .flatten()
            .firstOrNull {
                it.id == id
            } ?: throw DocumentCauseException(Throwable())

        return (DocumentPdfConfiguration(document = doc, idKpi = null)).run {
            // The document's isBpf flag selects which loader produces the file.
            if (document.isBpf) {
                documentPdfInteractor.loadBpfDocumentPdf(this)
            } else {
                documentPdfInteractor.loadDocumentPdf(this)
            }
        }
    }

    @Throws(BnpNetworkException::class)
    fun getAdvicesByMonth(): List<DocumentByMonth> {
        val beginDate = session.resolveBeginDate(date)
        val endDate = session.resolveEndDate(date)
        // Groups are keyed on the first day of each month, so documents dated the 3rd and the 15th
        // share a group. Sorting before groupBy keeps each group newest first, because groupBy
        // preserves encounter order.
        return adviceSearchRepository.fetchDocuments(
            configuration = DocumentSearchConfiguration(
                beginDate = beginDate,
                endDate = endDate,
            ),
        )
            .sortedByDescending { it.date }
            .groupBy { it.date.withDayOfMonth(1) }
            .map { DocumentByMonth(it.key, it.value) }
            .sortedByDescending { it.date }
    }

    @Throws(BnpNetworkException::class)
    fun getContractsByMonth(): List<DocumentByMonth> {
        val beginDate = session.resolveBeginDate(date)
        val endDate = session.resolveEndDate(date)
        val map = contractSearchRepository.fetchGroupedDocuments(DocumentSearchConfiguration(beginDate, endDate))
        // A group is kept only if ALL is selected or its key is in session.documentTypes; an empty
        // selection keeps nothing.
        return map
            .filter { (key, _) -> session.documentTypes.let { type -> type.contains(DocumentType.ALL) || type.contains(key) } }
            .map { it.value }
            .flatten()
            .asSequence()
            .sortedByDescending { it.date }
            .groupBy { it.date.withDayOfMonth(1) }
            .map { DocumentByMonth(it.key, it.value) }
            .sortedByDescending { it.date }
    }

    @Throws(BnpNetworkException::class)
    fun getStatementsByMonth(): List<DocumentByMonth> {
        val beginDate = session.resolveBeginDate(date)
        val endDate = session.resolveEndDate(date)
        return statementRepository.fetchStatusGroups(
            DocumentSearchConfiguration(
                beginDate = beginDate,
                endDate = endDate,
            ),
        )
            .filter { (key, _) -> session.productTypes.let { type -> type.contains(ProductType.ALL) || type.contains(key) } }
            .map { it.value }
            .flatten()
            .asSequence()
            .sortedByDescending { it.date }
            .filter {
                // An empty account selection keeps every statement; otherwise a statement needs an
                // ibanCrypted equal to a selected account's accountId.
                session.accounts.isEmpty() ||
                    session.accounts.any { account -> account.accountId == (it.defaultAttributes?.ibanCrypted ?: true) }
            }
            .groupBy { it.date.withDayOfMonth(1) }
            .map { DocumentByMonth(it.key, it.value) }
            .sortedByDescending { it.date }
            .toList()
    }

    fun filterDocumentTypes(isBPF: Boolean): List<ProductType> =
        ProductType.values()
            .filterNot {
                // For isBPF true this drops types with isBPF false and isPart true; for false it
                // drops types with isBPF true and isPart false.
                it.isBPF != isBPF && it.isPart == isBPF
            }

    @get:Throws(BnpNetworkException::class)
    open val defaultBeginDate: LocalDate
        get() = if (session.isDefaultPeriod) {
            date
        } else {
            // One year after the current begin date, capped at the reference date.
            session.resolveBeginDate(date)
                .plusYears(1)
                .coerceAtMost(date)
        }

    @get:Throws(BnpNetworkException::class)
    open val defaultEndDate: LocalDate
        get() = if (session.isDefaultPeriod) {
            date
        } else {
            session.resolveEndDate(date)
        }

    companion object {
        /**
         * How many years before the reference date the period bounds may reach.
         */
        private const val MAX_YEAR = 10L
    }
}
