/*
 * Stores an ordering type by replacing the session's account with a copy that differs only in
 * orderingType; setOrderType is the public entry and delegates to the private updateOrderType.
 */
package fr.lorveto.core.interactors.hubsavings.division

import fr.lorveto.shared.entity.user.OrderingType
import fr.lorveto.shared.session.SessionStore

object OrderTypeUpdater {
    private fun updateOrderType(sessionRepository: SessionStore, orderType: OrderingType) {
        with(sessionRepository) {
            // Exceptions from reading account or from setStatus are not caught here;
            // DivisionOrderInteractor catches SessionException.
            setStatus(account.copy(orderingType = orderType))
        }
    }

    fun setOrderType(sessionRepository: SessionStore, orderType: OrderingType) {
        updateOrderType(sessionRepository, orderType)
    }
}
