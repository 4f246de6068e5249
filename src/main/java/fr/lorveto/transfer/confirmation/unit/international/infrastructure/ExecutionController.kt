/*
 * Forwards the execute and close actions to TransferConfirmationInteractor and keeps no state:
 * execute calls handleExecutionResult, close calls handleSecurityCheckResult.
 */
package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationInteractor

class ExecutionController(private val executionInteractor: TransferConfirmationInteractor) {

    fun execute() {
        executionInteractor.handleExecutionResult()
    }

    fun close() {
        executionInteractor.handleSecurityCheckResult()
    }
}
