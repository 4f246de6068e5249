/*
 * Posts a JSON-serialized Bfm initialization request with OkHttp and turns only the HTTP status
 * code into a result. execute builds the request from the inherited client, serviceUri and
 * objectMapper and runs it synchronously on the calling thread.
 */
package fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository

import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.domain.BfmInitialisationResult
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Data source handling the http post request via OkHttp and returning the response as a Bfm initialization request result.
 */
class BfmInitialisationDataSource : AbstractDataSource<JsonBfmInitialisationRequest, BfmInitialisationResult>() {
    companion object {
        private const val CALL_ID = "086"
    }

    override fun execute(param: JsonBfmInitialisationRequest): BfmInitialisationResult = try {
        val response: Response = client.newCall(
            Request.Builder()
                .addHeader("Media", CALL_ID)
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
                .build()
        ).execute()
        // use closes the response once its code is read; 200 maps to Success, 401 to Unauthorized,
        // and any other code to Failure.
        when (response.use { it.code }) {
            HttpURLConnection.HTTP_OK -> BfmInitialisationResult.Success
            HttpURLConnection.HTTP_UNAUTHORIZED -> BfmInitialisationResult.Unauthorized
            else -> BfmInitialisationResult.Failure
        }
    } catch (e: Throwable) {
        // Any thrown error, from serialization or the network call, becomes Failure.
        BfmInitialisationResult.Failure
    }
}
