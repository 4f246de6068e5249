/*
 * Screen that lists finished transactions. The activity gets its view model by injection, asks it
 * to load the transactions, and then sets Compose content inside the shared screen scaffold with a
 * back button. Tapping a transaction opens the detail activity for that transaction's id.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.history

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource

import fr.lorveto.keypass.rewrite.viewmodel.transaction.history.TransactionHistoryViewModel

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.transaction.KeypassRewriteTransactionComponent
import net.norvemex.mescomptes.keypassrewrite.transaction.detail.KeypassRewriteTransactionDetailActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteHistoryTransactionsActivity : GreenActivity() {

    /**
     * Assigned by injectHistoryTransactions in onCreate. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TransactionHistoryViewModel

    companion object {
        /**
         * JvmStatic lets Java callers use createIntent without going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, KeypassRewriteHistoryTransactionsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any use of viewModel below, so the
        // lateinit field is already set when retrieval and composition read it.
        KeypassRewriteTransactionComponent.newBuilder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .injectHistoryTransactions(this)

        super.onCreate(savedInstanceState)

        // This runs on every onCreate, so a recreated activity asks for the transactions again.
        viewModel.retrieveFinishedTransactions()

        setContent {
            // The back button goes through onBackPressedDispatcher, so any registered back
            // callbacks still get the event before the activity finishes.
            ScreenContent(
                title = stringResource(R.string.keypass_history_transactions_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = {
                    onBackPressedDispatcher.onBackPressed()
                },
            ) {
                // The trailing lambda gets the tapped transaction model, and only its
                // transactionId is passed to the detail screen.
                HistoryTransactionsScreen(
                    viewModel = viewModel,
                ) { transactionModel ->
                    startActivity(
                        KeypassRewriteTransactionDetailActivity.createIntent(
                            this,
                            transactionModel.transactionId
                        )
                    )
                }
            }
        }
    }
}
