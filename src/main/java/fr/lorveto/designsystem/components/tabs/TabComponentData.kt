/*
 * Describes one tab: its label, optional icon and badge, enabled flag and composable content.
 */
package fr.lorveto.designsystem.components.tabs

import androidx.compose.runtime.Composable

data class TabComponentData(
    val isEnabled: Boolean = true,
    val label: String,
    val icon: Int? = null,
    val badge: String? = null,
    val content: @Composable () -> Unit
)
