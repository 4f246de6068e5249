package net.norvemex.mescomptes.newmc.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Holds the composable lambdas used by the check screen as single shared instances, so
 * recomposition reuses the same objects instead of allocating new ones.
 */
internal object CheckScreenSingletons {
    val lambda1: @Composable (PaddingValues) -> Unit = { _: PaddingValues ->
        CheckScreenContent()
    }

    /**
     * Item used as a vertical gap in a lazy list; its height comes from the theme spacing, so it
     * changes with the theme rather than a fixed value.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(GYTheme.spacing.getItemSpacing))
    }

    /**
     * Status bar callback that draws nothing; it exists only to satisfy the setStatusBarColor
     * parameter of CheckScreen.
     */
    val lambda3: @Composable (StatusBarData) -> Unit = { _: StatusBarData -> }

    /**
     * The check screen on a navigation controller of its own and a status bar callback that draws
     * nothing, so this call depends on nothing outside the composition.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        CheckScreen(
            navController = rememberNavController(),
            setStatusBarColor = lambda3,
        )
    }
}
