/*
 * Status-bar slot that ignores its StatusBarData and draws nothing.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.components.bars.top.StatusBarData

internal val TopBarContent: @Composable (StatusBarData) -> Unit = {}
