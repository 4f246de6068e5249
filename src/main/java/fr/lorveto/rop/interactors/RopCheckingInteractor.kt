/*
 * Tracks which of an account's operations are checked, layering pending local check and uncheck
 * edits over the state returned by pastRopInteractor. Every query re-reads operations and applies
 * both pending sets through getOperationsChecked, so counts, dates and sums reflect unsaved edits.
 * submitChanges sends the edits to the repository and clears them only after that call returns.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationCheckingConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.OperationRepository
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class RopCheckingInteractor(
    private val operationCheckingRepository: OperationRepository,
    private val pastRopInteractor: RopInteractor
) {
    /**
     * Holds operations the user checked that are stored unchecked. Entries match by Operation
     * equality, so an entry only applies while the fetched operation stays equal. Neither set is
     * keyed by account.
     */
    private val checkedOperations = mutableSetOf<Operation>()
    private val uncheckedOperations = mutableSetOf<Operation>()

    @Throws(BnpNetworkException::class)
    fun hasOperations(accountId: String): Boolean = getOperationsChecked(accountId).any()

    fun countOperations(accountId: String): Int = getOperationsChecked(accountId).count()

    // Local, not yet submitted changes override the stored checked state
    @Throws(BnpNetworkException::class)
    fun getOperationsChecked(accountId: String): List<Operation> {
        // Each fetched operation is replaced by a copy carrying its pending state, and only the
        // checked ones are kept.
        return pastRopInteractor.getOperations(accountId)
            .map { operation ->
                when {
                    checkedOperations.contains(operation) -> operation.copy(isChecked = true)
                    uncheckedOperations.contains(operation) -> operation.copy(isChecked = false)
                    else -> operation
                }
            }
            .filter(Operation::isChecked)
    }

    fun hasPendingChanges(): Boolean = checkedOperations.any() || uncheckedOperations.any()

    @Throws(BnpNetworkException::class)
    fun checkOperation(accountId: String, operationId: String) {
        val operation = pastRopInteractor.getOperations(accountId)
            .firstOrNull { it.id == operationId }
        if (operation != null) {
            // Checking first cancels any pending uncheck. The operation is queued only when its
            // stored state is unchecked, so it is never in both sets, and an unknown id changes
            // nothing.
            uncheckedOperations.remove(operation)
            if (!operation.isChecked) {
                checkedOperations.add(operation)
            }
        }
    }

    @Throws(BnpNetworkException::class)
    fun uncheckOperation(accountId: String, operationId: String) {
        val operation = pastRopInteractor.getOperations(accountId)
            .firstOrNull { it.id == operationId }
        if (operation != null) {
            checkedOperations.remove(operation)
            if (operation.isChecked) {
                uncheckedOperations.add(operation)
            }
        }
    }

    @Throws(BnpNetworkException::class)
    fun submitChanges(accountId: String) {
        // Both sets become one list, unchecked first, with each copy carrying its new state. If
        // submitOperation throws, the sets are not cleared and the changes stay pending.
        val operationChanges = uncheckedOperations.map { it.copy(isChecked = false) } +
            checkedOperations.map { it.copy(isChecked = true) }
        if (operationChanges.isNotEmpty()) {
            operationCheckingRepository.submitOperation(
                OperationCheckingConfiguration(
                    accountId = accountId,
                    listPastOperation = operationChanges
                )
            )
            uncheckedOperations.clear()
            checkedOperations.clear()
        }
    }

    @Throws(BnpNetworkException::class)
    fun earliestDate(accountId: String): LocalDate? {
        return getOperationsChecked(accountId).minByOrNull { it.date }?.date
    }

    @Throws(BnpNetworkException::class)
    fun latestDate(accountId: String): LocalDate? {
        // A single checked operation falls back to the date given by the past ROP interactor
        return if (getOperationsChecked(accountId).size == 1) {
            pastRopInteractor.getAccountDate(accountId)
        } else {
            // Two or more checked operations give the latest of their dates, and none gives null.
            getOperationsChecked(accountId).maxByOrNull { it.date }?.date
        }
    }

    @Throws(BnpNetworkException::class)
    fun sumAmount(accountId: String): BigDecimal {
        // sumOf starts from zero, so an empty result gives 0. Checked amounts of 10, -4 and 3 give
        // 9.
        return getOperationsChecked(accountId).sumOf { it.amount }
    }

    @Throws(BnpNetworkException::class)
    fun sumCheckedAmount(accountId: String): BigDecimal {
        // Only checked operations whose isPositive is true are added.
        return getOperationsChecked(accountId).filter { it.isPositive }.sumOf { it.amount }
    }

    @Throws(BnpNetworkException::class)
    fun sumUncheckedAmount(accountId: String): BigDecimal {
        return getOperationsChecked(accountId).filter { it.isNegative }.sumOf { it.amount }
    }
}
