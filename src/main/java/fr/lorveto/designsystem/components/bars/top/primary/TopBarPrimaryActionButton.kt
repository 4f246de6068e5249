/*
 * Describes one primary top bar action: its icon, enabled flag, description, optional composable
 * content and click handler.
 */
package fr.lorveto.designsystem.components.bars.top.primary

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

internal val actionButtonLambda: @Composable () -> Unit = {}

data class TopBarPrimaryActionButton(
    val icon: Painter,
    val isEnabled: Boolean = true,
    val contentDescription: String,
    val content: @Composable () -> Unit = {},
    val onClick: () -> Unit,
)
