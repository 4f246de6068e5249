package net.norvemex.mescomptes.ui.composable

import androidx.compose.runtime.Composable

/**
 * Pairs a tab title value with the composable shown for that tab.
 */
data class TabBarTitleWithContent(
    val title: Int,
    val content: @Composable () -> Unit    // A composable content for this tab
)
