package fr.lorveto.keypass.rewrite.domain

import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentData

sealed class InitEnrolmentResult {
    /**
     * Idle is the starting value before init enrolment returns; Cancelled and Blocked carry no
     * data.
     */
    object Idle : InitEnrolmentResult()
    // Error when activation is cancelled by user
    object Cancelled : InitEnrolmentResult()
    // Success for init enrolment
    data class Success(val enrolmentData: KeypassInitializeEnrolmentData): InitEnrolmentResult()
    // Error when user is blocked
    object Blocked : InitEnrolmentResult()
    // Error when return code is unexpected
    data class UnexpectedReturnCode(val code: String, val label: String, val serviceName: String) : InitEnrolmentResult()
}
