/*
 * Renders one lazy-list item holding the secondary reversed button samples by calling
 * ButtonSampleScreen.SecondaryReversedButtons, with optional trace markers, or skips the group.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Synthetic class to represent lambda instances used by Compose internals. */
internal object ButtonSampleLambda3 : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // Masking $changed with 0x51 keeps only three bits. The body is skipped only when the
        // result is exactly 16 and the composer is skipping. For example, $changed 17 masks to 17
        // and runs.
        if ((`$changed` and 0x51) != 16 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1767349941,
                    `$changed`,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemButtonSampleScreenKt.lambda-3.<anonymous> (DesignSystemButtonSampleScreen.kt:68)",
                )
            }
            // Each item lambda calls one ButtonSampleScreen composable, so replacing this call
            // changes only this item.
            ButtonSampleScreen.SecondaryReversedButtons(`$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The skip branch ends the group without calling the button composable.
            `$composer`.skipToGroupEnd()
        }
    }
}
