/*
 * Lists a waiting contract's cosignatories in two sections, those still pending and those who have
 * signed. onCreate injects dependencies, sets up the toolbar with a close icon, shows the first
 * flipper child, tracks the screen, passes the contract id from the intent to the controller and
 * registers this activity in the view holder. The controller's answers arrive through the show
 * methods, which switch to the second child and rebuild the matching section from view holders;
 * onDestroy clears the registration.
 */
package net.norvemex.mescomptes.demat.waitingcontract.cosignatories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.android.common.demat.viewmodel.PendingCosignatoriesViewModel
import fr.lorveto.android.common.demat.viewmodel.SignedCosignatoriesViewModel
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesView
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryListener
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.WaitingConstractCosignatoriesListBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class ListPendingContractCosignatoriesActivity : GreenActivity(), CosignatoriesView {

	@field:Inject
	protected lateinit var controller: CosignatoryListener

	@field:Inject
	protected lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<CosignatoriesView?>

	private val contractId by lazy { intent.requireStringExtra(EXTRA_ID) }

	private lateinit var binding: WaitingConstractCosignatoriesListBinding

	companion object Launcher {

		private const val EXTRA_ID = "extra_waiting_contract_id"

		fun createIntent(context: Context, contractId: String): Intent {
			return Intent(context, ListPendingContractCosignatoriesActivity::class.java)
				.putExtra(EXTRA_ID, contractId)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection precedes super.onCreate so the injected fields are ready when the base class's
		// onCreate runs.
		DaggerCosignatoriesComponent.builder()
			.appComponent(AppComponentHolder.component)
			.build()
			.inject(this)
		super.onCreate(savedInstanceState)
		binding = WaitingConstractCosignatoriesListBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupToolbar(binding.appbarLayout.toolbar)
		binding.appbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)

		// The first child stays visible until a show method switches to the second.
		binding.viewFlipper.displayedChild = 0

		trackScreen("RIB et documents", "RIB et documents/a signer/signer en ligne/liste cosignataires")

		controller.onCosignatorySelected(contractId)

		// Cleared again in onDestroy, so the holder stops referencing this activity once it is
		// destroyed.
		viewDecorator.setValue(this)
	}

	override fun onDestroy() {
		viewDecorator.setValue(null)
		super.onDestroy()
	}

	/**
	 * Binds the pending cosignatories of the contract to the representation.
	 * */
	override fun showPendingCosignatories(pendingCosignatoriesViewModels: PendingCosignatoriesViewModel) {
		binding.viewFlipper.displayedChild = 1
		// Clearing first makes each call replace the section instead of appending; with three
		// pending items the layout ends with exactly three rows. map creates and binds every
		// holder before forEach adds their roots.
		binding.pendingCosignatoriesLinearLayout.removeAllViews()
		pendingCosignatoriesViewModels.cosignatories.map {
			PendingCosignatoryViewHolder.Factory.create(binding.pendingCosignatoriesLinearLayout)
				.bind(it)
		}.forEach { binding.pendingCosignatoriesLinearLayout.addView(it.binding.root) }
		// The section label comes from the view model, not from string resources.
		binding.pendingCosignatoriesLabelTextView.text = pendingCosignatoriesViewModels.listLabel
	}

	/**
	 * Binds the signed cosignatories of the contract to the representation.
	 * */
	override fun showSignedCosignatories(signedCosignatoryViewModels: SignedCosignatoriesViewModel) {
		binding.viewFlipper.displayedChild = 1
		// Same replace-then-fill pattern as the pending section, but each row shows a full name
		// and a signature date.
		binding.cosignatoriesHavingSignedLinearLayout.removeAllViews()
		signedCosignatoryViewModels.cosignatories.map {
			SignedCosignatoryViewHolder.Factory.create(binding.cosignatoriesHavingSignedLinearLayout)
				.bind(it)
		}.forEach { binding.cosignatoriesHavingSignedLinearLayout.addView(it.binding.root) }
		binding.signedCosignatoriesLabelTextView.text = signedCosignatoryViewModels.listLabel
	}

	override fun showError(errorDisplayModel: ErrorDisplayModel) {
		super.showErrorDialog(errorDisplayModel)
	}

}
