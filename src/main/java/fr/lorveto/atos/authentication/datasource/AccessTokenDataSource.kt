/*
 * Takes a complete URL, sends one GET and returns the Location header of that response, rewritten
 * as described below; the response is closed once the header is read.
 */
package fr.lorveto.atos.authentication.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.locationHeader
import okhttp3.Request
import okhttp3.Response

//Calls the given URL with redirects disabled, turns the access token fragment
//into a query parameter and drops the id token.
class AccessTokenDataSource : AbstractDataSource<String, String>() {

    @Throws(NetworkException::class)
    override fun execute(param: String): String {
        // newBuilder keeps the shared client's settings and pool, and only this call stops at the
        // first response.
        val clientNoRedirect = client
            .newBuilder()
            .followRedirects(false)
            .build()

        val response: Response = FirebasePerfOkHttpClient.execute(
            clientNoRedirect
                .newCall(
                    Request.Builder()
                        .url(param)
                        .get()
                        .build()
                )
        )
        // Example: "cb#access_token=abc&id_token=x.y" becomes "cb?access_token=abc"; parameters
        // after the id token value are kept.
        return response.use {
            it
                .locationHeader
                .replace(tokenInUrl, tokenAsParameter)
                .replace(idTokenRegex, "")
        }
    }

    companion object {
        private const val tokenInUrl = "#access_token="
        private const val tokenAsParameter = "?access_token="
        /**
         * Matches the id token name and a value of letters, digits, dots, hyphens and underscores,
         * and stops at the first other character.
         */
        private val idTokenRegex = "&id_token=[a-zA-Z0-9\\.\\-\\_]*".toRegex()
    }
}
