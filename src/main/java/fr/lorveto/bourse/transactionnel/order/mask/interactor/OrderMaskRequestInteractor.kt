/*
 * Fetches the order mask for the selected security and direction, and turns the outcome into
 * either an OrderMask or null. It shows the appropriate message through the error interactors
 * along the way. A technical failure or a blocking error yields null, a warning yields the order
 * after the warning is shown, and a plain mask is returned as is.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderMask
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderMaskState
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskRepository
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskRequest
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskResult

class OrderMaskRequestInteractor(
        private val orderMaskRemoteRepository: OrderMaskRepository,
        private val selectedValueRepository: OrderMaskInput,
        private val functionalMessageInteractor: ErrorInteractor,
        private val technicalMessageInteractor: DismissInteractor
) {
    fun loadOrderMask(securityAccountNumber: String?): OrderMask? {
        // The request carries the account number only when one is given; otherwise the variant
        // without it is sent. Both variants take the security code and direction from
        // OrderMaskInput, and always send ipoSwitchISIN as false.
        val result = if (securityAccountNumber != null) {
            orderMaskRemoteRepository.loadMask(
                    OrderMaskRequest.OrderMaskWithAccountNumber(
                            ipoSwitchISIN = false,
                            securityCode = selectedValueRepository.securityCode,
                            securityCodeType = ORDER_MASK_SECURITY_CODE_TYPE,
                            orderNature = selectedValueRepository.orderDirection.code,
                            securityAccountNumber = securityAccountNumber
                    )
            )
        } else {
            orderMaskRemoteRepository.loadMask(
                    OrderMaskRequest.OrderMaskWithoutAccountNumber(
                            ipoSwitchISIN = false,
                            securityCode = selectedValueRepository.securityCode,
                            securityCodeType = ORDER_MASK_SECURITY_CODE_TYPE,
                            orderNature = selectedValueRepository.orderDirection.code
                    )
            )
        }
        return handleResponse(result)
    }

    /**
     * Callers treat null as already handled, because every path that returns null shows a message
     * first.
     */
    private fun handleResponse(orderMask: OrderMaskResult): OrderMask? =
            when (orderMask) {
                is OrderMaskResult.Failure -> {
                    technicalMessageInteractor.execute()
                    null
                }
                is OrderMaskResult.Success<*> -> {
                    when (val orderMaskEntity = orderMask.orderTypeEntity) {
                        is OrderMaskState.OrderMaskWithWarning -> {
                            // A warning does not block the order: after the warning is displayed,
                            // the mask is still returned for use.
                            functionalMessageInteractor.executeWarning(orderMaskEntity.errorMessageType)
                            orderMaskEntity.order
                        }
                        is OrderMaskState.OrderMaskWithBlockingError -> {
                            // A blocking error shows its message and returns no mask, so the
                            // caller stops refreshing.
                            functionalMessageInteractor.executeBlocking(orderMaskEntity.errorMessageType)
                            null
                        }
                        is OrderMask -> {
                            orderMaskEntity
                        }
                    }
                }
            }

    companion object {
        /**
         * Sent as the securityCodeType of every mask request.
         */
        private const val ORDER_MASK_SECURITY_CODE_TYPE = "ISI"
    }

}
