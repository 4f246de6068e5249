/*
 * Groups a beyond-banking section from JSON into a title, its element list and an ending text,
 * each of them nullable.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson ignores unknown keys when it reads this class.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBeyondBankingResponse(
    @JsonProperty("title") val title: String?,
    @JsonProperty("elements") val elements: List<JsonBeyondBankingElementResponse>?,
    @JsonProperty("ending") val ending: String?
)
