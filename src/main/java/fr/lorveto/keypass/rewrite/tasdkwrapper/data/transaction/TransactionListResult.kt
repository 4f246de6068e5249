/*
 * Outcome of a transaction list request: Success holds the TransactionModel list, and Failure
 * holds the SdkError explaining why none was returned.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction

import fr.lorveto.keypass.rewrite.domain.model.TransactionModel
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed interface TransactionListResult {

    data class Success(val transactions: List<TransactionModel>) : TransactionListResult

    data class Failure(
        val error: SdkError
    ) : TransactionListResult

}
