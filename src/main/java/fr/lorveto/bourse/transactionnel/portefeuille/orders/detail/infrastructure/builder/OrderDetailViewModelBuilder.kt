/*
 * Turns a PortfolioOrderDetail into a PortfolioOrderDetailsViewModel, a flat list of label/value
 * rows whose labels come from Android string resources. buildDetails first adds four rows that
 * every order gets. It then switches on orderFeaturesType and hands the same mutable list to one
 * private helper, which appends rows specific to securities, bonds or funds. Optional fields
 * become rows only when present, and for some amounts only when above zero. Epoch-based dates and
 * times go through the injected transformers before the DateFormatter turns them into text.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.PortfolioOrderDetail
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailItemViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.PortfolioOrderDetailsViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderType
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer
import java.math.BigDecimal
import kotlin.collections.listOfNotNull

/**
 * Keeps no state between calls apart from its injected collaborators, so one instance can build
 * any number of detail lists.
 */
class OrderDetailViewModelBuilder(
    private val resources: Resources,
    private val localDateFromEpochTransformer: LocalDateFromEpochTransformer,
    private val localDateTimeFromEpochTransformer: LocalDateTimeFromEpochTransformer,
    private val dateFormatter: DateFormatter,
) {
    /**
     * Rows end up in the list in the order they are added here and in the chosen helper; any other
     * order type gets only the four common rows.
     */
    fun buildDetails(orderDetail: PortfolioOrderDetail): PortfolioOrderDetailsViewModel {

        val orderDetailsList = ArrayList<OrderDetailItemViewModel>()

        // A constructor call is never null, so listOfNotNull keeps all four rows. The currency
        // value is "%" only when quotationType is "PER" and the order is a bond. For example, a
        // bond with quotationType "PER" shows "%", a stock with a null currency shows "EUR", and a
        // fund with currency "USD" shows "USD".
        orderDetailsList.addAll(
            listOfNotNull(
                OrderDetailItemViewModel(
                    resources.getString(R.string.order_detail_negotiation_place),
                    orderDetail.orderDetails.negotiationPlace
                ),
                OrderDetailItemViewModel(
                    resources.getString(R.string.order_detail_value_type),
                    orderDetail.orderDetails.valueType
                ),
                OrderDetailItemViewModel(
                    resources.getString(R.string.order_detail_payment_terms),
                    orderDetail.orderDetails.paymentTerms
                ),
                OrderDetailItemViewModel(
                    resources.getString(R.string.order_detail_currency),
                    if (orderDetail.orderDetails.quotationType == "PER" && orderDetail.orderFeaturesType == OrderType.BONDS_TYPE) "%" else orderDetail.orderDetails.currency ?: "EUR"
                )
            )
        )

        // Each helper appends to orderDetailsList in place, and the Boolean they return is
        // discarded here.
        when (orderDetail.orderFeaturesType) {
            OrderType.SECURITIES_TYPE -> addSecurityDetails(orderDetailsList, orderDetail)
            OrderType.BONDS_TYPE -> addBondDetails(orderDetailsList, orderDetail)
            OrderType.FUNDS_TYPE -> addFundDetails(orderDetail, orderDetailsList)
            else -> Unit
        }
        return PortfolioOrderDetailsViewModel(orderDetailsList)
    }

    /**
     * Security rows: initial quantity, origin, optional validity date and order type, a threshold,
     * a limit, then check account and gross amount.
     */
    private fun addSecurityDetails(orderDetailsList: MutableList<OrderDetailItemViewModel>, orderDetail: PortfolioOrderDetail): Boolean {
        // Shows feeAmount's toString() without formatAmount, and falls back to NO_VALUE when
        // quantity or its feeAmount is null.
        orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_Initial_quantity), orderDetail.orderDetails.quantity?.feeAmount?.toString() ?: NO_VALUE))
        orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_order_origin), orderDetail.orderDetails.orderOrigin))
        orderDetail.orderDetails.validityDate?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_order_validity),
                dateFormatter.formatShortDateYearTwoDigits(localDateFromEpochTransformer.transform(it))))
        }
        orderDetail.orderDetails.orderType?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_order_type), it))
        }
        // A threshold with feeAmount of zero or less is dropped, so a zero threshold adds no row,
        // while a limit in this branch is shown whenever it is not null.
        orderDetail.orderDetails.threshold?.takeIf { it.feeAmount > BigDecimal(0) }?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_threshold),
                formatAmount(it)))
        }
        orderDetail.orderDetails.limit?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_limits), formatAmount(it)))
        }
        orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_check_account), orderDetail.orderDetails.checkAccount))
        // Gross is always the last row, and the method returns the result of that add.
        return orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_gross), formatAmount(orderDetail.orderDetails.grossAmount)))
    }

    /**
     * Bond rows follow the security layout, but the initial amount goes through formatAmount and
     * the limit is shown as a percentage.
     */
    private fun addBondDetails(orderDetailsList: MutableList<OrderDetailItemViewModel>, orderDetail: PortfolioOrderDetail): Boolean {
        orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_initial_amount),
            formatAmount(orderDetail.orderDetails.quantity)))
        orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_order_origin), orderDetail.orderDetails.orderOrigin))
        orderDetail.orderDetails.validityDate?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_order_validity),
                dateFormatter.formatShortDateYearTwoDigits(localDateFromEpochTransformer.transform(it))))
        }
        orderDetail.orderDetails.orderType?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_order_type), it))
        }
        // The limit row appears only when feeAmount is above zero and is shown as
        // format(feeAmount) followed by "%"; a limit of 0 gives no row.
        orderDetail.orderDetails.limit?.takeIf { it.feeAmount > BigDecimal(0) }?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_limits), format(it.feeAmount) + "%"))
        }
        orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_check_account), orderDetail.orderDetails.checkAccount))
        return orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_gross), formatAmount(orderDetail.orderDetails.grossAmount)))
    }

    /**
     * Fund rows start with the optional classification, tax category, manager, last value and hour
     * limit, and then the quantity, origin, check account and gross rows that are always added.
     */
    private fun addFundDetails(
        orderDetail: PortfolioOrderDetail,
        orderDetailsList: MutableList<OrderDetailItemViewModel>
    ): Boolean {
        orderDetail.orderDetails.classification?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_classification), it))
        }
        orderDetail.orderDetails.taxCategory?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_tax_category), it))
        }
        orderDetail.orderDetails.manager?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_manager), it))
        }
        orderDetail.orderDetails.lastValue?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_last_value),
                formatAmount(it)))
        }
        // hourLimit is read as an epoch date-time rather than a date, and only its hour is
        // formatted.
        orderDetail.orderDetails.hourLimit?.let {
            orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_hour_limits),
                dateFormatter.formatShortHourFrench(localDateTimeFromEpochTransformer.transform(it))))
        }
        orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_Initial_quantity),
            orderDetail.orderDetails.quantity?.feeAmount?.toString() ?: NO_VALUE))
        orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_order_origin), orderDetail.orderDetails.orderOrigin))
        orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_check_account), orderDetail.orderDetails.checkAccount))
        return orderDetailsList.add(OrderDetailItemViewModel(resources.getString(R.string.order_detail_gross),
            formatAmount(orderDetail.orderDetails.grossAmount)))
    }

    companion object {
        /**
         * Placeholder text for a quantity with no value.
         */
        private const val NO_VALUE = "-"
    }
}
