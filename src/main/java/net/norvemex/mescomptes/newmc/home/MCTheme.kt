package net.norvemex.mescomptes.newmc.home

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.BnppTheme
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
fun MCTheme(
    content: @Composable () -> Unit,
) {
    // The theme is read from the app component each time MCTheme composes, so the component must
    // be set up before any content is shown.
    BnppTheme(
        theme = AppComponentHolder.requireIoc.provideTheme(),
        content = content,
    )
}
