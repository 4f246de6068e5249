package fr.lorveto.shared.network.helpers

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.threetenbp.ThreeTenModule
import com.fasterxml.jackson.module.kotlin.KotlinModule

/**
 * The JSON mapper for the services' responses: fields that a response class does not declare are
 * skipped; Kotlin response classes are built through their constructors (their parameters'
 * @JsonProperty names); threetenbp dates are read from their ISO text.
 */
class NetworkObjectMapper {
    companion object {
        val mapper: ObjectMapper = ObjectMapper()
            .registerModule(KotlinModule.Builder().build())
            .registerModule(ThreeTenModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
