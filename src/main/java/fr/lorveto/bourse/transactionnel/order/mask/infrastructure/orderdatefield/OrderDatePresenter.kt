/*
 * Prepares order-date data for the order mask view through a DateFormatter: a date range built
 * from epoch-millisecond bounds, threshold and limit dates as short strings, and validities mapped
 * to view models.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.orderdatefield

import fr.lorveto.bourse.transactionnel.order.mask.domain.Validity
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.toValidityViewModels
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderMaskView
import fr.lorveto.shared.android.formatter.DateFormatter

class OrderDatePresenter(private val view: OrderMaskView, private val dateFormatter: DateFormatter) {

    /**
     * Year, month and day all come from min, so the initial date is the earliest bound; min is
     * converted three times, once for each part.
     */
    fun showDateRange(min: Long, max: Long) {
        view.showOrderDateField(InitDateViewModel(
                dateFormatter.fromEpochMillis(min).year,
                dateFormatter.fromEpochMillis(min).monthValue,
                dateFormatter.fromEpochMillis(min).dayOfMonth,
                min,
                max
        ))
    }

    /**
     * Refreshing only hides the order date; nothing is recalculated here.
     */
    fun refresh() {
        view.hideOrderDate()
    }

    fun showDate(date: org.threeten.bp.LocalDate) {
        view.showThreshold(dateFormatter.formatSmallDate(date))
    }

    fun showMinDate(date: org.threeten.bp.LocalDate) {
        view.showLimit(dateFormatter.formatSmallDate(date))
    }

    fun showValidities(validities: List<Validity>) {
        view.showValidities(validities.toValidityViewModels())
    }

}
