/*
 * Builds its own URL from serviceUri and the server base URL given at construction, sends one GET
 * and returns the Location header of the response. An IOException raised by the call is rethrown
 * as NetworkException, so callers see one exception type for network failures.
 */
package fr.lorveto.atos.authentication.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.locationHeader
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Calls the service with redirects disabled, so the result is read from the first response.
 */
class RedirectJweDataSource(private val serverUrl: String) : AbstractDataSource<Unit, String>() {

    @Throws(NetworkException::class)
    override fun execute(param: Unit): String {

        val clientNoRedirect = client
            .newBuilder()
            .followRedirects(false)
            .build()

        return try {
            val response: Response = FirebasePerfOkHttpClient.execute(
                clientNoRedirect
                    .newCall(
                        Request.Builder()
                            .url(buildRedirectUrl())
                            .get()
                            .build()
                    )
            )
            // The Location header, not the body, is the result.
            response.locationHeader
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }

    /**
     * Example: a serviceUri "s" and a serverUrl "b" give "s?redirect_jwe=b".
     */
    fun buildRedirectUrl() = "$serviceUri?redirect_jwe=$serverUrl"

    companion object
}
