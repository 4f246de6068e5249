/*
 * Shows the screen for a failed digital-key validation in the strong authentication flow. On
 * creation it inflates its layout, sets up a toolbar with a close icon and reports the screen
 * view. Tapping the SMS OTP button reports the tap, sets RESULT_OK and finishes. In this file,
 * that button is the only place a result is set.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.StrongAuthenticationKeypassErrorBinding

class StrongAuthenticationKeyPassErrorActivity : GreenActivity() {
    private lateinit var binding: StrongAuthenticationKeypassErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding=StrongAuthenticationKeypassErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        setupListeners()
        trackScreen("DSP2", "Connexion/identification/dsp2/cle digitale/erreur validation")
    }

    private fun setupListeners() {
        // The click listener hands this activity to the companion function; the clicked view is
        // passed along but never read.
        binding.validateWithOtpSmsButton.setOnClickListener {closeWithResult(this,it)}
    }

    private fun initToolbar() {
        val toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, StrongAuthenticationKeyPassErrorActivity::class.java)
        }

        private fun closeWithResult(
            activity: StrongAuthenticationKeyPassErrorActivity,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            activity.trackButton("Cle digitale - validation code sms")
            // The result is set before finish() so that it reaches the activity that started this
            // one for a result.
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }
}
