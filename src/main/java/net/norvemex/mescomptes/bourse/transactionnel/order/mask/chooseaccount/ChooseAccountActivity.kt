/*
 * Lists the user's accounts for choosing one and hands the choice to the presenter. On creation it
 * binds itself into the screen module, inflates its layout and asks the presenter to load accounts
 * off the main thread. Results arrive through showAccounts or showEmptyState, which switch to the
 * main thread before touching views.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListItem
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.ChooseAccountPresenter
import fr.lorveto.bourse.transactionnel.order.mask.module.ChooseAccountModule
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory
import net.norvemex.mescomptes.databinding.ChooseAccountBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class ChooseAccountActivity : GreenActivity(), AccountListView {

    /**
     * Built from this activity when the activity is constructed. It is the only route used here
     * between background and main-thread work.
     */
    val coroutineSwitcher =
            LifecycleCoroutineContextSwitcher
                    .factory
                    .create(this)

    /**
     * Injected, so it is unset until injection runs. onCreate does the module setup before the
     * first use of controller.
     */
    @Inject
    lateinit var controller: ChooseAccountPresenter

    private lateinit var binding: ChooseAccountBinding

    /**
     * Runs the selection off the main thread. The id is the unsanitized account number that the
     * adapter reports.
     */
    private fun onClickCompteTitre(accountId: String) {
        coroutineSwitcher.runOnBackground { controller.selectAccount(accountId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This setup must come before loadAccounts below, because that call reads the injected
        // controller.
        AppComponentHolder.component.scopeManager
                .get(OrderMaskModuleFactory::class.java)
                .createChooseAccountScreen(ChooseAccountModule(this))
                .bindView(this)

        // binding is assigned before the load starts, so a showAccounts call from that load finds
        // it set.
        binding = ChooseAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.chooseAccountToolbar.toolbar)
        coroutineSwitcher.runOnBackground {
            controller.loadAccounts()
        }
    }

    override fun showAccounts(accountViewModels: List<AccountListItem>) {
        coroutineSwitcher.runOnMain {
            // Each call sets a new layout manager and adapter, replacing any earlier list.
            val linearLayoutManager = LinearLayoutManager(this@ChooseAccountActivity, LinearLayoutManager.VERTICAL, false)
            binding.chooseAccountRecyclerView.layoutManager = linearLayoutManager
            binding.chooseAccountRecyclerView.adapter =
                    AccountListAdapter(this@ChooseAccountActivity::onClickCompteTitre, accountViewModels)
        }
    }

    /**
     * With no accounts the activity closes at once and reports RESULT_OK to its caller, with no
     * data.
     */
    override fun showEmptyState() {
        coroutineSwitcher.runOnMain {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
