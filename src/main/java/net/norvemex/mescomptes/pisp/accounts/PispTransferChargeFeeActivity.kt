/*
 * Offers two fee-sharing options. A tap on either records a tracking event, sets result code 0 or
 * 1 and finishes, so the launching screen can tell which option was picked from the code alone.
 * Nothing else is returned.
 */
package net.norvemex.mescomptes.pisp.accounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PispTransferChargeFeeLayoutBinding

class PispTransferChargeFeeActivity :  GreenActivity() {
    private lateinit var binding: PispTransferChargeFeeLayoutBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PispTransferChargeFeeActivity::class.java)
        }
    }

    /**
     * Each listener sets its result before finish so the code is delivered with the closing
     * activity.
     */
    private fun bindClickListeners() {
        binding.transferChargeShaLabelLayout.setOnClickListener {
            trackButton("PISP - repartition frais - a ma charge")
            setResult(0)
            finish()
        }
        binding.transferChargeOurLabelLayout.setOnClickListener {
            trackButton("PISP - repartition frais - partage")
            setResult(1)
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PispTransferChargeFeeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Toolbar
        setupToolbar(binding.toolbarLayout.toolbar)

        // The listeners are bound only after binding is inflated, because bindClickListeners reads
        // binding.
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        trackScreen("PISP", "PISP/selection compte debiteur/repartition frais")
    }

}
