/*
 * Shows a generic error screen with an optional message and a contact button. Callers build its
 * Intent through the companion factories, which store the message and a return flag as extras.
 * setupViews reads the extras after the layout is inflated. Both back and closeError use the flag
 * to decide how many activities to close.
 */
package net.norvemex.mescomptes.livreta

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.databinding.GenericErrorBinding

class LivretAErrorActivity : GreenActivity() {

    private lateinit var binding: GenericErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GenericErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    override fun onBackPressed() {
        closeError()
    }

    fun closeError() {
        // A missing extra counts as true, so finishAffinity closes this activity and those below
        // it that share its task affinity.
        if (intent.getBooleanExtra(SHOULD_RETURN_TO_MENU, true)) {
            finishAffinity()
        } else {
            finish()
        }
    }

    fun setupViews() {
        val message = intent.getStringExtra(MESSAGE_CODE)
        // Without the extra, the subtitle keeps the text set by the layout.
        if (message != null) {
            binding.subtitleText.text = message
        }

        val toolbar: Toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        binding.contactButton.setOnClickListener {
            startActivity(ContactActivity.createIntent(this))
            // Clears the activities below once contact is started, so going back from the contact
            // screen does not return to them.
            finishAffinity()
        }
    }

    companion object {

        private const val MESSAGE_CODE = "MESSAGE_CODE"
        private const val SHOULD_RETURN_TO_MENU = "SHOULD_RETURN_TO_MENU"

        fun createIntentWithMessage(context: Context, message: String, shouldReturnToMenu: Boolean): Intent {
            return Intent(context, LivretAErrorActivity::class.java)
                .putExtra(MESSAGE_CODE, message)
                .putExtra(SHOULD_RETURN_TO_MENU, shouldReturnToMenu)
        }

        /**
         * Sets no message, so the layout's own subtitle is shown.
         */
        fun createIntent(context: Context, shouldReturnToMenu: Boolean): Intent {
            return Intent(context, LivretAErrorActivity::class.java)
                .putExtra(SHOULD_RETURN_TO_MENU, shouldReturnToMenu)
        }
    }
}
