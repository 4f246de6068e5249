/*
 * Shows a prompt with two exits. The activate button passes AnrLabels.label to trackButton and
 * starts PhoneNumberRouterActivity, leaving this screen on the back stack. The close image sets
 * result code 400 and finishes.
 */
package net.norvemex.mescomptes.incitationANR

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.anr.AnrLabels
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.ActivitySolicitationIncitationAnrBinding
import net.norvemex.mescomptes.phonenumber.verification.PhoneNumberRouterActivity

class IncitationANRActivity : GreenActivity() {

    private lateinit var binding: ActivitySolicitationIncitationAnrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySolicitationIncitationAnrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.goToIncitationANR.setOnClickListener(this::onActivateClicked)
        binding.closePopupImageView.setOnClickListener(this::onLaterClicked)
    }

    private fun onActivateClicked(view: View) {
        trackButton(AnrLabels.label)
        openPhoneNumberRouter()
    }

    private fun onLaterClicked(view: View) {
        // Callers that launched this screen for a result receive 400 here, not RESULT_CANCELED.
        setResult(400)
        finish()
    }

    fun openPhoneNumberRouter() {
        // This does not call finish, so returning from the router shows this prompt again.
        startActivity(PhoneNumberRouterActivity.createIntent(this))
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, IncitationANRActivity::class.java)
    }
}
