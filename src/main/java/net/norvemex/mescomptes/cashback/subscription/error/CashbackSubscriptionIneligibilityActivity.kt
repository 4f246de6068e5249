/*
 * Cashback error screen whose single done button sends the user to the dashboard. onCreate
 * inflates the binding, sets it as the content view, wires the button to navigateToDashboard and
 * logs the screen under the Services category. createIntent builds a plain intent with no extras,
 * so the screen takes no input.
 */
package net.norvemex.mescomptes.cashback.subscription.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CashbackSubscriptionIneligibilityBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.transfer.TransferPagerFragment

class CashbackSubscriptionIneligibilityActivity : GreenActivity() {

    lateinit var binding: CashbackSubscriptionIneligibilityBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CashbackSubscriptionIneligibilityActivity::class.java)
        }
    }

    /**
     * Takes a View so a reference to it fits setOnClickListener.
     */
    fun navigateToDashboard(view: View) {
        // Asks loginFactory for the home intent opened on the DASHBOARD drawer item, passing the
        // bundle that TransferPagerFragment.createBundle builds from null.
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, TransferPagerFragment.createBundle(null)))
        // Finishing removes this error screen, so Back from the dashboard does not come back to
        // it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CashbackSubscriptionIneligibilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cashbackSubscriptionIneligibilityErrorDoneButton.setOnClickListener(::navigateToDashboard)
        trackScreen("Services", "Erreur cashback/ineligibilite")
    }
}
