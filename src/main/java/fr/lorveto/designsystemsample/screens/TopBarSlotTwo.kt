/*
 * Receives StatusBarData and renders no content. When not skipped, it emits only a matching pair
 * of trace events while tracing is on.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.designsystem.components.bars.top.StatusBarData

internal object TopBarSlotTwo : Function3<StatusBarData, Composer?, Int, Unit> {
    override fun invoke(statusBarData: StatusBarData, composer: Composer?, changed: Int) {
        // The skip rule is the same as in TopBarSlotOne: changed AND 0b1010001 must equal 0b10000
        // (16). So 80 gives 80 and runs, while 16 can skip.
        if ((changed and 0b1010001) == 0b10000 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    252774965,
                    changed,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemBarsSampleScreenKt.lambda-11.<anonymous> (DesignSystemBarsSampleScreen.kt:128)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
