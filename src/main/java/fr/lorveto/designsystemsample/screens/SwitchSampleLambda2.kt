/*
 * Supplies a StatusBarData callback that emits nothing. When it runs, it only opens and closes a
 * trace section, and otherwise it skips its group, so the StatusBarData it receives changes
 * nothing on screen.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.designsystem.components.bars.top.StatusBarData

/** Synthetic class to represent lambda instances used by Compose internals. */
internal object SwitchSampleLambda2 : Function3<StatusBarData, Composer?, Int, Unit> {
    override fun invoke(
        it: StatusBarData,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // With $changed 16 and a skipping composer, the else branch is taken. $changed 1 masks to
        // 1, so the body runs.
        if ((`$changed` and 0x51) != 16 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1194756168,
                    `$changed`,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemSwitchSampleScreenKt.lambda-2.<anonymous> (DesignSystemSwitchSampleScreen.kt:130)",
                )
            }
            // The end call directly follows the start call, so the traced section covers no UI
            // work.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping ends the empty group without doing anything else.
            `$composer`.skipToGroupEnd()
        }
    }
}
