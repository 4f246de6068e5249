/*
 * Displays one transfer and, for permanent transfers, an edit form, passing user actions to an
 * injected controller and drawing whatever that controller reports back through the view callbacks
 * this activity implements. onCreate builds the dependency graph, inflates the binding and then,
 * on a background coroutine, calls rejectTransfer when the intent marks the transfer as permanent
 * and retryTransfer otherwise. Controller callbacks such as showDetail, showSummary and
 * showMessage hop to the main thread before touching views. The transfer id, binding, action bar
 * and the two date pickers are shared state, and the pickers only exist once showSummary has run,
 * so the date and deadline clicks depend on that order.
 */
package net.norvemex.mescomptes.transfer.history.detail

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity as Periodicity
import fr.lorveto.transfer.history.detail.domain.InternationalTransferDetailsViewModel as InternationalTransferDetails
import fr.lorveto.transfer.history.detail.infrastructure.EditVppViewModel
import fr.lorveto.transfer.history.detail.infrastructure.PermanentTransferDetailViewModel
import fr.lorveto.transfer.history.detail.infrastructure.PermanentTransferHistoryDetailController
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailView
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailViewModel
import fr.lorveto.transfer.history.permanent.PermanentHistoryController
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferHistoryDetailBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.transfer.history.detail.editconfirmation.PermanentTransferEditConfirmationActivity
import net.norvemex.mescomptes.transfer.history.detail.TransferHistoryDetailView as TransferHistoryDetailViewController
import net.norvemex.mescomptes.transfer.history.permanent.PermanentTransferHistoryPresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Implements both TransferHistoryDetailView and PermanentHistoryErrorView, so the controller and
 * the error presenter built in onCreate can each call back into this same instance.
 */
class TransferHistoryDetailActivity :
    GreenActivity(),
    TransferHistoryDetailView,
    PermanentHistoryErrorView {

    /**
     * Every controller call and UI update in this class goes through this switcher:
     * runOnBackground for controller work, runOnMain for anything that touches views or dialogs.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)
    /**
     * Read lazily so the intent is only inspected on first use, which is after onCreate has
     * started; requireStringExtra is expected to fail when the id extra is absent.
     */
    private val transferId by lazy {
        intent.requireStringExtra(KEY_TRANSFER_ID)
    }

    /**
     * Filled in by the component's inject call at the top of onCreate; any access before that
     * throws an uninitialized-property error.
     */
    @Inject
    lateinit var controller: PermanentTransferHistoryDetailController

    private lateinit var actionBar: ActionBar
    /**
     * Copied from the intent in onCreate and read again in onBackPressed to decide which flipper
     * page to return to.
     */
    private var isPermanent: Boolean = false
    /**
     * Both pickers are created only in initDatePicker, so showing them before showSummary has run
     * would throw.
     */
    private lateinit var nextTermDatePickerDialog: DatePickerDialog
    private lateinit var lastTermDatePickerDialog: DatePickerDialog

    private lateinit var binding: TransferHistoryDetailBinding
    /**
     * Helper that binds the different view models into the inflated layout; it receives this
     * activity as well as the binding.
     */
    private lateinit var transferHistoryDetailViewController: TransferHistoryDetailViewController

    /**
     * Injection and theme selection happen before super.onCreate so the chosen theme applies when
     * the window is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The builder receives both a PermanentHistoryController and a
        // PermanentTransferHistoryPresenter wrapping this activity, which is how the controller
        // can reach these view callbacks.
        TransferHistoryDetailComponent.builder()
            .applicationComponent(AppComponentHolder.component)
            .permanentComponent(PermanentHistoryController(this))
            .permanentGroupModule(PermanentTransferHistoryPresenter(this))
            .build()
            .inject(this)

        setTheme(themePicker.mesComptesTheme())

        super.onCreate(savedInstanceState)

        binding = TransferHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView because the helper works on the same binding whose root is
        // now displayed.
        transferHistoryDetailViewController = TransferHistoryDetailViewController(binding, this)

        setSupportActionBar(binding.toolbarBinding.toolbar)
        // actionBar is only assigned when a support action bar exists; later title updates assume
        // it was set here.
        supportActionBar?.let {
            actionBar = it
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        // The loading view is switched on here before the background call starts.
        binding.loadingView.visibility = View.VISIBLE
        isPermanent = intent.getBooleanExtra(KEY_IS_PERMANENT, false)
        // The transfer id is first read inside this background block, which triggers the lazy
        // intent lookup.
        lifecycleSwitcher.runOnBackground {
            if(isPermanent)
                this@TransferHistoryDetailActivity.controller.rejectTransfer(transferId)
            else
                this@TransferHistoryDetailActivity.controller.retryTransfer(transferId)
        }
    }

    /**
     * Back from flipper page 3 goes to page 2 for permanent transfers, also restoring the detail
     * title, and to page 0 otherwise; on any other page the default back behaviour runs.
     */
    override fun onBackPressed() {
        if (binding.modifyViewFlipper.displayedChild == 3) {
            if (isPermanent) {
                binding.modifyViewFlipper.displayedChild = 2
                actionBar.title = (getString(R.string.transfer_detail_title))
            } else {
                binding.modifyViewFlipper.displayedChild = 0
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar's up arrow closes the activity instead of navigating to a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Called from both showDetail and showTransferItem, so the listeners are re-registered each
     * time either callback fires.
     */
    private fun initButtonsOnClickListener() {
        binding.mainContentBinding.cancelButton.setOnClickListener { showCancelConfirmation() }
        binding.mainContentBinding.deleteButton.setOnClickListener { displayDeleteConfirmation() }
    }

    /**
     * Dismissing with the negative button does nothing else; only the positive button reaches
     * cancelTransferConfirmed.
     */
    private fun showCancelConfirmation() {
        AlertDialog.Builder(this)
            .setTitle(R.string.transfer_cancel_title)
            .setMessage(R.string.transfer_cancel_pop_message)
            .setNegativeButton(
                R.string.transfer_cancel_pop_cancel_button,
                null
            )
            .setPositiveButton(R.string.transfer_cancel_pop_confirm_button) { dialogInterface, _ ->
                cancelTransferConfirmed(dialogInterface)
            }
            .show()
    }

    private fun cancelTransferConfirmed(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        // The dialog is dismissed first on the main thread, and only then does cancellation run in
        // the background.
        lifecycleSwitcher.runOnBackground {
            this@TransferHistoryDetailActivity.controller.cancelTransfer(transferId)
        }
    }

    /**
     * Shared by the cancel-flow delete button and the permanent transfer delete button; an
     * analytics page is tracked whenever the pop-in opens.
     */
    private fun displayDeleteConfirmation() {
        trackPage(
            "Virements",
            "Virements/historique des virements/virements programmes/detail virement programme/pop in suppression"
        )
        AlertDialog.Builder(this)
            .setTitle(R.string.permanent_transfer_confirm_delete_title)
            .setMessage(R.string.permanent_transfer_confirm_delete_description)
            .setPositiveButton(R.string.permanent_transfer_suppress) { i: DialogInterface, _: Int -> confirmDeleteTransfer(i) }
            .setNegativeButton(R.string.cancel) { i: DialogInterface, _: Int -> i.dismiss() }
            .show()
    }

    /**
     * The delete request is launched in the background before the dialog is dismissed and the
     * confirmation page is tracked, so the tracking does not wait for the request.
     */
    private fun confirmDeleteTransfer(dialogInterface: DialogInterface) {
        lifecycleSwitcher.runOnBackground {
            this@TransferHistoryDetailActivity.controller.deleteTransfer(transferId)
        }
        dialogInterface.dismiss()
        trackPage("Virements", "Valider suppression virement programme")
    }

    /**
     * The earliest allowed date is today unless the view model's minimum next-term date is later.
     * For example, a minimum three days ahead becomes minDate, while one two days ago or a null
     * value falls back to today.
     */
    private fun initDatePicker(viewModel: EditVppViewModel) {
        val now = LocalDate.now()
        // The earliest selectable date is the next term date, unless it is already past
        val minDate =
            viewModel.minNextTermDate?.let { if (it.isAfter(now)) it else now } ?: now
        // This direct call runs on the thread that invoked initDatePicker, which is the main
        // thread when it comes from showSummary.
        controller.rescheduleTransfer(minDate.year, minDate.monthValue, minDate.dayOfMonth)
        // The next-payment picker opens on today's date rather than on minDate; minDate only acts
        // as the lower bound set just below.
        nextTermDatePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            lifecycleSwitcher.runOnBackground {
                // DatePicker months are zero-based, so the +1 converts them: picking March arrives
                // as 2 and is sent as 3.
                this@TransferHistoryDetailActivity.controller.rescheduleTransfer(
                    year,
                    month + 1,
                    dayOfMonth
                )
            }
        }, LocalDate.now().year, LocalDate.now().monthValue - 1, LocalDate.now().dayOfMonth)
        // The bound is midnight of minDate in UTC, in epoch milliseconds. The picker interprets
        // this value in the device time zone, so the boundary can shift by the UTC offset.
        nextTermDatePickerDialog.datePicker.minDate =
            minDate.atStartOfDay().atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()
        // The last-term picker reports through scheduleTransfer instead of rescheduleTransfer,
        // with the same +1 month conversion.
        lastTermDatePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            lifecycleSwitcher.runOnBackground {
                this@TransferHistoryDetailActivity.controller.scheduleTransfer(
                    year,
                    month + 1,
                    dayOfMonth
                )
            }
        }, now.year, now.monthValue - 1, now.dayOfMonth)
        // Both pickers share the same lower bound.
        lastTermDatePickerDialog.datePicker.minDate =
            minDate.atStartOfDay().atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()
    }

    /**
     * The first entry of the deadline array stands for an undefined end; this writes it into the
     * last-payment field on the main thread.
     */
    private fun onDeadlineDateChangedUndefined() {
        val items = resources.getStringArray(R.array.transfer_step1_permanent_deadline).toList()
        lifecycleSwitcher.runOnMain {
            binding.modifyVppBinding.lastPaymentEditText.setText(items[0])
        }
    }

    /**
     * Each menu item's id is its index in the string array, and the popup is anchored to the
     * last-payment field.
     */
    private fun showDeadlineMenu() {
        val popup = PopupMenu(this, binding.modifyVppBinding.lastPaymentEditText)
        val items = resources.getStringArray(R.array.transfer_step1_permanent_deadline).toList()
        for (i in items.indices)
            popup.menu.add(0, i, 0, items[i])

        popup.setOnMenuItemClickListener { onDeadlineSelected(items, it) }
        popup.show()
    }

    /**
     * A choice counts as "undefined" only when its title equals the first array entry; any other
     * entry opens the last-term date picker. Returning true marks the click as handled.
     */
    private fun onDeadlineSelected(items: List<String>, item: MenuItem): Boolean {
        val isUndefinedTerm = item.title == items[0]
        if (isUndefinedTerm) {
            // The text is set directly here and then set again through
            // onDeadlineDateChangedUndefined's main-thread post, both times to the same first
            // entry.
            binding.modifyVppBinding.lastPaymentEditText.setText(item.title)
            onDeadlineDateChangedUndefined()
        } else {
            lastTermDatePickerDialog.show()
        }
        return true
    }

    /**
     * The tapped index i selects from the same periodicities list that produced the labels, so
     * labels and objects stay aligned; only the label is written into the field.
     */
    private fun showPeriodicityMenu(viewModel: EditVppViewModel) {
        AlertDialog.Builder(this)
            .setItems(
                viewModel.periodicities.map(Periodicity::label).toTypedArray()
            ) { _: DialogInterface, i: Int ->
                binding.modifyVppBinding.periodicityEditText.setText(viewModel.periodicities[i].label)
            }
            .show()
    }

    /**
     * When the controller reports isEditable, password verification starts and the update is not
     * sent here. Otherwise the five form fields are read as raw strings and sent to updateTransfer
     * immediately.
     */
    private fun confirmEditTransfer() {
        lifecycleSwitcher.runOnBackground {
            this@TransferHistoryDetailActivity.controller.apply {
                if (this.isEditable)
                    passwordVerifiableWrapper.startVerification()
                else
                    updateTransfer(
                        transferId,
                        binding.modifyVppBinding.amountEditText.text.toString(),
                        binding.modifyVppBinding.periodicityEditText.text.toString(),
                        binding.modifyVppBinding.nextPaymentEditText.text.toString(),
                        binding.modifyVppBinding.lastPaymentEditText.text.toString(),
                        binding.modifyVppBinding.labelEditText.text.toString(),
                    )
            }
        }
    }

    /**
     * Sends the same five form fields as confirmEditTransfer's direct path; the bundle argument
     * itself is ignored.
     */
    override fun openBundle(bundle: Bundle?) {
        lifecycleSwitcher.runOnBackground {
            controller.updateTransfer(
                transferId,
                binding.modifyVppBinding.amountEditText.text.toString(),
                binding.modifyVppBinding.periodicityEditText.text.toString(),
                binding.modifyVppBinding.nextPaymentEditText.text.toString(),
                binding.modifyVppBinding.lastPaymentEditText.text.toString(),
                binding.modifyVppBinding.labelEditText.text.toString()
            )
        }
    }

    /**
     * The given date string goes into the next-payment field.
     */
    override fun showReason(date: String) {
        lifecycleSwitcher.runOnMain {
            binding.modifyVppBinding.nextPaymentEditText.setText(date)
        }
    }

    /**
     * Switches to the edit form: binds the view model, creates both date pickers, and only then
     * wires the field listeners that use those pickers.
     */
    override fun showSummary(viewModel: EditVppViewModel) {
        lifecycleSwitcher.runOnMain {
            actionBar.title = (getString(R.string.transfer_edit_title))
            transferHistoryDetailViewController.bindModifyView(viewModel)
            initDatePicker(viewModel)

            binding.modifyVppBinding.periodicityEditText.setOnClickListener {
                showPeriodicityMenu(
                    viewModel
                )
            }
            binding.modifyVppBinding.nextPaymentEditText.setOnClickListener { nextTermDatePickerDialog.show() }
            binding.modifyVppBinding.lastPaymentEditText.setOnClickListener { showDeadlineMenu() }
            binding.modifyVppBinding.validateModifyButton.setOnClickListener { confirmEditTransfer() }
        }
    }

    /**
     * Title and summary come from the same view model, and the cancel and delete buttons are wired
     * afterwards.
     */
    override fun showDetail(viewModel: TransferHistoryDetailViewModel) {
        lifecycleSwitcher.runOnMain {
            actionBar.setTitle(viewModel.title)
            transferHistoryDetailViewController.bindSummary(viewModel)
            initButtonsOnClickListener()
        }
    }

    override fun showEnteredHour(message: String) {
        lifecycleSwitcher.runOnMain {
            AlertDialog.Builder(this@TransferHistoryDetailActivity)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { i, _ -> i.dismiss() }
                .show()
        }
    }

    /**
     * Despite its name, this opens the edit confirmation screen and closes this activity.
     */
    override fun hideLoading() {
        lifecycleSwitcher.runOnMain {
            startActivity(PermanentTransferEditConfirmationActivity.newIntent(this@TransferHistoryDetailActivity))
            finish()
        }
    }

    /**
     * Closes the activity from a background coroutine instead of the main thread used by the other
     * callbacks.
     */
    override fun showLoading() {
        lifecycleSwitcher.runOnBackground {
            finish()
        }
    }

    /**
     * The given date string goes into the last-payment field.
     */
    override fun showExecutionDate(date: String) {
        lifecycleSwitcher.runOnMain {
            binding.modifyVppBinding.lastPaymentEditText.setText(date)
        }
    }

    /**
     * title and message are resource ids. Because the dialog cannot be cancelled, it closes only
     * through its OK button.
     */
    override fun displaySpecificError(title: Int, message: Int) {
        lifecycleSwitcher.runOnMain {
            AlertDialog.Builder(this@TransferHistoryDetailActivity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { i, _ -> i.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Binds the international transfer details and wires the same cancel and delete buttons as
     * showDetail.
     */
    override fun showTransferItem(viewModel: InternationalTransferDetails) {
        lifecycleSwitcher.runOnMain {
            transferHistoryDetailViewController.bindTransferDetails(viewModel)
            initButtonsOnClickListener()
        }
    }

    override fun showTransferDetail(viewModel: TransferHistoryDetailViewModel) {
        lifecycleSwitcher.runOnMain {
            actionBar.setTitle(viewModel.title)
            transferHistoryDetailViewController.bindDetailView(viewModel)
        }
    }

    /**
     * Sets the activity title, not the action bar title. The modify button sends approveTransfer
     * for this transfer id from the background, while delete reuses the shared confirmation
     * dialog.
     */
    override fun showMessage(viewModel: PermanentTransferDetailViewModel) {
        lifecycleSwitcher.runOnMain {
            title = getString(R.string.transfer_detail_title)

            transferHistoryDetailViewController.bindMainContent(viewModel)
            binding.permanentTransferBinding.modifyTransferButton.setOnClickListener {
                lifecycleSwitcher.runOnBackground {
                    controller.approveTransfer(transferId)
                }
            }
            binding.permanentTransferBinding.deleteTransferButton.setOnClickListener { displayDeleteConfirmation() }
        }
    }

    /**
     * Only makes the modify button visible again; no dialog is closed here.
     */
    override fun dismiss() {
        lifecycleSwitcher.runOnMain {
            binding.permanentTransferBinding.modifyTransferButton.visibility = View.VISIBLE
        }
    }

    /**
     * The OK button hands the dialog to dismissDialog instead of dismissing it directly.
     */
    override fun showAmount(message: String) {
        lifecycleSwitcher.runOnMain {
            AlertDialog.Builder(this@TransferHistoryDetailActivity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
                .show()
        }
    }

    /**
     * Uses the superclass's showDialog on the main thread.
     */
    override fun displayError() {
        lifecycleSwitcher.runOnMain {
            super.showDialog()
        }
    }

    /**
     * The keys are private, so createIntent is the only way shown to fill both extras that
     * onCreate reads.
     */
    companion object IntentFactory {
        private const val KEY_TRANSFER_ID = "PARAM#1"
        private const val KEY_IS_PERMANENT = "PARAM#2"

        /**
         * isPermanent defaults to false, and onCreate also falls back to false when the extra is
         * missing, so a plain call follows the retryTransfer path.
         */
        fun createIntent(context: Context, transferId: String, isPermanent: Boolean = false): Intent {
            val starter = Intent(context, TransferHistoryDetailActivity::class.java)
            starter.putExtra(KEY_TRANSFER_ID, transferId)
            starter.putExtra(KEY_IS_PERMANENT, isPermanent)
            return starter
        }
    }
}
