/*
 * Wraps a repository load outcome so callers can branch with an exhaustive when on either the
 * mapped entity or the network exception.
 */
package fr.lorveto.carbonfootprint.reduction.repository

import fr.lorveto.carbonfootprint.reduction.domain.CarbonFootprintReductionEntity
import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class CarbonReductionResult {
    data class Success(val entity: CarbonFootprintReductionEntity): CarbonReductionResult()
    data class Failure(val exception: BnpNetworkException): CarbonReductionResult()
}
