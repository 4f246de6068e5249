/*
 * Fetches available callback timeslots for one campaign. The campaign id is substituted into the
 * service URI template, the date range travels as request headers, and the reply runs through the
 * same check, global error handling, optional single resend and JSON mapping as the other data
 * sources.
 */
package fr.lorveto.hubproduct.callback.repository

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class CallbackTimeslotsDataSource : AbstractDataSource<JsonCallbackTimeslotsRequest, JsonCallbackTimeslotsResponse>() {
    companion object

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonCallbackTimeslotsRequest): JsonCallbackTimeslotsResponse {
        // Plain text replacement of the {idcampaign} placeholder with the campaign id; a URI
        // without the placeholder is used unchanged.
        val url = Uri.parse(serviceUri.toString().replace("{idcampaign}", param.compaignId)).buildUpon().build().toString()
        val request = Request
            .Builder()
            .url(url)
            .addHeader("begin", param.beginDate)
            .addHeader("end", param.endDate)
            .get()
            .build()

        var answer: JsonCallbackTimeslotsResponse
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            val jsonResponse = response.peekBody(Long.MAX_VALUE).string()
            // The global error check runs before the body is parsed, so an error body cannot fail
            // the parse first.
            // The global error manager may ask for the call to be sent once more
            val errorType = globalErrorManager.parseErrorType(jsonResponse)
            // Only a recognised global error can lead to a resend, and only one resend is made.
            if (errorType !is ErrorType.Unknown) {
                when(globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                    }
                    else -> {}
                }
            }
            answer = mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            // Checked before IOException because a socket timeout is also an IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return answer
    }
}
