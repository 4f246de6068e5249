/*
 * Shows the result of a check deposit, reached through createIntent with an account id and a
 * deposit id. onCreate injects its dependencies, reads both ids and asks the presenter to confirm
 * that deposit. The answer comes back through the ConfirmationView methods:
 * showDepositConfirmation fills the layout and switches the flipper, and showError opens a dialog.
 * The injected ValueHolder holds this view only between onStart and onStop. The finish button and
 * the back key both end the screen with RESULT_OK.
 */
package net.norvemex.mescomptes.checkscan.scan.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationPresenter
import fr.lorveto.android.common.checkscan.scan.confirmation.ConfirmationView
import fr.lorveto.android.common.checkscan.scan.confirmation.DepositConfirmationViewModel
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.util.requireIntExtra
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CheckScanPhotoConfirmationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckScanPhotoConfirmationActivity : GreenActivity(), ConfirmationView {

    companion object {

        const val EXTRA_DEBIT_ACCOUNT_ID = "EXTRA_DEBIT_ACCOUNT_ID"
        const val EXTRA_DEPOSIT_ID = "EXTRA_DEPOSIT_ID"

        @JvmStatic
        fun createIntent(context: Context, accountId: String, depositId: Int): Intent = Intent(context, CheckScanPhotoConfirmationActivity::class.java)
            .putExtra(EXTRA_DEPOSIT_ID, depositId)
            .putExtra(EXTRA_DEBIT_ACCOUNT_ID, accountId)
    }

    private var depositId: Int = 0
    private lateinit var accountId: String
    private lateinit var binding: CheckScanPhotoConfirmationBinding

    @Inject
    lateinit var presenter: ConfirmationPresenter

    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<ConfirmationView>

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection and reading the extras happen before super.onCreate, so these fields are set
        // before the base class's onCreate runs.
        DaggerConfirmationComponent.builder()
            .mainComponent(AppComponentHolder.getComponent())
            .build()
            .inject(this)

        depositId = intent.requireIntExtra(EXTRA_DEPOSIT_ID)
        accountId = intent.requireStringExtra(EXTRA_DEBIT_ACCOUNT_ID)

        super.onCreate(savedInstanceState)

        binding = CheckScanPhotoConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs on every onCreate, including recreation. The view is only put into the
        // decorator in onStart, so it is not yet held when this call is made.
        presenter.confirmDeposit(accountId, depositId)

        // The finish button and onBackPressed share closeWithResult, so either way the caller gets
        // RESULT_OK.
        binding.contentCheckScanPhotoConfirmation.finishButton.setOnClickListener {
            closeWithResult()
        }
    }

    override fun onStart() {
        super.onStart()
        // The view is held only while the activity is started. onStop clears it before calling
        // super.
        decorator.setValue(this)
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    private fun closeWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        closeWithResult()
    }


    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun showDepositConfirmation(depositConfirmationViewModel: DepositConfirmationViewModel) {
        // Only counts above 1 replace the message. A count of 1 or less keeps the text the layout
        // already has.
        if (depositConfirmationViewModel.checkNumber > 1) {
            binding.contentCheckScanPhotoConfirmation.sendCheckMessageTextView.text = getText(R.string.checkscan_confirmation_message_for_multiple_check)
        }
        binding.contentCheckScanPhotoConfirmation.accountNameTextView.text = depositConfirmationViewModel.accountName
        binding.contentCheckScanPhotoConfirmation.accountNumberTextView.text = depositConfirmationViewModel.accountId
        binding.contentCheckScanPhotoConfirmation.numberNameTextView.text = depositConfirmationViewModel.checkNumber.toString()
        binding.contentCheckScanPhotoConfirmation.scanAddressTextView.text = depositConfirmationViewModel.depositAdress
        binding.contentCheckScanPhotoConfirmation.amountTextView.text = depositConfirmationViewModel.totalDepositAmount
        binding.contentCheckScanPhotoConfirmation.messageTextView.text = depositConfirmationViewModel.confirmationMessage
        // Switches away from the flipper's initial child once the details are filled in. showError
        // leaves the flipper as it is.
        binding.viewFlipper.displayedChild = 1

        // The check count is queued and goes out with the screen hit, which carries the form step.
        analyticsWrapper.addParam("Cheque.nb", depositConfirmationViewModel.checkNumber.toString())
        trackScreen(
            "RIB et documents",
            "RIB et documents/cheques/depot cheque/etape 4 confirmation",
            form = Form("Remise de cheque", "Etape 4")
        )
    }
}
