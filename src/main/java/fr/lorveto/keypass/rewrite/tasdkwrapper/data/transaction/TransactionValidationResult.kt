/*
 * Outcome of validating a transaction: Success wraps the TransactionWithContextModel, while
 * AlreadyValidated and Failure each carry an SdkError.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction

import fr.lorveto.keypass.rewrite.domain.model.TransactionWithContextModel
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed interface TransactionValidationResult {
    data class Success(
        val transactionWithContext: TransactionWithContextModel
    ) : TransactionValidationResult

    /**
     * AlreadyValidated is a separate case from Failure, so callers can branch on it apart from
     * other errors.
     */
    data class AlreadyValidated(
        val error: SdkError
    ) : TransactionValidationResult

    data class Failure(
        val error: SdkError
    ) : TransactionValidationResult
}
