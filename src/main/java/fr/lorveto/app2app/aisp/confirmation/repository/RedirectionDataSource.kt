package fr.lorveto.app2app.aisp.confirmation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.locationHeader

import java.io.IOException

import okhttp3.Request

class RedirectionDataSource : AbstractDataSource<String, String?>() {

    /**
     * Returns null instead of throwing when a DataSourceException occurs, which the repository
     * treats as Failure; an I/O error becomes a NetworkException.
     */
    override fun execute(param: String): String? = try {
        // We must disable redirections of the HTTP client to be able to read the redirect URL.
        // If it is enabled, the redirect will be followed by the client.
        val clientWithoutRedirect = client.newBuilder()
            .followRedirects(false)
            .build()
        // The token is placed into the URL path by replacing the literal placeholder; if the
        // template lacks it, the URL is sent unchanged.
        val request = Request.Builder()
            .url(
                serviceUri.toString()
                    .replace("{jwsApigee}", param)
            )
            .get()
            .build()
        val call = clientWithoutRedirect.newCall(request)
        val response = FirebasePerfOkHttpClient.execute(call)

        // Only the Location header matters; the response body is never read.
        response.use { it.locationHeader }
    } catch (e: DataSourceException) {
        null
    } catch (e: IOException) {
        throw DataSource.NetworkException(e)
    }
}
