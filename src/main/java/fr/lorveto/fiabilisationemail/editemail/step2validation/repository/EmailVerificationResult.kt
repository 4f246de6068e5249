/*
 * The four outcomes of one code check; only FailureErrorCode carries data, the server's message.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation.repository

internal sealed class EmailVerificationResult {
    object Success : EmailVerificationResult()
    data class FailureErrorCode(val errorMessage: String) : EmailVerificationResult()
    object TooManyAttempts : EmailVerificationResult()
    object NetworkError : EmailVerificationResult()
}
