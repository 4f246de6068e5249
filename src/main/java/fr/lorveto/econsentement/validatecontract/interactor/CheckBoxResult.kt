/*
 * Outcomes of collecting one checkbox acceptance; FailureWithUpdate carries the unchanged entity
 * and the network error.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class CheckBoxResult {
    object Success: CheckBoxResult()
    object NotFound : CheckBoxResult()
    data class FailureWithUpdate(val checkBox: AcceptanceCheckBoxEntity, val exception: BnpNetworkException): CheckBoxResult()
}
