package fr.lorveto.hubdiscover.offers.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

internal class RemoteDiscoverHubDataSource : AbstractDataSource<Unit, JsonDiscoverHubOffersResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonDiscoverHubOffersResponse = try {
        val builder = Request.Builder().setUri(serviceUri).get()
        val request = builder.build()
        var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        checkResponse(response)
        // peekBody leaves the body stream unread, so it can still be parsed afterwards.
        val bodyAsString = response.peekBody(Long.MAX_VALUE).string()

        // The global error check runs on the raw text of the first response, before it is
        // parsed.
        val errorType = globalErrorManager.parseErrorType(bodyAsString)

        if (errorType !is ErrorType.Unknown) {
            val action = globalErrorManager.handleError(errorType)
            when (action) {
                // The request is sent once more and its result replaces the first one.
                GlobalErrorAction.SuccessWithRetry -> {
                    // The same built request is reused; only one retry is made and its body is not
                    // checked for global errors again.
                    response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(response)
                }

                else -> Unit
            }
        }

        // Throws when the body is missing or Jackson reads it as null.
        mapJsonFromResponse(response)
    } catch (e: SocketTimeoutException) {
        throw DataSource.NetworkTimeoutException(e)
    } catch (e: IOException) {
        throw DataSource.NetworkException(e)
    }
}
