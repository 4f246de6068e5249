/*
 * Runs the verification step of a check deposit. onCreate injects the presenter and decorator,
 * reads the chosen account, wires the certification box and the confirm button, shows the loader
 * and passes the photo path to presenter.onPhotoCaptured. The presenter answers through the view
 * methods, with or without a recognised amount. Both answers go through showDeposit, which flips
 * to the form and asks presenter.checkDepositCount, which leads to the single or multiple prompt
 * or a maximum-reached message. Confirm sends the typed amount to validateAmount, and
 * showAmountAccepted opens the summary for a result. An OK result from the summary closes this
 * step with OK too.
 */
package net.norvemex.mescomptes.checkscan.scan.verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel
import fr.lorveto.android.common.checkscan.scan.verification.CheckScanPhotoVerificationPresenter
import fr.lorveto.android.common.checkscan.scan.verification.CheckScanPhotoVerificationView
import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.checkscan.scan.summary.CheckScanPhotoSummaryActivity
import net.norvemex.mescomptes.databinding.CheckScanVerificationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Verification step of a check deposit: the photo taken on the previous step is recognised, its
 * amount shown for the user to correct and confirm, then the summary opens. Leaving this step
 * removes the check just captured.
 */
class CheckScanPhotoVerificationActivity : GreenActivity(), CheckScanPhotoVerificationView {

    /** Set by DaggerCheckScanVerificationComponent (CheckScanPhotoVerificationMembersInjector). */
    lateinit var presenter: CheckScanPhotoVerificationPresenter

    /** The main thread decorator the presenter's view goes through; attached between onStart and onStop. */
    lateinit var decorator: ValueHolder<CheckScanPhotoVerificationView>

    /**
     * Set in onCreate and used by every view method, so none of them may run before onCreate.
     */
    private lateinit var binding: CheckScanVerificationBinding

    /**
     * Read from the launching intent, which newIntent fills; it supplies the account name and IBAN
     * shown on the form and is passed on to the summary.
     */
    private lateinit var selectedAccount: CheckScanEligibleAccountViewModel

    /** The check shown, once the recognition has answered. */
    private var depositCaptured: DepositCapturedViewModel? = null

    /**
     * Injection comes first, so presenter and decorator are set before anything below uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerCheckScanVerificationComponent.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .build()
            .injectMembers(this)
        selectedAccount = intent.requireSerializableExtra(EXTRA_SELECTED_ACCOUNT)
        super.onCreate(savedInstanceState)
        binding = CheckScanVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarInclude.toolbar)

        with(binding.checkScanVerificationInclude) {
            selectedAccountName.text = selectedAccount.accountName
            selectedAccountId.text = selectedAccount.accountIban
            // The amount can only be confirmed once the user has ticked the certification box.
            confirmButton.isEnabled = checkBox.isChecked
            checkBox.setOnCheckedChangeListener { _, checked -> confirmButton.isEnabled = checked }
            confirmButton.setOnClickListener {
                // Hides any earlier "amount not recognised" message before the presenter checks
                // the typed text.
                amountErrorText.setVisibilityOr(false)
                presenter.validateAmount(amountEditText.text.toString())
            }
        }
        // Child 0 is the loader, shown until the recognition answers.
        binding.viewFlipper.displayedChild = 0
        // A missing photo extra is passed as an empty path rather than null.
        presenter.onPhotoCaptured(intent.getStringExtra(EXTRA_PHOTO_PATH).orEmpty())
        trackScreen("RIB et documents", "RIB et documents/cheques/depot cheque/etape 2 verification")
    }

    override fun onStart() {
        super.onStart()
        // Attaches this activity to the decorator each time it becomes visible again.
        decorator.setValue(this)
    }

    override fun onStop() {
        // Clears the decorator's reference before the activity stops, so a stopped activity is not
        // held through it.
        decorator.setValue(null)
        super.onStop()
    }

    override fun onBackPressed() {
        // The check captured for this step is dropped when the user goes back to the camera.
        presenter.cancelDeposit()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the summary's OK result closes this step, passing OK on to the caller; any other
        // result leaves the user here with the amount as typed.
        if (requestCode == REQUEST_CODE_SUMMARY && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // region CheckScanPhotoVerificationView

    override fun showZeroAmountDeposit(depositCaptured: DepositCapturedViewModel) {
        // showDeposit runs first, so the form is visible and the deposit is stored before the
        // amount field is emptied.
        showDeposit(depositCaptured)
        // The amount was not recognised: the user types it.
        binding.checkScanVerificationInclude.amountEditText.setText("")
        binding.checkScanVerificationInclude.amountErrorText.setText(R.string.checkscan_verification_amount_not_recognized)
        binding.checkScanVerificationInclude.amountErrorText.setVisibilityOr(true)
    }

    override fun showDepositCaptured(depositCaptured: DepositCapturedViewModel) {
        showDeposit(depositCaptured)
        // Pre-fills the recognised amount, which the user can still correct before confirming.
        binding.checkScanVerificationInclude.amountEditText.setText(depositCaptured.amountCaptured)
        binding.checkScanVerificationInclude.amountErrorText.setVisibilityOr(false)
    }

    override fun navigateTo(destination: String) {
        // The destination string becomes the toolbar title; nothing is navigated.
        supportActionBar?.title = destination
    }

    override fun showError(error: ErrorDisplayModel) {
        showErrorDialog(error)
    }

    override fun showMultipleDepositsPrompt() {
        // Plural wording of the certification box.
        binding.checkScanVerificationInclude.checkBox.setText(R.string.checkscan_verification_certify_checks)
    }

    override fun showSingleDepositPrompt() {
        // Singular wording of the certification box.
        binding.checkScanVerificationInclude.checkBox.setText(R.string.checkscan_verification_certify_check)
    }

    override fun showMaxDepositsReached() {
        // Both maximum-reached calls share the same title and differ only in the message.
        showMessage(R.string.checkscan_verification_max_title, R.string.checkscan_verification_max_deposits)
    }

    override fun showMaxDepositReached() {
        showMessage(R.string.checkscan_verification_max_title, R.string.checkscan_verification_max_deposit)
    }

    override fun showAmountAccepted(amount: String) {
        // Returns early if no deposit has been shown yet; for example, an accepted amount that
        // arrives before the recognition answer opens nothing.
        val deposit = depositCaptured ?: return
        // Writes the validated amount over the recognised one, so the summary receives what the
        // user confirmed.
        deposit.amountCaptured = amount
        startActivityForResult(
            CheckScanPhotoSummaryActivity.createIntent(this, deposit, selectedAccount),
            REQUEST_CODE_SUMMARY
        )
    }

    /**
     * A plain dialog whose OK button only dismisses it; the screen stays as it is.
     */
    override fun showMessage(title: Int, content: Int) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // endregion

    private fun showDeposit(deposit: DepositCapturedViewModel) {
        // Kept for showAmountAccepted, which opens the summary with this deposit.
        depositCaptured = deposit
        // If the image file cannot be decoded, the image view is left empty.
        binding.checkScanVerificationInclude.depositImage.setImageBitmap(BitmapFactory.decodeFile(deposit.checkImagePath))
        // Child 1 is the form; this replaces the loader shown from onCreate.
        binding.viewFlipper.displayedChild = 1
        // Each recognition answer has the presenter check the deposit count again, which picks the
        // box wording or a limit message.
        presenter.checkDepositCount()
    }

    companion object {
        private const val EXTRA_PHOTO_PATH = "EXTRA_PHOTO_PATH"
        private const val EXTRA_SELECTED_ACCOUNT = "SELECTED_ACCOUNT"
        /**
         * The request code that onActivityResult matches to recognise the summary's answer.
         */
        private const val REQUEST_CODE_SUMMARY = 2

        /** [photoPath] is where the scan step stored the check's photo. */
        @JvmStatic
        fun newIntent(context: Context, photoPath: String, selectedAccount: CheckScanEligibleAccountViewModel): Intent =
            Intent(context, CheckScanPhotoVerificationActivity::class.java)
                .putExtra(EXTRA_PHOTO_PATH, photoPath)
                .putExtra(EXTRA_SELECTED_ACCOUNT, selectedAccount)
    }
}
