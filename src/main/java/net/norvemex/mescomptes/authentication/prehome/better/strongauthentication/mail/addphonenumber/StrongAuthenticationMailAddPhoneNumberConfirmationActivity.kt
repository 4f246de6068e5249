/*
 * Shows a fixed confirmation layout through view binding, reports one screen-tracking event when
 * created, and closes on either the terminate button or Back.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber

import android.content.Context
import android.content.Intent
import android.os.Bundle

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.StrongAuthenticationMailAddPhoneNumberConfirmationBinding

class StrongAuthenticationMailAddPhoneNumberConfirmationActivity : GreenActivity() {
    companion object {
        /**
         * Returns an explicit intent with no extras, so onCreate reads nothing from it.
         */
        fun createIntent(context: Context) = Intent(context, StrongAuthenticationMailAddPhoneNumberConfirmationActivity::class.java)
    }

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: net.norvemex.mescomptes.databinding.StrongAuthenticationMailAddPhoneNumberConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = net.norvemex.mescomptes.databinding.StrongAuthenticationMailAddPhoneNumberConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.terminateButton.setOnClickListener { finish() }

        // Log screen tracking
        trackScreen("DSP2", "Connexion/identification/dsp2/aucun/ajout numero/en attente")
    }

    /**
     * Finishes directly instead of calling super, so Back behaves the same as the terminate
     * button.
     */
    override fun onBackPressed() {
        finish()
    }
}
