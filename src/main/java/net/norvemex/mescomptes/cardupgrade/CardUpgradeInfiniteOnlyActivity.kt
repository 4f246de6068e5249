/*
 * Shows the Infinite-only ineligibility screen and sends one analytics event with the fixed code
 * CLIENT_CARTE_INFINITE_ONLY when created. Its continue button opens the home screen's contact
 * entry, and the intent from createIntent carries no extras.
 */
package net.norvemex.mescomptes.cardupgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CardUpgradeInfiniteOnlyActivityBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

/**
 * Card upgrade ineligibility screen for the Infinite-only case, offering to contact a counsellor.
 */
class CardUpgradeInfiniteOnlyActivity : GreenActivity() {

	lateinit var binding: CardUpgradeInfiniteOnlyActivityBinding

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = CardUpgradeInfiniteOnlyActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Runs on every onCreate call, so a recreated activity, for example after a rotation,
		// reports the screen again.
		analyticsWrapper.addParam("erreur.meg", "CLIENT_CARTE_INFINITE_ONLY").newContent("Carte").withScreen("Gestion de carte/carte/meg/erreur popin").send()
		binding.cardUpgradeInfiniteOnlyContinueButton.setOnClickListener {
			trackButton("Ineligibilite meg - contact conseiller")
			startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
		}
	}

	companion object IntentFactory {
		fun createIntent(context: Context): Intent {
			return Intent(context, CardUpgradeInfiniteOnlyActivity::class.java)
		}
	}
}
