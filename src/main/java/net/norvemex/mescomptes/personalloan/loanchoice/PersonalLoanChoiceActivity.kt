/*
 * Shows the personal loan choice screen in its own Activity. createIntent gives callers an
 * explicit Intent to start it, and onCreate wraps PersonalLoanChoiceScreen in ScreenContent with a
 * back button and the upper-cased Activity title.
 */
package net.norvemex.mescomptes.personalloan.loanchoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class PersonalLoanChoiceActivity : GreenActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalLoanChoiceActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The back button is bound to onBackPressedDispatcher, so tapping it runs the same
            // back handling as the system back action.
            ScreenContent(
                title = title.toString().uppercase(),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onBackPressedDispatcher::onBackPressed,
                content = { PersonalLoanChoiceScreen() }
            )
        }
    }

}
