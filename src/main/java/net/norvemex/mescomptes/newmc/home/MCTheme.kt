package net.norvemex.mescomptes.newmc.home

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.BaseTheme
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
fun MCTheme(
    content: @Composable () -> Unit,
) {
    // The theme's tokens are read from the app component each time MCTheme composes, so the component must
    // be set up before any content is shown.
    BaseTheme(
        tokenProvider = AppComponentHolder.component.getDesignSystemUtils(),
        content = content,
    )
}
