/*
 * Alias service reply: only "alias" is bound and other fields are ignored; @Keep preserves the
 * class for reflection.
 */
package fr.lorveto.hubproduct.nextstep.eermineur

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAliasAction(
    @JsonProperty("alias") val alias: String
)
