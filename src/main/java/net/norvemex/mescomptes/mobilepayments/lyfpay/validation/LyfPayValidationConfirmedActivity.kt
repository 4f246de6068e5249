/*
 * Runs the final confirmation step of the LyfPay validation flow. On creation the activity
 * registers itself with the scoped LyfPayFactory component, builds its view, and starts consent
 * confirmation on a background coroutine. The controller answers through the two
 * ConsentConfirmationView callbacks. On success the activity opens the redirect URI after one
 * second, then switches the screen to its done state 300 ms later. On failure it shows a dialog.
 * Back and the close button lead to the home intent, and onDestroy releases the scoped component.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.validation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import fr.lorveto.bellaren.lyfpay.subscription.LyfPayValidationConfirmedHolder
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationInteractorWrapper
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationResult
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.LyfPayValidateConfirmedBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.LyfPayFactory

class LyfPayValidationConfirmedActivity : GreenActivity(), ConsentConfirmationView {

    /**
     * Used by the confirmation coroutine in onCreate, so it must be assigned before that coroutine
     * runs or the lateinit access throws.
     */
    @Inject
    lateinit var controller: ConsentConfirmationInteractorWrapper

    private lateinit var binding: LyfPayValidateConfirmedBinding

    /**
     * Both the background confirmation call and the main-thread UI callbacks are dispatched
     * through this switcher.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    companion object Navigator {
        /**
         * Crée un intent correspondant à cette activité
         *
         * @param context le contexte de navigation
         * @return l'intent construit
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, LyfPayValidationConfirmedActivity::class.java)
        }
    }

    /**
     * Back does not return to the earlier flow steps; it opens home and closes this screen.
     */
    override fun onBackPressed() {
        startActivity(loginFactory.getHomeIntent(this))
        finish()
    }

    override fun onCreate(pSavedInstanceState: Bundle?) {

        // The holder wraps this activity and is handed to the factory, whose onConfirmedEvent
        // receives the activity before super.onCreate runs.
        val holder = LyfPayValidationConfirmedHolder(this)

        AppComponentHolder.getComponent().scopeManager
            .get(LyfPayFactory::class.java).provideValidationConfirmed(holder).onConfirmedEvent(this)

        super.onCreate(pSavedInstanceState)

        trackScreen("Paiement", "Paiement/lyf pay/etape 3 confirmation")

        binding = LyfPayValidateConfirmedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.confirmCloseButton.setOnClickListener {
            onContinueClicked(it)
        }

        // Confirmation runs once per creation; its outcome comes back through showRedirection or
        // showConsentFailure.
        coroutineSwitcher.runOnBackground {
            controller.confirm()
        }
    }

    override fun onDestroy() {
        // Releases the LyfPayFactory scope fetched in onCreate, so the component does not outlive
        // this screen.
        AppComponentHolder.getComponent().scopeManager.disposeComponent(LyfPayFactory::class.java)
        super<GreenActivity>.onDestroy()
    }

    private fun onContinueClicked(pView: View) {
        startActivity(loginFactory.getHomeIntent(this))
    }

    /**
     * Waits off the main thread, then runs body on Main. Nested calls add up: in showRedirection
     * the UI update happens about 1000 + 300 = 1300 ms after the callback.
     */
    private suspend fun executeAfter(timeMillis: Long, body: suspend () -> Unit) {

        withContext(Dispatchers.Default) {
            delay(timeMillis)

            withContext(Dispatchers.Main) {
                body()
            }
        }
    }

    override fun showRedirection(redirectionData: ConsentConfirmationResult.LyfPaySubscriptionCompleteRedirectionData) {
        coroutineSwitcher.runOnMain {
            executeAfter(1000L) {
                // The redirect URI is opened with ACTION_VIEW, so another app or the browser
                // handles it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectionData.redirectUri))
                startActivity(intent)
                executeAfter(300L) {
                    // Done state: the progress bar and message are hidden and the close button
                    // appears.
                    binding.titleTextView.text =
                        getString(R.string.lyfpay_validation_confirmed_title_redirection_done)
                    binding.messageTextView.visibility = View.GONE
                    binding.confirmCloseButton.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun showConsentFailure() {
        coroutineSwitcher.runOnMain {
            // The failure is reported through the base activity's dialog, always on the main
            // thread.
            super.showDialog()
        }
    }
}
