package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.components.bars.top.StatusBarData

/**
 * Empty top bar slot used by the second showcased header.
 */
internal object EmptyTopBarSlotTwo {
    // Leaves the top bar slot empty.
    val renderTopBarSlot: @Composable (StatusBarData) -> Unit = { }
}
