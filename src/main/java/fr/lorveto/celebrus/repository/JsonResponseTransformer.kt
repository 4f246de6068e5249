/*
 * Turns the JSON string carried in a content action into a domain entity: Jackson parses it into
 * the response type, and a subclass maps that response, together with the action, to the entity.
 */
package fr.lorveto.celebrus.repository

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.celebrus.WrappedContentAction
import timber.log.Timber
import java.io.IOException

abstract class JsonResponseTransformer<JSON, out ENTITY>(private val objectMapper: ObjectMapper) {

    fun readEntity(jsonResponseType: Class<JSON>, trackingContent: WrappedContentAction): ENTITY? {
        val content = trackingContent.content
        // Null content or a parse failure yields null instead of an exception.
        if (content != null) {
            val jsonResponse = parseJson(jsonResponseType, content)
            jsonResponse?.let { return transformResponse(it, trackingContent) }
        }
        return null
    }

    protected abstract fun transformResponse(jsonResponse: JSON, trackingContent: WrappedContentAction): ENTITY

    fun parseJson(jsonResponseType: Class<JSON>, json: String): JSON? {
        return try {
            objectMapper.readValue(json, jsonResponseType)
        } catch (ioException: IOException) {
            Timber.d("IOException " + ioException.message)
            null
        }
    }
}
