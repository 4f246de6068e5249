/*
 * Sends one request to the service URI with OkHttp's default GET and reads the JSON body into an
 * AdviceFeedResponse through the shared object mapper, with no global error check or retry.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.advice.AdviceFeedResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import okhttp3.Request

class AdviceFeedDataSource : AbstractDataSource<Unit, AdviceFeedResponse>() {
    override fun execute(param: Unit): AdviceFeedResponse {
        val request = Request.Builder().setUri(serviceUri).build()
        return try {
            // The call goes through the Firebase Performance wrapper so it is traced, and a
            // response without a body raises BnppEmptyResponseException instead of returning null.
            val body = FirebasePerfOkHttpClient.execute(client.newCall(request)).body
                ?: throw BnppEmptyResponseException(serviceName)
            objectMapper.readValue(
                body.byteStream(),
                AdviceFeedResponse::class.java
            )
        } catch (e: IOException) {
            // Jackson parse errors are IOExceptions as well, so they end up here alongside
            // timeouts as NetworkException.
            throw NetworkException(e)
        }
    }
}
