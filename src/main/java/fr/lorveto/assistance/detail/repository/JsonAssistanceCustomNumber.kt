/*
 * Jackson model for a custom phone number. The JSON id key is stored as subCategoryId, and
 * mapCustomNumber copies all three fields unchanged.
 */
package fr.lorveto.assistance.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceCustomNumber (
    @JsonProperty("id")
    val subCategoryId: Int,
    @JsonProperty("phoneNumber")
    val phoneNumber: String,
    @JsonProperty("closeSentence")
    val closeSentence: String?
)
