package fr.lorveto.shared.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * An interface for switching coroutines between the UI thread and background threads.
 */
interface CoroutineSwitcher {
    /**
     * Runs a suspending function on a background thread.
     *
     * @param command The suspending block to run on a background thread.
     */
    fun runOnBackground(command: suspend CoroutineScope.() -> Unit)

    /**
     * Runs a suspending function on the main thread (UI thread).
     *
     * @param command The suspending block to run on the main thread.
     */
    fun runOnMain(command: suspend CoroutineScope.() -> Unit)
}
