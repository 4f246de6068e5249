/*
 * Models a server error outcome: a warning or blocking alert, each with a code and label, or no
 * alert.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain

sealed class ErrorMessage {

    sealed class Alert : ErrorMessage() {
        data class WarningAlert(val code: String, val label: String) : Alert()
        data class BlockingAlert(val code: String, val label: String) : Alert()
    }

    object NoAlert : ErrorMessage()
}
