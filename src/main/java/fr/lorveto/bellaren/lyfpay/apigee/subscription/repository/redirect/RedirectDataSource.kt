/*
 * Resolves a token to the URL the service redirects to, by sending a GET with redirects turned off
 * and reading the Location header of the reply.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect

import androidx.core.net.toUri
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import java.io.IOException

/**
 * Data source to get the redirect url
 */
class RedirectDataSource : AbstractDataSource<String, RedirectResponse>() {

    override fun execute(param: String): RedirectResponse {
        try {
            // A derived client with redirects disabled lets the 302 itself come back, so its
            // Location can be read; the shared client keeps its own settings.
            val noRedirectionClient = client.newBuilder()
                    .followRedirects(false)
                    .build()
            // The token replaces {token} in the service URI.
            val url = serviceUri.toString().replace("{token}", param).toUri().buildUpon().build()
            val response = noRedirectionClient.newCall(
                    Request.Builder()
                            .get()
                            .setUri(url)
                            .build()
            ).execute()

            // use closes the response after the first Location header is taken; code stays
            // readable afterwards.
            val redirectUrl = response.use { it.headers("Location").firstOrNull() }

            // Only a 302 with a non-blank Location gives Success. Any other status, or a missing
            // or blank header, gives RedirectResponseEmpty, as does an IOException below.
            return if (response.code == 302 && !redirectUrl.isNullOrBlank()) {
                RedirectResponse.Success(redirectUrl)
            } else {
                RedirectResponse.RedirectResponseEmpty
            }
        } catch (ioException: IOException) {
            return RedirectResponse.RedirectResponseEmpty
        }
    }
}
