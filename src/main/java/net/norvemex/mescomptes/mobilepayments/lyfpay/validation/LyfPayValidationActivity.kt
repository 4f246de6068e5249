/*
 * Shows a waiting screen while a LyfPay validation is polled in the background, and acts as the
 * ValidationView that receives its outcome. onCreate gets the validation setup from the app's
 * scope manager, inflates the layout, then starts polling. Results arrive through showSuccess or
 * onError and are moved to the main thread. Back press and destroy stop the validation.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationInteractorWrapper
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationView
import fr.lorveto.bellaren.lyfpay.subscription.LyfPayValidationHolder
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.LyfPayWaitingScreenBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.LyfPayFactory

class LyfPayValidationActivity : GreenActivity(), ValidationView {

    /**
     * Read from background coroutines; it must be assigned before onCreate starts polling, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var controller: ValidationInteractorWrapper
    lateinit var binding: LyfPayWaitingScreenBinding
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onBackPressed() {
        // Back press and destroy both start stopValidation on a background coroutine before the
        // superclass call runs.
        coroutineSwitcher.runOnBackground { controller.stopValidation() }
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the controller before the activity is set up
        AppComponentHolder.component
                .scopeManager
                .get(LyfPayFactory::class.java)
                .provideValidation(LyfPayValidationHolder(this))
                .onValidationEvent(this)
        super.onCreate(savedInstanceState)
        binding = LyfPayWaitingScreenBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Starts polling the validation only after the layout is set, so the waiting screen is shown
        // while it runs.
        coroutineSwitcher.runOnBackground { controller.pollValidation() }

    }

    override fun onDestroy() {
        // This also covers exits that skip onBackPressed, so stopValidation can run twice when the
        // user backs out.
        coroutineSwitcher.runOnBackground { controller.stopValidation() }
        super.onDestroy()
    }

    override fun showSuccess() {
        // Callbacks can arrive from the background polling, so the navigation is moved to the main
        // thread.
        coroutineSwitcher.runOnMain {
            startActivity(LyfPayValidationConfirmedActivity.createIntent(this@LyfPayValidationActivity))
        }
    }


    override fun onError() {
        // The qualified super call uses GreenActivity's showDialog.
        coroutineSwitcher.runOnMain { super@LyfPayValidationActivity.showDialog() }
    }


    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, LyfPayValidationActivity::class.java)
    }
}
