/*
 * A click handler typed as () -> Unit; each invoke shows a snackbar with a fixed message and
 * action label on the given scaffold.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TertiaryLinksClickAction(
    val scope: CoroutineScope,
    val hostState: ScaffoldState,
) : () -> Unit {
    fun launchHelloSnackbar() {
        // showSnackbar suspends until the snackbar is dismissed or its action pressed, so it runs
        // in a new coroutine and invoke returns at once; the result is ignored.
        scope.launch {
            hostState.snackbarHostState.showSnackbar(
                message = "HelloDS",
                actionLabel = "HelloDS",
            )
        }
    }

    override fun invoke() {
        launchHelloSnackbar()
    }
}
