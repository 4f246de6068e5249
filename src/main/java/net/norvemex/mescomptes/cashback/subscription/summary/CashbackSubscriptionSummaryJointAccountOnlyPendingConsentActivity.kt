/*
 * Summary screen with two actions. The done button opens the dashboard and closes this screen. The
 * second button logs a button event and starts the activation SMS navigation while this screen
 * stays open. The screen view is logged in onStart instead of onCreate, so it is logged again each
 * time the screen comes back into view. createIntent takes no extras.
 */
package net.norvemex.mescomptes.cashback.subscription.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CashbackSubscriptionPendingConsentBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.transfer.TransferPagerFragment

class CashbackSubscriptionSummaryJointAccountOnlyPendingConsentActivity : GreenActivity() {

    lateinit var binding: CashbackSubscriptionPendingConsentBinding

    /**
     * Gets the dashboard home intent from loginFactory, then finishes so Back from the dashboard
     * skips this summary.
     */
    fun navigateToDashboard(view: View) {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, TransferPagerFragment.createBundle(null)))
        finish()
    }

    /**
     * Does not call finish, so the user can return here after the SMS step.
     */
    fun sendActivationSms(view: View) {
        analyticsWrapper.trackButton("Cashback compte joint - envoyer lien activation par sms")
        ActivationCompanion.navigateToActivationSms(this)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CashbackSubscriptionSummaryJointAccountOnlyPendingConsentActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CashbackSubscriptionPendingConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.doneButton.setOnClickListener(::navigateToDashboard)
        binding.boxSendActivationLinkButton.setOnClickListener(::sendActivationSms)
    }

    /**
     * Logging here fires on every start, including returns from the SMS step, not just on first
     * creation.
     */
    override fun onStart() {
        super.onStart()
        trackScreen("Services", "Cashback/confirmation activation compte joint")
    }
}
