/*
 * Shows an instant transfer before it is sent and drives its confirmation. onCreate gets the
 * transfer component, injects the controller through it, and finishes at once if no component
 * exists; otherwise it inflates the layout, clears the account title icons and asks the controller
 * to refresh fees in the background. Pressing confirm starts the button's loading state and
 * password verification, and openBundle starts the controller's confirm call in the background.
 * The controller answers through the InstantTransferConfirmationView callbacks, which all switch
 * to the main thread and, except the one that fills in the details, stop the button's loading
 * state.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.instant

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.instant.confirmation.ConfirmationViewHolder
import fr.lorveto.transfer.instant.confirmation.infrastructure.ConfirmationInteractorAdapter
import fr.lorveto.transfer.instant.confirmation.infrastructure.InstantTransferConfirmationView
import fr.lorveto.transfer.instant.confirmation.infrastructure.InstantTransferConfirmationViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.InstantTransferConfirmationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.TransferInjector
import net.norvemex.mescomptes.transfer.TransferPagerFragment
import net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivity

class InstantTransferConfirmationActivity : GreenActivity(), InstantTransferConfirmationView {
	/**
	 * Tied to this activity's lifecycle; every background call and every UI update in this class
	 * goes through it.
	 */
	private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)
	@Inject
	lateinit var controller: ConfirmationInteractorAdapter
	private lateinit var binding: InstantTransferConfirmationBinding
	public override fun onCreate(savedInstanceState: Bundle?) {
		val component: TransferComponent3? = ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
		// Injects the controller; stays null when the transfer component is gone
		val injected = component?.instantConfirmation(ConfirmationViewHolder(this))?.onReady(this)
		if (injected == null) {
			// super.onCreate must still run before finish, since Android throws
			// SuperNotCalledException if an activity skips it.
			super.onCreate(savedInstanceState)
			finish()
			return
		}
		// Reached only after injection succeeded, so controller is safe to use in the refresh
		// below.
		super.onCreate(savedInstanceState)
		binding = InstantTransferConfirmationBinding.inflate(getLayoutInflater())
		setContentView(binding.root)
		val toolbar = binding.includeToolbar.toolbar
		setupToolbar(toolbar)
		// Passing four nulls to setCompoundDrawables removes every drawable from the debit and
		// credit title views.
		clearDebitAccountIcons()
		clearCreditAccountIcons()
		coroutineSwitcher.runOnBackground({ controller.refreshFees() })
		with(binding) {
			transferConfirmationConfirmButton.setOnClickListener(View.OnClickListener {
				// The spinner keeps running until displayGeneralError, displayError or
				// displayInstantTransferSummary calls stopLoading.
				transferConfirmationConfirmButton.startLoading()
				passwordVerifiableWrapper.startVerification(title = R.string.verify_password_description_transfer)
			})
		}
	}

	override fun dismissDialog(dialog: DialogInterface) {
		super.dismissDialog(dialog)
		// Drops the TransferInjector scoped component before opening the home screen on the
		// transfer drawer item, with a pager bundle built from null.
		AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
		val loginIntent: Intent = loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TRANSFER, TransferPagerFragment.createBundle(null))
		startActivity(loginIntent)
	}

	private fun clearCreditAccountIcons() {
		binding.includeTransferConfirmationAccounts.includeCreditAccount.transferCreditAccountTitleTextView.setCompoundDrawables(null, null, null, null)
	}

	private fun clearDebitAccountIcons() {
		binding.includeTransferConfirmationAccounts.includeDebitAccount.titleTextView.setCompoundDrawables(null, null, null, null)
	}

	override fun displayGeneralError() {
		// These view callbacks can be reached from background work, so the dialog and the button
		// change are posted to the main thread.
		coroutineSwitcher.runOnMain({
			super.showDialog()
			binding.transferConfirmationConfirmButton.stopLoading()
		})
	}

	override fun displayInstantTransferSummary() {
		coroutineSwitcher.runOnMain({
			binding.transferConfirmationConfirmButton.stopLoading()
			val intent: Intent = InstantTransferSummaryActivity.createIntent(this@InstantTransferConfirmationActivity)
			startActivity(intent)
		})
	}

	override fun displayError(errorDisplayModel: ErrorDisplayModel) {
		coroutineSwitcher.runOnMain({
			super.showErrorDialog(errorDisplayModel)
			binding.transferConfirmationConfirmButton.stopLoading()
		})
	}

	override fun openBundle(bundle: Bundle?) {
		// The bundle argument is ignored; it only triggers confirm off the main thread.
		coroutineSwitcher.runOnBackground({ controller.confirm() })
	}

	override fun displayInstantTransferConfirmation(viewModel: InstantTransferConfirmationViewModel) {
		coroutineSwitcher.runOnMain({
			// The debit view gets name, number, balance and future balance, while the credit view
			// gets only name and number.
			binding.includeTransferConfirmationAccounts.includeDebitAccount.customView.bind(viewModel.debitAccountName, viewModel.debitAccountNumber, viewModel.debitAccountBalance, viewModel.debitAccountFutureBalance)
			binding.includeTransferConfirmationAccounts.includeCreditAccount.transferCreditAccountDetailCustomView.bind(viewModel.creditAccountName, viewModel.creditAccountNumber)
			binding.transferConfirmationAmountTextView.setText(viewModel.amount)
			binding.transferConfirmationReasonTextView.setText(viewModel.reason)
			binding.transferConfirmationFeeAmountValueTextView.setText(viewModel.instantFee)
		})
	}

	companion object {
		@JvmStatic
		fun createIntent(context: Context): Intent {
			return Intent(context, InstantTransferConfirmationActivity::class.java)
		}
	}
}
