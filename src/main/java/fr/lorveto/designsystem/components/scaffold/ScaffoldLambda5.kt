/*
 * Renders a SnackbarHost for the SnackbarHostState it receives, wrapped in trace events, unless
 * the composer may skip the group.
 */
package fr.lorveto.designsystem.components.scaffold

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

@PublishedApi
internal object ScaffoldLambda5 : Lambda<Unit>(3), Function3<SnackbarHostState, Composer?, Int, Unit> {
    override operator fun invoke(state: SnackbarHostState, composer: Composer?, changed: Int) {
        var changed = changed
        // Record whether the host state changed when the caller did not say
        if (changed and 0b1110 == 0) {
            // The state's change bits are filled in here only when the caller supplied none, so a
            // caller's own answer is never overwritten.
            changed = changed or if (composer!!.changed(state)) 0b0100 else 0b0010
        }
        // Skipping needs the masked flags to be exactly 0b10010; with changed 0 and an unchanged
        // state they are 0b0010, so the body runs.
        if (changed and 0b1011011 != 0b10010 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1977592163,
                    changed,
                    -1,
                    "fr.lorveto.designsystem.components.scaffold.ComposableSingletons\$ScaffoldComponentKt.lambda-5.<anonymous> (ScaffoldComponent.kt:87)"
                )
            }
            SnackbarHost(state, null, null, composer, changed and 0b1110, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer!!.skipToGroupEnd()
        }
    }
}
