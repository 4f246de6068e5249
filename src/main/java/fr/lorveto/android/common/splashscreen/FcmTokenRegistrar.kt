/*
 * Asks Firebase Messaging for the current token without blocking and, once the task completes
 * successfully with a non-null result, hands it to FcmTokenUpdater.
 */
package fr.lorveto.android.common.splashscreen

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class FcmTokenRegistrar(private val fcmTokenUpdate: FcmTokenUpdater) {

    fun registerFcmToken() {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                handleTokenResult(task)
            }
    }

    private fun handleTokenResult(task: Task<String>) {
        // A failed task is only logged; nothing here retries it.
        if (!task.isSuccessful) {
            Timber.w("getInstanceId failed ${task.exception}")
            return
        }

        // Get new Instance ID token
        val token: String? = task.result

        token?.let {
            fcmTokenUpdate.updateToken(it)
        }
    }
}
