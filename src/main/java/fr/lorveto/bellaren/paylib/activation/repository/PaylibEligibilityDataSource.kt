/*
 * Fetches the Paylib eligibility payload over HTTP. execute sends a GET to serviceUri with a Media
 * header from the header generator and runs the call synchronously through the Firebase
 * Performance OkHttp wrapper. It then hands the response to parseResponse, which picks the JSON
 * class from the status code. IO failures, timeouts included, are rethrown as the DataSource
 * network exceptions.
 */
package fr.lorveto.bellaren.paylib.activation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class PaylibEligibilityDataSource(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Unit, JsonPaylibEligibilityResponse>(apimMediaHeaderGenerator) {

    /**
     * Timeouts are checked before other IOExceptions because SocketTimeoutException is a subclass
     * and would otherwise be caught as NetworkException.
     */
    @Throws(NetworkException::class, NetworkTimeoutException::class)
    override fun execute(param: Unit): JsonPaylibEligibilityResponse {
        try {
            val request: Request = Request.Builder()
                .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
                .setUri(serviceUri)
                .get()
                .build()
            return parseResponse(FirebasePerfOkHttpClient.execute(client.newCall(request)))
        } catch (exception: SocketTimeoutException) {
            throw NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }

    @Throws(IOException::class)
    private fun parseResponse(httpResponse: Response): JsonPaylibEligibilityResponse {
        // Only status 200 reads the body as a success; any other status, such as 404 or 500, is
        // read as an error response. A body that fits neither shape makes readValue throw a
        // Jackson exception, which is an IOException and so surfaces as NetworkException.
        return objectMapper.readValue(
            httpResponse.body?.byteStream(),
            if (httpResponse.code == 200) {
                JsonPaylibEligibilityResponse.JsonPaylibEligibilitySuccessResponse::class.java
            } else {
                JsonPaylibEligibilityResponse.JsonPaylibEligibilityErrorResponse::class.java
            }
        )
    }

    companion object {}
}
