/*
 * Reads the process id that the save-choices flow stores in loan state.
 */
package fr.lorveto.personalloan.validation.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState

class InMemoryProcessIdReader(
    private val inMemory: LoanState
) {
    fun readProcessId() = inMemory.processId
}
