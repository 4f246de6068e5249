/*
 * Shows a payment-validation error screen chosen by the ErrorType carried in its launch intent.
 * The companion's factory methods build that intent. onCreate gets the controller injected,
 * inflates the layout and shows flipper child 1. It then asks the controller, on a background
 * coroutine, to handle the error type and retry after a delay. The controller answers through the
 * ErrorView callbacks (showError, close, redirect), and each of them switches to the main thread
 * before touching views or starting activities. Both the close icon and the back button log out.
 */
package net.norvemex.mescomptes.pisp.error

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import fr.lorveto.pisp.error.ErrorViewHolder
import fr.lorveto.pisp.error.infrastructure.ErrorController
import fr.lorveto.pisp.error.infrastructure.ErrorView
import fr.lorveto.pisp.error.infrastructure.PispErrorVieModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireSerializableExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity
import net.norvemex.mescomptes.databinding.PispErrorBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.error.PispErrorActivity.ErrorType.CANCELLATION
import net.norvemex.mescomptes.pisp.error.PispErrorActivity.ErrorType.EXPIRY
import net.norvemex.mescomptes.pisp.error.PispErrorActivity.ErrorType.TECHNICAL
import net.norvemex.mescomptes.pisp.error.PispErrorActivity.ErrorType.WRONG_CODE

class PispErrorActivity : GreenActivity(), ErrorView {

  /**
   * Filled by the handle(this) call in onCreate, which must run before loadView uses it.
   */
  @Inject
  lateinit var controller: ErrorController

  private lateinit var binding: PispErrorBinding

  /**
   * Created when the activity is constructed and tied to this activity's lifecycle.
   */
  private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

  enum class ErrorType {
    CANCELLATION, WRONG_CODE, EXPIRY, TECHNICAL
  }

  companion object {

    /**
     * The enum constants are Serializable, so putExtra stores the ErrorType under this key as a
     * Serializable extra.
     */
    private const val PARAM_1 = "PARAM#1"

    fun cancellationIntent(context: Context) = createIntent(context, CANCELLATION)

    fun wrongCodeIntent(context: Context) = createIntent(context, WRONG_CODE)

    fun expiryIntent(context: Context) = createIntent(context, EXPIRY)

    fun technicalIntent(context: Context) = createIntent(context, TECHNICAL)

    /**
     * SINGLE_TOP makes an instance already at the top of the task receive this intent instead of a
     * new one being stacked.
     */
    private fun createIntent(context: Context, errorType: ErrorType) =
        Intent(context, PispErrorActivity::class.java)
            .putExtra(PARAM_1, errorType)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
  }

  /**
   * Read once, on first use. The cast throws ClassCastException if the extra holds another type.
   */
  private val errorType: ErrorType by lazy {
    intent.requireSerializableExtra(PARAM_1) as ErrorType
  }

  override fun onCreate(bundle: Bundle?) {
    // Injection happens before super.onCreate, so the controller is set before any view work.
    AppComponentHolder.component.scopeManager.get(PispComponent::class.java)
        .errorComponent(ErrorViewHolder(this))
        .handle(this)
    super.onCreate(bundle)
    binding = PispErrorBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViews()
    loadView()
  }

  override fun onStart() {
    super.onStart()
    trackErrorScreen()
  }

  private fun setupViews() {
    // Index 1 stays visible until showError switches to index 0 once the controller supplies the
    // texts.
    binding.pispErrorViewFlipper.displayedChild = 1
    binding.pispCloseImageView.setOnClickListener {
      logout()
    }
  }

  private fun logout() {
    // The flipper goes back to index 1 while the logout runs in the background.
    binding.pispErrorViewFlipper.displayedChild = 1
    coroutineSwitcher.runOnBackground {
      controller.logout()
    }
  }

  private fun trackErrorScreen() {
    // The when is exhaustive over ErrorType. A new constant needs a branch both here and in
    // loadView.
    when (errorType) {
      CANCELLATION -> trackScreen("PISP", "PISP/validation paiement/erreur - annulation")
      WRONG_CODE -> trackScreen("PISP", "PISP/validation paiement/erreur - code errone")
      EXPIRY -> trackScreen("PISP", "PISP/validation paiement/erreur - expiration")
      TECHNICAL -> trackScreen("PISP", "PISP/validation paiement/erreur - erreur technique")
    }
  }

  private fun loadView() {
    coroutineSwitcher.runOnBackground {
      when (errorType) {
        CANCELLATION -> controller.onCancellation()
        WRONG_CODE -> controller.onWrongCode()
        EXPIRY -> controller.onExpiry()
        TECHNICAL -> controller.onTechnicalError()
      }
      // Runs in the same coroutine, only after the handler for the error type returns.
      controller.retryAfterDelay()
    }
  }

  override fun showError(viewModel: PispErrorVieModel) {
    // The controller may call this from a background coroutine, so view updates are posted to the
    // main thread.
    coroutineSwitcher.runOnMain {
      binding.pispErrorTitleTextView.text = getString(viewModel.titleStringRes)
      binding.pispErrorMessageTextView.text = getString(viewModel.messageStringRes)
      binding.pispErrorViewFlipper.displayedChild = 0
    }
  }

  override fun close() {
    coroutineSwitcher.runOnMain {
      // startActivities replaces the current task with PreHomeActivity.
      TaskStackBuilder.create(this@PispErrorActivity)
          .addNextIntent(PreHomeActivity.newIntent(this@PispErrorActivity))
          .startActivities()
    }
  }

  override fun redirect(redirectUrl: String) {
    coroutineSwitcher.runOnMain {
      // The URL is passed through analytics first, and the returned URL is opened with
      // ACTION_VIEW.
      analyticsWrapper.handleUrl(Uri.parse(redirectUrl)) { urlWithVisitorId ->
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId)))
      }
    }
  }

  /**
   * super is not called, so back never just finishes this screen. It logs out instead.
   */
  override fun onBackPressed() {
    logout()
  }
}
