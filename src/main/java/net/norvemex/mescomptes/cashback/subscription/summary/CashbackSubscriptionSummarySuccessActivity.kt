/*
 * Confirmation screen with a single done button. onCreate inflates the binding, sets it as the
 * content view, wires the button and logs the screen under the Services category once per
 * creation. Pressing done opens the dashboard and finishes this screen. createIntent takes no
 * extras.
 */
package net.norvemex.mescomptes.cashback.subscription.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CashbackSubscriptionSummarySuccessBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.transfer.TransferPagerFragment

class CashbackSubscriptionSummarySuccessActivity : GreenActivity() {

    lateinit var binding: CashbackSubscriptionSummarySuccessBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CashbackSubscriptionSummarySuccessActivity::class.java)
        }
    }

    /**
     * Takes a View so a reference to it fits setOnClickListener.
     */
    fun navigateToDashboard(view: View) {
        // Asks loginFactory for the home intent opened on the DASHBOARD drawer item, with the
        // bundle TransferPagerFragment.createBundle builds from null.
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, TransferPagerFragment.createBundle(null)))
        // Finishing keeps this confirmation out of the back stack once the dashboard opens.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CashbackSubscriptionSummarySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.doneButton.setOnClickListener(::navigateToDashboard)
        trackScreen("Services", "Cashback/confirmation activation")
    }
}
