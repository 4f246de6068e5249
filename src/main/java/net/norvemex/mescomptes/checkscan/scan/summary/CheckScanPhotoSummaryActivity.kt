/*
 * Shows the summary of a check deposit for the chosen account: its name and IBAN, a pager of the
 * captured check images, the deposit address and the amount. The presenter drives the screen
 * through the CheckScanPhotoSummaryView callbacks, which write into the binding. The view is held
 * in the decorator only between onStart and onStop. Finishing the deposit asks the presenter for
 * the total, and showAmount opens the confirmation screen. A RESULT_OK from that screen closes
 * this one with RESULT_OK as well.
 */
package net.norvemex.mescomptes.checkscan.scan.summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel
import fr.lorveto.android.common.checkscan.scan.summary.CheckScanPhotoSummaryPresenter
import fr.lorveto.android.common.checkscan.scan.summary.CheckScanPhotoSummaryView
import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.checkscan.scan.CheckScanPhotoActivity
import net.norvemex.mescomptes.checkscan.scan.confirmation.CheckScanPhotoConfirmationActivity
import net.norvemex.mescomptes.databinding.CheckScanPhotoSummaryBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckScanPhotoSummaryActivity : GreenActivity(), CheckScanPhotoSummaryView {

    /**
     * The extra keys must match the ones onCreate reads back with requireSerializableExtra.
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context, depositViewModel: DepositCapturedViewModel, selectedAccountViewModel: CheckScanEligibleAccountViewModel) =
                Intent(context, CheckScanPhotoSummaryActivity::class.java)
                        .putExtra("EXTRA_DEPOSIT_VIEW_MODEL", depositViewModel)
                        .putExtra("EXTRA_ACCOUNT_VIEW_MODEL", selectedAccountViewModel)
    }

    /**
     * Both are read from the launching intent in onCreate, before super.onCreate.
     */
    private lateinit var selectedAccount: CheckScanEligibleAccountViewModel
    private lateinit var depositViewModel: DepositCapturedViewModel
    @Inject lateinit var scopeManager: ScopeManager
    @Inject lateinit var presenter: CheckScanPhotoSummaryPresenter
    /**
     * Holds this activity as the view only while it is started: onStart sets it and onStop clears
     * it to null.
     */
    @Inject lateinit var decorator: ValueHolder<CheckScanPhotoSummaryView>

    /**
     * Starts empty and is replaced by showDeposits; onBackPressed uses its size to decide whether
     * to ask for confirmation.
     */
    private var captureViewModels: List<DepositCapturedViewModel> = ArrayList()

    private lateinit var binding: CheckScanPhotoSummaryBinding

    private lateinit var checkScanPhotoSummaryComponent: CheckScanPhotoSummaryComponent

    /**
     * Builds a new pager adapter over the list and ties the circle indicator to the pager. It then
     * scrolls smoothly to the last index (with three deposits, page 2) and passes the same list
     * back to the presenter.
     */
    override fun showDeposits(buildDepositCaptureViewModelList: List<DepositCapturedViewModel>) {
        captureViewModels = buildDepositCaptureViewModelList
        with(binding) {
            checkScanPhotoSummaryInclude.checkscanPhotoSummaryImageViewPager.adapter = CheckScanPhotoPagerAdapter(buildDepositCaptureViewModelList, supportFragmentManager)
            checkScanPhotoSummaryInclude.circlePageIndicatorView.setViewPager(checkScanPhotoSummaryInclude.checkscanPhotoSummaryImageViewPager)
            checkScanPhotoSummaryInclude.checkscanPhotoSummaryImageViewPager.setCurrentItem(buildDepositCaptureViewModelList.lastIndex, true)
        }

        presenter.displayDeposits(buildDepositCaptureViewModelList)
    }

    /**
     * Pressing OK closes both the dialog and the activity, so this message ends the screen.
     */
    override fun showMessage(titleRes: Int, messageRes: Int) {
        AlertDialog.Builder(this)
                .setTitle(resources.getString(titleRes))
                .setMessage(resources.getString(messageRes))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
    }

    override fun showAmount(amount: Long) {
        // request code 3: result of the confirmation screen, handled in onActivityResult
        startActivityForResult(
                CheckScanPhotoConfirmationActivity.createIntent(this, selectedAccount.accountId, amount.toInt()),
                3
        )
    }

    /**
     * Yes sets RESULT_OK, calls presenter.start and finishes. No only dismisses the dialog and
     * stays on the summary.
     */
    fun showCancelDialog() {
        AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.checkscan_cancel_popup_title))
                .setMessage(resources.getString(R.string.checkscan_cancel_popup_message))
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    setResult(Activity.RESULT_OK)
                    presenter.start()
                    finish()
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the confirmation screen (request 3) is passed up and closes this
        // screen. Any other result leaves the summary open.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        // With two or more captured deposits, back asks for confirmation before leaving. With zero
        // or one, it calls presenter.start and goes back at once.
        if (captureViewModels.size > 1) {
            showCancelDialog()
        } else {
            presenter.start()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected, and the extras are read, before super.onCreate.
        // This way the injected fields and the account are set before anything in the superclass's
        // onCreate runs.
        checkScanPhotoSummaryComponent = DaggerCheckScanSummaryComponent.builder()
                .setMainComponent(AppComponentHolder.component)
                .build()

        checkScanPhotoSummaryComponent.inject(this)

        // Registers the component under this interface's class so other code can look it up
        // through scopeManager.
        scopeManager.putComponent(CheckScanPhotoSummaryComponent::class.java, checkScanPhotoSummaryComponent)

        selectedAccount = intent.requireSerializableExtra("EXTRA_ACCOUNT_VIEW_MODEL")
        depositViewModel = intent.requireSerializableExtra("EXTRA_DEPOSIT_VIEW_MODEL")

        super.onCreate(savedInstanceState)

        binding = CheckScanPhotoSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbarLayout.toolbar
        setupToolbar(toolbar)

        with(binding.checkScanPhotoSummaryInclude) {
            checkScanSummaryAccountNameTextView.text = selectedAccount.accountName
            checkScanSummaryAccountNumberTextView.text = selectedAccount.accountIban
            checkscanPhotoSummaryImageViewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
        }

        // These calls run after the binding is inflated and the account fields are filled, because
        // view callbacks such as showAddress write into the binding.
        presenter.onConfirm()
        presenter.getAddress()
        presenter.updateDepositVisibility()

        // Opens a new capture for the same account and finishes this summary, so it is not left on
        // the back stack.
        binding.checkScanPhotoSummaryInclude.addAnotherDepositButton.setOnClickListener {
            startActivity(CheckScanPhotoActivity.newIntent(this, selectedAccount))
            trackButton("Ajouter un autre cheque au depot", location = "RIB et documents")
            finish()
        }
        // Shows flipper child 0 while the total loads; setConfirmEnabled switches the flipper back
        // to child 1.
        binding.checkScanPhotoSummaryInclude.finishDepositButton.setOnClickListener {
            binding.viewFlipper.setDisplayedChild(0)
            presenter.start()
            presenter.loadTotalAmount()
            trackButton("Terminer la remise", location = "RIB et documents")
        }
        trackScreen(
                "RIB et documents",
                "RIB et documents/cheques/depot cheque/etape 3 recapitulatif",
                form = Form("Remise de cheque", "Etape 3")
        )
    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    /**
     * Enables the add-another button and sets its visibility through setVisibilityOr according to
     * the flag. It always returns the flipper to child 1, whatever the flag.
     */
    override fun setConfirmEnabled(enabled: Boolean) {
        binding.checkScanPhotoSummaryInclude.addAnotherDepositButton.isEnabled = enabled
        binding.checkScanPhotoSummaryInclude.addAnotherDepositButton.setVisibilityOr(enabled)
        binding.viewFlipper.setDisplayedChild(1)
    }

    /**
     * Only sets the summary send-check text; it starts no other screen.
     */
    override fun navigateTo(message: String) {
        binding.checkScanPhotoSummaryInclude.summarySendCheckTextView.text = message
    }

    override fun showAmountText(amountCaptured: String) {
        binding.checkScanPhotoSummaryInclude.checkScanSummaryCheckAmountTextView.text = amountCaptured
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun showAddress(checkAddress: String) {
        binding.checkScanPhotoSummaryInclude.depositAddressTextView.text = checkAddress
    }

}
