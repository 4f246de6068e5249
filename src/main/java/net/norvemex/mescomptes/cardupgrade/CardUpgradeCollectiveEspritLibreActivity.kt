/*
 * Shows a fixed error screen for the collective Esprit Libre card upgrade case and sends one
 * analytics screen event when created. Its single button opens the home screen's contact entry.
 * createIntent adds no extras, so every instance reports the same constant error code,
 * CLIENT_EL_COLLECTIF.
 */
package net.norvemex.mescomptes.cardupgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CardUpgradeCollectiveEspritLibreBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

/**
 * Error screen shown for a collective Esprit Libre card upgrade, offering to contact a counsellor.
 */
class CardUpgradeCollectiveEspritLibreActivity : GreenActivity() {

	/**
	 * Assigned at the start of onCreate; because it is lateinit, reading it before then throws.
	 */
	lateinit var binding: CardUpgradeCollectiveEspritLibreBinding

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = CardUpgradeCollectiveEspritLibreBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Runs on every onCreate call, so a recreated activity reports the screen again.
		analyticsWrapper.addParam("erreur.meg", "CLIENT_EL_COLLECTIF").newContent("Carte").withScreen("Gestion de carte/carte/meg/erreur EL collectif contact conseiller").send()
		binding.goToCounselorButton.setOnClickListener {
			trackButton("Erreur meg EL collectif - contact conseiller")
			startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
		}
	}

	companion object IntentFactory {
		fun createIntent(context: Context): Intent {
			return Intent(context, CardUpgradeCollectiveEspritLibreActivity::class.java)
		}
	}
}
