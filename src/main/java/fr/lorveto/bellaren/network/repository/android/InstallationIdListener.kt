/*
 * Bridges a Play services task to a coroutine, resuming the waiting continuation with the task's
 * string on success and with null on any failure.
 */
package fr.lorveto.bellaren.network.repository.android

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class InstallationIdListener(private val continuation: Continuation<String?>) :
    OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        continuation.resume(if (task.isSuccessful) {
                task.result
            } else {
                null
        })
    }
}
