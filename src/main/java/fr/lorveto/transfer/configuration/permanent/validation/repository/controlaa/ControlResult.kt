/*
 * Lists the outcomes of an AA control: Unknown, a failure carrying the server's return code, or
 * Success with the next date.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa

import org.threeten.bp.LocalDate

sealed class ControlResult {

    object Unknown : ControlResult()

    data class FailureWithError(val errorCode: String) : ControlResult()

    data class Success(val nextDate: LocalDate) : ControlResult()
}
