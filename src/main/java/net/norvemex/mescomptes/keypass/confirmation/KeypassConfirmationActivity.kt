/*
 * Shows a confirmation screen. Both the confirm button and the back button lead to the home
 * screen, opened on the profile and parameters menu item.
 */
package net.norvemex.mescomptes.keypass.confirmation

import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.KeypassConfirmationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

class KeypassConfirmationActivity : GreenActivity() {

    companion object {}

    /**
     * Starts the home screen and does not call super, so the default back action never runs.
     */
    override fun onBackPressed() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = KeypassConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.confirmButton.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Assigned in onCreate before any click can read it.
     */
    lateinit var binding: KeypassConfirmationBinding

}
