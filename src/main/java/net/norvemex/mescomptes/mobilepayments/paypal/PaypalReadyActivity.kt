/*
 * Confirmation screen at the end of the payment setup. It inflates its layout and records a screen
 * view. Both the confirm button and the back key go through navigateToDashboard.
 */
package net.norvemex.mescomptes.mobilepayments.paypal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PaypalReadyBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

class PaypalReadyActivity : GreenActivity() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, PaypalReadyActivity::class.java)
        }
    }

    lateinit var binding: PaypalReadyBinding


    /**
     * Opens the home screen on the dashboard item with no extra argument, then finishes this
     * activity so it leaves the back stack.
     */
    fun navigateToDashboard() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, null))
        finish()
    }

    /**
     * The default back handling runs first, and the dashboard is then opened as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateToDashboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaypalReadyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        trackScreen("Paypal", "Paiement/paypal/confirmation")

        binding.confirmedButton.setOnClickListener(::onContinueClicked)

    }

    private fun onContinueClicked(view: View) {
        navigateToDashboard()
    }
}
