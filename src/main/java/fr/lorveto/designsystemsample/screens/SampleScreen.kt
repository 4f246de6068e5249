/*
 * Declares the sealed contract every sample page fulfils: a route, a display name and a composable
 * Screen.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.foundation.GYTheme

sealed interface SampleScreen {
    val route: String
    val name: String

    // Default setup shared by every sample screen: applies the sample status bar colour.
    @Composable
    fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController
    ) {
        // The sample screens call this through super first, so the status bar gets the theme
        // colour with dark icons.
        setStatusBarColor(
            StatusBarData(
                color = GYTheme.colors().statusBar().toArgb(),
                isDarkIcon = true
            )
        )
    }
}
