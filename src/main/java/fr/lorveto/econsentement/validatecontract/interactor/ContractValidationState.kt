/*
 * Lists the states of contract validation: five data-free progress states, error states for a
 * wrong PIN with its remaining count and for a key-pass failure tied to a phone number, a resend
 * notice, key-pass states carrying a transaction or contract id, and a wrapped network error.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class ContractValidationState {

    object Idle: ContractValidationState()
    object Refreshing: ContractValidationState()
    object Loading: ContractValidationState()
    object Completed: ContractValidationState()
    object Dismissed: ContractValidationState()

    // Error related states
    data class WrongPinError(val pinErrorLeft: Int):ContractValidationState()
    data class KeyPassError(val phoneNumber: String):ContractValidationState()
    data class NewCodeSent(val noMorePinLeft: Boolean) : ContractValidationState()

    data class GoToKeyPass(val transactionID: String): ContractValidationState()
    data class WaitForKeyPass(val contractId: String): ContractValidationState()
    data class ContractValidationError(val exception: BnpNetworkException): ContractValidationState()
}
