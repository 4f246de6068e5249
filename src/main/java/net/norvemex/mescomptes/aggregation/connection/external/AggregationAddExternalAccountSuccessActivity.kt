/*
 * Success screen after an external bank account is added, offering two exits. "Add another"
 * records a tracking event and reopens the bank chooser with CLEAR_TOP. "Done" starts the button's
 * loading state and opens home on the accounts drawer item.
 */
package net.norvemex.mescomptes.aggregation.connection.external

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankActivity
import net.norvemex.mescomptes.databinding.AggregAddExternalAccountSuccessBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

class AggregationAddExternalAccountSuccessActivity: GreenActivity() {
    companion object {
        fun createIntent(context: Context) =
            Intent(context, AggregationAddExternalAccountSuccessActivity::class.java)
    }

    private lateinit var binding: AggregAddExternalAccountSuccessBinding

    private fun onAddAnotherBankClicked(view: View) {
        trackButton("Ajouter une autre banque")
        startActivity(AggregationChooseBankActivity.createIntent(this).apply {
            // If a chooser is already in the back stack, the activities above it, this one
            // included, are cleared instead of stacking a second chooser.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }

    private fun onDoneClicked(view: View) {
        // Loading starts before navigating and is never stopped here; the activity is not finished
        // either.
        binding.finish.startLoading()
        navigateToAccounts()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AggregAddExternalAccountSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            addOther.setOnClickListener(this@AggregationAddExternalAccountSuccessActivity::onAddAnotherBankClicked)
            finish.setOnClickListener(this@AggregationAddExternalAccountSuccessActivity::onDoneClicked)
        }
    }

    fun navigateToAccounts() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS, null))
    }
}
