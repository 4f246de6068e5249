/*
 * Shows the confirmation screen after an authorization revocation. onCreate inflates the view
 * binding, sets it as content, wires the finish button and records a screen view under two labels.
 * Pressing the button calls onAction on the button itself and then closes the activity. Other
 * screens start it through createIntent, which adds no extras.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.RevokeAuthorizationSuccessBinding

class RevocationDonneesEtAutorisationsSuccessActivity : GreenActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, RevocationDonneesEtAutorisationsSuccessActivity::class.java)
    }

    private lateinit var binding: RevokeAuthorizationSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupListeners runs, because that reads the lateinit
        // property and would throw if it were still unset.
        binding = RevokeAuthorizationSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()

        trackScreen("Parametres", "Parametres/partage des donnees/confirmation revocation")
    }

    private fun setupListeners() {
        // The click handler gets the binding and the activity passed in explicitly rather than
        // reading them from fields.
        binding.finishSuccessButton.setOnClickListener { onConfirmClicked(binding, this, it) }
    }

    private fun onConfirmClicked(binding: RevokeAuthorizationSuccessBinding, activity: RevocationDonneesEtAutorisationsSuccessActivity, view: View) {
        binding.finishSuccessButton.onAction()
        activity.finish()
    }
}
