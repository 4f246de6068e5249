/*
 * Hosts the second-profile settings screen in Compose, under a back-button top bar titled with the
 * uppercased activity title. The stateful screen reports user actions through callbacks. This
 * activity turns those callbacks into analytics events, a RouterActivity navigation to the
 * add-profile path, or the base class's showDialog for errors.
 */
package net.norvemex.mescomptes.multiprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.content.res.ResourcesCompat
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class MultiProfileParametersActivity : GreenActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, MultiProfileParametersActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so each time the activity is recreated, for example after rotation,
        // the screen event is sent again.
        trackScreen("Multi profil", "Profil et parametres/second profil")

        setContent {
            // The window flags and the status bar color are set inside the content lambda, so they
            // are applied again whenever that content recomposes; repeating them leaves the window
            // unchanged.
            ScreenContent(
                modifier = Modifier.fillMaxWidth(),
                title = title.toString().uppercase(),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onBackPressedDispatcher::onBackPressed,
                content = {
                    // Removes the status bar's dark fade
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ResourcesCompat.getColor(resources, R.color.common_statusbar, null)

                    MultiProfilParametersStatefulScreen(
                        onAddSecondaryProfile = { onAddProfileRequest() },
                        onTrackDeleteProfilePopIn = { trackDeleteProfilePopIn() },
                        onTrackDeleteProfileRequest = { trackDeleteProfileRequest() },
                        onError = { displayCommonGeneralError() }
                    )
                }
            )
        }
    }

    private fun onAddProfileRequest() {
        trackButton("Profil et parametres second profil - ajout")
        // The add-profile flow is reached by handing a relative path to RouterActivity, which
        // decides which screen that path opens.
        val intent = RouterActivity.newIntentWithUrl(this, "/fr/connexion/ajout-second-profil")
        startActivity(intent)
    }

    private fun displayCommonGeneralError() {
        showDialog()
    }

    private fun trackDeleteProfilePopIn() {
        trackScreen(
            "Multi profil",
            "Profil et parametres/second profil/popin suppression"
        )
    }

    private fun trackDeleteProfileRequest() {
        // Sends the button event only; the deletion itself is handled by the stateful screen that
        // calls this.
        trackButton("Profil et parametres second profil - suppression")
    }
}
