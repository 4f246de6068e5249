/*
 * Shows the pending-transactions screen. The activity first injects its view model through a
 * transaction component built on the app component, then renders the view model's state flow with
 * Compose. Choosing a transaction opens the validation activity for that id. The list is fetched
 * again on every start, so coming back from validation shows fresh data.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.keypass.rewrite.viewmodel.transaction.pending.KeypassRewritePendingTransactionsViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.transaction.KeypassRewriteTransactionComponent
import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewritePendingTransactionsActivity : BaseActivity() {
    @Inject
    lateinit var viewModel: KeypassRewritePendingTransactionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before setContent, because the composition reads the lateinit
        // viewModel and would throw if the field were still unset.
        KeypassRewriteTransactionComponent.newBuilder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .injectPendingTransactions(this)

        super.onCreate(savedInstanceState)

        setContent {
            val state by viewModel.stateFlow.collectAsState()

            ScreenContent(
                title = stringResource(id = R.string.keypass_pending_transaction),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onBackPressedDispatcher::onBackPressed,
            ) {
                // The callback gets the chosen id and a flag. When the flag is true, this screen
                // closes after launching validation, so pressing back skips the list.
                KeypassRewritePendingTransactionsScreen(state = state) { transactionId, finishAfter ->
                    startActivity(KeypassRewriteValidateTransactionActivity.createIntent(this@KeypassRewritePendingTransactionsActivity, transactionId))
                    if (finishAfter) finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on each onStart, not only on the first creation, so returning from another
        // activity reloads the pending list.
        viewModel.retrievePendingTransactions()
    }

    companion object {
        /**
         * JvmStatic lets Java callers call createIntent on the class itself, without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, KeypassRewritePendingTransactionsActivity::class.java)
    }
}
