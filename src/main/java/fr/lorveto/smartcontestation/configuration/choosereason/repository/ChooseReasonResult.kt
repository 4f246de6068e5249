/*
 * Outcome of loading contestation reasons: either the mapped domain reasons or the
 * NetworkException that stopped the load.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.repository

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.smartcontestation.common.domain.SmartContestationReason as Reason

sealed class ChooseReasonResult {
    data class Success(val reasons: List<Reason>) : ChooseReasonResult()
    data class Failure(val exception: NetworkException) : ChooseReasonResult()
}
