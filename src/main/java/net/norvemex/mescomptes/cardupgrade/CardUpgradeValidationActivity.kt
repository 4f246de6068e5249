/*
 * Final confirmation screen of the card upgrade: it inflates its view binding and, when the finish
 * button is tapped, sends the user to the accounts and cards section of home.
 */
package net.norvemex.mescomptes.cardupgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.ActivityCardUpgradeValidationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

class CardUpgradeValidationActivity : GreenActivity() {

    private lateinit var binding: ActivityCardUpgradeValidationBinding

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, CardUpgradeValidationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCardUpgradeValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cardUpgradeFinishButton.setOnClickListener { navigateToAccountsAndCards(it) }
    }

    private fun navigateToAccountsAndCards(view: View) {
        // Finishing first removes this confirmation from the back stack, so pressing back from
        // home does not return to it; the home intent is still started afterwards.
        finish()
        startActivity(
            loginFactory.getHomeIntentForItem(
                this,
                DrawerMenuItem.ACCOUNTS_AND_CARDS,
                null
            )
        )
    }
}
