/*
 * Holds the account, operation and preparation chosen during one debit-opposition flow. Each field
 * uses a notNull delegate, so reading a field before it is assigned throws IllegalStateException.
 */
package fr.lorveto.core.interactors.oppodebit

import fr.lorveto.core.entity.oppodebit.OpposedAccount
import fr.lorveto.core.entity.oppodebit.OpposedOperation
import fr.lorveto.core.entity.oppodebit.OpposedPrepa
import kotlin.properties.Delegates

class OpposedDebitSession {
    var opposedAccount: OpposedAccount by Delegates.notNull()
    var opposedOperation: OpposedOperation by Delegates.notNull()
    var opposedPrepa: OpposedPrepa by Delegates.notNull()


    fun setOpposedAccountIfPresent(account: OpposedAccount?) {
        account?.also {
            opposedAccount = it
        }
    }

    fun updatePrepa(prepa: OpposedPrepa) {
        opposedPrepa = prepa
    }

    fun updateOperation(operation: OpposedOperation) {
        opposedOperation = operation
    }

    /**
     * Uses that exception to detect an unset account, then fills the account once from the lambda.
     * Later calls return the stored account and do not call the lambda.
     */
    fun resolveAccount(
        accountLambda: () -> OpposedAccount
    ): OpposedAccount =
        try {
            opposedAccount
        } catch (exception: IllegalStateException) {
            exception.run {
                opposedAccount = accountLambda()
                opposedAccount
            }
        }
}
