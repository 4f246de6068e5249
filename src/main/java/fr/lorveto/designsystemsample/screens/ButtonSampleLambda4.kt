/*
 * Renders one lazy-list item by calling ButtonSampleScreen.TextPrimaryReversedButtons between
 * optional trace markers, or skips the group when allowed.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Synthetic class to represent lambda instances used by Compose internals. */
internal object ButtonSampleLambda4 : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // For example, $changed 0x51 masks to 0x51, not 16, so the body runs. $changed 0x10 masks
        // to 16 and skips if the composer is skipping. A null composer fails at the `!!` in that
        // case.
        if ((`$changed` and 0x51) != 16 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -209848302,
                    `$changed`,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemButtonSampleScreenKt.lambda-4.<anonymous> (DesignSystemButtonSampleScreen.kt:81)",
                )
            }
            ButtonSampleScreen.TextPrimaryReversedButtons(`$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the composer jumps to the end of this group and keeps its earlier
            // content.
            `$composer`.skipToGroupEnd()
        }
    }
}
