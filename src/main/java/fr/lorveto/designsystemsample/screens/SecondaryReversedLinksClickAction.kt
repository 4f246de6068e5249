/*
 * Click callback that shows a snackbar on the given ScaffoldState, using the same text for both
 * the message and the action label.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SecondaryReversedLinksClickAction(private val scope: CoroutineScope, private val snackbarHolder: ScaffoldState) : Function0<Unit> {
    override operator fun invoke() {
        showSnackbar()
    }

    fun showSnackbar() {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
        // coroutine and invoke returns at once.
        scope.launch {
            snackbarHolder.snackbarHostState.showSnackbar("HelloDS", "HelloDS")
        }
    }
}
