/*
 * Adapts coroutines to the Executor interface. Each submitted Runnable runs in its own new
 * coroutine on the Default dispatcher, in a fresh scope created for that command.
 */
package fr.lorveto.android.common

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoroutineExecutor {
    public fun provideExecutor(): Executor =
        Executor { command -> execute(command) }

    companion object {
        private fun execute(command: Runnable) {
            CoroutineScope(Dispatchers.Default).launch {
                command.run()
            }
        }
    }
}
