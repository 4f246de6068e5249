/*
 * Runs a local digital-key check for one transaction: it starts keypass validation in another
 * activity, then confirms or cancels the digital key through the injected controller. The result
 * of that screen decides between validating and cancelling. The controller answers through the
 * DigitalKeyView callbacks, which switch to the main thread before touching the UI. On success the
 * caller gets RESULT_OK, and on cancel it gets RESULT_CANCELED. On an error or failure, a flipper
 * shows an error page whose button returns code 555.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import fr.lorveto.authentication.rpim.af90.sca.DigitalKeyViewHolder
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyController
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.af90.Af90ModuleProvider
import net.norvemex.mescomptes.databinding.Af90KeypassLocalActivityBinding
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteResultContract
import net.norvemex.mescomptes.keypassrewrite.KeypassValidationResult
import net.norvemex.mescomptes.main.AppComponentHolder

class Af90KeyPassLocalActivity : GreenLockedActivity(), DigitalKeyView {

	companion object {
		@JvmStatic
		fun createIntent(context: Context, transactionId: String): Intent {
			return Intent(context, Af90KeyPassLocalActivity::class.java).apply {
				putExtra("#PARAM2", transactionId)
			}
		}
	}

	private lateinit var keypassValidationLauncher: ActivityResultLauncher<Intent>
	private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)
	private lateinit var binding: Af90KeypassLocalActivityBinding

	@Inject
	lateinit var scaController: DigitalKeyController

	override fun onCreate(savedInstanceState: Bundle?) {
		// Builds the digital-key module around a view holder for this activity before
		// super.onCreate, so the controller's view exists before any lifecycle callback.
		AppComponentHolder.component.scopeManager
			.get(Af90ModuleProvider::class.java)
			.provideDigitalKeyModule(DigitalKeyViewHolder(this))
			.navigateToLocal(this)

		super.onCreate(savedInstanceState)

		binding = Af90KeypassLocalActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Child 1 is the normal content, and showStateOn switches to child 0 for errors.
		binding.contentFlipper.displayedChild = 1
		// The launcher is registered on every creation, even after recreation, so a result that
		// arrives after a configuration change is still delivered. Registration has to happen
		// before the activity is started.
		registerKeypassLauncher()
		// Validation starts only on first creation, so a recreated activity does not launch the
		// keypass screen twice.
		if (savedInstanceState == null) {
			launchKeypassValidation()
		}
	}

	private fun launchKeypassValidation() {
		val txId = intent.getStringExtra("#PARAM2")
		if (txId != null) {
			val intent = KeypassRewriteBaseActivity.createIntent(this, txId)
			keypassValidationLauncher.launch(intent)
		} else {
			showError()
		}
	}

	override fun onSuccess() {
		coroutineSwitcher.runOnMain {
			setResult(RESULT_OK)
			finish()
		}
	}

	override fun showError() {
		coroutineSwitcher.runOnMain {
			showStateOn(ErrorType.KEYPASS_ERROR, R.string.af90_keypass_error_message)
		}
	}

	private fun launchCancelSca() {
		// The cancel request runs in the background while the activity finishes at once, so the
		// caller does not wait for the controller.
		coroutineSwitcher.runOnBackground {
			scaController.cancelDigitalKey()
		}
		setResult(RESULT_CANCELED)
		finish()
	}

	/**
	 * This does not call super, so back always cancels the digital key rather than just closing.
	 */
	override fun onBackPressed() {
		launchCancelSca()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// The toolbar close button cancels the same way as back, and the super result is still
			// returned.
			android.R.id.home -> launchCancelSca()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onClose() {
		coroutineSwitcher.runOnMain {
			showStateOn(ErrorType.FAILURE, R.string.af90_keypass_failure_message)
		}
	}

	private fun registerKeypassLauncher() {
		keypassValidationLauncher = registerForActivityResult(KeypassRewriteResultContract()) { result ->
			onKeypassResult(result)
		}
	}

	private fun onKeypassResult(result: KeypassValidationResult) {
		val exitCode = result.activityResult.resultCode
		// 0 is RESULT_CANCELED and 1 is RESULT_FIRST_USER, so both cancel. Any other code, such as
		// RESULT_OK (-1), asks the controller to validate, and the outcome comes back through
		// onSuccess, showError or onClose.
		if (exitCode == 0 || exitCode == 1) {
			launchCancelSca()
		} else {
			coroutineSwitcher.runOnBackground {
				scaController.validateDigitalKey()
			}
		}
	}

	private fun onErrorButtonClick(view: View) {
		trackButton("Cle digitale erreur technique generique - valider par sms")
		// The caller receives 555 instead of RESULT_OK or RESULT_CANCELED and must check for this
		// exact value.
		setResult(555)
		finish()
	}

	private fun showStateOn(errorType: ErrorType, @StringRes errorMessage: Int) {
		trackScreen("DSP2", "Connexion/identification/dsp2/cle digitale/erreur technique generique")
		binding.run {
			val instructionsView = errorLayout.errorInstructionsMessageText
			// The extra instructions appear only for a keypass error and stay hidden for a
			// failure.
			instructionsView.visibility = if (errorType == ErrorType.KEYPASS_ERROR) View.VISIBLE else View.GONE
			errorLayout.errorMessageText.setText(errorMessage)
			errorLayout.validateWithOtpSmsButton.setOnClickListener { onErrorButtonClick(it) }
			setupToolbar(errorLayout.toolbar.toolbar)
			supportActionBar?.title = getString(R.string.af90_keypass_error_toolbar_title)
			// The home indicator becomes a close icon, and tapping it cancels through
			// onOptionsItemSelected.
			supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
			contentFlipper.displayedChild = 0
		}
	}

	private enum class ErrorType {
		KEYPASS_ERROR,
		FAILURE
	}

}
