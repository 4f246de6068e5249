/*
 * Fetches card opposition reasons from serviceUri and parses the body as
 * CardOppositionReasonsResponse. Unlike its neighbours it calls no checkResponse and has no
 * global-error step. It also has no separate timeout clause, so every IOException, timeouts
 * included, becomes NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.listcards.opposition.CardOppositionReasonsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException

class CardOppositionReasonsDataSource :
    AbstractDataSource<Unit, CardOppositionReasonsResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): CardOppositionReasonsResponse {
        // No method or body is set on the builder, so OkHttp sends a GET.
        val request = Request.Builder().setUri(serviceUri).header("Content-Type", "application/json").build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // A null body ends the call with BnppEmptyResponseException carrying className.
            val body = response.body ?: throw  BnppEmptyResponseException(className)
            return objectMapper.readValue(
                body.byteStream(),
                CardOppositionReasonsResponse::class.java
            )
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

}
