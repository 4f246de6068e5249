/*
 * Shows the final confirmation of a check opposition. It injects a controller whose presenter
 * reports back to this activity, runs controller.load on a background coroutine, and fills the
 * registration date and request number on the main thread when showConfirmCheck is called. Both
 * the finish button and back press return RESULT_OK, which tells CheckOppositionActivity to finish
 * as well. The check type passed in the intent extra is added as an analytics parameter before the
 * screen is tracked.
 */
package net.norvemex.mescomptes.checkopposition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.checkopposition.CheckOppositionPresenter
import fr.lorveto.checkopposition.infrastructure.CheckOppositionController
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckView
import fr.lorveto.checkopposition.infrastructure.ConfirmCheckViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CheckOppositionConfirmationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckOppositionConfirmationActivity : GreenActivity(), ConfirmCheckView{
    companion object {
        @JvmStatic
        fun newIntent(context: Context, analyticsCheckType: String): Intent =
            Intent(context, CheckOppositionConfirmationActivity::class.java)
                .putExtra(ANALYTICS_CHECK_TYPE, analyticsCheckType)

        /**
         * Extra key set by newIntent and read back in onCreate. Both must use this same constant.
         */
        const val ANALYTICS_CHECK_TYPE = "ANALYTICS_CHECK_TYPE"
    }
    lateinit var controller: CheckOppositionController
    lateinit var binding: CheckOppositionConfirmationBinding
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is built with this activity as its ConfirmCheckView, so showConfirmCheck
        // and showError are called back here.
        AppComponentHolder.component.getScopeManager().get(AppComponent::class.java)
            .createConfirmationActivityComponent(CheckOppositionPresenter(this))
            .injectActivity(this)

        super.onCreate(savedInstanceState)

        binding = CheckOppositionConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Load starts before the analytics lines below. Its results can arrive at any time and are
        // switched to the main thread.
        coroutineSwitcher.runOnBackground{
            controller.load()
        }

        binding.finishButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        val analyticsCheckType = intent.requireStringExtra(ANALYTICS_CHECK_TYPE)
        analyticsWrapper.addParam("cheque.type", analyticsCheckType)
        trackScreen("Aide", "Aide/opposition de cheque/etape 4 confirmation")
    }

    override fun onBackPressed() {
        // Back press counts as success too, so the caller closes rather than returning to its step
        // fragments.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            // Called off the main thread by the presenter, so the dialog is shown via runOnMain.
            super.showDialog()
        }
    }

    override fun showConfirmCheck(confirmCheckViewModel: ConfirmCheckViewModel) {
        coroutineSwitcher.runOnMain {
            binding.confirmationRegistrationDateTextView.text = confirmCheckViewModel.registrationDate
            binding.confirmationRequestNumberTextView.text = confirmCheckViewModel.requestNumber
        }
    }
}
