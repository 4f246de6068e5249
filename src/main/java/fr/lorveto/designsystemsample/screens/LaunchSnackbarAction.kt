/*
 * Each invocation starts a coroutine in the given scope that shows a short snackbar on the
 * scaffold's host, using the same text for the message and the action label.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSnackbarAction(
    private val scope: CoroutineScope,
    private val state: ScaffoldState,
): () -> Unit {

    override fun invoke() {
        launchSnackbar()
    }

    fun launchSnackbar() {
        // showSnackbar suspends until the snackbar is dismissed, so launching it keeps invoke from
        // blocking. The returned result is ignored.
        scope.launch {
            state.snackbarHostState.showSnackbar(
                message = "Hello DS",
                actionLabel = "Hello DS",
                duration = SnackbarDuration.Short
            )
        }
    }
}
