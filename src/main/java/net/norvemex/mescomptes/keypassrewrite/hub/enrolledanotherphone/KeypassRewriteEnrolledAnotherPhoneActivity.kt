/*
 * Shows a screen saying the user's key is active on another phone, named by the device name
 * carried in the launching intent. Callers should build that intent with createIntent, because
 * onCreate reads the name back from the same extra. Each of the screen's two actions records a
 * button event and then opens either the FAQ screen or the move-key flow.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.enrolledanotherphone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.shared.android.util.requireStringExtra
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.enrolment.movekey.KeypassRewriteMoveKeyActivity
import net.norvemex.mescomptes.keypassrewrite.hub.faq.KeypassRewriteFaqActivity
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteEnrolledAnotherPhoneActivity : GreenActivity() {

    companion object {
        /**
         * createIntent stores the device name under this key and onCreate reads it back, so both
         * sides must use this one constant.
         */
        private const val EXTRA_DEVICE_NAME = "DEVICE_NAME"

        @JvmStatic
        fun createIntent(context: Context, deviceName: String) =
            Intent(context, KeypassRewriteEnrolledAnotherPhoneActivity::class.java)
                .apply {
                    putExtra(EXTRA_DEVICE_NAME, deviceName)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again when the activity is recreated, so this screen view is recorded
        // again then too.
        trackScreen("Profil", "Profil/cle digitale/cle activee ailleurs")

        setContent {
            ScreenContent(
                title = stringResource(R.string.keypass_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = { onBackPressedDispatcher.onBackPressed() },
            ) {
                // The name is read inside the composable content, from the activity's current
                // intent.
                val deviceName = intent.requireStringExtra(EXTRA_DEVICE_NAME)

                // The activity is not finished before the next screen starts, so pressing back
                // there returns here.
                KeypassRewriteEnrolledAnotherPhoneScreen(
                    onMenuItemClick = {
                        trackButton("Cle digitale ailleurs - infos et assistance")
                        startActivity(KeypassRewriteFaqActivity.createIntent(this))
                    },
                    onPrimaryButtonClick = {
                        trackButton("Cle digitale ailleurs - activer cle sur ce mobile")
                        startActivity(KeypassRewriteMoveKeyActivity.createIntent(this))
                    },
                    deviceName = deviceName,
                )
            }
        }
    }
}
