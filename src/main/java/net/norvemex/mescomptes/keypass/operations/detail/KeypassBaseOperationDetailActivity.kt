/*
 * Detail screen for one key-pass operation, identified by a transaction id passed in the launching
 * intent. It loads the operation through the controller and lets the user validate it, cancel it
 * after a confirmation dialog, retry after an error, or close. Validation goes through a
 * password-verification activity started for result, whose password and signature are forwarded to
 * the controller. A ViewFlipper switches between states: showPlaceholder selects child 3 before
 * every controller request, displayError selects child 2 and displaySuccess selects child 1.
 */
package net.norvemex.mescomptes.keypass.operations.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ViewFlipper

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.airbnb.lottie.LottieAnimationView

import fr.lorveto.android.common.keypass.operations.detail.KeypassOperationDetailController
import fr.lorveto.android.common.keypass.operations.detail.KeypassOperationDetailView
import fr.lorveto.shared.android.util.string

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.main.AppComponent

class KeypassBaseOperationDetailActivity : GreenLockedActivity(),
		KeypassOperationDetailView {

	@Inject lateinit var decorator: com.elnovex.executordecorator.ValueHolder<KeypassOperationDetailView>
	@Inject lateinit var controller: KeypassOperationDetailController

	/**
	 * Read lazily from the extra set by createIntent, so the intent is first read when the id is
	 * first used in onCreate.
	 */
	val transactionId: String by lazy { intent.string(EXTRA_TRANSACTION_ID) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		DaggerKeypassOperationDetailComponent
				.builder()
				.appComponent(AppComponent.get())
				.build()
				.inject(this)
		setContentView(R.layout.activity_keypass_operation_detail)
		setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))
		// The holder is set before the first load and cleared again in onDestroy.
		decorator.setValue(this)

		bindButtons()
		// The placeholder is shown before loading so that no stale flipper child stays visible
		// while the request runs.
		showPlaceholder()
		controller.loadOperation(transactionId)
	}

	override fun onDestroy() {
		decorator.setValue(null)
		super.onDestroy()
	}

	private fun bindButtons() {
		// This does not cancel anything itself; the actual cancelOperation call is made only from
		// the dialog in displayCancelConfirmation.
		findViewById<Button>(ViewIds.cancelButton).setOnClickListener {
			controller.requestCancel()
		}
		// Retry repeats the initial sequence for the same transaction: placeholder first, then
		// reload.
		findViewById<Button>(ViewIds.retryButton).setOnClickListener {
			showPlaceholder()
			controller.loadOperation(transactionId)
		}
		findViewById<Button>(ViewIds.closeButton).setOnClickListener {
			finish()
		}
		findViewById<Button>(ViewIds.validateButton).setOnClickListener {
			// The result comes back to onActivityResult under CODE_VERIFY_PASSWORD_ACTIVITY.
			startActivityForResult(KeypassVerifyPasswordActivity.createIntent(this), CODE_VERIFY_PASSWORD_ACTIVITY)
		}
	}

	override fun onOperationUpdated() {

	}

	override fun displaySuccess() {
		findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 1
		findViewById<LottieAnimationView>(ViewIds.animationView).w()
	}

	override fun displayCancelConfirmation() {
		AlertDialog.Builder(this)
				.setTitle(R.string.keypass_operation_cancel_confirmation_title)
				.setMessage(R.string.keypass_operation_cancel_confirmation_message)
				.setPositiveButton(R.string.keypass_operation_validate) { dialog, _ ->
					showPlaceholder()
					// Only the positive button cancels the operation, with the placeholder shown
					// first; the negative button just dismisses the dialog.
					controller.cancelOperation(transactionId)
					dialog.dismiss()
				}
				.setNegativeButton(R.string.keypass_operation_cancel) { dialog, _ ->
					dialog.dismiss()
				}
				.create()
				.show()
	}

	override fun onActivityResult(requestCode: Int,
								  resultCode: Int,
								  data: Intent?) {
		// The request code and RESULT_OK must both match; a cancelled verification or any other
		// request goes to super and nothing is validated.
		if (requestCode == CODE_VERIFY_PASSWORD_ACTIVITY && resultCode == Activity.RESULT_OK) {
			// A null data intent or a missing extra becomes an empty string instead of stopping
			// validation.
			val password = data?.getStringExtra("extra_token_password") ?: ""
			val signature = data?.getStringExtra("extra_token_password_signature") ?: ""
			showPlaceholder()
			controller.validateOperation(transactionId, password, signature)
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	fun showPlaceholder() {
		findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 3
	}

	override fun closeDetail() {
		finish()
	}

	override fun displayError() {
		findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 2
	}

	companion object {
		private const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"
		/**
		 * Matched in onActivityResult to recognise the result of the password-verification
		 * activity.
		 */
		private const val CODE_VERIFY_PASSWORD_ACTIVITY = 1887

		@JvmStatic fun createIntent(context: Context,
									transactionId: String): Intent = Intent(context, KeypassBaseOperationDetailActivity::class.java).putExtra(EXTRA_TRANSACTION_ID, transactionId)
	}
}
