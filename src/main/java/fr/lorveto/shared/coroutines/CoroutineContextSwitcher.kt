package fr.lorveto.shared.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * A class that switches between the main and background coroutine contexts.
 *
 * @param scope The coroutine scope.
 * @param mainContext The main coroutine context.
 * @param backgroundContext The background coroutine context.
 * @param job The job associated with the coroutine scope.
 */
class CoroutineContextSwitcher private constructor(
    private val scope: CoroutineScope,
    private val mainContext: CoroutineContext,
    private val backgroundContext: CoroutineContext,
    private val job: Job
) : CoroutineSwitcher {
    /**
     * Creates a new instance of [CoroutineContextSwitcher].
     */
    companion object Factory {
        fun create(): CoroutineContextSwitcher {
            // A SupervisorJob keeps one failing coroutine from cancelling the others launched
            // through this switcher.
            val job = SupervisorJob()
            // Both contexts share the same job, so cancel stops main and background work together.
            val mainContext = Dispatchers.Main + job
            val backgroundContext = Dispatchers.IO + job
            val scope = CoroutineScope(mainContext)
            return CoroutineContextSwitcher(scope, mainContext, backgroundContext, job)
        }
    }

    /**
     * Runs a suspending function on the background dispatcher.
     *
     * @param command The suspending block to run on the background dispatcher.
     */
    override fun runOnBackground(command: suspend CoroutineScope.() -> Unit) {
        // The background context's IO dispatcher overrides the scope's Main dispatcher for this
        // launch.
        scope.launch(backgroundContext) { command() }
    }

    /**
     * Runs a suspending function on the main thread (UI thread).
     *
     * @param command The suspending block to run on the main thread.
     */
    override fun runOnMain(command: suspend CoroutineScope.() -> Unit) {
        scope.launch(mainContext) { command() }
    }

    /**
     * Cancels the coroutine scope.
     */
    fun cancel() {
        // Once the job is cancelled, coroutines launched later through this instance are cancelled
        // at once, so the switcher cannot be reused.
        job.cancel()
    }
}
