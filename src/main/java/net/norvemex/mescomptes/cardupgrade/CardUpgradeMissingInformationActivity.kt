/*
 * Shows the ineligibility screen that asks the user to update their profile information, and sends
 * them to the home screen's profile and parameters entry. An optional error code is passed from
 * createIntent to onCreate under the PARAM#001 key.
 */
package net.norvemex.mescomptes.cardupgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CardUpgradeMissingInformationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

/**
 * Card upgrade ineligibility screen asking the client to update their profile information.
 */
class CardUpgradeMissingInformationActivity : GreenActivity() {

	lateinit var binding: CardUpgradeMissingInformationBinding

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = CardUpgradeMissingInformationBinding.inflate(layoutInflater)

		// The screen event is sent only when the code is non-null; a missing or null extra sends
		// nothing, unlike the fallback on the counsellor screen.
		intent.getStringExtra("PARAM#001")?.let {
			analyticsWrapper.addParam("erreur.meg", it).newContent("Carte").withScreen("Gestion de carte/carte/meg/erreur ineligibilite").send()
		}

		// The binding was inflated before the analytics step but is attached only here; the
		// listener below uses that same binding.
		setContentView(binding.root)
		binding.cardupgradeClientIneligibleGoToSignButton.setOnClickListener {
			trackButton("Erreur ineligibilite carte - mis a jour infos")
			startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null))
		}
	}

	companion object IntentFactory {
		fun createIntent(context: Context, error: String?): Intent {
			return Intent(context, CardUpgradeMissingInformationActivity::class.java).putExtra("PARAM#001", error)
		}
	}
}
