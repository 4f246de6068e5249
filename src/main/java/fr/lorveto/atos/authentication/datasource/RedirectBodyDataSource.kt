/*
 * Sends one GET to a complete URL with redirects disabled and returns the Location header of that
 * response as the result. OkHttp's url(String) rejects a malformed URL, so param must be absolute.
 */
package fr.lorveto.atos.authentication.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.locationHeader
import okhttp3.Request

//Calls the given URL with redirects disabled.
class RedirectBodyDataSource() : AbstractDataSource<String, String>() {

    @Throws(NetworkException::class)
    override fun execute(param: String): String {
        // The copied client affects only this call; the shared client keeps its redirect setting.
        val clientNoRedirect = client
            .newBuilder()
            .followRedirects(false)
            .build()
        return FirebasePerfOkHttpClient.execute(
            clientNoRedirect
                .newCall(
                    Request.Builder()
                        .url(param)
                        .get()
                        .build()
                )
        )
            .locationHeader
    }
}
