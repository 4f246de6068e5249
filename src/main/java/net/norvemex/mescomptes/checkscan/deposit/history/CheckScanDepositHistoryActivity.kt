/*
 * Shows the check deposits of one account as a list of date groups, each group holding its own
 * list of deposits. onCreate injects the presenter and decorator, reads the required account id
 * and prepares the list. onStart registers this screen with the decorator, switches to the loading
 * child and asks the presenter to load. The showDeposits, showLoadFailure and showError callbacks
 * then update the screen, and onStop unregisters it.
 */
package net.norvemex.mescomptes.checkscan.deposit.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.checkscan.deposit.CheckDepositHeaderViewModel
import fr.lorveto.android.common.checkscan.deposit.history.HistoryPresenter
import fr.lorveto.android.common.checkscan.deposit.history.HistoryView
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.checkscan.deposit.detail.CheckScanDepositDetailActivity
import net.norvemex.mescomptes.databinding.CheckScanDepositHistoryBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckScanDepositHistoryActivity : GreenActivity(), HistoryView {

    companion object {
        /**
         * The extra key must match the one read with requireStringExtra in onCreate. The id may be
         * null here, but onCreate requires it.
         */
        @JvmStatic
        fun createIntent(context: Context, accountId: String?): Intent =
            Intent(context, CheckScanDepositHistoryActivity::class.java)
                .putExtra("ACCOUNT_ID", accountId)
    }

    lateinit var presenter: HistoryPresenter

    /**
     * Holds this screen only between onStart and onStop, because onStop resets it to null.
     */
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<HistoryView>

    private lateinit var binding: CheckScanDepositHistoryBinding

    private lateinit var accountId: String

    override fun showDeposits(checks: List<CheckDepositHeaderViewModel>) {
        binding.selectDepositCheckHistoryRecyclerView.adapter =
                CheckScanDepositHistoryHeaderAdapter(checks) { openDetail(it) }
        // The view flipper children are used as 0 for loading (set in onStart), 1 for the list and
        // 2 for the failure state.
        binding.viewFlipper.displayedChild = 1
    }

    override fun showLoadFailure() {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.checkdeposit_fragment_title))
            .setMessage(resources.getString(R.string.checkscan_no_deposits_error))
            .setPositiveButton(R.string.common_ok) { dialog, _ -> finish() }
            .setCancelable(false)
            .create()
            .show()
        binding.viewFlipper.displayedChild = 2

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This assigns the lateinit presenter and decorator, so it must run before onStart reads
        // them.
        DepositHistoryComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .bindActivity(this)
        super.onCreate(savedInstanceState)
        binding = CheckScanDepositHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.accountId = intent.requireStringExtra("ACCOUNT_ID")
        setupToolbar(binding.appBar.toolbar)
        binding.selectDepositCheckHistoryRecyclerView.layoutManager =
                LinearLayoutManager(this)
        // Analytics
        trackPage("RIB et documents", "RIB et documents/cheques/historique des depots")

    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
        binding.viewFlipper.displayedChild = 0
        // This runs on every start, so coming back from the detail screen reloads the history.
        presenter.load()
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    fun openDetail(position:Int){
        // The position comes from the click listener given to the header adapter and is forwarded
        // unchanged, together with the account id.
        startActivity(
            CheckScanDepositDetailActivity.createIntent(
                this, accountId, position))
    }


}
