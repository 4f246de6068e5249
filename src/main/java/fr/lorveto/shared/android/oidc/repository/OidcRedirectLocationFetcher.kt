/*
 * Makes one GET request to the given URL with redirect following turned off and returns the
 * response's location header. Because redirects are not followed, the redirect response itself
 * comes back with its location instead of OkHttp following it. A DataSourceException gives null.
 */
package fr.lorveto.shared.android.oidc.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.locationHeader
import okhttp3.Request

class OidcRedirectLocationFetcher : AbstractDataSource<String, String?>() {

    override fun execute(param: String): String? {
        return try {
            // The call runs synchronously, so execute blocks the calling thread until the response
            // arrives.
            FirebasePerfOkHttpClient.execute(
                client
                    .newBuilder()
                    .followRedirects(false)
                    .build()
                    .newCall(
                        Request.Builder()
                            .url(param)
                            .get()
                            .build()
                    )
            ).locationHeader
        } catch (exception: DataSourceException) {
            null
        }
    }
}
