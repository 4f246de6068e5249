/*
 * Lets the user pick a debtor account. The activity asks AccountSelectionPresenter for accounts on
 * a background coroutine and gets the outcome back through the AccountListView callbacks, each of
 * which switches to the main thread before touching views. The view flipper shows child 1 while a
 * request is pending and child 0 once an outcome arrives. Picking a row sends its label to the
 * presenter, again off the main thread.
 */
package net.norvemex.mescomptes.pisp.accounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.pisp.account.PispAccountSelectorModule
import fr.lorveto.pisp.account.infrastructure.AccountListView
import fr.lorveto.pisp.account.infrastructure.AccountSelectionPresenter
import fr.lorveto.pisp.account.infrastructure.AccountItem
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PispAccountSelectorLayoutBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent

class PispAccountSelectorActivity : GreenActivity(), AccountListView {

    @Inject
    lateinit var controller: AccountSelectionPresenter

    private lateinit var binding: PispAccountSelectorLayoutBinding

    private lateinit var adapter: AccountListAdapter

    /**
     * Built at construction from this activity, so the switcher exists before onCreate runs.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PispAccountSelectorActivity::class.java)
        }
    }

    private fun onAccountSelected(account: AccountItem) {
        // Switches to child 1 so the list is hidden until the presenter answers the selection.
        binding.accountSelectorViewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            controller.selectAccount(account.label)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills controller here, before the background call at the end of onCreate uses
        // it. The module receives this activity as its AccountListView.
        AppComponentHolder.component.scopeManager
                .get(PispComponent::class.java)
                .accountSelectorComponent(PispAccountSelectorModule(this))
                .inject(this)

        super.onCreate(savedInstanceState)
        binding = PispAccountSelectorLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Toolbar
        setupToolbar(binding.toolbarInclude.toolbar)

        binding.accountSelectorViewFlipper.displayedChild = 1


        // The method reference binds to this activity, so row taps reach onAccountSelected.
        adapter = AccountListAdapter(this::onAccountSelected)
        binding.accountSelectorRecyclerView.adapter = adapter

        coroutineSwitcher.runOnBackground {
            controller.showAccounts()
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("PISP", "PISP/selection compte debiteur/choix du compte")
    }


    override fun displayAccounts(debtorAccount: List<AccountItem>) {
        coroutineSwitcher.runOnMain {
            binding.accountSelectorViewFlipper.displayedChild = 0
            adapter.setAccounts(debtorAccount)
        }
    }

    override fun showEmpty() {
        coroutineSwitcher.runOnMain {
            binding.accountSelectorViewFlipper.displayedChild = 0
            // When there are no accounts, the activity finishes at once with result code 111
            // instead of showing an empty list.
            setResult(111)
            finish()
        }
    }

    override fun showFailure() {
        coroutineSwitcher.runOnMain {
            binding.accountSelectorViewFlipper.displayedChild = 0
            // On failure the activity stays open and shows the dialog inherited from
            // GreenActivity.
            super.showDialog()
        }
    }

}
