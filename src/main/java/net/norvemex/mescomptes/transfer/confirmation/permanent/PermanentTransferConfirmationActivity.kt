/*
 * Shows the confirmation step of a permanent transfer and passes on its outcome. On creation the
 * activity hands itself to a component obtained from ManagersProvider, inflates the layout and
 * starts controller.confirm() on a background coroutine. The PermanentTransferConfirmationView
 * callbacks each post their view work to the main thread through coroutineSwitcher, so they can be
 * invoked from a background thread. Tapping the confirm button starts a loading state and password
 * verification. In this class the loading state is stopped only by the error and validation
 * callbacks.
 */
package net.norvemex.mescomptes.transfer.confirmation.permanent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.transfer.confirmation.permanent.PermanentConfirmationViewHolder
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationController
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationView
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationViewModel

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PermanentTransferConfirmationBinding2
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.summary.permanent.PermanentTransferSummaryActivity

/**
 * Écran de confirmation d'un virement permanent.
 */
class PermanentTransferConfirmationActivity : GreenActivity(), PermanentTransferConfirmationView {

    /**
     * Resolved lazily on first access, which is the attach call in onCreate; the result is
     * nullable, and when it is null the whole attach step is skipped.
     */
    private val viewModel by lazy { ManagersProvider.create(this).getComponent(TransferComponent3::class.java) }
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    private lateinit var binding: PermanentTransferConfirmationBinding2
    /**
     * Never assigned in this class, so it must be set before confirm() in onCreate or cancel() in
     * openBundle reads it; reading it unset makes Kotlin throw
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: PermanentTransferConfirmationController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the attachment is done before GreenActivity's own
        // creation logic; the view holder is built from this activity.
        viewModel?.permanentConfirmation(PermanentConfirmationViewHolder(this))?.attachActivity(this)
        super.onCreate(savedInstanceState)

        // The binding is inflated before confirm() starts below, so the display callbacks always
        // find it initialised.
        binding = PermanentTransferConfirmationBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        binding.confirmationLoadingButton.setOnClickListener(this::onConfirmClick)

        // Confirmation starts as soon as the screen is created, off the main thread.
        coroutineSwitcher.runOnBackground {
            controller.confirm()
        }
    }

    /**
     * The analytics screen name is sent before super.onStart, and the Batch screen event is sent
     * after it.
     */
    override fun onStart() {
        trackScreen("Virements", "Virements/nouveau virement/etape 2 recapitulatif/permanent")
        super.onStart()
        batchWrapper.trackScreen(BatchScreen.TRANSFER)
    }

    /**
     * The button stays in its loading state until displayError, displaySpecificError or
     * displayRegisterValidation stops it.
     */
    private fun onConfirmClick(view: View) {
        binding.confirmationLoadingButton.startLoading()
        passwordVerifiableWrapper.startVerification()
    }

    override fun displayConfirmation(viewModel: PermanentTransferConfirmationViewModel) {
        coroutineSwitcher.runOnMain {
            binding.accountInfo.permanentTransferActivityConfirmationAccountDebit.debitAccountDetail.bind(
                accountName = viewModel.debitAccountName,
                accountNumber = viewModel.debitAccountNumber,
                balance = viewModel.debitAccountBalance,
                futureBalance = viewModel.debitAccountFutureBalance)

            binding.accountInfo.permanentTransferActivityConfirmationAccountCredit.permanentTransferCreditAccountDetailCustomView.bind(
                accountName = viewModel.creditAccountName,
                accountNumber = viewModel.creditAccountNumber,
                balance = viewModel.creditAccountBalance,
                futureBalance = viewModel.creditAccountFutureBalance)

            binding.transferInformation.sumAmountTextView.setAmount(viewModel.amount)
            binding.transferInformation.frequencyTextView.text = viewModel.frequency
            binding.transferInformation.startDateTextView.text = viewModel.startTransferDate

            // For automatic funding, the end date rows, their divider and the reason rows are
            // hidden and left unfilled; otherwise both texts are set and the rows keep their
            // layout visibility.
            if (viewModel.isAlimentationAutomatique) {
                // Alimentation automatique
                with(binding.transferInformation) {
                    endDateDividerView.visibility = View.GONE
                    endDateTitleTextView.visibility = View.GONE
                    endDateTextView.visibility = View.GONE
                    reasonTitleTextView.visibility = View.GONE
                    reasonTextView.visibility = View.GONE
                }
            } else {
                binding.transferInformation.endDateTextView.text = viewModel.endTransferDate
                binding.transferInformation.reasonTextView.text = viewModel.reason
            }
            // The warning is only hidden here and is never shown again, so a later call with the
            // flag false leaves it as it is.
            if (viewModel.shouldHideIbanWarning) {
                binding.ibanWarning.visibility = View.GONE
            }
        }
    }

    /**
     * On a generic failure the button stops loading and showDialog() is shown.
     */
    override fun displayError() {
        coroutineSwitcher.runOnMain {
            binding.confirmationLoadingButton.stopLoading()
            showDialog()
        }
    }

    /**
     * Both arguments are string resource ids. The dialog cannot be cancelled with back or an
     * outside tap and closes only with OK.
     */
    override fun displaySpecificError(titleId: Int, messageId: Int) {
        coroutineSwitcher.runOnMain {
            binding.confirmationLoadingButton.stopLoading()
            AlertDialog.Builder(this@PermanentTransferConfirmationActivity).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }.setCancelable(false).show()
        }
    }

    /**
     * On success the summary screen is opened; this activity is not finished here.
     */
    override fun displayRegisterValidation() {
        coroutineSwitcher.runOnMain {
            binding.confirmationLoadingButton.stopLoading()
            startActivity(PermanentTransferSummaryActivity.newIntent(this@PermanentTransferConfirmationActivity))
        }
    }

    /**
     * The Bundle argument is not read; each call runs controller.cancel() on a background
     * coroutine.
     */
    override fun openBundle(passwordVerifiedEvent: Bundle?) {
        coroutineSwitcher.runOnBackground {
            controller.cancel()
        }
    }

    /**
     * The intent carries no extras.
     */
    companion object {
        /**
         * Intent vers l'écran de confirmation d'un virement permanent.
         */
        fun newIntent(context: Context) = Intent(context, PermanentTransferConfirmationActivity::class.java)
    }
}
