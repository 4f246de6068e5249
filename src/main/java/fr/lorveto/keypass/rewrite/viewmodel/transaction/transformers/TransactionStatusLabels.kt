/*
 * Turns each AuthStatus into its display string through Android Resources, with one string id per
 * status.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers

import android.content.res.Resources
import fr.lorveto.keypass.rewrite.AppResourceIds
import fr.lorveto.keypass.rewrite.domain.model.AuthStatus

class TransactionStatusLabels(
    private val resources: Resources,
) {
    /**
     * The when has no else and still returns a String, so it covers every AuthStatus value; a new
     * value must get a label here before this compiles.
     */
    fun statusLabel(status: AuthStatus): String =
        when (status) {
            AuthStatus.AUTH_DONE_OK -> resources.getString(AppResourceIds.statusTransactionAuthOk)

            AuthStatus.AUTH_DONE_KO -> resources.getString(AppResourceIds.statusTransactionAuthKo)

            AuthStatus.CANCELED -> resources.getString(AppResourceIds.statusTransactionCanceled)

            AuthStatus.WAIT_IN_PROGRESS -> resources.getString(AppResourceIds.statusTransactionWaitInProgress)

            AuthStatus.TIMEOUT -> resources.getString(AppResourceIds.statusTransactionTimeout)

            AuthStatus.WAIT_CREATED -> resources.getString(AppResourceIds.statusTransactionWaitCreated)
        }
}
