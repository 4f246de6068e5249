/*
 * Models an order's detail in three states that a when over OrderDetailsState must cover. They are
 * the full PortfolioOrderDetails, the same details paired with a WarningAlert, or a BlockingAlert
 * alone. The warning variant wraps a complete PortfolioOrderDetails, so the same detail rendering
 * applies to both, with the warning shown in addition.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

/**
 * An order's detail as the bank answers it: the detail itself, the detail shown under a warning,
 * or a blocking error without the detail. Field names are those the detail screen's builders read;
 * amounts carry their currency, dates are epoch milliseconds.
 */
sealed class OrderDetailsState {

    /**
     * Non-null fields always carry a value. The nullable ones (currency, several codes, hourLimit,
     * validityDate, most amounts and the three status blocks) may be absent. Amounts are
     * SimpleOrderFeeAmount values, and the fee figures for the first and second years are always
     * present as FeesPerYear.
     */
    data class PortfolioOrderDetails(
        val unitType: String,
        val orderStatus: String,
        val orderStatusLabel: String,
        val securityName: String,
        val securityCode: String,
        val securityAccountNumber: String,
        val orderNatureLabel: String,
        val orderReference: String,
        val negotiationPlace: String,
        val valueType: String,
        val currency: String?,
        val paymentTerms: String,
        val recordDate: Long,
        val quotationType: String?,
        val orderOrigin: String,
        val checkAccount: String,
        val classification: String?,
        val taxCategory: String?,
        val manager: String?,
        val hourLimit: Long?,
        val validityDate: Long?,
        val orderType: String?,
        val isCancellable: Boolean,
        val feesFirstYear: FeesPerYear,
        val feesSecondYear: FeesPerYear,
        val threshold: OrderFeeAmount.SimpleOrderFeeAmount?,
        val quantity: OrderFeeAmount.SimpleOrderFeeAmount?,
        val grossAmount: OrderFeeAmount.SimpleOrderFeeAmount?,
        val lastValue: OrderFeeAmount.SimpleOrderFeeAmount?,
        val fallenQuantity: OrderFeeAmount.SimpleOrderFeeAmount?,
        val limit: OrderFeeAmount.SimpleOrderFeeAmount?,
        val estimatedFees: OrderFeeAmount.SimpleOrderFeeAmount?,
        val estimatedGlobalNetAmount: OrderFeeAmount.SimpleOrderFeeAmount?,
        val awaitingForExecutionSingle: AwaitingForExecutionSingle?,
        val executedSingle: ExecutedSingle?,
        val awaitingCancellationCancelledSingle: AwaitingCancellationCancelledSingle?,
        val feesEstimation: FeeEstimation
    ) : OrderDetailsState()

    /**
     * Reuses the full details unchanged and adds the alert beside them.
     */
    data class PortfolioOrderDetailsWarning(
        val warning: ErrorMessage.Alert.WarningAlert,
        val data: PortfolioOrderDetails
    ) : OrderDetailsState()

    /**
     * Carries no order data, only the blocking alert.
     */
    data class PortfolioOrderDetailsError(
        val errorType: ErrorMessage.Alert.BlockingAlert
    ) : OrderDetailsState()
}
