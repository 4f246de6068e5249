package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.components.bars.top.StatusBarData

/**
 * Empty top bar slot that ignores its StatusBarData argument.
 */
internal object EmptyTopBarSlotFive {
    // Leaves the top bar slot empty.
    val renderTopBarSlot: @Composable (StatusBarData) -> Unit = { }
}
