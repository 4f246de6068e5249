/*
 * Holds the shared logic of a date-range search screen: each date change pushes a new bound into
 * the DematInteractor and then reloads. load reads the session dates and their limits back from
 * the interactor and sends one DematSearchViewModel, with the title and subtitle from the
 * subclass, to SearchView2. Any BnpNetworkException from the interactor is turned into an
 * ErrorDisplayModel by the ErrorProvider and shown instead, so each call ends with either results
 * or an error on the view.
 */
package fr.lorveto.android.common.demat.search

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.android.common.demat.viewmodel.DematSearchDateViewModel
import fr.lorveto.android.common.demat.viewmodel.DematSearchRangeDateViewModel
import fr.lorveto.android.common.demat.viewmodel.DematSearchViewModel
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Subclasses supply only the title and subtitle. The interactor is left public, so subclasses can
 * reach the same instance that holds the session dates.
 */
abstract class BaseSearchPresenter(
        private val view: SearchView2,
        val interactor: DematInteractor,
        private val dateFormatter: DateFormatter,
        private val errorPresenter: ErrorProvider
) : SearchDateListener {

    override fun setBeginDate(date: LocalDate) {
        // The update and the reload share one try block, so a failed update skips the reload and
        // only the error is shown.
        try {
            interactor.updateEndDate(date)
            load()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    override fun setEndDate(date: LocalDate) {
        try {
            interactor.updateBeginDate(date)
            load()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    abstract fun getTitle(): String

    abstract fun getSubtitle(): String

    // Min and max dates are converted through the system default zone
    fun buildDateRange(beginDate: LocalDate, minDate: LocalDate, maxDate: LocalDate): DematSearchDateViewModel = DematSearchDateViewModel(
            beginDate.year,
            beginDate.monthValue,
            beginDate.dayOfMonth,
            minDate
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli(),
            maxDate
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli(),
            dateFormatter.formatSmallDate(beginDate)
    )

    /**
     * Rebuilds the whole model from the interactor on every call, so it reflects whatever dates
     * the last setter stored; buildDateRange makes one picker model for the start and one for the
     * end.
     */
    override fun load() {
        try {
            // Both session dates are read before anything is built, and a network failure from any
            // interactor call in this block goes to the catch below.
            val beginDate = interactor.sessionBeginDate
            val endDate = interactor.sessionEndDate
            view.showResults(DematSearchViewModel(
                    DematSearchRangeDateViewModel(
                            start = buildDateRange(beginDate, interactor.getEarliestBeginDate(), interactor.defaultEndDate),
                            end = buildDateRange(endDate, interactor.getEarliestEndDate(), interactor.defaultBeginDate)
                    ),
                    getSubtitle(),
                    getTitle()
            ))
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }

    }

}
