/*
 * Hosts the statements and documents reception consent screen in Compose, inside ScreenContent
 * with a back button and the upper-cased activity title. A single scaffold state is shared by the
 * frame and the screen. MdcTheme gives the screen the colours and type of the activity's Material
 * Components theme.
 */
package net.norvemex.mescomptes.demat.cdemat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.Modifier
import com.google.android.material.composethemeadapter.MdcTheme
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class StatementsAndDocumentsReceptionConsentActivity : GreenActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, because the screen reads no arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, StatementsAndDocumentsReceptionConsentActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The state is remembered across recompositions, so the frame and the screen keep
            // working on the same scaffold.
            val scaffoldState = rememberScaffoldState()
            ScreenContent(
                modifier = Modifier.fillMaxSize(),
                scaffoldState = scaffoldState,
                title = title.toString().uppercase(),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onBackPressedDispatcher::onBackPressed
            ) {
                MdcTheme {
                    StatementsAndDocumentsReceptionConsentScreen(
                        scaffoldState, analyticsWrapper
                    )
                }
            }
        }
    }
}
