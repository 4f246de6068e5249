/*
 * Shows a phone-number confirmation screen. Tapping the disconnect button or pressing back
 * finishes it with RESULT_OK. It is launched through createIntent, which adds no extras, and it
 * tracks its page once per onCreate.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.databinding.ScaPhoneNumberConfirmationBinding

class Af90ScaRequiredPhoneNumberConfirmationActivity : GreenLockedActivity() {

    lateinit var binding: ScaPhoneNumberConfirmationBinding

    /**
     * Back mirrors the disconnect button, so the caller sees RESULT_OK either way rather than the
     * default canceled result.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, Af90ScaRequiredPhoneNumberConfirmationActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScaPhoneNumberConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.disconnectButton.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        trackPage("DSP2", "Connexion/identification/dsp2/aucun/ajout numero/confirmation")
    }
}
