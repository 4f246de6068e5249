/*
 * Empty composable content: when invoked it runs only a trace start and end pair, if tracing is
 * on, or skips its group.
 */
package fr.lorveto.designsystem.components.scaffold

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@PublishedApi
internal object ScaffoldLambda4 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Example: changed 0b0010 gives 0b0010 after the 0b1011 mask, so a skipping composer skips;
     * 0b1010 gives 0b1010 and the body runs.
     */
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Skip to the group end when nothing changed and the composer allows skipping
        if (changed and 0b1011 != 0b0010 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1740287504,
                    changed,
                    -1,
                    "fr.lorveto.designsystem.components.scaffold.ComposableSingletons\$ScaffoldComponentKt.lambda-4.<anonymous> (ScaffoldComponent.kt:84)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Only reached when both the flag test and composer.skipping allow it.
            composer!!.skipToGroupEnd()
        }
    }
}
