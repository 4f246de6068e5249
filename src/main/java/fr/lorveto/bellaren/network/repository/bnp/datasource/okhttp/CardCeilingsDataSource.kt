/*
 * Fetches a card's ceilings by posting the card with a channel code and parsing the reply into
 * CardCeilingsResponse. Unlike its sibling data sources, it neither peeks the body nor consults
 * the global error manager.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.CardCeilingsResponse
import fr.lorveto.bellaren.network.model.bnp.listcards.data.CardCeilingsJsonConfig
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class CardCeilingsDataSource : AbstractDataSource<CardCeilingsConfiguration, CardCeilingsResponse>() {

    override fun execute(param: CardCeilingsConfiguration): CardCeilingsResponse {
        // TABLET maps to "72", and every other canal value falls through to "66".
        val canal = if (param.canal == CardCeilingsConfiguration.Canal.TABLET)
            "72"
        else
            "66"

        val cardCeilingJsonConfig = CardCeilingsJsonConfig(param.card, canal)

        val request = Request.Builder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(cardCeilingJsonConfig).toRequestBody(JSON_MEDIA_TYPE))
                .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // A non-2xx status closes the response and throws an IOException that carries the
            // code, which the catch below rewraps as NetworkException. code can still be read
            // after close because it is a field of the Response, not of its body.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Unexpected HTTP status ${response.code}")
            }
            val responseBody = response.body
                ?: throw BnppEmptyResponseException(serviceName)

            return objectMapper.readValue(responseBody.byteStream(), CardCeilingsResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    companion object
}
