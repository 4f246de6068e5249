/*
 * Shows a fixed ineligibility screen with no view model: the layout's texts stay as inflated and
 * nothing sets them in code. Each of the two buttons records a tracking event, opens the home
 * screen at a drawer item (contact or accounts), then finishes this activity. Back presses are
 * ignored.
 */
package net.norvemex.mescomptes.gedeo.oneprev

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.OneprevNotEligibleBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

class OnePrevProfessionalSituationNotEligibleActivity : GreenActivity() {

    lateinit var binding: OneprevNotEligibleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OneprevNotEligibleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
        trackScreen("Offres", "Offres/assurances/prevoyance/souscription/ineligibilite")
    }

    private fun setupListeners() {
        with(binding) {
            textviewCallAnAdviser.setOnClickListener { onCallAdviserClicked() }
            buttonNavigateOrExit.setOnClickListener { onQuitClicked() }
        }
    }

    private fun onCallAdviserClicked() {
        trackButton("Prevoyance ineligibilite - contact conseiller")
        startActivity(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null)
        )
        // The activity finishes after starting the home intent, so this screen does not stay on
        // the back stack beneath it.
        finish()
    }

    private fun onQuitClicked() {
        trackButton("Prevoyance ineligibilite - quitter")
        startActivity(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS, null)
        )
        finish()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        // Back is disabled on this screen
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, OnePrevProfessionalSituationNotEligibleActivity::class.java)
    }
}
