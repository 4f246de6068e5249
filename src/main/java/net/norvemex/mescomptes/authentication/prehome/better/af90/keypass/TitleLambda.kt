/*
 * Renders the localized popup title as a composable function object, wrapped by
 * KeyPassPopInComposables under key 247772939 as titleLambda. It follows the same pattern as
 * ContentLambda but reads the title string, LegacyTextStyles.titleStyle() and the mineShaft color.
 * Each invoke either emits one Text between trace events that run only while tracing is active, or
 * skips to the group end when its inputs are unchanged.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

/**
 * Lambda rendering the title text.
 */
object TitleLambda : Function2<Composer, Int, Unit> {

    /**
     * Example: changed = 0x02 on a skipping composer masks to 0x02 and skips; changed = 0x0a masks
     * to 0x0a and emits the text again.
     */
    override operator fun invoke(composer: Composer, changed: Int): Unit {
        // Skips only when nothing changed and the composer allows skipping
        if (changed and 0x0b != 0x02 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    247772939,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.ComposableSingletons\$Af90KeyPassLocalPopInScreenKt.lambda-3.<anonymous> (Af90KeyPassLocalPopInScreen.kt:73)"
                )
            }
            val text = stringResource(R.string.af90_keypass_popin_title, composer, 0)
            val style = LegacyTextStyles.titleStyle()
            Text(
                text,
                null,
                colorResource(R.color.mineShaft, composer, 0),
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
            // Skipping keeps the earlier Text and advances the composer past this group.
            composer.skipToGroupEnd()
        }
    }
}
