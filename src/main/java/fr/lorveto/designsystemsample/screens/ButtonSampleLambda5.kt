/*
 * Renders one lazy-list item by calling ButtonSampleScreen.TextSecondaryReversedButtons, with
 * trace markers while tracing is active, or skips its group when nothing requires a rerun.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Synthetic class to represent lambda instances used by Compose internals. */
internal object ButtonSampleLambda5 : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // The skip path requires both a masked value of 16 and a skipping composer. For example,
        // $changed 6 masks to 0 and always runs, and $changed 16 runs only when the composer is
        // not skipping.
        if ((`$changed` and 0x51) != 16 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1527980464,
                    `$changed`,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemButtonSampleScreenKt.lambda-5.<anonymous> (DesignSystemButtonSampleScreen.kt:89)",
                )
            }
            // This is the only UI this item emits.
            ButtonSampleScreen.TextSecondaryReversedButtons(`$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps what this group emitted last time and calls no composable.
            `$composer`.skipToGroupEnd()
        }
    }
}
