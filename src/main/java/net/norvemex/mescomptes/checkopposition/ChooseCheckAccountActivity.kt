/*
 * Shows the check accounts in a list and returns the tapped one to its caller. onCreate injects
 * the controller, inflates the layout and asks the controller to reload on a background coroutine.
 * The controller answers through showAccounts or showError, which switch to the main thread and
 * change the view flipper's child. Child 0 is shown while retrying, child 1 holds the list and
 * child 2 holds the error view.
 */
package net.norvemex.mescomptes.checkopposition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.checkopposition.CheckAccountModule
import fr.lorveto.checkopposition.infrastructure.CheckAccountListView
import fr.lorveto.checkopposition.infrastructure.CheckAccountViewModel
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ChooseCheckAccountBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class ChooseCheckAccountActivity : GreenActivity(), CheckAccountListView {

    @Inject
    lateinit var controller: ConfirmCheckController

    private lateinit var binding: ChooseCheckAccountBinding

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and callController, since callController reads the
        // lateinit controller.
        AppComponentHolder.component.getScopeManager().get(AppComponent::class.java)
                .createCheckOppositionComponent(CheckAccountModule(this))
                .injectChooseCheckAccountActivity(this)

        super.onCreate(savedInstanceState)

        binding = ChooseCheckAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        callController()
    }

    override fun showAccounts(checkAccountList: List<CheckAccountViewModel>) {
        coroutineContextSwitcher.runOnMain {
            binding.recyclerView.layoutManager = LinearLayoutManager(this@ChooseCheckAccountActivity)
            // Tapping an account sets RESULT_OK with the account's encrypted IBAN under
            // extra_account_id, then closes the screen.
            binding.recyclerView.adapter = AccountListAdapter(checkAccountList) { account ->
                setResult(Activity.RESULT_OK, Intent().putExtra("extra_account_id", account.ibanCrypted))
                finish()
            }
            binding.viewFlipper.displayedChild = 1
        }
    }

    private fun callController() {
        coroutineContextSwitcher.runOnBackground {
            controller.reload()
        }
    }

    /**
     * The selection is reported through the activity result instead, so this callback is ignored
     * here.
     */
    override fun showSelectedAccount(checkAccount: CheckAccountViewModel) {
        // Do nothing
    }

    override fun showError() {
        coroutineContextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 2
            binding.errorView.errorMessage.text = getString(R.string.error_unavailable_feature)
            // Retry switches back to child 0 and repeats the reload. Each error replaces the
            // previous click listener.
            binding.errorView.retryButton.setOnClickListener {
                binding.viewFlipper.displayedChild = 0
                callController()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, ChooseCheckAccountActivity::class.java)
    }
}
