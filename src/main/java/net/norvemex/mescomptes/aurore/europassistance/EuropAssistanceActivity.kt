/*
 * Provides the entry activity for the Europ Assistance feature, which only hosts the Compose
 * EuropAssistanceScreen and wires its two callbacks. The back arrow goes through the back-press
 * dispatcher, and the main button starts WebviewEuropAssistanceActivity on top of this one.
 */
package net.norvemex.mescomptes.aurore.europassistance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import net.norvemex.mescomptes.GreenActivity

class EuropAssistanceActivity : GreenActivity() {

    companion object {
        /**
         * The intent carries no extras; the web page's address is added only by the web view
         * activity's own createIntent.
         */
        fun createIntent(context: Context) = Intent(context, EuropAssistanceActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EuropAssistanceScreen(
                onBackClicked = { onBackPressedDispatcher.onBackPressed() },
                onRedirectionToEuropAssistance = {
                    startActivity(
                        WebviewEuropAssistanceActivity.createIntent(this)
                    )
                }
            )
        }
    }
}
