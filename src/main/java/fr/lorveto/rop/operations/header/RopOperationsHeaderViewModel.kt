/*
 * Loads header data for an account on the injected dispatcher and exposes the result as a nullable
 * StateFlow. loadHeader fetches past ROP information, then future operations, then overdraft data
 * if the overdraft facilities flag is on, and hands all three to HeaderTransformer. The state
 * stays null until a load finishes and becomes null again whenever a load fails.
 */
package fr.lorveto.rop.operations.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.comptes.entity.OverdraftData
import fr.lorveto.comptes.repository.exception.NetworkRepositoryException
import fr.lorveto.rop.interactors.FutureRopInteractor
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * This view model shows
 * - the [RopInformation.balance],
 * - the [RopInformation.valuationDate],
 * - the [RopInformation.estimatedBalance],
 * - the [RopInformation.debitDuration],
 * - the [OverdraftData.overdraftFacility],
 * - the [FutureRop.futureOperations] length.
 */
class RopOperationsHeaderViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val pastRopInteractor: RopInteractor,
    private val futureRopInteractor: FutureRopInteractor,
    private val headerTransformer: HeaderTransformer,
    private val featureFlipper: FeatureFlipper
) : ViewModel() {

    /**
     * Null means not loaded yet or failed; only loadHeader writes it.
     */
    private val mutableState = MutableStateFlow<RopOperationsHeaderDisplayModel?>(null)
    val state: StateFlow<RopOperationsHeaderDisplayModel?> = mutableState

    fun loadHeader(accountId: String) {
        // Each call launches a new coroutine in viewModelScope, which is cancelled when the view
        // model is cleared. Overlapping calls may finish in any order, and the last one to finish
        // sets the state.
        viewModelScope.launch(dispatcher) {
            try {
                val ropInformation = pastRopInteractor.getRopInformation(accountId)
                val futureOperations = futureRopInteractor.getRop(accountId)
                val overdraftData = fetchOverdraft(accountId)

                val model = headerTransformer.createHeader(ropInformation, overdraftData, futureOperations)
                mutableState.value = model
            } catch (exception: Exception) {
                // Any failure clears a previously shown header instead of keeping stale data.
                mutableState.value = null
            }
        }
    }

    /**
     * A NetworkRepositoryException here drops only the overdraft line. Any other exception
     * propagates and fails the whole header load.
     */
    private fun fetchOverdraft(accountId: String): OverdraftData? =
        if (featureFlipper.isEnabled(FeatureFlag.OVERDRAFT_FACILITIES)) {
            try {
                pastRopInteractor.getAuthenticationBalance(accountId)
            } catch (exception: NetworkRepositoryException) {
                null
            }
        } else {
            null
        }

}
