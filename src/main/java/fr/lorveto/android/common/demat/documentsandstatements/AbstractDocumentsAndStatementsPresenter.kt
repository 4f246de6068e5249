/*
 * Shared base for document and statement screens: it loads documents for a date range, and
 * subclasses supply the fetch and an optional header row. load checks the DEMAT flag, then
 * searches the calendar month of the last login date. loadDateFilters offers that date and the ten
 * years before it, and onDateSelected searches the whole year of a picked date. loadDocuments maps
 * the fetched months to list items and appends the header when hasHeader allows it. It then sends
 * an empty result, or one of three caught exception types, to the matching view call.
 */
package fr.lorveto.android.common.demat.documentsandstatements

import fr.lorveto.android.common.demat.search.DocumentViewModelMapper
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper
import fr.lorveto.android.common.demat.viewmodel.DematSearchButtonViewModel
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.document.DocumentByMonth
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor
import fr.lorveto.core.repository.document.DocumentCauseException
import fr.lorveto.core.repository.document.DocumentMessageException
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper
import org.threeten.bp.LocalDate

abstract class AbstractDocumentsAndStatementsPresenter(
    private val view: DocumentsAndStatementsView,
    protected val documentInteractor: DocumentsAndStatementsInteractor,
    private val errorPresenter: ErrorProvider,
    private val featureFlipper: FeatureFlipper,
    private val documentHelper: DocumentViewModelMapper,
    private val iconHelper: SearchDocTypeMapper,
    private val accountListDetailInteractor: AccountsInteractor
) : DocumentsAndStatementsPresenter {

    companion object {
        const val PAGE_SIZE = 8
    }

    override fun loadDateFilters() {
        val filters = mutableListOf<LocalDate>()
        val lastLogonDate = documentInteractor.getLastLoginDate()
        if (lastLogonDate != null) {
            val lastLoginDay = DateHelper.toLocalDate(lastLogonDate)
            filters.add(lastLoginDay)
            var temp = lastLoginDay
            // The loop runs ten times, so the list holds eleven dates, newest first. A login on 14
            // May of year Y gives 14 May of Y, then Y-1, down to Y-10.
            for (i in 10 downTo 1) {
                temp = temp.minusYears(1L)
                filters.add(temp)
            }
            view.showDateFilters(filters, iconHelper.getUserTypeLabel())
        } else {
            view.showNoDateRange()
        }
    }

    /**
     * The filters are years, so a selection is widened to the whole year of the selected date
     * before loading.
     */
    override fun onDateSelected(selectedDate: LocalDate) {
        val dateStart = selectedDate.with(org.threeten.bp.temporal.TemporalAdjusters.firstDayOfYear())
        val dateEnd = selectedDate.with(org.threeten.bp.temporal.TemporalAdjusters.lastDayOfYear())
        loadDocuments(dateStart, dateEnd)
    }

    /**
     * The header is appended after the document items, so it comes last. The same list object that
     * was passed in is changed and returned.
     */
    protected fun addHeaderViewModel(allViewModels: MutableList<DematSearchListItem>): List<DematSearchListItem> {
        if (hasHeader()) {
            allViewModels.add(DematSearchButtonViewModel(getHeaderTitle()))
        }

        return allViewModels
    }

    protected abstract fun getHeaderTitle(): String

    protected open fun hasHeader(): Boolean {
        return false
    }

    /**
     * Returns true when DEMAT is off, which means stop. The error is already shown, so callers
     * only need to return.
     */
    protected fun checkDematEnabled(): Boolean {
        if (!featureFlipper.isEnabled(FeatureFlag.DEMAT)) {
            view.showError(errorPresenter.authenticationError())
            return true
        }
        return false
    }

    protected fun loadDocuments(beginDateOfSearch: LocalDate, endDateOfSearch: LocalDate) {
        val docType = iconHelper.getUserTypeLabel()
        try {
            // calculate if user is Pro with Part account
            val hasPartAccount =
                    !accountListDetailInteractor.getPrivateAccounts().isEmpty()
            // The flag is passed unchanged as fetchDocuments' isProWithPartAccount; each subclass
            // decides what it affects.
            val documents = fetchDocuments(hasPartAccount, beginDateOfSearch, endDateOfSearch)
            val items = documentHelper.toViewModels(documents).toMutableList()
            val allViewModels = addHeaderViewModel(items)
            // When hasHeader is true the list always holds the header, so showNoDocuments is
            // reached only without a header or through the first catch.
            if (allViewModels.isEmpty()) {
                view.showNoDocuments(docType)
            } else {
                view.showDocuments(allViewModels, docType)
            }
        } catch (documentMessageException: DocumentMessageException) {
            // A message exception is treated as an empty result rather than an error. The other
            // two types go through ErrorProvider.toError, and any other exception propagates to
            // the caller.
            view.showNoDocuments(docType)
        } catch (e: DocumentCauseException) {
            view.showError(errorPresenter.toError(e))
        } catch (bnpNetworkException: BnpNetworkException) {
            view.showError(errorPresenter.toError(bnpNetworkException))
        }
    }

    protected abstract fun fetchDocuments(
        isProWithPartAccount: Boolean,
        beginDate: LocalDate,
        endDate: LocalDate
    ): List<DocumentByMonth>

    protected fun getEndDateOfSearch(serverLocalDate: LocalDate): LocalDate {
        return serverLocalDate.with(
            org.threeten.bp.temporal.TemporalAdjusters.lastDayOfMonth())
    }

    protected fun getBeginDateOfSearch(serverLocalDate: LocalDate): LocalDate {
        return serverLocalDate.with(
            org.threeten.bp.temporal.TemporalAdjusters.firstDayOfMonth())
    }

    override fun load() {
        if (checkDematEnabled()) {
            return
        }
        val lastLogonDate = documentInteractor.getLastLoginDate()
        if (lastLogonDate != null) {
            val serverLocalDate = DateHelper.toLocalDate(lastLogonDate)
            // The search covers the calendar month of the last login: a login on 14 March searches
            // 1 March to 31 March.
            val beginDateOfSearch = getBeginDateOfSearch(serverLocalDate)
            val endDateOfSearch = getEndDateOfSearch(serverLocalDate)
            loadDocuments(beginDateOfSearch, endDateOfSearch)
        } else {
            // With no last login date, load shows an error built from toError(null), whereas
            // loadDateFilters shows showNoDateRange.
            view.showError(this.errorPresenter.toError(null))
        }
    }
}
