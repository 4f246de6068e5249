/*
 * Shows a screen telling a non-resident user they are eligible, with a button that closes this
 * screen and opens an external URL in a viewing app. The screen view is tracked as soon as it is
 * created. The button only responds once analyticsWrapper.handleUrl has supplied its rewritten
 * URL.
 */
package net.norvemex.mescomptes.anr

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AnrEligibilityActivityBinding

class AnrEligibilityActivity : GreenLockedActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AnrEligibilityActivity::class.java)
        }
    }

    lateinit var binding: AnrEligibilityActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AnrEligibilityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The button is only wired once the URL carrying the visitor id is available
        analyticsWrapper.handleUrl(Uri.parse(getString(R.string.anr_eligibility_email_url))) { urlWithVisitorId ->
            binding.anrButton.setOnClickListener {
                trackButton("dsp2 non resident eligible - connexion Mabanque")
                // finish() only schedules teardown, so the next startActivity still launches from
                // this context, and the viewer replaces this screen rather than stacking on it.
                finish()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId)))
            }
        }

        // Sits outside the handleUrl callback, so the screen is tracked even if the button never
        // gets wired.
        trackScreen("DSP2", "Connexion/identification/dsp2/non resident eligible/redirection Mabanque")
    }
}
