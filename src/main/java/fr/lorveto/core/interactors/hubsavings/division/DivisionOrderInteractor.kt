/*
 * Writes a chosen ordering type into the session account and maps the outcome to DivisionResult;
 * the bank and balance shortcuts both go through applyOrderType, which delegates the write to
 * OrderTypeUpdater.
 */
package fr.lorveto.core.interactors.hubsavings.division

import fr.lorveto.shared.entity.user.OrderingType
import fr.lorveto.shared.session.SessionStore

class DivisionOrderInteractor(
    private val sessionRepository: SessionStore
) {
    fun applyBankOrder(): DivisionResult = applyOrderType(OrderingType.BANK)

    fun applyBalanceOrder(): DivisionResult = applyOrderType(OrderingType.BALANCE)

    /**
     * Only SessionException becomes Failure; any other exception from the store reaches the
     * caller.
     */
    fun applyOrderType(orderType: OrderingType): DivisionResult = try {
        OrderTypeUpdater.setOrderType(sessionRepository, orderType)
        DivisionResult.Success
    } catch (e: SessionStore.SessionException) {
        DivisionResult.Failure
    }
}
