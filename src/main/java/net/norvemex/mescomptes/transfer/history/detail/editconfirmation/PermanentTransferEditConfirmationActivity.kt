/*
 * Shows the confirmation step for editing a permanent transfer and closes when the edit is
 * confirmed. onCreate builds an EditConfirmationComponent, passing an EditConfirmationController
 * made from this activity, and injects the action handler. A tap on the finish button runs
 * controller.onConfirmClicked off the main thread. Closing depends on the controller later calling
 * showConfirmation, which this activity implements as the EditConfirmationView.
 */
package net.norvemex.mescomptes.transfer.history.detail.editconfirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.transfer.history.editconfirmation.EditConfirmationController
import fr.lorveto.transfer.history.editconfirmation.infrastructure.EditConfirmationActionHandler
import fr.lorveto.transfer.history.editconfirmation.infrastructure.EditConfirmationView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.ActivityPermanentTransferEditConfirmationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PermanentTransferEditConfirmationActivity : GreenActivity(), EditConfirmationView {

    @Inject
    lateinit var controller: EditConfirmationActionHandler

    private lateinit var binding: ActivityPermanentTransferEditConfirmationBinding
    /**
     * Created when the activity is constructed, so it already exists in onCreate; the click
     * handler and showConfirmation both use this one instance.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because controller is lateinit and reading it before inject would
        // throw UninitializedPropertyAccessException.
        EditConfirmationComponent.builder()
                .appComponent(AppComponentHolder.getComponent())
                .scope(EditConfirmationController(this))
                .build()
                .inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityPermanentTransferEditConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A click only starts background work; the screen closes later, when the controller calls
        // showConfirmation.
        binding.finishButton.setOnClickListener(this::onConfirmClicked)
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        lifecycleSwitcher.runOnBackground {
            controller.onConfirmClicked()
        }
    }

    override fun showConfirmation() {
        // showConfirmation may be called from a background thread, so finish is posted to the main
        // thread.
        lifecycleSwitcher.runOnMain {
            finish()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write PermanentTransferEditConfirmationActivity.newIntent
         * without going through Companion.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, PermanentTransferEditConfirmationActivity::class.java)
        }
    }
}
