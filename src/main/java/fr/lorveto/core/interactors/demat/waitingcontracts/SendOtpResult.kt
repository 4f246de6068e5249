/*
 * Outcome of an OTP send: an optional transaction ID, or a numeric failure code.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

sealed class SendOtpResult {
    data class Success(val transactionID: String?) : SendOtpResult()
    data class Failure(val code: Int) : SendOtpResult()
}
