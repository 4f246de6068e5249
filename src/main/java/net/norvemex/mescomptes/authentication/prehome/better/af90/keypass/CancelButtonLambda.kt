/*
 * Renders the localized cancel label as a Text in a button row, wrapped by KeyPassPopInComposables
 * through composableLambdaInstance under key 1676893455 as cancelButtonLambda. Each invoke does
 * one of two things. It emits the text, with trace events around it only while a trace is running,
 * or it skips past its group when its inputs are unchanged. The RowScope receiver is taken but not
 * read.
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
 * Lambda rendering the text of the cancel button.
 */
object CancelButtonLambda : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Example: changed = 0x10 on a skipping composer gives 0x10 and 0x51 = 0x10, so the else
     * branch runs; changed = 0x11 masks to 0x11, so the text is emitted again.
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
                    1676893455,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.ComposableSingletons\$Af90KeyPassLocalPopInScreenKt.lambda-2.<anonymous> (Af90KeyPassLocalPopInScreen.kt:99)"
                )
            }
            Text(
                stringResource(R.string.af90_keypass_popin_cancel, composer, 0),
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
            // Skipping keeps the Text emitted earlier and moves the composer past this group.
            composer.skipToGroupEnd()
        }
    }
}
