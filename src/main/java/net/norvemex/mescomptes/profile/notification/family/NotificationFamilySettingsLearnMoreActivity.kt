/*
 * Shows a full-screen Compose learn-more screen inside MdcTheme, so it follows the app's Material
 * Components theme. Its close action goes through the back-pressed dispatcher, so closing behaves
 * like a system back press. Callers start it with the intent from createIntent.
 */
package net.norvemex.mescomptes.profile.notification.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.android.material.composethemeadapter.MdcTheme
import net.norvemex.mescomptes.GreenActivity

class NotificationFamilySettingsLearnMoreActivity : GreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MdcTheme {
                LearnMoreScreen(
                    onClose = onBackPressedDispatcher::onBackPressed
                )
            }
        }
    }

    companion object LearnMoreIntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationFamilySettingsLearnMoreActivity::class.java)
        }
    }
}
