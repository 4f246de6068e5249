/*
 * Holds one key/value pair from a basic action's param list, using JSON names shared with the
 * deserializer.
 */
package fr.lorveto.hubproduct.nextstep.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.KEY
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepActionDeserializer.Companion.VALUE

/**
 * The deserializer calls this constructor positionally as key, then value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBasicParam(@param: JsonProperty(KEY) val key: String,
                          @param: JsonProperty(VALUE) val value: String)
