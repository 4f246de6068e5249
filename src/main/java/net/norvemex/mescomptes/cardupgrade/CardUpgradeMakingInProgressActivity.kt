/*
 * Shows the screen for a card upgrade that is already being made and logs the fixed code
 * MEG_EN_COURS_DE_REALISATION as one screen event when created. Its single button opens the home
 * screen's contact entry, and createIntent passes no extras.
 */
package net.norvemex.mescomptes.cardupgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CardUpgradeMakingInProgressBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

/**
 * Error screen shown when a card upgrade is already in progress, offering to contact a counsellor.
 */
class CardUpgradeMakingInProgressActivity : GreenActivity() {

	lateinit var binding: CardUpgradeMakingInProgressBinding

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = CardUpgradeMakingInProgressBinding.inflate(layoutInflater)
		setContentView(binding.root)

		analyticsWrapper.addParam("erreur.meg", "MEG_EN_COURS_DE_REALISATION").newContent("Carte").withScreen("Gestion de carte/carte/meg/erreur EL collectif contact conseiller").send()
		// The screen name above and the button label tracked here are the same as on the
		// collective Esprit Libre screen, so only the erreur.meg value tells the two apart in
		// analytics.
		binding.cardUpgradeMakingInProgressGoToCounselorButton.setOnClickListener {
			trackButton("Erreur meg EL collectif - contact conseiller")
			startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
		}
	}

	companion object IntentFactory {
		fun createIntent(context: Context): Intent {
			return Intent(context, CardUpgradeMakingInProgressActivity::class.java)
		}
	}
}
