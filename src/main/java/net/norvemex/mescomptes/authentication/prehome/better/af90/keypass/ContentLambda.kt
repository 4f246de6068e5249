/*
 * Renders the localized popup content text as a composable function object, wrapped by
 * KeyPassPopInComposables under key -167553878 as contentLambda. On each pass that is not skipped,
 * it reads the string, the theme's content style and the doveGray color resource, then emits one
 * Text. Otherwise it skips to the group end. Trace begin and end calls surround the work only
 * while tracing is active.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.theme.AppTheme
import net.norvemex.mescomptes.R

/**
 * Lambda rendering the content text.
 */
object ContentLambda : Function2<Composer, Int, Unit> {

    /**
     * Example: changed = 0x02 on a skipping composer masks to 0x02 and skips; changed = 0x03 masks
     * to 0x03 and emits the text again.
     */
    override operator fun invoke(composer: Composer, changed: Int): Unit {
        // Skips only when nothing changed and the composer allows skipping
        if (changed and 0x0b != 0x02 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -167553878,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.ComposableSingletons\$Af90KeyPassLocalPopInScreenKt.lambda-4.<anonymous> (Af90KeyPassLocalPopInScreen.kt:80)"
                )
            }
            val text = stringResource(R.string.af90_keypass_popin_content, composer, 0)
            val style = AppTheme.contentStyle()
            Text(
                text,
                null,
                colorResource(R.color.doveGray, composer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                style,
                composer,
                0,
                0,
                32762
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the Text emitted earlier and advances the composer past this group.
            composer.skipToGroupEnd()
        }
    }
}
