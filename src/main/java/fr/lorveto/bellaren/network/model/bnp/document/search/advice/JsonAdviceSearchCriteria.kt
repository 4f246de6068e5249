/*
 * Wraps one map read from the JSON key mapMif2, with string keys and DematDocuments values, as the
 * advice search criteria.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search.advice

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bellaren.network.model.bnp.document.list.data.DematDocuments

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAdviceSearchCriteria(
    @JsonProperty("mapMif2")
    val mapMif2: Map<String, DematDocuments>
)
