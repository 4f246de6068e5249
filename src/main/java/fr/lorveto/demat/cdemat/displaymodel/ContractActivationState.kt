/*
 * Five states for activating a contract; all but one are data-free singletons.
 */
package fr.lorveto.demat.cdemat.displaymodel

sealed interface ContractActivationState {
    object ContractLoading : ContractActivationState
    /**
     * The only case with data: isActivated is true for activated and false for deactivated.
     */
    data class ContractActivatedOrDeactivated(
        val isActivated: Boolean
    ) : ContractActivationState

    object ContractError : ContractActivationState
    object ContractReset : ContractActivationState
    object ContractInitial : ContractActivationState
}
