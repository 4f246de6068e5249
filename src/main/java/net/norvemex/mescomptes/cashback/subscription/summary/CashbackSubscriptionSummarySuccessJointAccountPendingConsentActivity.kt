/*
 * Pending consent summary with two actions. The done button opens the dashboard and finishes this
 * screen. The send activation link button logs a button event and starts the activation SMS
 * navigation while this screen stays open. Its flow matches the joint-account-only screen except
 * for the layout and the analytics labels. The screen view is logged in onStart, so it repeats
 * each time the screen becomes visible again.
 */
package net.norvemex.mescomptes.cashback.subscription.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CashbackSubscriptionSuccessJointAccountPendingConsentBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.transfer.TransferPagerFragment

class CashbackSubscriptionSummarySuccessJointAccountPendingConsentActivity : GreenActivity() {

    lateinit var binding: CashbackSubscriptionSuccessJointAccountPendingConsentBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CashbackSubscriptionSummarySuccessJointAccountPendingConsentActivity::class.java)
        }
    }

    /**
     * Finishing removes this summary, so Back from the dashboard does not return to it.
     */
    fun navigateToDashboard(view: View) {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, TransferPagerFragment.createBundle(null)))
        finish()
    }

    /**
     * The analytics label differs from the joint-account-only screen, so the two flows can be told
     * apart in tracking.
     */
    fun sendActivationSms(view: View) {
        analyticsWrapper.trackButton("Cashback compte indiv et joint - envoyer lien activation par sms")
        // Does not call finish, so this summary stays underneath the SMS step.
        ActivationCompanion.navigateToActivationSms(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CashbackSubscriptionSuccessJointAccountPendingConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.doneButton.setOnClickListener(::navigateToDashboard)
        binding.boxSendActivationLinkButton.setOnClickListener(::sendActivationSms)
    }

    /**
     * Logged on every start, so a return from the SMS step counts as another view.
     */
    override fun onStart() {
        super.onStart()
        trackScreen("Services", "Cashback/confirmation activation compte individuel et joint")
    }

}
