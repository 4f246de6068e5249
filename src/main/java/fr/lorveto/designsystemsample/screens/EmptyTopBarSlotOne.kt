package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.components.bars.top.StatusBarData

/**
 * Supplies a top bar slot that ignores its StatusBarData.
 */
internal object EmptyTopBarSlotOne {
    // Leaves the top bar slot empty.
    val renderTopBarSlot: @Composable (StatusBarData) -> Unit = { }
}
