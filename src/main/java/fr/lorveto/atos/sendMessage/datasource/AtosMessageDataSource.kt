/*
 * Posts a chat request to the service and decodes the reply as a list of responses. execute puts
 * the request's jwe in a bearer authorization header, serializes the request to JSON with the
 * shared objectMapper, and parses the returned stream as a JSON array.
 */
package fr.lorveto.atos.sendMessage.datasource

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AtosMessageDataSource : AbstractDataSource<JsonAtosRequest, List<JsonAtosResponse>>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonAtosRequest): List<JsonAtosResponse> {
        val requestBuilder = Request.Builder().setUri(serviceUri)
                .header("authorization", "Bearer ${param.jwe}")
        // jwe is marked JsonIgnore, so the token goes only in the header and never appears in this
        // body.
        val body = objectMapper.writeValueAsString(param)
        val stream = executeForStream(requestBuilder.post(body.toRequestBody(JSON_MEDIA_TYPE)).build())
        return objectMapper.readValue(stream, Array<JsonAtosResponse>::class.java).toList()
    }

    companion object
}
