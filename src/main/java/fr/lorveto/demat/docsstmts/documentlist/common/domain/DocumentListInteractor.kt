package fr.lorveto.demat.docsstmts.documentlist.common.domain

import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentListRepository
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentListResult
import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.Year

/**
 * Loads the documents of one category for a year and applies the in-memory
 * universe and account number filters.
 *
 * Subclasses provide:
 *  - [category] — which `familyType` this interactor keeps (R001/R002/R003)
 *  - [hasFilterableValues] — whether the year's documents take more than one account (or universe) value to filter on
 */
abstract class DocumentListInteractor(
    val documentListRepository: DocumentListRepository,
    val inMemoryFilterRepository: InMemoryFilterRepository,
    val sessionRepository: SessionStore
) {
    /** The `familyType` code this interactor filters in. */
    abstract val category: DocumentCategory

    abstract fun hasFilterableValues(year: Year?): Boolean

    /**
     * Load documents for [year] (defaults to login date's year), kept only
     * when their family code ([Document.funcCode]) matches this interactor's category.
     */
    fun getDocuments(year: Year?): List<Document>? {
        // With no year given and no login date in the session, there is no range to load, so the
        // answer is null.
        val effectiveYear = resolveYear(year) ?: return null
        val startDate = buildStartDate(effectiveYear)
        val endDate = buildEndDate(effectiveYear)

        // Any result other than Success gives null, not an empty list. Callers can tell a failed
        // load from a year with no documents.
        val documents = when (
            val result = documentListRepository.loadDocumentList(startDate, endDate)
        ) {
            is DocumentListResult.Success -> result.documentList
            else -> return null
        }

        val typeDocCode = category.code()
        // Keep only documents whose familyType equals this category's code, for example "R002" for
        // CONTRACTS. Everything else the repository returned is dropped.
        return documents.filter { it.funcCode == typeDocCode }
    }

    /**
     * Apply universe + account number filters; an empty filter kind lets
     * every document through.
     */
    fun filterDocuments(year: Year?): List<Document>? {
        val docs = getDocuments(year) ?: return null

        val universRawCodes = inMemoryFilterRepository.universFilters
        val accountNumbers = inMemoryFilterRepository.accountNumbers

        return docs.filter { doc ->
            val universOK = universRawCodes.isEmpty() || doc.universe in universRawCodes
            // This is plain list membership. A null account number passes only when no account
            // filter is set, or when the list itself holds null.
            val accountOK = accountNumbers.isEmpty() ||
                doc.accountNumber in accountNumbers
            universOK && accountOK
        }
    }

    /**
     * This counts every selected value, not the filter kinds. Two universes and one account give
     * 3.
     */
    fun activeFilterCount(): Int =
        inMemoryFilterRepository.universFilters.size +
            inMemoryFilterRepository.accountNumbers.size

    /** Year selector list: login year back to `loginYear - 10`. */
    fun getYears(): List<Year>? {
        val loginYear = sessionRepository.loginDate?.let {
            DateHelper.fromDate(it).year
        } ?: return null
        // Eleven years, newest first. A login year of 2024 gives 2024 down to 2014.
        return (loginYear downTo loginYear - 10).map { Year.of(it) }
    }

    fun resolveYear(year: Year?): Year? =
        year ?: sessionRepository.loginDate?.let {
            Year.of(DateHelper.fromDate(it).year)
        }

    fun clearFilters() {
        inMemoryFilterRepository.universFilters = emptyList()
        inMemoryFilterRepository.accountNumbers = emptyList()
    }

    fun buildStartDate(year: Year): LocalDate =
        LocalDate.of(year.value, Month.JANUARY, 1)

    fun buildEndDate(year: Year): LocalDate =
        LocalDate.of(year.value, Month.DECEMBER, 31)

    companion object
}
