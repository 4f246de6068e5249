/*
 * Shows the error screen of the app-to-app AISP flow for one of five error kinds, which the
 * launching intent carries. Callers build that intent with the companion factories. onCreate
 * injects the controller and inflates the layout, then loadView asks the controller, on a
 * background coroutine, to handle the matching error and then to redirect after a delay. The
 * controller answers through the ErrorView callbacks, and each callback switches to the main
 * thread before touching views or starting activities. The close icon and the back button both go
 * through logout, which hands control back to the controller.
 */
package net.norvemex.mescomptes.app2app.aisp.error

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import fr.lorveto.app2app.aisp.error.ErrorViewHolder
import fr.lorveto.app2app.aisp.error.infrastructure.ErrorController
import fr.lorveto.app2app.aisp.error.infrastructure.ErrorView
import fr.lorveto.app2app.aisp.error.infrastructure.ErrorViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireSerializableExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.app2app.aisp.App2AppAispComponent
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity
import net.norvemex.mescomptes.databinding.App2AppErrorBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class App2AppErrorActivity : GreenActivity(), ErrorView {

    companion object {
        /**
         * The ErrorType is stored under this key, and errorType reads it back with the same
         * constant.
         */
        private const val EXTRA_ERROR_TYPE = "PARAM#1"

        fun cancellationIntent(context: Context): Intent {
            return createIntent(context, ErrorType.CANCELLATION)
        }

        fun wrongCodeIntent(context: Context): Intent {
            return createIntent(context, ErrorType.WRONG_CODE)
        }

        fun expiryIntent(context: Context): Intent {
            return createIntent(context, ErrorType.EXPIRY)
        }

        fun noOptionIntent(context: Context): Intent {
            return createIntent(context, ErrorType.NO_OPTION)
        }

        fun technicalIntent(context: Context): Intent {
            return createIntent(context, ErrorType.TECHNICAL)
        }

        /**
         * The enum goes in as a serializable extra. The single-top flag reuses this screen when it
         * is already at the top of the task instead of stacking a second copy.
         */
        private fun createIntent(context: Context, errorType: ErrorType): Intent {
            return Intent(context, App2AppErrorActivity::class.java)
                .putExtra(EXTRA_ERROR_TYPE, errorType)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    enum class ErrorType {
        CANCELLATION,
        WRONG_CODE,
        EXPIRY,
        NO_OPTION,
        TECHNICAL
    }

    /**
     * Placing the annotation on the setter lets field injection in onCreate set it; it must be set
     * before loadView runs.
     */
    @set:Inject
    lateinit var controller: ErrorController
    private lateinit var binding: App2AppErrorBinding

    /**
     * This is built at construction and tied to this activity. Every controller call runs through
     * runOnBackground and every view update through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * This is lazy because the intent is not available while the activity is being constructed;
     * its value comes from the extra written by createIntent.
     */
    private val errorType: ErrorType by lazy { intent.requireSerializableExtra(EXTRA_ERROR_TYPE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller graph comes from the App2AppAispComponent scope. ErrorViewHolder wraps
        // this activity so the controller can call back into it as an ErrorView.
        AppComponentHolder.component.scopeManager.get(App2AppAispComponent::class.java)
            .errorComponent(ErrorViewHolder(this)).inject(this)
        super.onCreate(savedInstanceState)
        binding = App2AppErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
        loadView()
    }

    fun setupClickListeners() {
        // Child 1 is shown first; showError switches to child 0 once the title and message are
        // filled.
        binding.app2AppErrorViewFlipper.displayedChild = 1
        binding.app2AppCloseImageView.setOnClickListener { logout() }
    }

    fun logout() {
        // This hides the error content (child 0) again while onLogout runs off the main thread.
        binding.app2AppErrorViewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            controller.onLogout()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to this screen sends the tracking event again.
        trackErrorScreen()
    }

    fun trackErrorScreen() {
        when (errorType) {
            ErrorType.CANCELLATION -> trackScreen(
                "AISP",
                "AISP/validation paiement/erreur - annulation"
            )
            ErrorType.WRONG_CODE -> trackScreen(
                "AISP",
                "AISP/validation paiement/erreur - code errone"
            )
            ErrorType.EXPIRY -> trackScreen(
                "AISP",
                "AISP/validation paiement/erreur - expiration"
            )
            ErrorType.TECHNICAL -> trackScreen(
                "AISP",
                "AISP/validation paiement/erreur - erreur technique"
            )
            // A NO_OPTION error sends no screen event.
            ErrorType.NO_OPTION -> {
                // no need for track when noOption error
            }
        }
    }

    override fun showError(viewModel: ErrorViewModel) {
        // This runs on the main thread because the callback can come from the background work
        // started in loadView.
        coroutineSwitcher.runOnMain {
            binding.app2AppErrorTitleTextView.text =
                resources.getString(viewModel.titleStringRes)
            binding.app2AppErrorMessageTextView.text =
                resources.getString(viewModel.messageStringRes)
            binding.app2AppErrorViewFlipper.displayedChild = 0
        }
    }

    override fun onBackPressed() {
        // Back skips the default behaviour (super is not called) and goes through logout, just
        // like the close icon.
        logout()
    }

    fun loadView() {
        coroutineSwitcher.runOnBackground {
            // Example: WRONG_CODE calls onWrongCode, then redirectAfterDelay. Both run in the same
            // coroutine, so the redirect starts only after the error handler returns.
            when (errorType) {
                ErrorType.CANCELLATION -> controller.onCancellation()
                ErrorType.WRONG_CODE -> controller.onWrongCode()
                ErrorType.EXPIRY -> controller.onExpiry()
                ErrorType.NO_OPTION -> controller.onNoOption()
                ErrorType.TECHNICAL -> controller.onTechnical()
            }
            controller.redirectAfterDelay()
        }
    }

    override fun close() {
        coroutineSwitcher.runOnMain {
            // TaskStackBuilder starts the stack as a new task that replaces the current one, so
            // this screen is not left behind PreHomeActivity.
            TaskStackBuilder.create(this@App2AppErrorActivity)
                .addNextIntent(PreHomeActivity.newIntent(this@App2AppErrorActivity)).startActivities()
        }
    }

    override fun redirect(redirectUrl: String) {
        coroutineSwitcher.runOnMain {
            // The URL is opened with ACTION_VIEW, so the system picks whichever app handles it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
        }
    }
}
