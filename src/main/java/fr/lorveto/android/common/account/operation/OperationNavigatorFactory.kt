/*
 * Abstract factory for the Refreshable actions opened from an account's operations, with one
 * method per quick action. Subclasses supply each implementation. The context is kept for
 * NotImplementedAction's toast.
 */
package fr.lorveto.android.common.account.operation

import android.content.Context
import android.widget.Toast
import fr.lorveto.android.common.main.Refreshable
import fr.lorveto.shared.entity.account.RawAccount

abstract class OperationNavigatorFactory(
    val context: Context
){

    abstract fun createAccountSpecifications(accountId: String): Refreshable

    abstract fun refresh(): Refreshable

    abstract fun createOrder(): Refreshable

    abstract fun createOrderCheckbook(accountId: String): Refreshable

    abstract fun createOverdraft(accountId: String): Refreshable

    abstract fun createCheckOperation(accountId: String): Refreshable

    abstract fun createRib(data: RawAccount): Refreshable

    abstract fun createSearch(accountId: String): Refreshable

    abstract fun createAccountSpecificationsAction(accountId: String): Refreshable

    abstract fun createTransfer(accountId: String): Refreshable

    /**
     * An inner class, so it can reach the outer context. Calling refresh only shows a long toast,
     * for example "Transfer not implemented yet (123)" for the text "Transfer" and account id
     * "123".
     */
    inner class NotImplementedAction(private val text: String, private val accountId: String): Refreshable {
        override fun refresh() {
            Toast.makeText(context, String.format("%s not implemented yet (%s)", text, accountId), Toast.LENGTH_LONG).show()
        }
    }
}
