/*
 * Shows a help screen for SMS validation that names a phone number given by the caller. Launch it
 * through createIntent, which stores the number as an extra. onCreate fills in the view binding
 * before setupViews reads it, and onStart reports the screen to tracking each time it becomes
 * visible.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.sms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.App2AppHelpSmsValidationActivityBinding

class App2AppHelpSmsValidationActivity : GreenActivity() {

    lateinit var binding: App2AppHelpSmsValidationActivityBinding

    companion object {
        private const val PARAM_PHONE_NUMBER = "param#0812"
        fun createIntent(context: Context, phoneNumber: String): Intent = Intent(context, App2AppHelpSmsValidationActivity::class.java)
            .putExtra(PARAM_PHONE_NUMBER, phoneNumber)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, because reading the lateinit binding earlier throws.
        binding = App2AppHelpSmsValidationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    override fun onStart() {
        super.onStart()
        trackScreen("AISP", "AISP/validation paiement/sms - aide")
    }

    fun setupViews() {
        setupToolbar(binding.toolbar.toolbar)
        // The extra that createIntent stored fills the string resource's format placeholder.
        binding.mainDescriptionTitle.text = resources.getString(R.string.app2app_help_other_device, intent.requireStringExtra(PARAM_PHONE_NUMBER))
    }
}
