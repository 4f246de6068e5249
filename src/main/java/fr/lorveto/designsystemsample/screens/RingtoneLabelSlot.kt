/*
 * Draws the text "Ringtone" by calling a stored composable lambda. It skips the work when the
 * changed mask and the composer allow it, and it brackets the call with trace events while tracing
 * is on.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object RingtoneLabelSlot : Function2<Composer?, Int, Unit> {
    private val ringtoneText: @Composable () -> Unit = { Text("Ringtone") }

    override fun invoke(composer: Composer?, changed: Int) {
        // The skip test ANDs changed with 0b1011 and skips only on the result 0b10 while the
        // composer is skipping. Example: changed = 2 gives 2, so it can skip. changed = 3 gives 3,
        // so it recomposes.
        if ((changed and 0b1011) == 0b10 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1813018376,
                    changed,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemBarsSampleScreenKt.lambda-10.<anonymous> (DesignSystemBarsSampleScreen.kt:132)"
                )
            }
            // Only bit 0 of changed reaches the inner lambda. The cast assumes the stored lambda
            // is callable with a Composer and an Int.
            @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
            (ringtoneText as Function2<Composer, Int, Unit>).invoke(composer!!, changed and 0b1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
