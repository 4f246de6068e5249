/*
 * Wraps composable content in BaseTheme with a newly built DefaultTokenProvider, which starts in
 * light mode.
 */
package fr.lorveto.designsystem.utils

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.BaseTheme

@Composable
fun PreviewTheme(content: @Composable () -> Unit) {
    BaseTheme(tokenProvider = DefaultTokenProvider(), content = content)
}
