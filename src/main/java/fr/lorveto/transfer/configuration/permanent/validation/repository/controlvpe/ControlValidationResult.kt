/*
 * Outcome of a control validation: the parsed validation, the server's return code on a business
 * error, or Empty when nothing usable came back.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe

import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransferValidation

sealed class ControlValidationResult {
    data class Success(val transferValidation: PermanentTransferValidation) : ControlValidationResult()
    data class FailureWithError(val errorCode: String) : ControlValidationResult()
    object Empty : ControlValidationResult()
}
