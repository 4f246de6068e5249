/*
 * Shows an expiry error screen with a close icon as the toolbar's up indicator. Its layout reaches
 * the toolbar through the includeToolbar binding. An extra set only by createActivationIntent
 * decides whether onStart sends the activation-flow analytics screen.
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.KeyPassTimeOutErrorBinding

class KeypassTimeoutErrorActivity : GreenActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, KeypassTimeoutErrorActivity::class.java)

        fun createActivationIntent(context: Context) =
            Intent(context, KeypassTimeoutErrorActivity::class.java).putExtra("#PARAM001", true)
    }

    /**
     * Lazily read from the intent and false when the extra is absent, which is the case for
     * intents from createIntent.
     */
    private val activationFlag by lazy {
        intent.getBooleanExtra("#PARAM001", false)
    }
    lateinit var binding: KeyPassTimeOutErrorBinding

    /**
     * Super runs before the icon swap. When supportActionBar is null, the drawable is simply not
     * applied.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_button))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KeyPassTimeOutErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)

    }

    /**
     * Tracking happens on each start rather than once per creation, so returning to this screen
     * reports it again.
     */
    override fun onStart() {
        super.onStart()
        if (isActivationFlow())
            trackScreen(
                "Virements",
                "Parametres/activation virement international/validation externe cle digitale/erreur - validation expire"
            )
    }

    private fun isActivationFlow(): Boolean {
        return activationFlag
    }
}
