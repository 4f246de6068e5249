/*
 * Wraps the template body, declared non-null unlike the nested fields; unknown JSON fields are
 * ignored.
 */
package fr.lorveto.bourse.newmarket.c2

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTemplate(@JsonProperty("body") val body: JsonBody)
