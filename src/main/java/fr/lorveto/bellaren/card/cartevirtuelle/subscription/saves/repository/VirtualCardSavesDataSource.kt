/*
 * Sends a PUT that saves a virtual card subscription and reads the reply as either the saved card
 * or a failure body. execute builds and runs the call, then parseResponse picks the JSON target
 * type from the HTTP status. I/O errors are rethrown as the data source's network exceptions.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

public class VirtualCardSavesDataSource(val apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<VirtualCardSavesRequest, JsonVirtualCardSavesResponse>(apimMediaHeaderGenerator) {

    companion object {}
    @Throws(NetworkException::class)
    override fun execute(param: VirtualCardSavesRequest): JsonVirtualCardSavesResponse {
        try {
            // The Media header carries the app code from the generator, and objectMapper
            // serializes the request object as the JSON body.
            val request = Request.Builder().addHeader("Media", apimMediaHeaderGenerator.getAppCode()).setUri(serviceUri)
                .put(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()
            // Running the call through FirebasePerfOkHttpClient lets Firebase Performance record
            // the request's timing.
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            return parseResponse(httpResponse)
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this catch must stay first, or
            // timeouts would be reported as a plain NetworkException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    // A 200 carries the saved card, any other status the failure body
    @Throws(IOException::class)
    protected fun parseResponse(httpResponse: Response): JsonVirtualCardSavesResponse {

        httpResponse.apply {
            return objectMapper.readValue(
                body?.byteStream(),
                when (code) {
                    200 -> JsonVirtualCardSavesResponse.JsonSaves::class.java
                    else -> JsonVirtualCardSavesResponse.JsonSavesFailure::class.java
                }
            )
        }
    }
}
