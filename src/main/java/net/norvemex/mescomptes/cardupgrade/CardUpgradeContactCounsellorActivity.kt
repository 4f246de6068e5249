/*
 * Shows the ineligibility screen that sends the user to contact a counsellor, and reports the
 * error code it was launched with. createIntent stores the optional code under the PARAM#001 key
 * and onCreate reads it back from that same key, so the two keys must stay identical.
 */
package net.norvemex.mescomptes.cardupgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CardUpgradeContactCounsellorActivityBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

/**
 * Card upgrade ineligibility screen, offering to contact a counsellor.
 */
class CardUpgradeContactCounsellorActivity : GreenActivity() {

	lateinit var binding: CardUpgradeContactCounsellorActivityBinding

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = CardUpgradeContactCounsellorActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// A present code is added as the erreur.meg parameter; when the extra is missing or null,
		// the elvis branch sends the same screen event without it.
		intent.getStringExtra("PARAM#001")?.let {
			analyticsWrapper.addParam("erreur.meg", it).newContent("Carte").withScreen("Gestion de carte/carte/meg/erreur contact conseiller").send()
		} ?: analyticsWrapper.newContent("Carte").withScreen("Gestion de carte/carte/meg/erreur contact conseiller").send()

		binding.continueButton.setOnClickListener {
			trackButton("Ineligibilite meg - contact conseiller")
			startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
		}
	}

	companion object IntentFactory {
		fun createIntent(context: Context, error: String?): Intent {
			return Intent(context, CardUpgradeContactCounsellorActivity::class.java).putExtra("PARAM#001", error)
		}
	}
}
