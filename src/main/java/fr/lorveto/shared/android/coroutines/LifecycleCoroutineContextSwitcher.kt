/*
 * Runs coroutine commands on a main or a background dispatcher that share one SupervisorJob.
 * Commands for the main thread are held until the view lifecycle reaches STARTED. The constructor
 * wires the observers: each view lifecycle owner's onStart drains the queued commands. When the
 * host is destroyed, the queues are emptied and the job is cancelled, which stops every coroutine
 * launched through either context. The factories build both contexts and the scope around that
 * single job.
 */
package fr.lorveto.shared.android.coroutines

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so every instance comes from createSwitcher with contexts that share
 * the same job.
 */
class LifecycleCoroutineContextSwitcher private constructor(
    val scope: CoroutineScope,
    private val mainContext: CoroutineContext,
    private val backgroundContext: CoroutineContext,
    private val job: Job,
    private val lifecycleOwner: LifecycleOwner,
    private val viewLifecycleOwnerLiveData: LiveData<LifecycleOwner>
) : CoroutineSwitcher {

    // Main-thread commands waiting for the view lifecycle to reach STARTED
    private val pendingTasks: MutableList<suspend CoroutineScope.() -> Unit> = ArrayList()
    /**
     * Each entry holds its command until the key job completes. Entries are read in
     * handlePendingInjectionTasks and dropped only on destroy.
     */
    private val pendingInjections: MutableMap<Job, CommandWithThread> = mutableMapOf()

    init {
        // Each new view lifecycle owner gets its own observer. A null value, as a fragment emits
        // when its view is destroyed, adds nothing.
        viewLifecycleOwnerLiveData.observe(lifecycleOwner) { viewLifecycleOwner ->
            viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    // Observers get ON_START once the state is already STARTED, so runOnMain in
                    // the drain launches each task instead of queueing it again.
                    drainPendingTasks()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // The observer removes itself so a destroyed view lifecycle does not keep it.
                    viewLifecycleOwner.lifecycle.removeObserver(this)
                }
            })
        }

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                lifecycleOwner.lifecycle.removeObserver(this)
                viewLifecycleOwnerLiveData.removeObservers(lifecycleOwner)
                // The queues are cleared before cancelling, and the lock matches runOnMain's. Once
                // the job is cancelled, later launches on the scope start already cancelled.
                synchronized(pendingTasks) { pendingTasks.clear() }
                pendingInjections.clear()
                job.cancel()
            }
        })
    }

    override fun runOnBackground(command: suspend CoroutineScope.() -> Unit) {
        launchOnBackgroundThread(command)
    }

    override fun runOnMain(command: suspend CoroutineScope.() -> Unit) {
        // Holding the lock for both the check and the append means a command either launches now
        // or waits in the queue.
        synchronized(pendingTasks) {
            if (isStarted()) {
                launchOnMainThread(command)
            } else {
                pendingTasks += command
            }
        }
    }

    /** The portfolio tabs' names: work once started runs in the background, view updates on main once started. */
    fun onStarted(command: suspend CoroutineScope.() -> Unit) = runOnBackground(command)
    fun onVisible(command: suspend CoroutineScope.() -> Unit) = runOnMain(command)

    private fun drainPendingTasks() {
        val tasks = synchronized(pendingTasks) {
            pendingTasks.toList().also { pendingTasks.clear() }
        }
        // Tasks re-enter runOnMain outside the lock. If the view has fallen below STARTED by then,
        // they are queued again.
        tasks.forEach { runOnMain(it) }

        handlePendingInjectionTasks()
    }

    // Waits for each pending job, then runs its command on the thread it asks for
    private fun handlePendingInjectionTasks() {
        runOnBackground {
            // The loop iterates over a snapshot, and each join suspends until that job completes.
            // Entries run in map order, one after another.
            pendingInjections.toMap().forEach { (job, commandWithThread) ->
                job.join()
                when (commandWithThread.threadOnStart) {
                    ThreadType.BACKGROUND -> commandWithThread.command.invoke()
                    ThreadType.MAIN -> switchToMainThread { commandWithThread.command.invoke() }
                }
            }
        }
    }

    /**
     * This is false when no view owner exists or its state is below STARTED, for example CREATED
     * after onStop.
     */
    private fun isStarted() =
        viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) ?: false

    private fun launchOnBackgroundThread(command: suspend CoroutineScope.() -> Unit) =
        scope.launch(backgroundContext) {
            command()
        }


    private fun launchOnMainThread(command: suspend CoroutineScope.() -> Unit) =
        scope.launch(mainContext) {
            command()
        }

    private suspend fun switchToMainThread(command: suspend CoroutineScope.() -> Unit) {
        withContext(mainContext) {
            command()
        }
    }

    companion object Factory {

        @JvmStatic
        fun createForActivity(activity: Activity): LifecycleCoroutineContextSwitcher {
            // The cast throws ClassCastException for an Activity that is not a LifecycleOwner. The
            // activity serves as its own view lifecycle owner.
            val lifecycleOwner = activity as LifecycleOwner
            return createSwitcher(lifecycleOwner, MutableLiveData<LifecycleOwner>().apply {
                value = lifecycleOwner
            })
        }

        @JvmStatic
        fun createForFragment(fragment: Fragment): LifecycleCoroutineContextSwitcher {
            return createSwitcher(fragment, fragment.viewLifecycleOwnerLiveData)
        }

        /** The names the screens call the two factories by. */
        val factory: Factory get() = this
        fun create(activity: Activity) = createForActivity(activity)
        fun create(fragment: Fragment) = createForFragment(fragment)
        fun forActivity(activity: Activity) = createForActivity(activity)
        fun forFragment(fragment: Fragment) = createForFragment(fragment)
        /**
         * The invoke operators allow calls written as LifecycleCoroutineContextSwitcher(activity).
         */
        operator fun invoke(activity: Activity) = createForActivity(activity)
        operator fun invoke(fragment: Fragment) = createForFragment(fragment)

        internal fun createSwitcher(
            lifecycleOwner: LifecycleOwner,
            viewLifecycleOwnerLiveData: LiveData<LifecycleOwner>
        ): LifecycleCoroutineContextSwitcher {
            // With a SupervisorJob, one failing command does not cancel its siblings. The scope
            // uses mainContext, so a plain scope.launch runs on main.
            val job = SupervisorJob()
            val mainContext = Dispatchers.Main + job
            val backgroundContext = Dispatchers.Default + job
            return LifecycleCoroutineContextSwitcher(
                CoroutineScope(mainContext),
                mainContext,
                backgroundContext,
                job,
                lifecycleOwner,
                viewLifecycleOwnerLiveData
            )
        }
    }
}
