/*
 * Hosts MobileoDisasterScreen in a Compose activity. onCreate sets the screen as content and wires
 * its two callbacks: back goes to the back-press dispatcher, and redirection goes to an external
 * ACTION_VIEW intent.
 */
package net.norvemex.mescomptes.aurore.mobileodisaster

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.net.toUri
import net.norvemex.mescomptes.GreenActivity

class MobileoDisasterActivity : GreenActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, MobileoDisasterActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Redirect URIs pass through analyticsWrapper.handleUrl first, and only the value it
            // hands to its callback is opened, by whichever app handles ACTION_VIEW for it.
            MobileoDisasterScreen(
                onBackClicked = { onBackPressedDispatcher.onBackPressed() },
                onRedirectionToMobileoDisaster = {
                    analyticsWrapper.handleUrl(it) { urlWithVisitorId ->
                        startActivity(
                            Intent(Intent.ACTION_VIEW, urlWithVisitorId.toUri())
                        )
                    }
                }
            )
        }
    }
}
