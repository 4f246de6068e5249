/*
 * Posts one string, wrapped in a single-element list inside BodyJsonGetReco, and maps the reply
 * into a NewRecommendationsResponse. It uses a client derived from the shared one with a
 * one-minute read timeout. There is no global error parsing and no retry. Non-2xx replies raise
 * NetworkException, and I/O failures are wrapped in NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.conseilbpf.BodyJsonGetReco
import fr.lorveto.bellaren.network.model.bnp.conseilbpf.NewRecommendationsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class RecommendationsDatasource : AbstractDataSource<String, NewRecommendationsResponse>() {

    override fun execute(param: String): NewRecommendationsResponse {
        // Example: param "X" is sent as BodyJsonGetReco(listOf("X")) serialized with the object
        // mapper.
        val request = Request.Builder().setUri(serviceUri)
                .post(
                        objectMapper.writeValueAsString(BodyJsonGetReco(listOf(param))).toRequestBody(JSON_MEDIA_TYPE)
                ).build()

        // newBuilder keeps the original client's settings apart from the read timeout, and the
        // original client is left unchanged.
        return try {
            // Dedicated client with a longer read timeout for this call
            client.newBuilder()
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build()
                    .newCall(request)
                    .execute().use { response ->
                        if (!response.isSuccessful) {
                            // isSuccessful covers codes 200 to 299, so any other code stops here
                            // before the body is read.
                            throw NetworkException("Response unsuccessfull")
                        }
                        // A null body or a body mapping to null throws BnppEmptyResponseException;
                        // use closes the response in every case.
                        val importedResponse: NewRecommendationsResponse = response.body?.byteStream()?.let {
                            objectMapper.readValue(it, NewRecommendationsResponse::class.java)
                                    ?: throw BnppEmptyResponseException(serviceName)
                        } ?: throw BnppEmptyResponseException(serviceName)
                        importedResponse
                    }
        } catch (e: IOException) {
            // SocketTimeoutException is an IOException, so a read timeout lands here as
            // NetworkException, not NetworkTimeoutException.
            throw NetworkException(e)
        }

    }
}
