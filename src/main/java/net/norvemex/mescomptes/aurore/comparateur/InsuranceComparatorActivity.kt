/*
 * Shows the insurance comparator screen inside the app's standard scaffold and opens the
 * comparator web page when asked. onCreate builds a Compose tree in which ScreenContent supplies
 * the uppercased title, a back button tied to the back dispatcher and a logout action. Its body is
 * InsuranceComparatorScreen, which gets back handling and openInsurelyWebView as callbacks.
 */
package net.norvemex.mescomptes.aurore.comparateur

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.painterResource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem
import java.util.Locale

class InsuranceComparatorActivity : GreenActivity() {

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, InsuranceComparatorActivity::class.java)
    }

    /**
     * Starts a separate web view activity aimed at ServiceEndpoint.URL_INSURELY; this activity is
     * not finished, so it stays on the back stack.
     */
    private fun openInsurelyWebView() {
        startActivity(InsurelyComparatorWebViewActivity.createIntent(
            this,
            ServiceEndpoint.URL_INSURELY
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenContent(
                title = title.toString().uppercase(Locale.ROOT),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onBackPressedDispatcher::onBackPressed,
                actionIcon = painterResource(R.drawable.ic_logout),
                onActionIconClick = logoutViewController::showLogoutDialog,
            ) {
                // Both callbacks are passed as function references, so the screen decides when
                // each runs.
                InsuranceComparatorScreen(onBackPressedDispatcher::onBackPressed, ::openInsurelyWebView)
            }
        }
    }
}
