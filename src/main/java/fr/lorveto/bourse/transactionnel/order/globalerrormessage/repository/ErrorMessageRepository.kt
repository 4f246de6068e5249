/*
 * Maps a list of parsed server error entries to one domain ErrorMessage. Only the first entry is
 * read: its severity string selects a blocking or warning alert, and its code and label are copied
 * into that alert.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

class ErrorMessageRepository {

    companion object {
        /**
         * Severities are compared as exact strings, so "1" counts as blocking but " 1" or "01"
         * does not.
         */
        private val blockingSeverities = listOf("1", "2")
        private val warningSeverities = listOf("3", "4")
    }

    fun toErrorMessage(jsonErrorMessageResponses: List<JsonErrorMessageResponse>): ErrorMessage {
        // An empty list yields NoAlert; entries after the first are ignored even when the first
        // one produces no alert.
        return when(jsonErrorMessageResponses.firstOrNull()) {
            null -> ErrorMessage.NoAlert
            else -> when {
                blockingSeverities.contains(jsonErrorMessageResponses.first().severity) -> {
                    ErrorMessage.Alert.BlockingAlert(jsonErrorMessageResponses.first().code, jsonErrorMessageResponses.first().label)
                }
                warningSeverities.contains(jsonErrorMessageResponses.first().severity) -> {
                    ErrorMessage.Alert.WarningAlert(jsonErrorMessageResponses.first().code, jsonErrorMessageResponses.first().label)
                }
                else -> ErrorMessage.NoAlert
            }
        }
    }
}
