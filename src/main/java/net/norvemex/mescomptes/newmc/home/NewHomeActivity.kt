/*
 * Hosts the new home screen as a Compose activity. onCreate first injects the activity through a
 * component built from AppComponentHolder.component, then sets its content inside MCTheme. A
 * Scaffold places NewHomeBottomBar below a Navigation host, and the two share a NavHostController
 * plus remembered state for the selected route and the bar's visibility. Navigation receives the
 * Scaffold padding and a callback that recolors the system status bar through SetStatusBarColor.
 */
package net.norvemex.mescomptes.newmc.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import fr.lorveto.designsystem.components.bars.top.StatusBarData

/**
 * The Scaffold padding is not ignored; it is handed to Navigation as paddingValues.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
class NewHomeActivity : GreenActivity() {

    @Composable
    private fun SetStatusBarColor(statusBarData: StatusBarData) {
        val view: View = LocalView.current
        // SideEffect runs after every successful composition, so the window follows the latest
        // StatusBarData on each recomposition rather than keeping the first value.
        SideEffect {
            // window.statusBarColor only takes effect when the translucent-status flag is cleared
            // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags change before the color
            // is written.
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            )
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            )
            // With isLight true the status bar gets dark icons so they stay readable on a light
            // color; false gives light icons.
            WindowCompat.getInsetsController(window, view).run {
                isAppearanceLightStatusBars = statusBarData.isLight
            }
            window.statusBarColor = statusBarData.color
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            // Explicit intent for this activity; callers add any flags or extras themselves.
            return Intent(context, NewHomeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and setContent, so the members it sets are ready
        // before the superclass and the composed content use them.
        HomeComponentFactory
            .newBuilder()
            .setModule(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            MCTheme {
                val navController: NavHostController = rememberNavController()
                // Starts on the dashboard's home route (the graph's start) and is shared with
                // NewHomeBottomBar so the selected tab follows navigation.
                val selectedRoute: MutableState<String> =
                    remember { mutableStateOf(AppRoute.DashboardRoute.DashboardHomeRoute.route) }
                // Shared with Navigation so a destination can hide the bottom bar; the bar starts
                // visible.
                val barVisibility: MutableState<Boolean> = remember { mutableStateOf(true) }
                val scaffoldModifier = Modifier
                    .fillMaxWidth()
                Scaffold(
                    modifier = scaffoldModifier,
                    bottomBar = {
                        if (barVisibility.value) {
                            NewHomeBottomBar(navController, selectedRoute, resources)
                        }
                    },
                    content = { paddingValues: PaddingValues ->
                        Navigation(featureFlipper, navController, paddingValues, { color: StatusBarData ->
                            SetStatusBarColor(
                                statusBarData = color,
                            )
                        }, barVisibility)
                    },
                )
            }
        }
    }
}
