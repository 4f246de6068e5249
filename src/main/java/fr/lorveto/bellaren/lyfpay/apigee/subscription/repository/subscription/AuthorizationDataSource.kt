/*
 * Starts an authorization-code request. It reads client_id, state, redirect_uri and scope from a
 * full URL or a bare query string, adds them to the base URL with response_type=code, and sends a
 * GET without following redirects. The Location of a 302 reply decides the outcome: Success when
 * it carries an id_token parameter, and Redirect with the full Location otherwise. Any other
 * reply, or an IOException, gives Dismissed. Parameter lookup goes through UriParser, which throws
 * MissingParameterException when a name is absent.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription

import android.net.Uri
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.network.exception.SimpleNetworkException
import okhttp3.Request
import java.io.IOException

class AuthorizationDataSource(
    factory: DataSourceFactory,
    val uriParser: UriParser
) : AbstractDataSource<String, SubscriptionOutcome>() {

    /**
     * Client, mapper and error manager come from the factory at construction, so they are set
     * before execute uses client.
     */
    init {
        client = factory.okHttpClient
        objectMapper = factory.objectMapper
        globalErrorManager = factory.globalErrorManager
    }

    override fun execute(param: String): SubscriptionOutcome {
        try {
            val noRedirectionClient = client.newBuilder()
                .followRedirects(false)
                .build()
            val request = Request.Builder()
                .get()
            // The four parameters are read in the order they are added, and the first one missing
            // throws MissingParameterException from UriParser.
            val url = buildBaseUrl().apply {
                addQueryParameter("response_type", Const.PARAM_RESPONSE_TYPE_CODE)
                addQueryParameter(Const.PARAM_CLIENT_ID, findQueryParameter(param, Const.PARAM_CLIENT_ID))
                addQueryParameter(Const.PARAM_STATE, findQueryParameter(param, Const.PARAM_STATE))
                addQueryParameter(Const.PARAM_REDIRECT_URI, findQueryParameter(param, Const.PARAM_REDIRECT_URI))
                addQueryParameter(Const.PARAM_SCOPE, findQueryParameter(param, Const.PARAM_SCOPE))
            }.build()

            val response = noRedirectionClient.newCall(
                request.url(url).build()
            ).execute()

            // Only the first Location header is used. Closing the response does not affect the
            // status code read below.
            val redirectUrl = response.headers("Location").firstOrNull()
            response.close()

            return if (response.code == 302 && redirectUrl != null) {
                // Example: a Location ending in ?id_token=xyz gives Success("xyz"); a Location
                // without id_token is returned whole as Redirect.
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
            return SubscriptionOutcome.Dismissed
        }
    }

    fun findQueryParameter(queryString: String, paramName: String): String {
        return if (queryString.startsWith("https://")) {
            extractQueryParameter(queryString, paramName)
        } else {
            extractQueryParameter("http://fake.url?$queryString", paramName)
        }
    }

    fun extractQueryParameter(path: String, queryParameter: String): String {
        return uriParser.parseQueryParameter(path, queryParameter)
    }

    companion object {
        const val KEY_ID_TOKEN = "id_token"

        object Const {
            const val PARAM_RESPONSE_TYPE_CODE = "code"
            const val PARAM_CLIENT_ID = "client_id"
            const val PARAM_STATE = "state"
            const val PARAM_REDIRECT_URI = "redirect_uri"
            const val PARAM_SCOPE = "scope"
        }
    }

    /**
     * Reads a query parameter from a url
     */
    object UriParser {
        /**
         * getQueryParameter returns the decoded value. When it returns null, the exception message
         * names both the parameter and the path.
         */
        @Throws(MissingParameterException::class)
        fun parseQueryParameter(path: String, queryParameter: String): String {
            return Uri.parse(path).getQueryParameter(queryParameter)
                ?: throw MissingParameterException("Cannot find parameter $queryParameter in path $path")
        }

        class MissingParameterException(override val message: String?) : SimpleNetworkException()
    }
}
