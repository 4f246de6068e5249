/*
 * Stores the messaging token in shared preferences under one key, supplies the Firebase
 * installation id as the device id, and deletes the messaging token when credentials are cleared.
 */
package fr.lorveto.bellaren.network.repository.android

import android.content.SharedPreferences
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import fr.lorveto.user.repository.UserCredentialsRepository
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class InstanceIdRepositoryImpl(
    val sharedPreferences: SharedPreferences
) : UserCredentialsRepository {

    override fun getLogin(): String {
        // The default covers an absent key; the elvis also turns a stored null into an empty
        // string.
        val token = sharedPreferences.getString("GCM_TOKEN", "") ?: ""
        // Logs only whether the token is set, never its value.
        Timber.d("FCM Token is ${if (token.isEmpty()) "empty" else "set"}")
        return token
    }

    override fun setLogin(token: String) {
        try {
            sharedPreferences
                .edit()
                .putString("GCM_TOKEN", token)
                .apply()
        } catch (e: Throwable) {
            Timber.e(e,"Could not update FCM token")
        }
    }

    // Blocks until the Firebase installation id is known; empty when it could not be fetched
    override fun getDeviceId(): String = runBlocking {
        val deviceId = CoroutineScope(Dispatchers.IO).async {
            // The listener resumes with null when the task fails, and orEmpty turns that into an
            // empty string.
            suspendCoroutine<String?> { continuation ->
                FirebaseInstallations
                    .getInstance()
                    .id
                    .addOnCompleteListener(InstallationIdListener(continuation))
            }.orEmpty()
        }
        deviceId.await()
    }

    override fun clearCredentials() {
        try {
            FirebaseMessaging.getInstance().deleteToken()
        } catch (ioe: IOException) {
            Timber.e(ioe, "delete token fail")
        }
    }
}
