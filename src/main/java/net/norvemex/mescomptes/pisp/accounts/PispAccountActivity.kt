/*
 * Drives a screen where the user checks the creditor and debtor account, picks who bears the
 * transfer charge, then validates or cancels. onCreate injects the controller and
 * cancellationController, then either waits three seconds and starts a verification, or asks the
 * controller to open the URL passed in the intent. The controller answers through the TransferView
 * callbacks below, and each one switches to the main thread through coroutineSwitcher before
 * touching views. Results from the account selector and charge screens come back in
 * onActivityResult and are forwarded to the controller on a background coroutine.
 */
package net.norvemex.mescomptes.pisp.accounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.pisp.account.AccountModule
import fr.lorveto.pisp.account.infrastructure.AccountEntryPoint
import fr.lorveto.pisp.account.infrastructure.AccountItem
import fr.lorveto.pisp.account.infrastructure.TransferView
import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PispAccountLayoutBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.error.PispErrorActivity
import net.norvemex.mescomptes.pisp.preparation.PispPreparationActivity

class PispAccountActivity : GreenActivity(), TransferView {
    companion object {
        private const val PISP_URL = "PISP_URL"
        private const val REQUEST_CODE_PISP_TRANSFER_CHARGE_FEE = 123
        private const val PISP_REQUEST_CODE_SELECT_ACCOUNT = 456
        /**
         * The selector screen must return exactly this result code for the account list to be
         * reloaded; any other result from it is ignored.
         */
        private const val PISP_RESULT_CODE_SELECT_ACCOUNT = 111

        fun createIntent(context: Context, url: String): Intent =
            Intent(context, PispAccountActivity::class.java)
                .putExtra(PISP_URL, url)
    }

    private lateinit var binding: PispAccountLayoutBinding

    /**
     * Controller calls run inside runOnBackground, so every callback that touches views goes back
     * through runOnMain on this switcher.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    lateinit var controller: AccountEntryPoint

    lateinit var cancellationController: CancelRunner

    override fun onCreate(bundle: Bundle?) {
        AppComponentHolder.component.scopeManager.get(PispComponent::class.java)
            .accountComponent(AccountModule(this))
            .inject(this)
        super.onCreate(bundle)
        binding = PispAccountLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.debtorAccountToolbar.toolbar)
        // Child 1 stays shown until showCreditorDetails switches the flipper to child 0.
        binding.flipper.displayedChild = 1
        if (controller.isPasswordFree()) {
            coroutineSwitcher.runOnMain {
                executeAfter(3000L) {
                    passwordVerifiableWrapper.startVerification()
                }
            }
        } else {
            openBundle(null)
        }
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        trackScreen("PISP", "PISP/selection compte debiteur")
    }

    /**
     * The target argument is ignored. If the intent has no URL extra, nothing is loaded and no
     * view callback follows.
     */
    override fun openBundle(target: Bundle?) {
        intent.getStringExtra(PISP_URL)?.let { url ->
            coroutineSwitcher.runOnBackground {
                controller.openFromUrl(url)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PISP_TRANSFER_CHARGE_FEE) {
            // Child 1 stays until the controller answers through showChargeDescription, which
            // switches back to child 0.
            binding.transferChargeViewFlipper.displayedChild = 1
            when (resultCode) {
                // RESULT_FIRST_USER selects "OUR". RESULT_CANCELED, which Android also returns
                // when the user backs out of the fee screen, selects "SHA". Any other code leaves
                // the flipper on child 1 with no charge bearer chosen.
                RESULT_FIRST_USER -> {
                    coroutineSwitcher.runOnBackground {
                        controller.selectChargeBearer("OUR")
                    }
                    binding.transferChargeEditText.setText(R.string.pisp_transfer_charge_our_label)
                }
                RESULT_CANCELED -> {
                    coroutineSwitcher.runOnBackground {
                        controller.selectChargeBearer("SHA")
                    }
                    binding.transferChargeEditText.setText(R.string.pisp_transfer_charge_sha_label)
                }
            }
        } else if (requestCode == PISP_REQUEST_CODE_SELECT_ACCOUNT && resultCode == PISP_RESULT_CODE_SELECT_ACCOUNT) {
            coroutineSwitcher.runOnBackground {
                controller.showAccounts()
            }
        }
    }

    private fun bindClickListeners() {
        // Validation does no check here: hideProgress only starts the preparation screen.
        binding.validateButton.setOnClickListener {
            trackButton("PISP - compte debiteur - valider")
            hideProgress()
        }
        binding.transferCancelTextView.setOnClickListener {
            displayCancelled()
        }
    }

    // Waits off the main thread, then runs body on the main thread.
    private suspend fun executeAfter(timeMillis: Long, body: suspend () -> Unit) {
        withContext(Dispatchers.Default) {
            delay(timeMillis)
            withContext(Dispatchers.Main) {
                body()
            }
        }
    }

    /**
     * cancel() is launched on a background coroutine without waiting, so tracking, the
     * cancellation screen and finishAffinity go ahead at once, whether or not it succeeds.
     */
    private fun displayCancelled() {
        coroutineSwitcher.runOnMain {
            coroutineSwitcher.runOnBackground {
                cancellationController.cancel()
            }
            trackButton("PISP - annuler virement")
            startActivity(PispErrorActivity.cancellationIntent(this@PispAccountActivity))
            finishAffinity()
        }
    }

    /**
     * Back is routed to the cancel flow instead of the default finish, so leaving this screen
     * always cancels the transfer and closes the task's activities.
     */
    override fun onBackPressed() {
        coroutineSwitcher.runOnMain {
            displayCancelled()
        }
    }

    override fun showDebtorAccount(debtorAccount: AccountItem) {
        coroutineSwitcher.runOnMain {
            binding.transferDebitInclude.customView.bind(
                debtorAccount.label,
                debtorAccount.identification,
                debtorAccount.amount
            )
            // The click listener is replaced on each call, so only the latest callback opens the
            // selector.
            binding.debtorAccountCardView.setOnClickListener {
                startActivityForResult(
                    PispAccountSelectorActivity.createIntent(this@PispAccountActivity),
                    PISP_REQUEST_CODE_SELECT_ACCOUNT
                )
            }
        }
    }

    override fun showChargeDescription(transferCharge: String) {
        coroutineSwitcher.runOnMain {
            binding.transferChargeViewFlipper.displayedChild = 0
            binding.transferChargeAmountDescriptionTextView.setText(transferCharge)
            binding.validateButton.isEnabled = true
        }
    }

    override fun hideProgress() {
        coroutineSwitcher.runOnMain {
            startActivity(PispPreparationActivity.createIntent(this@PispAccountActivity))
        }
    }

    /**
     * With hasFixedCharge true, the charge field is shown and validate stays disabled until
     * showChargeDescription enables it. With false, the field is hidden and validate is enabled at
     * once.
     */
    override fun showCreditorDetails(creditorName: String, amount: BigDecimal, hasFixedCharge: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.flipper.displayedChild = 0
            binding.transferCreditorInclude.accountNameView.text = creditorName
            binding.transferChargeAmountEuroTextView.setAmount(amount)
            val chargeInputLayout = binding.transferChargeTextInputLayout
            chargeInputLayout.visibility =  (if (hasFixedCharge) View.VISIBLE else View.GONE)
            binding.validateButton.isEnabled = !hasFixedCharge
            binding.transferChargeEditText.setOnClickListener {
                startActivityForResult(
                    PispTransferChargeFeeActivity.createIntent(this@PispAccountActivity),
                    REQUEST_CODE_PISP_TRANSFER_CHARGE_FEE
                )
            }
        }
    }

    /**
     * A missing transfer leads to the same cancellation screen as a user cancel, but without
     * calling cancellationController or finishing this activity.
     */
    override fun showNotFound() {
        coroutineSwitcher.runOnMain {
            startActivity(PispErrorActivity.cancellationIntent(this@PispAccountActivity))
        }
    }

    override fun showFailure() {
        coroutineSwitcher.runOnMain {
            startActivity(PispErrorActivity.technicalIntent(this@PispAccountActivity))
        }
    }
}
