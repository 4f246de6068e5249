/*
 * Empty composable content: it opens and closes a trace section when tracing is on and emits
 * nothing else, or skips its group.
 */
package fr.lorveto.designsystem.components.scaffold

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@PublishedApi
internal object ScaffoldLambda1 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Example: changed 0b0010 masks to 0b0010, so a skipping composer jumps ahead; changed 0b0011
     * masks to 0b0011 and the body runs.
     */
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Skip to the group end when nothing changed and the composer allows skipping
        if (changed and 0b1011 != 0b0010 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1947219776,
                    changed,
                    -1,
                    "fr.lorveto.designsystem.components.scaffold.ComposableSingletons\$ScaffoldComponentKt.lambda-1.<anonymous> (ScaffoldComponent.kt:28)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached only when the masked flags equal 0b0010 and the composer reports skipping.
            composer!!.skipToGroupEnd()
        }
    }
}
