/*
 * Shows an error screen with a close icon in its toolbar, inflating its layout through view
 * binding before setting up the toolbar. Callers use createActivationIntent for the activation
 * path, which adds a boolean extra, and only that extra makes onStart report the analytics screen.
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.KeyPassGlobalErrorBinding

class KeypassGlobalErrorActivity : GreenActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, KeypassGlobalErrorActivity::class.java)

        fun createActivationIntent(context: Context) =
            Intent(context, KeypassGlobalErrorActivity::class.java).putExtra("#PARAM001", true)
    }

    /**
     * This is read once, on first use, from the launching intent. A missing extra gives false, so
     * intents built by createIntent never trigger tracking.
     */
    private val activationFlag by lazy {
        intent.getBooleanExtra("#PARAM001", false)
    }
    lateinit var binding: KeyPassGlobalErrorBinding

    /**
     * Calls super first and then replaces the up indicator with the close drawable. The safe call
     * skips this when no action bar is set.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_button))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KeyPassGlobalErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
    }

    /**
     * Runs on every start, including a return from the background, so one instance may report the
     * screen several times.
     */
    override fun onStart() {
        super.onStart()
        if (isActivationFlow())
            trackScreen(
                "Virements",
                "Parametres/activation virement international/validation externe cle digitale/erreur - validation echouee"
            )
    }

    private fun isActivationFlow(): Boolean {
        return activationFlag
    }
}
