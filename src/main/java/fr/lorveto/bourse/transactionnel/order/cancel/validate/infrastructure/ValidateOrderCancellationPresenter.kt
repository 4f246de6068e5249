/*
 * Turns a validated cancellation entity into display text and hands it to the view. The
 * cancellation date is formatted twice, once as a small date-time and once as an hour with
 * seconds. Both pieces go into a single format string resource, while the order reference passes
 * through unchanged.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.order.cancel.validate.domain.ValidateOrderCancellationEntity
import fr.lorveto.shared.android.formatter.DateFormatter

class ValidateOrderCancellationPresenter(
    private val view: ValidateOrderCancellationView,
    private val dateFormatter: DateFormatter,
    private val resources: Resources
) {

    fun presentCancellation(entity: ValidateOrderCancellationEntity) {
        val viewModel = ValidateOrderCancellationViewModel(
            resources.getString(
                BourseResourceIds.cancellationDateFormat,
                dateFormatter.formatSmallDateTime(entity.cancellationDate),
                dateFormatter.formatShortHourWithSeconds(entity.cancellationDate)
            ),
            entity.orderReference
        )
        view.display(viewModel)
    }
}
