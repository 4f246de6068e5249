package fr.lorveto.keypass.rewrite.domain

import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.KeypassConfirmEnrolmentData

sealed class ConfirmEnrolmentResult {
    /**
     * Idle is the starting value before any confirm call has produced a result.
     */
    object Idle : ConfirmEnrolmentResult()
    // Success for confirm enrolment
    data class Success(val enrolmentData: KeypassConfirmEnrolmentData) : ConfirmEnrolmentResult()
    // Error when return code is unexpected
    data class UnexpectedReturnCode(val code: String, val label: String, val serviceName: String) : ConfirmEnrolmentResult()
}
