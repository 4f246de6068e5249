/*
 * Shows two transfer lists on one screen, scheduled and permanent, each with its own progress bar,
 * container and empty-state text. onCreate injects dependencies through a component whose modules
 * wrap this activity, so the injected controllers report back to it through the view and callback
 * interfaces it implements. Each onStart refreshes both sources in a background block, and every
 * display callback switches to the main context before it touches the binding. Tapping a transfer
 * opens the detail screen with the transfer id and whether it is permanent.
 */
package net.norvemex.mescomptes.transfer.history.permanent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.history.common.PermanentTransferViewModel
import fr.lorveto.transfer.history.common.TransferActionCallback
import fr.lorveto.transfer.history.common.TransferHistoryViewBinder
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorView
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryInteractorAdapter
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryListView
import fr.lorveto.transfer.history.scheduled.ScheduledTransferHistoryScreen
import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryController
import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PermanentTransferHistoryBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.transfer.history.detail.TransferHistoryDetailActivity

/**
 * Acts as the view for both lists, the error view and the row action callback, so the injected
 * controllers only talk to this activity through those interfaces.
 */
class PermanentTransferHistoryActivity : GreenActivity(), ScheduledTransferHistoryView, PermanentHistoryListView,
    PermanentHistoryErrorView, TransferActionCallback {

    @Inject
    lateinit var scheduledController: ScheduledTransferHistoryController

    @Inject
    lateinit var controllerPermanentTransferHistory: PermanentHistoryInteractorAdapter

    @Inject
    lateinit var contactUtils: SegmentResourceProvider

    private lateinit var viewController: TransferHistoryViewBinder
    private lateinit var binding: PermanentTransferHistoryBinding
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Injection runs before setContentView and super.onCreate, so the injected fields are already
     * set when the base activity's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // The screen, holder and presenter each receive this activity, which is how the built
        // graph links the controllers back to these callbacks.
        PermanentTransferHistoryComponent.builder()
            .appComponent(AppComponentHolder.getComponent())
            .scheduledProvider(ScheduledTransferHistoryScreen(this))
            .sharedComponent(PermanentTransferHistoryViewHolder(this))
            .notation(PermanentTransferHistoryPresenter(this))
            .build().inject(this)

        binding = PermanentTransferHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupToolbar comes after super.onCreate, so the toolbar is configured once the base
        // activity has finished its own setup.
        super.onCreate(savedInstanceState)

        setupToolbar(binding.includeToolbar.toolbar)

        trackScreen("Virements", "Virements/historique des virements/virements programmes")
    }

    override fun onStart() {
        super.onStart()

        // Rebuilt on every start; the display callbacks below read viewController, so it has to be
        // assigned before the background refresh that triggers them.
        viewController = TransferHistoryViewBinder(scheduledController, this, this)
        // Both refreshes run in one background block, the permanent list first, and their results
        // come back through the display methods.
        coroutineSwitcher.runOnBackground {
            controllerPermanentTransferHistory.refresh()
            viewController.refresh()
        }

        batch.trackScreen(BatchScreen.TRANSFER)
    }

    override fun displayScheduledTransferError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            viewController.showError(binding.scheduledProgressBar, binding.scheduledContainer, errorDisplayModel)
        }
    }

    override fun displayScheduledTransfers(transfers: List<PermanentTransferViewModel>) {
        coroutineSwitcher.runOnMain {
            // The final flag separates the lists: false for scheduled rows here, true for
            // permanent rows in displayPermanentTransferList.
            viewController.showTransfers(binding.scheduledContainer, binding.scheduledProgressBar, transfers, false)
        }
    }

    override fun onDetailClick(id: String, permanent: Boolean) {
        coroutineSwitcher.runOnMain {
            // The explicit activity reference is needed because inside the lambda the receiver is
            // not the activity.
            startActivity(TransferHistoryDetailActivity.createIntent(this@PermanentTransferHistoryActivity, id, permanent))
        }
    }

    override fun displayNoScheduledTransfer() {
        coroutineSwitcher.runOnMain {
            // Refresh runs on every start, so rows from an earlier load are removed before the
            // empty message appears.
            binding.scheduledContainer.removeAllViews()
            viewController.showMessage(binding.noScheduledTextView, binding.scheduledProgressBar)
        }
    }

    override fun displayNoPermanentTransfer() {
        coroutineSwitcher.runOnMain {
            binding.permanentContainerLayout.removeAllViews()
            viewController.showMessage(binding.noPermanentTextView, binding.permanentProgressBar)
        }
    }

    override fun displayPermanentTransferList(permanentTransferList: List<PermanentTransferViewModel>) {
        coroutineSwitcher.runOnMain {
            viewController.showTransfers(
                binding.permanentContainerLayout,
                binding.permanentProgressBar,
                permanentTransferList,
                true
            )
        }
    }

    override fun displaySpecificError(titleResId: Int, messageResId: Int) {
        coroutineSwitcher.runOnMain {
            // Not cancelable, so only the OK button closes it.
            AlertDialog.Builder(this@PermanentTransferHistoryActivity)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Hides the title, spinner and container together so the whole permanent section disappears,
     * not just its rows.
     */
    override fun hidePermanentTransfer() {
        coroutineSwitcher.runOnMain {
            binding.permanentTransferTitleTextView.visibility = View.GONE
            binding.permanentProgressBar.visibility = View.GONE
            binding.permanentContainerLayout.visibility = View.GONE
        }
    }

    override fun displayError() {
        coroutineSwitcher.runOnMain {
            // Falls back to the generic error display of the base activity
            super.showDialog()
        }
    }

    companion object {

        /**
         * Builds an intent with no extras, because this screen loads everything itself in onStart.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PermanentTransferHistoryActivity::class.java)
        }
    }
}
