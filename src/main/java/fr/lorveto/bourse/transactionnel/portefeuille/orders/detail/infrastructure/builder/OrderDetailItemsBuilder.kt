/*
 * Builds the ordered list of label/value rows shown in an order detail. buildViewModels always
 * starts with one amount or quantity row. It then appends execution rows or cancellation rows
 * depending on the order status, through addExecutionItems and addCancellationItems, which both
 * write into the same mutable list. Dates are converted with toLong, passed through
 * localDateFromEpochTransformer and shown in a short format with a two-digit year.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.PortfolioOrderDetail
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailItemViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer

class OrderDetailItemsBuilder(
    private val resources: Resources,
    private val localDateFromEpochTransformer: LocalDateFromEpochTransformer,
    private val quantityValueBuilder: OrderAmountFormatter2,
    private val amountValueBuilder: StatusCurrencyFormatter,
    private val labelByStatusBuilder: OrderStatusLabels,
    private val dateFormatter: DateFormatter
) {

    /**
     * For example, a PARTIAL_EXECUTED order with an execution payload but no dates gives 1 + 4 = 5
     * rows. An EXECUTED order with both dates gives 1 + 6 = 7 rows. Any status other than the four
     * checked below gives only the first row.
     */
    fun buildViewModels(orderDetail: PortfolioOrderDetail): List<OrderDetailItemViewModel> {
        val items = mutableListOf<OrderDetailItemViewModel>()

        // When withBondStatus is true the first row is an amount labelled by primaryLabel;
        // otherwise it is a quantity labelled by secondaryLabel.
        if (orderDetail.withBondStatus) {
            items.add(
                OrderDetailItemViewModel(
                    label = resources.getString(
                        R.string.order_detail_amount_by_status,
                        labelByStatusBuilder.primaryLabel(orderDetail.orderStatus)
                    ),
                    value = amountValueBuilder.formatStatusCurrency(
                        orderDetail.orderStatus,
                        orderDetail.orderDetails
                    )
                )
            )
        } else {
            items.add(
                OrderDetailItemViewModel(
                    label = resources.getString(
                        R.string.order_detail_quantity_by_status,
                        labelByStatusBuilder.secondaryLabel(orderDetail.orderStatus)
                    ),
                    value = quantityValueBuilder.formatAmount(
                        orderDetail.orderStatus,
                        orderDetail.orderDetails
                    )
                )
            )
        }

        // The two execution statuses and the two cancellation statuses do not overlap, so at most
        // one of these groups is appended.
        if (orderDetail.orderStatus == OrderStatus.EXECUTED || orderDetail.orderStatus == OrderStatus.PARTIAL_EXECUTED) {
            addExecutionItems(orderDetail, items)
        }

        if (orderDetail.orderStatus == OrderStatus.WAITING_CANCEL || orderDetail.orderStatus == OrderStatus.CANCEL) {
            addCancellationItems(orderDetail, items)
        }
        // Returns a read-only copy, so callers cannot add to the working list.
        return items.toList()
    }

    /**
     * Adds nothing when executedSingle is null. The Boolean? result is the last expression of the
     * let block, the add for the value date, so it is null whenever that date is missing;
     * buildViewModels ignores it. Rows go in this order: price, gross amount, fees, optional
     * execution date, debit, optional value date.
     */
    fun addExecutionItems(
        orderDetail: PortfolioOrderDetail,
        viewModels: MutableList<OrderDetailItemViewModel>
    ): Boolean? = orderDetail.orderDetails.executedSingle?.let {
        viewModels.add(
            OrderDetailItemViewModel(
                label = resources.getString(R.string.order_detail_running),
                value = formatAmount(it.executionPrice)
            )
        )
        viewModels.add(
            OrderDetailItemViewModel(
                label = resources.getString(R.string.order_detail_total_gross),
                value = formatAmount(it.executedGrossAmount)
            )
        )
        viewModels.add(
            OrderDetailItemViewModel(
                label = resources.getString(R.string.order_detail_fee_amount),
                value = formatAmount(it.executedFeesAmount)
            )
        )
        it.executionDate?.let { executionDate ->
            viewModels.add(
                OrderDetailItemViewModel(
                    label = resources.getString(R.string.order_detail_execution_date),
                    value = dateFormatter.formatShortDateYearTwoDigits(
                        localDateFromEpochTransformer.transform(
                            executionDate.toLong()
                        )
                    )
                )
            )
        }
        // A fully executed order shows the net amount debited, while a partial execution shows the
        // checkAccount value instead.
        viewModels.add(
            OrderDetailItemViewModel(
                label = resources.getString(R.string.order_detail_debit),
                value = if (orderDetail.orderStatus == OrderStatus.EXECUTED)
                    formatAmount(it.executedNetAmount) else orderDetail.orderDetails.checkAccount
            )
        )
        it.valueDate?.let { valueDate ->
            viewModels.add(
                OrderDetailItemViewModel(
                    label = resources.getString(R.string.order_detail_value_date),
                    value = dateFormatter.formatShortDateYearTwoDigits(
                        localDateFromEpochTransformer.transform(
                            valueDate.toLong()
                        )
                    )
                )
            )
        }
    }

    /**
     * Adds nothing when awaitingCancellationCancelledSingle is null. The reference row and the
     * date row are each added only when their value is present, with the reference first. As in
     * addExecutionItems, the Boolean? result comes from the last let and is not used.
     */
    fun addCancellationItems(
        orderDetail: PortfolioOrderDetail,
        viewModels: MutableList<OrderDetailItemViewModel>
    ): Boolean? = orderDetail.orderDetails.awaitingCancellationCancelledSingle?.let { cancellationInfo ->
        cancellationInfo.cancellationReference?.let {
            viewModels.add(
                OrderDetailItemViewModel(
                    label = resources.getString(R.string.order_detail_cancellation_ref),
                    value = it
                )
            )
        }
        // The label depends on status: WAITING_CANCEL gets the waiting-cancellation date label,
        // and CANCEL gets the cancellation execution date label.
        cancellationInfo.cancellationRecordDate?.let {
            viewModels.add(
                OrderDetailItemViewModel(
                    label = if (orderDetail.orderStatus == OrderStatus.WAITING_CANCEL)
                        resources.getString(R.string.order_detail_waiting_cancellation_date)
                    else
                        resources.getString(R.string.order_detail_cancellation_execution_date),
                    value = dateFormatter.formatShortDateYearTwoDigits(
                        localDateFromEpochTransformer.transform(it.toLong())
                    )
                )
            )
        }
    }
}
