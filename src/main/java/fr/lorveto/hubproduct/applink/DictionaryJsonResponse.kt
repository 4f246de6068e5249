/*
 * Jackson root of the dictionary payload; only the "dictionary" array is bound and any other field
 * is ignored.
 */
package fr.lorveto.hubproduct.applink

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class DictionaryJsonResponse(@JsonProperty("dictionary") val dictionary:List<DictionaryObjectJsonResponse>)
