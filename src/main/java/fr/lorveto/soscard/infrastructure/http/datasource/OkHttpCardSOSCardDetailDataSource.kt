/*
 * Fetches one card's detail: execute adds idCarteCrypte as a query parameter to the inherited
 * urlBuilder() URL, runs the call synchronously on client(), passes the response to checkResponse,
 * then maps the body through objectMapper(). Failed I/O surfaces as NetworkException.
 */
package fr.lorveto.soscard.infrastructure.http.datasource

import androidx.annotation.Keep
import app.core.domain.params.card.CardDetailParam
import app.core.network.http.datasource.okhttp.OkHttpDataSource
import app.core.network.http.datasource.okhttp.error.NetworkException
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCardDetailResponse
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import okhttp3.Request

class OkHttpCardSOSCardDetailDataSource : OkHttpDataSource<CardDetailParam, JsonCardSOSCardDetailResponse>() {

    /**
     * Named in the empty-response exceptions thrown by execute.
     */
    override val serviceName = "cardDetail"

    companion object {
        @Keep
        const val PARAM_ID_CARTE_CRYPTE = "idCarteCrypte"
    }

    override fun execute(params: CardDetailParam): JsonCardSOSCardDetailResponse {

        // No method is set, so OkHttp sends a GET.
        val request = Request.Builder().apply {
                    url(urlBuilder().apply {
                        addQueryParameter(PARAM_ID_CARTE_CRYPTE, params.idCarteCrypte)
                    }.build())

                }.build()

        try {
            val response = client().newCall(request).execute()
            checkResponse(response)
            // A missing body or a null Jackson result both raise BnppEmptyResponseException.
            return objectMapper().readValue((response.body()
                ?: throw BnppEmptyResponseException(serviceName)).byteStream(), JsonCardSOSCardDetailResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
