package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import fr.lorveto.transfer.confirmation.unit.international.interactor.SecurityCheckInteractor

/**
 * Orchestrator to handle SMS code submission.
 */
class SmsCodeSubmitter(
    private val interactor: SecurityCheckInteractor
) {
    /**
     * Submits the SMS code for verification.
     *
     * @param smsCode The SMS code; only its digits are kept.
     */
    fun submitSmsCode(smsCode: String) {
        // Non-digit characters are dropped, so "12 34-56" is verified as "123456"; an input with
        // no digits is passed on as an empty string.
        val cleanCode = smsCode.filter { it.isDigit() }
        interactor.verifySmsCode(cleanCode)
    }

    /**
     * Despite the name, this only strips non-digits and hands the result to the length check; it
     * does not request a new code.
     */
    fun resendSmsCode(smsCode: String) {
        val cleanCode = smsCode.filter { it.isDigit() }
        interactor.validateSmsCodeLength(cleanCode)
    }
}
