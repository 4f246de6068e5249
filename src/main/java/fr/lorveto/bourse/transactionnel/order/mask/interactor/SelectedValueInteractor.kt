/*
 * Stores the chosen security code and order direction in the shared order input. The securityCode
 * is written before the valueOf lookup, so it stays set even if that lookup throws.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderSide
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput

class SelectedValueInteractor(val selectedValueRepository: OrderMaskInput) {

    fun selectSecurity(securityCode: String, orderNature: String) {
        selectedValueRepository.securityCode = securityCode
        selectedValueRepository.orderDirection = OrderSide.valueOf(orderNature)
    }
}
