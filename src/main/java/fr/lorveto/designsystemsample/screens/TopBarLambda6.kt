/*
 * Supplies the StatusBarData callback exposed as `lambda-6` by ButtonSampleComposables. Its body
 * emits no UI and never reads the StatusBarData. It only runs paired trace calls or skips its
 * group.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.designsystem.components.bars.top.StatusBarData

/** Synthetic class to represent lambda instances used by Compose internals. */
internal object TopBarLambda6 : Function3<StatusBarData, Composer?, Int, Unit> {
    override fun invoke(
        it: StatusBarData,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // For example, $changed 0x50 masks to 0x50, which is not 16, so the body runs even if the
        // composer is skipping.
        if ((`$changed` and 0x51) != 16 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    839028360,
                    `$changed`,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemButtonSampleScreenKt.lambda-6.<anonymous> (DesignSystemButtonSampleScreen.kt:626)",
                )
            }
            // The end call is guarded by the same isTraceInProgress check as the start call.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The skip path does nothing but move the composer past this group.
            `$composer`.skipToGroupEnd()
        }
    }
}
