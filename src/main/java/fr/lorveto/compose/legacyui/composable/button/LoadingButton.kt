package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A primary button that shows a spinner while [loading] (written from its callers, the life
 * insurance payment steps): taps are accepted only when [enabled] and not loading.
 */
@Composable
fun loadingButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    MCLoadingButton(
        modifier = modifier,
        text = text,
        enabled = enabled && !loading,
        spinnerVisible = loading,
        onClick = onClick,
    )
}
