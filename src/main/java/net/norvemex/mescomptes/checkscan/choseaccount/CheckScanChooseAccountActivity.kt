/*
 * Lets the user choose which eligible account a check-scan flow uses, then passes the choice to
 * the presenter and opens whichever next screen the presenter asks for. onCreate injects
 * dependencies, reads the required CheckScanSection extra and fills the labels from resource ids
 * the presenter returns for that section. onStart registers the activity in the decorator and asks
 * for a default account if none is held yet. The presenter answers through the ChooseAccountView
 * callbacks, which switch the view flipper between the account panel (child 1) and the error panel
 * (child 2). Child screens report back through onActivityResult, keyed by three request codes.
 */
package net.norvemex.mescomptes.checkscan.choseaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.checkscan.CheckScanSection
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountPresenter
import fr.lorveto.android.common.checkscan.chooseacccount.ChooseAccountView
import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts.CheckScanEligibleAccountsActivity
import net.norvemex.mescomptes.checkscan.deposit.history.CheckScanDepositHistoryActivity
import net.norvemex.mescomptes.checkscan.scan.CheckScanPhotoActivity
import net.norvemex.mescomptes.checkscan.scan.scanbox.CheckScanBoxPhotoActivity
import net.norvemex.mescomptes.databinding.CheckScanChooseAccountBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckScanChooseAccountActivity : GreenActivity(), ChooseAccountView {
    companion object IntentFactory {

        private const val CHECK_SCAN_VIEW_INDICATOR = "CHECK_SCAN_VIEW_INDICATOR"

        /**
         * Stores the section under the extra key that onCreate reads with
         * requireSerializableExtra, so launches built without this factory lack that value.
         */
        fun newIntent(context: Context, viewIndicator: CheckScanSection): Intent =
            Intent(context, CheckScanChooseAccountActivity::class.java).apply {
                putExtra(CHECK_SCAN_VIEW_INDICATOR, viewIndicator)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }


        /**
         * These codes tell onActivityResult which child screen returned; codes 2 and 3 are handled
         * the same way.
         */
        private const val REQUEST_CODE_CHOOSE_ACCOUNT = 1
        private const val REQUEST_CODE_DEPOSIT_CHECK = 2
        private const val REQUEST_CODE_DEPOSIT_CHECK_BOX = 3

        /**
         * Key under which the account picker returns the chosen account id.
         */
        private const val EXTRA_ACCOUNT_ID = "ACCOUNT_ID"
    }

    /**
     * Holds this activity as the ChooseAccountView only while it is started; onStop sets it back
     * to null.
     */
    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<ChooseAccountView>

    @Inject
    lateinit var presenter: ChooseAccountPresenter

    private lateinit var targetScreen: CheckScanSection

    private lateinit var binding: CheckScanChooseAccountBinding

    private lateinit var errorViewController: ErrorViewController

    /**
     * Null until showDefaultAccount, openNewScan or openScanBox sets it; both click handlers do
     * nothing while it is null.
     */
    private var selectedAccount: CheckScanEligibleAccountViewModel? = null

    /**
     * Starts true and becomes false once a default account is shown; onActivityResult uses it to
     * decide whether returning from a scan screen also closes this one.
     */
    private var canFinish: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because presenter is already needed further down in this method.
        DaggerChooseAccountComponent.newBuilder()
                .mainComponent(AppComponentHolder.getComponent())
                .build()
                .inject(this)

        super.onCreate(savedInstanceState)

        binding = CheckScanChooseAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.appBar.toolbar
        setupToolbar(toolbar)

        errorViewController = ErrorViewController.create(binding.errorContainer)
        errorViewController.hideTryAgain()

        // Must be read before the three presenter lookups below, which all take targetScreen.
        targetScreen = intent.requireSerializableExtra(CHECK_SCAN_VIEW_INDICATOR)

        binding.checkScanChooseAccount.subtitleTextView.text = getString(presenter.getActionResId(targetScreen))

        title = getString(presenter.getDescriptionResId(targetScreen))

        binding.checkScanChooseAccount.validateButton.setText(getString(presenter.getHeaderResId(targetScreen)))

        binding.checkScanChooseAccount.checkScanCardView.setOnClickListener {
            val selectedAccount = this.selectedAccount
            if (selectedAccount != null) {
                val intent = CheckScanEligibleAccountsActivity.createIntent(this, selectedAccount.accountId)
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_ACCOUNT)
            }
        }

        // Confirming puts the button into its action state and locks the card. The presenter's
        // next callback (openNewScan, openScanBox, openDepositHistory or showNetworkError) resets
        // both.
        binding.checkScanChooseAccount.validateButton.setOnClickListener {
            val selectedAccount = this.selectedAccount
            if (selectedAccount != null) {
                presenter.confirmAccount(selectedAccount, targetScreen)

                binding.checkScanChooseAccount.validateButton.onAction()
                binding.checkScanChooseAccount.checkScanCardView.isEnabled = false
            }
        }

        trackPage("RIB et documents", "RIB et documents/cheques/depot cheque/choix du compte credite")
    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)

        // Skipped when an account is already held, for example after returning from a child
        // screen, so the existing choice is not replaced by the default.
        if (selectedAccount == null) {
            presenter.selectDefaultAccount(targetScreen)
        }
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    /**
     * The OK button finishes the activity, and flipper child 2 is shown behind the dialog. The
     * three show*Error methods below differ only in the message id they pass.
     */
    fun showNoEligibleAccountDialog(message: Int) {
        AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.checkdeposit_fragment_title))
                .setMessage(resources.getString(message))
                .setPositiveButton(R.string.common_ok) { _, _ -> finish() }
                .create()
                .show()
        binding.viewFlipper.displayedChild = 2
    }

    override fun showAccountsUnavailable() {
        val messageId = R.string.checkscan_no_eligible_account
        showNoEligibleAccountDialog(messageId)
    }

    override fun showGeneralError() {
        val messageId = R.string.checkscan_no_check_scan_eligible
        showNoEligibleAccountDialog(messageId)
    }

    override fun showScanBoxError() {
        val messageId = R.string.checkscan_no_scan_box_eligible
        showNoEligibleAccountDialog(messageId)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CHOOSE_ACCOUNT -> {
                // If the picker was cancelled or returned no id, the current selection stays as it
                // is. Otherwise the id is passed to presenter.selectAccountById.
                if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    data.extras!!.getString(EXTRA_ACCOUNT_ID)?.let(presenter::selectAccountById)
                }
            }
            // While canFinish is still true, returning from either scan screen closes this one
            // too. After showDefaultAccount has run, it stays open.
            REQUEST_CODE_DEPOSIT_CHECK,
            REQUEST_CODE_DEPOSIT_CHECK_BOX -> if (canFinish) finish()

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Unlike the scan paths, this one finishes right away, so no result ever comes back here.
     */
    override fun openDepositHistory(eligibleAccountId: String) {
        binding.checkScanChooseAccount.validateButton.onReset()
        binding.checkScanChooseAccount.checkScanCardView.isEnabled = true
        val intent = CheckScanDepositHistoryActivity.createIntent(this, eligibleAccountId)
        startActivity(intent)
        finish()
    }

    override fun openNewScan(selectedAccount: CheckScanEligibleAccountViewModel) {
        binding.checkScanChooseAccount.validateButton.onReset()
        binding.checkScanChooseAccount.checkScanCardView.isEnabled = true
        this.selectedAccount = selectedAccount
        val intent = CheckScanPhotoActivity.newIntent(this, selectedAccount)
        startActivityForResult(intent, REQUEST_CODE_DEPOSIT_CHECK)
    }

    override fun openScanBox(selectedAccount: CheckScanEligibleAccountViewModel) {
        binding.checkScanChooseAccount.validateButton.onReset()
        binding.checkScanChooseAccount.checkScanCardView.isEnabled = true
        this.selectedAccount = selectedAccount
        val intent = CheckScanBoxPhotoActivity.newIntent(this, selectedAccount)
        // Only the scan-box launch suppresses the transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivityForResult(intent, REQUEST_CODE_DEPOSIT_CHECK_BOX)
    }

    /**
     * Fills the account panel with the account's name and IBAN, enables validation and shows
     * flipper child 1.
     */
    override fun showDefaultAccount(eligibleAccount: CheckScanEligibleAccountViewModel) {
        canFinish = false

        binding.checkScanChooseAccount.validateButton.isEnabled = true
        selectedAccount = eligibleAccount
        binding.checkScanChooseAccount.selectedAccount.checkScanAccountNameTextView.text = eligibleAccount.accountName
        binding.checkScanChooseAccount.selectedAccount.checkScanAccountNumberTextView.text = eligibleAccount.accountIban

        binding.viewFlipper.displayedChild = 1
    }

    /**
     * Recoverable error: shows a dialog and re-enables the controls so the user can confirm again
     * without leaving the account panel.
     */
    override fun showNetworkError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
        binding.checkScanChooseAccount.validateButton.onReset()
        binding.checkScanChooseAccount.checkScanCardView.isEnabled = true
    }

    /**
     * Replaces the account panel with the error container. Try-again was hidden in onCreate, so
     * the screen stays on this error.
     */
    override fun showBlockingError(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        errorViewController.showError(errorDisplayModel)
        binding.viewFlipper.displayedChild = 2
    }
}
