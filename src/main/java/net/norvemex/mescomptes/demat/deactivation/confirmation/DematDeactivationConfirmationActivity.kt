/*
 * Shows the last confirmation screen after deactivation. Its description is a string resource id
 * that arrives as an intent extra from createIntent. The back key and the finish button both leave
 * by starting a home intent: the back key for the profile and settings item, and the finish button
 * for the dashboard.
 */
package net.norvemex.mescomptes.demat.deactivation.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.shared.android.util.requireIntExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.ActivityDematDeactivationConfirmationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

class DematDeactivationConfirmationActivity : GreenActivity() {

    lateinit var binding: ActivityDematDeactivationConfirmationBinding

    /**
     * super.onBackPressed() is not called, so back does not finish this activity itself. It only
     * starts the home intent.
     */
    override fun onBackPressed() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDematDeactivationConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setText(Int) treats this value as a string resource id, so callers must pass one through
        // createIntent.
        val descriptionStringResId = intent.requireIntExtra(EXTRA_CONFIRMATION_DESCRIPTION)
        binding.confirmationDescriptionTextView.setText(descriptionStringResId)

        binding.finishButton.setOnClickListener {
            startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, null))
        }

        trackScreen("Parametres", "Parametres/releves en ligne/resilisation/confirmation")
    }

    companion object {

        private const val EXTRA_CONFIRMATION_DESCRIPTION = "EXTRA_CONFIRMATION_DESCRIPTION"

        fun createIntent(context: Context, description: Int): Intent {
            return Intent(context, DematDeactivationConfirmationActivity::class.java)
                .putExtra(EXTRA_CONFIRMATION_DESCRIPTION, description)
        }

    }
}
