/*
 * Shows the end-of-flow screen after a signing process is cancelled, renounced or postponed. The
 * companion's factory functions put a cancellation type into the intent. At creation the activity
 * joins the sign process component, then runs the matching controller action on a background
 * coroutine. The presenter built around this activity reports back through showDialog, which fills
 * the texts on the main thread and flips the layout to child 0. The finish button or back press
 * disposes the sign process scope and closes the task's activities.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.econsentement.confirmation.cancel.CancelConfirmationPresenter
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationController
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationDialogModel
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.wear.common.util.requireSerializableExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.EconsentementV2SignProcessCancelConfirmationActivityBinding
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessComponentFactory
import net.norvemex.mescomptes.main.AppComponentHolder

class SignProcessCancelConfirmationActivity : GreenActivity(), CancelConfirmationView {

    private lateinit var binding: EconsentementV2SignProcessCancelConfirmationActivityBinding
    lateinit var controller: CancelConfirmationController
    /**
     * Created with this activity, so background and main work follow its lifecycle.
     */
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)
    /**
     * Read lazily, on first use inside the background block, under the same key that createIntent
     * writes.
     */
    private val extraType by lazy {
        intent.requireSerializableExtra<CancellationType>("EXTRA#1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the background block, so the lateinit controller
        // is only read after this binding call. The presenter wraps this activity as its view.
        AppComponentHolder.component
            .scopeManager
            .get(SignProcessComponentFactory::class.java)
            .createCancelConfirmationComponent(CancelConfirmationPresenter(this))
            .bindActivity(this)
        super.onCreate(savedInstanceState)
        binding =
            EconsentementV2SignProcessCancelConfirmationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Child 1 stays visible until showDialog switches to child 0.
        binding.flipper.displayedChild = 1
        binding.cancelConfirmationFinishButton.setOnClickListener(::onCancelConfirmClick)
        // Each of the five cancellation types maps to exactly one controller call, and the when
        // covers them all.
        contextSwitcher.runOnBackground {
            when (extraType) {
                CancellationType.SIGN_LATER -> controller.onSignLater()
                CancellationType.RENOUNCE -> controller.onRenounce()
                CancellationType.RENOUNCE_ON_VALIDATION -> controller.onRenounceOnValidation()
                CancellationType.CANCEL -> controller.onCancel()
                CancellationType.CANCEL_ON_VALIDATION -> controller.onCancelOnValidation()
            }
        }
    }

    private fun onCancelConfirmClick(view: View) {
        // The button shows loading while the scope is disposed and the activities finish.
        binding.cancelConfirmationFinishButton.startLoading()
        exitSignProcess()
    }

    /**
     * Drops the sign process component scope before finishAffinity closes this activity and the
     * ones below it with the same affinity.
     */
    private fun exitSignProcess() {
        AppComponentHolder.component
            .scopeManager
            .disposeComponent(SignProcessComponentFactory::class.java)
        finishAffinity()
    }

    override fun showDialog(viewModel: CancelConfirmationDialogModel) {
        // The controller runs on a background coroutine, so view updates are moved to the main
        // thread here.
        contextSwitcher.runOnMain {
            binding.cancelConfirmationTitleTextView.setText(viewModel.titleStringRes)
            binding.cancelConfirmationMessageTextView.setText(viewModel.message)
            binding.flipper.displayedChild = 0
        }
    }

    override fun onBackPressed() = exitSignProcess()

    override fun dismiss() {
        contextSwitcher.runOnMain {
            super.showDialog()
        }
    }

    /**
     * Sent through the intent as a Serializable extra, so each value picks one controller action
     * in onCreate.
     */
    enum class CancellationType {
        SIGN_LATER,
        RENOUNCE,
        RENOUNCE_ON_VALIDATION,
        CANCEL,
        CANCEL_ON_VALIDATION,
        ;
    }

    companion object Factory {
        /**
         * Private, so callers can only build intents through the five named factories below.
         */
        private fun createIntent(context: Context, type: CancellationType) =
            Intent(context, SignProcessCancelConfirmationActivity::class.java)
                .putExtra("EXTRA#1", type)

        fun createCancelIntent(context: Context) = createIntent(context, CancellationType.CANCEL)
        fun createCancelOnValidationIntent(context: Context) =
            createIntent(context, CancellationType.CANCEL_ON_VALIDATION)

        fun createRenounceIntent(context: Context) =
            createIntent(context, CancellationType.RENOUNCE)

        fun createRenounceOnValidationIntent(context: Context) =
            createIntent(context, CancellationType.RENOUNCE_ON_VALIDATION)

        fun createSignLaterIntent(context: Context) =
            createIntent(context, CancellationType.SIGN_LATER)
    }
}
