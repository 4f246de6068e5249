package fr.lorveto.pisp.preparation.repository.repositories

import fr.lorveto.pisp.preparation.domain.PispScaDetails

/**
 * Object regrouping all SCA results
 *
 * @property Success Success case.
 * @property sca SCA if succeed.
 * @property Failure Failure case.
 */
sealed class ScaResult {
    /**
     * Callers branch exhaustively on this sealed type; the SCA details are reachable only in the
     * success case.
     */
    data class Success(val sca: PispScaDetails) : ScaResult()
    object Failure : ScaResult()
}
