/*
 * Sends a GET to a given URL without following redirects and classifies the reply by its Location
 * header; SubscriptionResolver calls it once per step of a redirect chain.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription

import android.net.Uri
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import okhttp3.Request
import java.io.IOException

class TokenRedirectDataSource(
    factory: DataSourceFactory
) : AbstractDataSource<String, SubscriptionOutcome>() {

    /**
     * Client, mapper and error manager are taken from the factory before execute can use client.
     */
    init {
        client = factory.okHttpClient
        objectMapper = factory.objectMapper
        globalErrorManager = factory.globalErrorManager
    }

    override fun execute(param: String): SubscriptionOutcome {
        try {
            // Disabling redirects on a derived client makes the 302 reach this code instead of
            // being followed.
            val noRedirectionClient = client.newBuilder()
                .followRedirects(false)
                .build()

            val response = noRedirectionClient.newCall(
                Request.Builder()
                    .get()
                    .url(param)
                    .build()
            ).execute()

            val redirectUrl = response.headers("Location").firstOrNull()
            response.close()

            // Only a 302 with a Location is classified further; any other status, including other
            // redirect codes, gives Dismissed.
            return if (response.code == 302 && redirectUrl != null) {
                // Example: a Location with ?id_token=t1 gives Success("t1"), while one without it
                // gives Redirect, which the resolver then requests next.
                val idToken = Uri.parse(redirectUrl).getQueryParameter(KEY_ID_TOKEN)
                if (idToken != null) {
                    SubscriptionOutcome.Success(idToken)
                } else {
                    SubscriptionOutcome.Redirect(redirectUrl)
                }
            } else {
                SubscriptionOutcome.Dismissed
            }
        } catch (ioException: IOException) {
            // An IOException from the call ends the flow as Dismissed rather than propagating.
            return SubscriptionOutcome.Dismissed
        }
    }

    companion object {
        const val KEY_ID_TOKEN = "id_token"
    }
}
