/*
 * Frames a screen inside the Material Components theme adapter: it sets the hosting Activity's
 * status bar colour, then lays out a Scaffold. The Scaffold's top bar is a ToolbarComponent built
 * from the title, navigation and action parameters, and the caller supplies the bottom bar and
 * content.
 */
package net.norvemex.mescomptes.ui.composable

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.google.android.material.composethemeadapter.MdcTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun ScreenContent(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),

    title: String = "",
    navigationItem: NavigationItem? = null,
    onNavigationClick: () -> Unit = { },

    actionIcon: Painter? = null,
    actionIconDescription: String? = null,
    onActionIconClick: () -> Unit = {},

    actionText: String? = null,
    onActionTextClick: () -> Unit = {},

    showToolbar: Boolean = true,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit = {}
) {
    MdcTheme {
        val context = LocalContext.current
        // The colour is resolved to an ARGB Int here because colorResource is composable and
        // cannot be called inside the SideEffect block.
        val statusBarColor = colorResource(id = R.color.common_statusbar)
            .toArgb()

        // Only an Activity has a window, so in any other context the status bar is left untouched.
        if (context is Activity) {
            // Paint the status bar with the app's status bar colour
            SideEffect {
                // SideEffect runs after every successful composition, so the colour is applied
                // again each time.
                val window = (context as Activity).window
                with(window) {
                    // A translucent status bar would override statusBarColor, so that flag is
                    // cleared first.
                    @Suppress("DEPRECATION")
                    clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    // Without this flag the window ignores statusBarColor.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // The local val of the same name would shadow the Window property, so the
                    // property is reached through this.
                    this.statusBarColor = statusBarColor
                }
            }
        }

        // When showToolbar is false the top bar emits nothing, so the padding passed to content
        // has no toolbar height at the top.
        Scaffold(
            modifier = modifier,
            scaffoldState = scaffoldState,
            topBar = {
                if (showToolbar)
                    ToolbarComponent(
                        title = title,
                        navigationItem = navigationItem,
                        onNavigationClick = onNavigationClick,
                        iconPainter = actionIcon,
                        iconContentDescription = actionIconDescription,
                        onIconClick = onActionIconClick,
                        actionText = actionText,
                        onActionClick = onActionTextClick
                    )
            },
            bottomBar = bottomBar,
            content = content
        )
    }
}
