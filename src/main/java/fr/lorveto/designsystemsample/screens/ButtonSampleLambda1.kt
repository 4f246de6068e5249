/*
 * Renders one lazy-list item by calling ButtonSampleScreen.PrimaryReversedButtons between optional
 * trace markers, or skips its group when the change flags and the composer allow it.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Synthetic class to represent lambda instances used by Compose internals. */
internal object ButtonSampleLambda1 : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // The body runs unless the masked bits equal exactly 16 and the composer is skipping. For
        // example, $changed 16 masks to 16 and may skip, while $changed 6 masks to 0 and always
        // runs. The composer must be non-null when the mask gives 16.
        if ((`$changed` and 0x51) != 16 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1209485193,
                    `$changed`,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemButtonSampleScreenKt.lambda-1.<anonymous> (DesignSystemButtonSampleScreen.kt:62)",
                )
            }
            ButtonSampleScreen.PrimaryReversedButtons(`$composer`, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping moves the composer past this group, so the previously emitted buttons stay
            // as they were.
            `$composer`.skipToGroupEnd()
        }
    }
}
