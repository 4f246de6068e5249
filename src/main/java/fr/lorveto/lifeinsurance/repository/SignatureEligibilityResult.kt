/*
 * Models a signature eligibility outcome: a success carrying the boolean flag, or one shared
 * failure instance.
 */
package fr.lorveto.lifeinsurance.repository

sealed class SignatureEligibilityResult {
    data class SignatureEligibilitySuccess(val signatureEligibility: Boolean) : SignatureEligibilityResult()

    class SignatureEligibilityFailure : SignatureEligibilityResult() {
        companion object {
            val instance = SignatureEligibilityFailure()
        }
    }
}
