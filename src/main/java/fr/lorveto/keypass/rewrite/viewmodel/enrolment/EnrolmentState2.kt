/*
 * Activation screen states: idle, pending after completion, download progress as text, or an error
 * message.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment

sealed class EnrolmentState2 {
    object Pending : EnrolmentState2()
    object Idle : EnrolmentState2()

    data class DownloadAndInstallationInProgress(val percentage: String) : EnrolmentState2()
    data class ErrorWithMessage(val message: String) : EnrolmentState2()
}
