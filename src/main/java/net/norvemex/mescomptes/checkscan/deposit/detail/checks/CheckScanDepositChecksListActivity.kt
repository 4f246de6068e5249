/*
 * Loads the checks of one deposit and lists them. onCreate injects from the deposit detail
 * component held by the scope manager, reads the deposit id extra, shows the loader and asks the
 * presenter to load. The presenter answers through checksViewDecorator, which holds this activity
 * only from onStart to onStop. showChecks sets the title, installs a new adapter and flips to the
 * list. A tap on a row opens the full screen image, identified by the deposit id and the check's
 * CMC7.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail.checks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositDetailImageViewModel
import fr.lorveto.android.common.checkscan.deposit.detail.checks.ChecksPresenter
import fr.lorveto.android.common.checkscan.deposit.detail.checks.DepositChecksView
import fr.lorveto.shared.android.util.requireIntExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.checkscan.deposit.detail.CheckScanDepositDetailComponent
import net.norvemex.mescomptes.checkscan.deposit.detail.images.CheckScanDepositImageFullScreenActivity
import net.norvemex.mescomptes.databinding.CellCheckscanDepositDetailImageBinding
import net.norvemex.mescomptes.databinding.CheckScanDepositDetailImagesBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Lists every check of a deposit (photo, amount and status); a check opens full screen. Opened
 * from the deposit detail, whose component (registered in the scope manager) injects it.
 */
class CheckScanDepositChecksListActivity : GreenActivity(), DepositChecksView {

    /** Set by ChecksComponent (CheckScanDepositChecksListActivityInjector). */
    lateinit var checksPresenter: ChecksPresenter

    /** The main thread decorator the presenter's view goes through; attached between onStart and onStop. */
    lateinit var checksViewDecorator: ValueHolder<DepositChecksView>

    private lateinit var binding: CheckScanDepositDetailImagesBinding

    private var depositId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before the presenter call at the end of this
        // method.
        AppComponentHolder.getComponent().scopeManager
            .get(CheckScanDepositDetailComponent::class.java)
            .checksComponent
            .inject(this)
        // The id is read once here and kept in depositId for both the load and openCheck.
        depositId = intent.requireIntExtra(EXTRA_DEPOSIT_ID)
        super.onCreate(savedInstanceState)
        binding = CheckScanDepositDetailImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.appBar.toolbar)
        binding.checkScanDetailImage.checksRecyclerView.layoutManager = LinearLayoutManager(this)
        // Child 0 is the loader, shown until the checks arrive.
        binding.viewFlipper.displayedChild = 0
        // Loading starts once per creation, whereas the view is attached to the decorator only
        // from onStart.
        checksPresenter.loadChecks(depositId)
        trackScreen("RIB et documents", "RIB et documents/cheques/historique des depots/detail de remise/liste des cheques")
    }

    override fun onStart() {
        super.onStart()
        checksViewDecorator.setValue(this)
    }

    override fun onStop() {
        // Cleared before super.onStop, so the presenter's results stop reaching this activity once
        // it is no longer visible.
        checksViewDecorator.setValue(null)
        super.onStop()
    }

    override fun showError(error: ErrorDisplayModel) {
        showErrorDialog(error)
    }

    override fun showChecks(title: String, checks: List<CheckScanDepositDetailImageViewModel>) {
        this.title = title
        // Each call installs a new adapter, so a second result replaces the whole list rather than
        // being merged into it.
        binding.checkScanDetailImage.checksRecyclerView.adapter = ChecksAdapter(checks)
        // Child 1 is the list, which replaces the loader shown since onCreate.
        binding.viewFlipper.displayedChild = 1
    }

    private fun openCheck(check: CheckScanDepositDetailImageViewModel) {
        // Only the deposit id and the check's cmc7 are passed, and the full screen activity loads
        // the image again from those.
        startActivity(CheckScanDepositImageFullScreenActivity.createIntent(this, depositId, check.cmc7))
    }

    /**
     * Declared inner so that row clicks can call the activity's openCheck.
     */
    private inner class ChecksAdapter(private val checks: List<CheckScanDepositDetailImageViewModel>) :
        RecyclerView.Adapter<CheckViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CheckViewHolder(CellCheckscanDepositDetailImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
            val check = checks[position]
            with(holder.binding) {
                titleTextView.text = check.title
                amountTextView.text = check.amount
                statusTitleTextView.setText(check.statusStringRes)
                statusIconImageView.setImageResource(check.statusIconRes)
                imageView.setImageBitmap(check.image)
                // Set on every bind, so a recycled row always opens the check it currently shows.
                root.setOnClickListener { openCheck(check) }
            }
        }

        override fun getItemCount() = checks.size
    }

    private class CheckViewHolder(val binding: CellCheckscanDepositDetailImageBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val EXTRA_DEPOSIT_ID = "EXTRA_DEPOSIT_ID"

        /**
         * JvmStatic lets Java callers call createIntent on the class without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, depositId: Int): Intent =
            Intent(context, CheckScanDepositChecksListActivity::class.java)
                .putExtra(EXTRA_DEPOSIT_ID, depositId)
    }
}
