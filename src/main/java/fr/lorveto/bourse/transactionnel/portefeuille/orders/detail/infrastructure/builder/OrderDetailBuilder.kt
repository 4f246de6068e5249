/*
 * Assembles the list of detail rows shown for a portfolio order: two fixed header rows built here,
 * followed by whatever rows the injected items builder produces for the same order, wrapped in one
 * view model.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.PortfolioOrderDetail
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailItemViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.PortfolioOrderDetailsViewModel
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer

class OrderDetailBuilder(
    private val resources: Resources,
    private val localDateTimeFromEpochTransformer: LocalDateTimeFromEpochTransformer,
    private val dateFormatter: DateFormatter,
    private val additionalBuilder: OrderDetailItemsBuilder
) {

    fun build(orderDetail: PortfolioOrderDetail): PortfolioOrderDetailsViewModel {
        // The epoch record date is first converted to a date-time, then formatted with hour and
        // minute through the nullable-aware formatter.
        val headerViewModels = listOf(
            OrderDetailItemViewModel(
                label = resources.getString(R.string.order_detail_reference),
                value = orderDetail.orderDetails.orderReference
            ),
            OrderDetailItemViewModel(
                label = resources.getString(R.string.order_detail_registration_date),
                value = dateFormatter.formatDateWithHourMinuteNullable(
                    localDateTimeFromEpochTransformer.transform(orderDetail.orderDetails.recordDate)
                )
            )
        )
        val otherViewModels = additionalBuilder.buildViewModels(orderDetail)

        // Concatenation keeps the reference and registration date rows first, ahead of every row
        // from the items builder.
        val orderDetailViewModels = headerViewModels + otherViewModels
        return PortfolioOrderDetailsViewModel(orderDetailViewModels)
    }
}
