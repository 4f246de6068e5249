package fr.lorveto.shared.network.helpers

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The JSON mapper for the services' responses: fields that a response class does not declare are
 * skipped.
 */
class NetworkObjectMapper {
    companion object {
        val mapper: ObjectMapper = ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
