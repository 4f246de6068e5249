package fr.lorveto.hubproduct.productsubhub.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * DataSource to download the Json file.
 */
internal class ProductSubHubDataSource :
    AbstractDataSource<String, JsonProductSubHub>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonProductSubHub {
        val request = Request.Builder()
            .url(param)
            .get().build()
        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeks a copy so the error check can read the text after the stream is consumed.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            // The body is checked for a global error before it is parsed.
            val type = globalErrorManager.parseErrorType(bodyString)
            if (type !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(type)) {
                    // Repeats the same request once and keeps the second body; it is not checked
                    // for errors again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
            // With no retry, the first body is parsed and returned; a missing body or a null
            // parse result is reported as an empty response.
            mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
