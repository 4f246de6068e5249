/*
 * Lets the user pick one account for a transfer and returns it to the caller as an activity
 * result. The caller's intent sets debit or credit mode. onCreate injects the controller, prepares
 * the list and asks the controller, off the main thread, to load the matching accounts. Those
 * accounts come back through displayAccounts, which posts the list update to the main thread.
 * Tapping a row packs the account's fields into a result intent and finishes with a shared-element
 * transition. The enter transition stays postponed until the filled list is about to draw.
 */
package net.norvemex.mescomptes.transfer.refacto.transfer_account_selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.android.main.BaseActivity
import client.android.main.di.MainDependencies
import client.android.main.transfer.accounts.adapter.AccountsAdapter
import client.android.main.transfer.accounts.adapter.AccountsAdapter.AccountSelectionListener
import feature.bank.transfer.accounts.DaggerTransferAccountSelectorComponent
import feature.bank.transfer.accounts.TransferAccountSelectorModule
import feature.bank.transfer.accounts.selector.presentation.AccountSelectorController
import feature.bank.transfer.accounts.selector.presentation.AccountViewModel
import feature.bank.transfer.accounts.selector.presentation.AccountsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_transfer_account_selector.*
import net.norvemex.mescomptes.R
import org.jetbrains.anko.intentFor

/**
 * Screen showing a list of accounts.
 * User must select either the credited or the debited one, and both must be different
 *
 * const args mode: [Mode] (type of caller)
 * const args exclude: String (Account's encrypted IBAN to exclude)
 */
class TransferAccountSelectorActivity : BaseActivity(), AccountsView, AccountSelectionListener {
    companion object {
        enum class Mode {
            DEBIT,
            CREDIT
        }

        private const val EXTRA_MODE = "EXTRA_MODE"
        private const val ARGS_MODE = "ARGS_MODE"
        private const val EXTRA_SELECTED_ENCRYPTED_IBAN = "EXTRA_SELECTED_ENCRYPTED_IBAN"
        private const val EXTRA_SELECTED_ACCOUNT_NAME = "EXTRA_SELECTED_ACCOUNT_NAME"
        private const val EXTRA_SELECTED_ACCOUNT_NUMBER = "EXTRA_SELECTED_ACCOUNT_NUMBER"
        private const val EXTRA_SELECTED_ACCOUNT_BALANCE = "EXTRA_SELECTED_ACCOUNT_BALANCE"
        private const val EXTRA_SELECTED_ACCOUNT_FUTURE_BALANCE = "EXTRA_SELECTED_ACCOUNT_FUTURE_BALANCE"
        private const val ARGS_ENCRYPTED_IBAN_TO_EXCLUDE = "ARGS_ENCRYPTED_IBAN_TO_EXCLUDE"

        /**
         * encryptedIbanToExclude may be null for debit mode, but credit mode force-unwraps it in
         * onCreate, so callers using Mode.CREDIT must pass a value.
         */
        fun createIntent(context: Context, mode: Mode, encryptedIbanToExclude: String?) =
            context.intentFor<TransferAccountSelectorActivity>(
                ARGS_MODE to mode,
                ARGS_ENCRYPTED_IBAN_TO_EXCLUDE to encryptedIbanToExclude
            )
    }

    /**
     * Moves controller loads onto a background context and brings displayAccounts updates back
     * onto the main context.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.from(this)

    @Inject
    lateinit var controller: AccountSelectorController
    /**
     * Both are assigned in onCreate before any load is launched, so displayAccounts and
     * onAccountSelected can rely on them being set.
     */
    lateinit var adapter: AccountsAdapter
    lateinit var mode: Mode

    /**
     * Maps the first requested transition name onto the tapped row, so the exit animation starts
     * from the selected account's view.
     */
    private class SharedViewElementCallback(private val view: View) : SharedElementCallback() {
        override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
            sharedElements[names[0]] = view
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is set before the base class and the
        // rest of onCreate use the activity.
        DaggerTransferAccountSelectorComponent.builder()
            .mainComponent(MainDependencies.instance.mainComponent)
            .transferAccountSelectorModule(TransferAccountSelectorModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transfer_account_selector)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }

        intent?.let {
            mode = it.getSerializableExtra(ARGS_MODE) as Mode
            // The exclude extra is optional here; only the credit list below requires it.
            val encryptedIbantoExclude = it.getStringExtra(ARGS_ENCRYPTED_IBAN_TO_EXCLUDE)
            adapter = AccountsAdapter(this)

            transferCreditRecyclerView.adapter = adapter
            transferCreditRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            // Setup shared elements animation
            supportPostponeEnterTransition()

            // Each mode picks its own title and loader. Only the credit loader is given the IBAN
            // to exclude, in keeping with the rule that the two accounts differ.
            when (mode) {
                Mode.DEBIT -> {
                    setTitle(R.string.transfer_debit_title)
                    coroutineSwitcher.launchInBackground { controller.loadDebitAccounts(this) }
                }
                Mode.CREDIT -> {
                    setTitle(R.string.transfer_credit_title)
                    coroutineSwitcher.launchInBackground { controller.loadCreditAccounts(this, encryptedIbantoExclude!!) }
                }
            }
        }
    }

    override fun onAccountSelected(account: AccountViewModel, view: View) {
        val selectedEncryptedIban = account.encryptedIban
        // The mode travels with the result, so a caller that opens both a debit and a credit
        // picker can tell which one answered.
        val intent = Intent()
            .putExtra(EXTRA_SELECTED_ENCRYPTED_IBAN, selectedEncryptedIban)
            .putExtra(EXTRA_MODE, mode)
            .putExtra(EXTRA_SELECTED_ACCOUNT_NAME, account.name)
            .putExtra(EXTRA_SELECTED_ACCOUNT_NUMBER, account.number)
            .putExtra(EXTRA_SELECTED_ACCOUNT_BALANCE, account.balance)
            .putExtra(EXTRA_SELECTED_ACCOUNT_FUTURE_BALANCE, account.futureBalance)
            .putExtra(EXTRA_SELECTED_ACCOUNT_FUTURE_BALANCE, account.projectedBalance)

        // The result is set before finishing so the caller receives RESULT_OK together with these
        // extras.
        setResult(Activity.RESULT_OK, intent)

        // Setup shared elements animation
        setEnterSharedElementCallback(SharedViewElementCallback(view))
        supportFinishAfterTransition()
    }

    override fun displayAccounts(accountsViewModels: List<AccountViewModel>) {
        coroutineSwitcher.launchOnMain {
            adapter.apply {
                // Items are replaced wholesale and the whole list is redrawn, so repeated calls
                // show only the latest list.
                items.clear()
                items.addAll(accountsViewModels)
                notifyDataSetChanged()
            }
            // Waiting for the next pre-draw means the rows are laid out before the postponed enter
            // transition resumes. The listener removes itself, so it fires only once for each
            // call.
            transferCreditRecyclerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    transferCreditRecyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    supportStartPostponedEnterTransition()
                    return true
                }
            })
        }
    }

    /**
     * Back also finishes with the transition but sets no result, so the caller gets the default
     * Activity.RESULT_CANCELED.
     */
    override fun onBackPressed() = supportFinishAfterTransition()
}
