/*
 * Shows a help screen whose title is formatted with the phone number passed in the launch intent.
 * createIntent writes the number under the same extra key that setupViews reads back. onCreate
 * must assign the binding before calling setupViews, because setupViews writes into the binding's
 * views.
 */
package net.norvemex.mescomptes.pisp.validation.sms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.App2AppHelpSmsValidationActivityBinding
import fr.lorveto.shared.android.util.requireStringExtra

class PispHelpSmsValidationActivity : GreenActivity() {
    companion object {
        fun createIntent(context: Context, phoneNumber: String): Intent =
            Intent(context, PispHelpSmsValidationActivity::class.java).putExtra(
                "param#0812",
                phoneNumber,
            )
    }

    private lateinit var binding: App2AppHelpSmsValidationActivityBinding

    private fun setupViews() {
        setupToolbar(binding.toolbar.toolbar)
        // The key must match the one used in createIntent, or this lookup finds no number.
        val phoneNumber = intent.requireStringExtra("param#0812")
        binding.mainDescriptionTitle.text =
            resources.getString(R.string.app2app_help_other_device, phoneNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = App2AppHelpSmsValidationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }
}
