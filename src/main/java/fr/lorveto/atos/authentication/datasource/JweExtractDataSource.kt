/*
 * Follows two redirects by hand and extracts the jwe value from the final Location header. The
 * Location of the first response is requested in turn, and the jwe text is searched in the second
 * Location. The method returns null when either step throws DataSourceException or when no jwe=
 * text is found.
 */
package fr.lorveto.atos.authentication.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.locationHeader
import okhttp3.OkHttpClient
import okhttp3.Request

class JweExtractDataSource : AbstractDataSource<String, String?>() {

    @Throws(NetworkException::class)
    override fun execute(param: String): String? {
        val clientNoRedirect = client
            .newBuilder()
            .followRedirects(false)
            .build()

        return try {
            val step1 = fetchRedirectBody(clientNoRedirect, param)
            // step1 must run first, since its Location header is the URL for step2.
            val step2 = fetchRedirectBody(clientNoRedirect, step1)
            // Example: "x?jwe=a.b-c&state=1" yields "a.b-c"; only the first match is used.
            jweRegex.find(step2)?.value?.replace("jwe=", "")
        } catch (exception: DataSourceException) {
            // Only DataSourceException is turned into null; other exceptions propagate.
            null
        }
    }

    /**
     * Calls the given URL with the given client and reads the result
     */
    @Throws(DataSourceException::class)
    fun fetchRedirectBody(clientNoRedirect: OkHttpClient, param: String) =
        FirebasePerfOkHttpClient.execute(
            clientNoRedirect
                .newCall(
                    Request.Builder()
                        .url(param)
                        .get()
                        .build()
                )
        )
            .use { it.locationHeader }

    companion object {
        val jweRegex = "jwe=[a-zA-Z0-9\\.\\-\\_]*".toRegex()
    }
}
