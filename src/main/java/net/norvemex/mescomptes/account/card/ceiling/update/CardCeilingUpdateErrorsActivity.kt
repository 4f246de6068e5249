/*
 * Shows one of two full-screen Compose error pages for the card ceiling update. The page is chosen
 * by an ErrorScreen name that the companion factories store under the "PARAM#0" extra and onCreate
 * reads back. The ANR page offers to update personal information through the home screen's profile
 * section. The not-accessible page offers to contact an advisor or simply close. Every button
 * finishes this activity, after first starting the next screen when there is one.
 */
package net.norvemex.mescomptes.account.card.ceiling.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.screen.DefaultIneligibleScreen
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.digitizedpin.eligibility.DigitizedPinInaccessibleOperationScreen
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.ui.composable.ScreenContent

class CardCeilingUpdateErrorsActivity : GreenActivity() {

    enum class ErrorScreen {
        ANR_SCREEN,
        OPERATION_NOT_ACCESSIBLE_SCREEN,
    }

    companion object IntentFactory {

        @JvmStatic
        fun createAnrIntent(context: Context): Intent =
            Intent(context, CardCeilingUpdateErrorsActivity::class.java).apply {
                // The extra holds the enum constant's name as a string, and onCreate turns it back
                // into an ErrorScreen with valueOf.
                putExtra("PARAM#0", ErrorScreen.ANR_SCREEN.name)
            }

        @JvmStatic
        fun createNotAccessibleIntent(context: Context): Intent =
            Intent(context, CardCeilingUpdateErrorsActivity::class.java).apply {
                putExtra("PARAM#0", ErrorScreen.OPERATION_NOT_ACCESSIBLE_SCREEN.name)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenName = intent.getStringExtra("PARAM#0")
        // A missing extra falls back to the ANR page. Any string that is not an ErrorScreen name
        // makes valueOf throw IllegalArgumentException.
        val errorScreen = ErrorScreen.valueOf(screenName ?: ErrorScreen.ANR_SCREEN.name)
        setContent {
            ScreenContent(Modifier.fillMaxSize()) {
                when (errorScreen) {
                    ErrorScreen.ANR_SCREEN -> {
                        val context = LocalContext.current
                        // The icon comes from a theme attribute, so the resolved drawable depends
                        // on the current theme.
                        val icon = ResourceUtils.resolveDrawableResId(context, R.attr.ic_ineligibility)
                        DefaultIneligibleScreen(
                            iconResId = icon,
                            title = stringResource(R.string.digitized_pin_ineligible_missed_number_title),
                            text = stringResource(R.string.ceiling_card_ineligible_missed_number_text),
                            primaryLabel = stringResource(R.string.digitized_pin_ineligible_missed_number_update_infos_btn),
                            onPrimaryClick = { onUpdateInformationButtonClicked() }
                        )
                    }

                    ErrorScreen.OPERATION_NOT_ACCESSIBLE_SCREEN -> {
                        DigitizedPinInaccessibleOperationScreen(
                            onContactAdvisorButtonClick = { onContactAdvisorButtonClicked() },
                            onFinishButtonClick = { finish() },
                        )
                    }
                }

            }
        }
    }

    fun onContactAdvisorButtonClicked() {
        startActivity(ContactActivity.createIntent(this))
        finish()
    }

    /**
     * Opens the home screen on the PROFILE_AND_PARAMETER drawer item with no extra bundle. It then
     * finishes, so this error page does not stay behind it in the back stack.
     */
    fun onUpdateInformationButtonClicked() {
        val intent = loginFactory.getHomeIntentWithExtras(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null)
        startActivity(intent)
        finish()
    }
}
