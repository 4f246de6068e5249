/*
 * Loads the detail of the order currently selected in the portfolio, classifies it and hands it to
 * the presenter, or routes failures to the message interactors. loadOrderDetail fetches with the
 * selected reference and reference type; an empty result raises the technical message, while a
 * success goes through handleResult. Errors raise a blocking functional message and stop there,
 * whereas warnings show the warning and still present the data. Before presenting, the order type
 * and status are derived from the reference and raw fields, and an unrecognised status code falls
 * back to the technical message. reset is separate: it seeds the cancellation form from the
 * current selection and clears the screen.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.interactors

import fr.lorveto.bourse.transactionnel.order.cancel.CancelOrderForm
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderDetailsState
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.PortfolioOrderDetail
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderReferenceTypeBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderStatusBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository.OrderDetailRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository.OrderDetailResult
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository.PortfolioOrderDetailRequest
import fr.lorveto.shared.exhaustive

class OrderDetailInteractor(
    private val repository: OrderDetailRepository,
    private val orderCancellaionInMemoryRepository: CancelOrderForm,
    private val portfolioInMemoryRepository: PortfolioInMemoryRepository,
    private val orderReferenceTypeBuilder: OrderReferenceTypeBuilder,
    private val orderStatusBuilder: OrderStatusBuilder,
    private val presenter: OrderDetailPresenter,
    private val functionalMessageInteractor: ErrorInteractor,
    private val technicalMessageInteractor: DismissInteractor,
) {

    companion object {
        /**
         * This is the same string that OrderReferenceTypeBuilder treats as the bonds unit type, so
         * withBondStatus is true exactly when the unit type alone would classify the order as
         * bonds.
         */
        private const val BONDS_UNIT_TYPE = "Part ou Pourcentage"
    }

    private fun handleResult(result: OrderDetailsState) {
        when (result) {
            is OrderDetailsState.PortfolioOrderDetailsError -> functionalMessageInteractor.executeBlocking(
                result.errorType
            )
            is OrderDetailsState.PortfolioOrderDetailsWarning -> {
                // The warning is raised before presenting, and presentation uses the wrapped data
                // rather than the warning state itself.
                functionalMessageInteractor.executeWarning(result.warning)
                presentOrderDetail(result.data)
            }
            is OrderDetailsState.PortfolioOrderDetails -> presentOrderDetail(result)
        }
    }

    private fun presentOrderDetail(details: OrderDetailsState.PortfolioOrderDetails) {
        // The type is derived from the selection held in the portfolio repository, not from a
        // reference inside the fetched details.
        val orderType = orderReferenceTypeBuilder.resolveOrderType(
            orderReference = portfolioInMemoryRepository.selectedOrderReference,
            unitType = details.unitType
        )
        val status = orderStatusBuilder.parseOrderStatus(details.orderStatus)
        if (status != null) {
            val withBondStatus = details.unitType == BONDS_UNIT_TYPE
            presenter.present(
                PortfolioOrderDetail(
                    orderStatus = status,
                    orderFeaturesType = orderType,
                    orderDetails = details,
                    withBondStatus = withBondStatus
                )
            )
        } else {
            // A status code that OrderStatusBuilder does not recognise means nothing is presented.
            technicalMessageInteractor.execute()
        }
    }

    fun loadOrderDetail() {
        val result = repository.fetchOrderDetail(
            PortfolioOrderDetailRequest(
                orderReference = portfolioInMemoryRepository.selectedOrderReference,
                orderReferenceType = portfolioInMemoryRepository.selectedOrderReferenceType
            )
        )
        when (result) {
            is OrderDetailResult.Empty -> technicalMessageInteractor.execute()
            is OrderDetailResult.Success -> handleResult(result.orderResponseDetails)
        }.exhaustive
    }

    fun reset() {
        // The selected reference type is stored in the form's comment field.
        orderCancellaionInMemoryRepository.reference = portfolioInMemoryRepository.selectedOrderReference
        orderCancellaionInMemoryRepository.comment = portfolioInMemoryRepository.selectedOrderReferenceType
        presenter.showEmpty()
    }
}
