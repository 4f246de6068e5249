/*
 * Request body that AliasDataSource serializes as an object with a single "id" field.
 */
package fr.lorveto.hubproduct.nextstep.eermineur

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonIdUser(
    @JsonProperty("id") val id: String
)
