package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The key pass screens' buttons under the names they call: the primary (filled) button and the secondary
 * (outlined) one.
 */
object LegacyButtons {
    @Composable
    fun PrimaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit = {}) {
        MCButtons.PrimaryButton(modifier = modifier, text = text, onClick = onClick)
    }

    @Composable
    fun SecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit = {}) {
        SecondaryButton.Content(modifier = modifier, text = text, onClick = onClick)
    }
}

object Buttons {
    @Composable
    fun Primary(modifier: Modifier = Modifier, text: String, onClick: () -> Unit = {}) {
        MCButtons.PrimaryButton(modifier = modifier, text = text, onClick = onClick)
    }
}
