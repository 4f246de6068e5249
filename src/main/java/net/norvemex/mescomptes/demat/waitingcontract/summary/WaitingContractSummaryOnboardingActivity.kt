/*
 * Shows an onboarding screen, which the contract summary opens from its info menu action. It
 * inflates its layout, records a screen view for tracking and offers a close button.
 */
package net.norvemex.mescomptes.demat.waitingcontract.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.SignOnboardingBinding

class WaitingContractSummaryOnboardingActivity : GreenActivity() {

    companion object OnboardingLauncher {
        fun newIntent(context: Context) = Intent(
            context,
            WaitingContractSummaryOnboardingActivity::class.java
        )
    }

    private lateinit var binding: SignOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The close button reuses back navigation, so it leaves the screen the same way the back
        // button does.
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
        trackScreen("RIB et documents", "RIB et documents/a signer/signer en ligne/presentation")
    }
}
