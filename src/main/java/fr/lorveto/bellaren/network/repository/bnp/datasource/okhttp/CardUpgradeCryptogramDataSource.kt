/*
 * Requests a card-upgrade dynamic cryptogram by calling the service URI with fixed query
 * parameters plus the card type given by the caller. createUriBuilder supplies the fixed part and
 * execute appends typeCarte before building the request. Error handling follows the shared
 * pattern: checkResponse, a peeked raw body for globalErrorManager, and at most one retry when
 * that manager returns SuccessWithRetry. Timeouts and I/O errors are rethrown as the DataSource
 * network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.repository.bnp.JsonCardUpgradeDynamicCryptogramResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request

class CardUpgradeCryptogramDataSource : AbstractDataSource<String, JsonCardUpgradeDynamicCryptogramResponse>() {

    override fun execute(param: String): JsonCardUpgradeDynamicCryptogramResponse {
        // The final query is the serviceUri query followed by mode=meg, idTheme=CVVD,
        // firstCall=true, and then typeCarte. For example, with param X the URI ends with the
        // three fixed pairs and then typeCarte=X.
        val uri = createUriBuilder()
            .appendQueryParameter(TYPE_CARTE_QUERY, param)
        // No method is set on the builder, so OkHttp sends this request as a GET.
        val request = Request.Builder().setUri(uri.build())
            .build()
        try {
            var speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(speedResponse)
            val speedRawResponse = speedResponse.peekBody(Long.MAX_VALUE).string()
            // The deserialize extension gets its target type from the explicit type argument here.
            var response = speedResponse.body?.byteStream()?.deserialize<JsonCardUpgradeDynamicCryptogramResponse>()
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(speedRawResponse)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(speedResponse)
                        // On the retry the type argument is inferred from the declared type of
                        // response, which was fixed by the first assignment.
                        response = speedResponse.body?.byteStream()?.deserialize()
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return response
        } catch (e: java.net.SocketTimeoutException) {
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException(e)
        } catch (e: java.io.IOException) {
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkException(e)
        }
    }

    /**
     * Construct base uri
     *
     * @return Builder
     */
    fun createUriBuilder(): Uri.Builder {
        // buildUpon returns a new builder, so serviceUri stays unchanged and each call starts
        // clean. A builder is returned rather than a built Uri so callers can add more parameters,
        // as execute does with typeCarte.
        return serviceUri.buildUpon()
            .appendQueryParameter(MODE_QUERY, MEG_MODE)
            .appendQueryParameter(ID_THEME_QUERY, CVVD_IDTHEME)
            .appendQueryParameter(FIRST_CALL_QUERY, true.toString())
    }

//     ================================================================================
//     Static
//     ================================================================================

    companion object {
        // Param
        private const val MODE_QUERY = "mode"
        /**
         * These names and values are private to this class and are used only when building the
         * request URI.
         */
        private const val ID_THEME_QUERY = "idTheme"
        private const val FIRST_CALL_QUERY = "firstCall"
        private const val TYPE_CARTE_QUERY = "typeCarte"
        // Value
        private const val MEG_MODE = "meg"
        private const val CVVD_IDTHEME = "CVVD"
    }
}
