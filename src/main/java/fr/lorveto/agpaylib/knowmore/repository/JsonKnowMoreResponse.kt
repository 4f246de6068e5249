/*
 * Jackson model of the know-more reply: a list of page blocks. Unknown JSON fields are skipped,
 * and @Keep stops code shrinking from removing the class.
 */
package fr.lorveto.agpaylib.knowmore.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonKnowMoreResponse(
    @JsonProperty("pageContent")
    val pageContent: List<JsonPageContentResponse>
)
