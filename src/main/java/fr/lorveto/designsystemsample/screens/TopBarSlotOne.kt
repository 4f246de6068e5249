/*
 * Top bar slot body that takes StatusBarData and draws nothing. Unless it skips, it only opens and
 * closes a trace event while tracing is active. The statusBarData argument is never read.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.designsystem.components.bars.top.StatusBarData

internal object TopBarSlotOne : Function3<StatusBarData, Composer?, Int, Unit> {
    override fun invoke(statusBarData: StatusBarData, composer: Composer?, changed: Int) {
        // The mask 0b1010001 tests bits 0, 4 and 6. For example, changed = 16 gives 16 and can
        // skip, while 17 gives 17 and does not. A null composer throws only when the mask test
        // passes.
        if ((changed and 0b1010001) == 0b10000 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1390402097,
                    changed,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemBarsSampleScreenKt.lambda-1.<anonymous> (DesignSystemBarsSampleScreen.kt:59)"
                )
            }
            // Nothing is emitted between start and end, so the group stays empty.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
