package fr.lorveto.designsystem.components.bars.top.primary

import androidx.compose.runtime.Composable

/**
 * No-op composable lambda; invoking it emits nothing, so it can stand in wherever an action slot
 * must be filled but no action button should be drawn.
 */
internal val actionButtonLambda: @Composable () -> Unit = {}
