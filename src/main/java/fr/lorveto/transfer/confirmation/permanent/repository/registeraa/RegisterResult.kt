/*
 * Outcome of a register call: a parsed creation time, a failing return code, or Empty when neither
 * is available.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registeraa

import org.threeten.bp.LocalDateTime

sealed class RegisterResult {

    object Empty : RegisterResult()

    data class FailureWithError(
            val errorCode: String
    ) : RegisterResult()

    data class Success(
            val createdDate: LocalDateTime
    ) : RegisterResult()
}
