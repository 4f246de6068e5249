/*
 * Previews the linear gauge sample screen inside the preview theme.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.utils.PreviewTheme

@Composable
internal fun DesignSystemLinearGaugeSampleScreenPreview() {
    PreviewTheme {
        DesignSystemLinearGaugeSampleScreen()
    }
}
