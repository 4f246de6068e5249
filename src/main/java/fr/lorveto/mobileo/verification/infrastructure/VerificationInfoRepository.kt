package fr.lorveto.mobileo.verification.infrastructure

/**
 * Source of identity details for the verification screen.
 */
interface VerificationInfoRepository {
    fun fetchVerificationInfo(): VerificationInfoResult
}
