/*
 * Renders the localized continue label as a Text in a button row, wrapped by
 * KeyPassPopInComposables under key -1787420207 as continueButtonLambda. It works like
 * CancelButtonLambda except for the string resource and trace key. Each invoke emits the text
 * between guarded trace events, or skips the group when its inputs are unchanged. The RowScope
 * receiver is not read.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import net.norvemex.mescomptes.R

/**
 * Lambda rendering the text of the continue button.
 */
object ContinueButtonLambda : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Example: changed = 0x10 with a skipping composer masks to 0x10 and skips; changed = 0x50
     * masks to 0x50 and emits the text again.
     */
    override operator fun invoke(
        textButtonScope: RowScope,
        composer: Composer,
        changed: Int
    ): Unit {
        // Skips only when nothing changed and the composer allows skipping
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1787420207,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.ComposableSingletons\$Af90KeyPassLocalPopInScreenKt.lambda-1.<anonymous> (Af90KeyPassLocalPopInScreen.kt:91)"
                )
            }
            Text(
                stringResource(R.string.af90_keypass_popin_continue, composer, 0),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                0,
                65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously emitted Text and advances the composer past this
            // group.
            composer.skipToGroupEnd()
        }
    }
}
