/*
 * Shows one transaction's detail. createIntent puts the transaction id into the intent. onCreate
 * first fills the injected view model from a newly built component and then reads the id back. It
 * asks the view model to retrieve that transaction and passes the same view model instance to the
 * Compose screen, which sits inside a titled layout with a back button.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import fr.lorveto.keypass.rewrite.viewmodel.transaction.detail.TransactionDetailViewModel
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.transaction.KeypassRewriteTransactionComponent
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteTransactionDetailActivity : GreenActivity() {

    @Inject
    lateinit var viewModel: TransactionDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any read of the lateinit viewModel;
        // reading it earlier would throw UninitializedPropertyAccessException.
        KeypassRewriteTransactionComponent.newBuilder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .injectTransactionDetail(this)

        super.onCreate(savedInstanceState)

        // Reads the extra under the same key that createIntent writes.
        val transactionId = intent.requireStringExtra(KEY_TRANSACTION_ID)

        // Runs on every onCreate, so a recreated activity requests the detail again.
        viewModel.retrieveTransactionDetail(transactionId)

        setContent {
            ScreenContent(
                title = stringResource(R.string.keypass_transaction_details_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = { onBackPressedDispatcher.onBackPressed() }
            ) {
                // The screen receives the same instance that retrieval was started on, so it
                // observes that request's states.
                KeypassRewriteTransactionDetailScreen(transactionDetailViewModel = viewModel)
            }
        }
    }

    companion object {

        private const val KEY_TRANSACTION_ID = "KEY_TRANSACTION_ID"

        @JvmStatic
        fun createIntent(context: Context, transactionId: String): Intent =
            Intent(context, KeypassRewriteTransactionDetailActivity::class.java).apply {
                putExtra(KEY_TRANSACTION_ID, transactionId)
            }
    }
}
