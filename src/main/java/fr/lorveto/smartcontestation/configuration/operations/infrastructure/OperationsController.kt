/*
 * Forwards user actions on the operations screen to the interactor: a full reload, the next page,
 * and selection changes.
 */
package fr.lorveto.smartcontestation.configuration.operations.infrastructure

import fr.lorveto.smartcontestation.common.repository.ContestationItem
import fr.lorveto.smartcontestation.configuration.operations.interactor.OperationsInteractor
import java.math.BigDecimal

class OperationsController(
        private val interactor: OperationsInteractor
) {
    fun loadOperations() {
        interactor.reload()
    }

    fun loadMore() {
        interactor.loadMore()
    }

    /**
     * Amount and type are wrapped into a ContestationItem, which is passed with the code and the
     * selection flag.
     */
    fun updateOperation(operationCode: String, isSelected: Boolean, amount: BigDecimal, type: OperationType) {
        interactor.updateSelection(operationCode, isSelected, ContestationItem(amount, type))
    }
}
