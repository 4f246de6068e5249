/*
 * Eligibility outcome: a success with accounts, user and flags, or one shared failure object for
 * recognised error codes.
 */
package fr.lorveto.bellaren.paylib.activation.repository

sealed class PaylibEligibility {

    data class PaylibEligibilitySuccess(
        val accounts: List<PaylibAccount>,
        val hasAvailableWallet: Boolean,
        val user: PaylibUser?,
        val hasPhoneNumberError: Boolean
    ) : PaylibEligibility()

    object PaylibEligibilityFailure : PaylibEligibility()
}
