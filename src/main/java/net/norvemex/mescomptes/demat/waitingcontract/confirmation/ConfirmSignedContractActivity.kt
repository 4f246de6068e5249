/*
 * Shows the confirmation screen for a signed contract. onCreate injects dependencies, registers
 * the activity as both ConfirmationView and CosignatoriesView in the injected holders, and asks
 * the controller to confirm the contract id read from the launch intent. The controller answers
 * through the show methods, which fill the contract texts, the withdrawal period and one status
 * row per signed or pending cosignatory, and through close, which flips to the second child of the
 * view flipper. Registration happens in onCreate before the controller is called and is undone in
 * onDestroy.
 */
package net.norvemex.mescomptes.demat.waitingcontract.confirmation

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import fr.lorveto.android.common.demat.viewmodel.ContractInfoViewModel
import fr.lorveto.android.common.demat.viewmodel.CosignatoryViewModel
import fr.lorveto.android.common.demat.viewmodel.PendingCosignatoriesViewModel
import fr.lorveto.android.common.demat.viewmodel.SignedCosignatoriesViewModel
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationCallbacks
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationView
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesView
import fr.lorveto.android.common.helpers.FileOpener
import fr.lorveto.android.common.ui.getAccentColor
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellCosignatoryBinding
import net.norvemex.mescomptes.databinding.ConfirmSignContractBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class ConfirmSignedContractActivity : GreenActivity(), ConfirmationView, CosignatoriesView {

	@field:Inject
	protected lateinit var controller: ConfirmationCallbacks

	@field:Inject
	protected lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<ConfirmationView?>

	@field:Inject
	protected lateinit var listViewDecorator: com.elnovex.executordecorator.ValueHolder<CosignatoriesView?>

	/**
	 * Read from the launch intent on first access, under the key that createIntent writes.
	 */
	private val contractId by lazy { intent.requireStringExtra(EXTRA_ID) }

	private lateinit var binding: ConfirmSignContractBinding

	companion object Launcher {

		private const val EXTRA_ID = "extra_waiting_contract_id"

		fun createIntent(context: Context, contractId: String): Intent {
			return Intent(context, ConfirmSignedContractActivity::class.java)
				.putExtra(EXTRA_ID, contractId)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so the injected fields are set before the base
		// class's onCreate executes.
		DaggerConfirmSignedContractComponent.builder()
			.mainComponent(AppComponentHolder.component)
			.build()
			.inject(this)
		super.onCreate(savedInstanceState)

		binding = ConfirmSignContractBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Both holders are set to this activity before confirm is requested below; onDestroy sets
		// them back to null so they stop holding the destroyed activity.
		viewDecorator.setValue(this)
		listViewDecorator.setValue(this)

		// TODO verifier si on passe par là
		controller.confirm(contractId)

		// Starts on the first child; close switches to the second.
		binding.viewFlipper.displayedChild = 0
		binding.finishButton.setOnClickListener { onCancelClick(it) }
		binding.downloadButton.setOnClickListener { onDownloadClick(it) }
	}

	override fun onDestroy() {
		viewDecorator.setValue(null)
		listViewDecorator.setValue(null)
		super.onDestroy()
	}

	fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
		// Hands a fixed result code back to the launching activity, then finishes.
		setResult(3654)
		finish()
	}

	fun onDownloadClick(@Suppress("UNUSED_PARAMETER") view: View) {
		// Tracks the tap for analytics, then passes the contract id to the controller's cancel
		// callback.
		trackButton("Telecharger document signe")
		controller.cancel(contractId)
	}

	/**
	 * Adds a new cosignatory status row to the page.
	 * */
	private fun addStatusRow(cosignatory: CosignatoryViewModel) {
		// Rows are only appended, never cleared, so each call to a show method adds to the rows
		// already present; this local binding shadows the activity's, hence this.binding for the
		// container below.
		val binding = CellCosignatoryBinding.inflate(layoutInflater)
		binding.firstTextView.text = cosignatory.name
		binding.secondTextView.text = cosignatory.subtitle
		// cosignatory.color is a color resource id, resolved here for the subtitle text and again
		// below for the icon tint.
		binding.secondTextView.setTextColor(ContextCompat.getColor(this, cosignatory.color))
		val color = ContextCompat.getColor(this, cosignatory.color)
		ImageViewCompat.setImageTintList(binding.imageView, ColorStateList.valueOf(color))
		this.binding.cosignatoriesLinearLayout.addView(binding.root)
		this.binding.scrollView.invalidate()
	}

	override fun showSignedCosignatories(signedCosignatoryViewModels: SignedCosignatoriesViewModel) {
		// Signed rows use the signature date as subtitle and the validated color; an empty list
		// adds no rows and leaves the button styling untouched.
		updateActionButton(signedCosignatoryViewModels.cosignatories.isEmpty())
		signedCosignatoryViewModels.cosignatories.forEach {
			this.addStatusRow(CosignatoryViewModel(it.fullName, it.signatureDate, R.color.validatedColor))
		}
	}

	override fun showContractInfo(viewModel: ContractInfoViewModel) {
		binding.bodyDetailConfirmSignatureTextView.text = viewModel.confirmSignature
		binding.bodyDetailPersonalDocumentTextView.text = viewModel.personalDocument
		// The product parameter is added before trackScreen so it is already set when the screen
		// is tracked.
		analyticsWrapper.addParam("Signature.produit", viewModel.contractTypeForAnalytic)
		trackScreen("RIB et documents", "RIB et documents/a signer/signer en ligne/confirmation signature")
	}

	/**
	 * Adapt the status update button display depending if there are cosignatories to display.
	 * */
	private fun updateActionButton(cosignatoriesEmpty: Boolean) {

		// Only the non-empty case changes anything, and nothing restores the default look, so once
		// either show method reports cosignatories the accent styling stays. Example: two pending
		// names and no signed ones leave the button accent-styled whichever call comes first.
		if (!cosignatoriesEmpty) {
			val color = getAccentColor()
			// A single empty state set matches every state, so the accent color applies whether
			// the button is pressed, disabled or idle.
			ViewCompat.setBackgroundTintList(
				binding.finishButton,
				ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
			)
			binding.finishButton.setTextColor(ContextCompat.getColor(this, android.R.color.white))
			binding.buttonContainerViewGroup.setBackgroundColor(
				ContextCompat.getColor(
					this,
					android.R.color.white
				)
			)
		}
	}

	/**
	 * Shows the contract retractation period text.
	 * */
	override fun showPeriod(withdrawalText: String) {
		// The period view is made visible only here, once a withdrawal text arrives.
		binding.bodyDetailRetractationTextView.text = withdrawalText
		binding.bodyDetailRetractationTextView.visibility = View.VISIBLE
	}

	/**
	 * Open the file referenced by the FileReference.
	 * */
	override fun openFile(ref: FileReference) {
		val title = resources.getString(R.string.waiting_contract_summary_title)
		FileOpener(this)
			.openFile(ref, title)
	}

	override fun showPendingCosignatories(pendingCosignatoriesViewModels: PendingCosignatoriesViewModel) {
		updateActionButton(pendingCosignatoriesViewModels.cosignatories.isEmpty())
		pendingCosignatoriesViewModels.cosignatories.forEach {
			// Every pending row gets the same localized label in place of a date, plus the pending
			// color; two pending names give two rows with identical subtitles.
			val label = resources.getString(R.string.confirm_sign_contract_pending_cosignatory)
			this.addStatusRow(
				CosignatoryViewModel(
					it.fullName,
					label,
					R.color.pendingColor
				)
			)
		}
	}

	override fun showError(errorDisplayModel: ErrorDisplayModel) {
		// Errors go to the base class dialog; the screen content is left as it is.
		super.showErrorDialog(errorDisplayModel)
	}

	override fun close() {
		// Only flips to the second child; nothing here finishes the activity.
		binding.viewFlipper.displayedChild = 1
	}
}
