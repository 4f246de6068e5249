package fr.lorveto.shared.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides coroutine dispatchers for use in different contexts.
 */
object DispatcherProvider {
    /**
     * Provides a dispatcher for IO-bound operations.
     *
     * @return A dispatcher for IO-bound operations.
     */
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Provides the default coroutine dispatcher.
     *
     * @return The default coroutine dispatcher.
     */
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
