/*
 * One dictionary entry as the server sends it: a template path, a templateType label and a link,
 * all bound as non-null Strings, with extra fields ignored.
 */
package fr.lorveto.hubproduct.applink

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class DictionaryObjectJsonResponse(@JsonProperty("template") val template: String, @JsonProperty("templateType") val templateType: String,
                                        @JsonProperty("link") val link: String)
