/*
 * Shows the change-phone help screen as a Compose activity and offers a static intent factory for
 * launching it.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.enrolled.changephone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.ui.composable.ScreenContent

class KeypassRewriteChangePhoneActivity : GreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ScreenContent {
                // Closing the screen calls finish, so the user returns to the previous activity on
                // the back stack.
                KeypassRewriteChangePhoneScreen(onCloseClick = ::finish)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, KeypassRewriteChangePhoneActivity::class.java)
    }
}
