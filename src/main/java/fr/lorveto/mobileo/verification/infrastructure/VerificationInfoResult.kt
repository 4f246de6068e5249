/*
 * Outcome of a verification-info fetch: either the identity data, or Unavailable after a network
 * failure.
 */
package fr.lorveto.mobileo.verification.infrastructure

import fr.lorveto.mobileo.verification.domain.VerificationInfo

sealed class VerificationInfoResult {
    data class Success(val info: VerificationInfo) : VerificationInfoResult()
    object Unavailable : VerificationInfoResult()
}
