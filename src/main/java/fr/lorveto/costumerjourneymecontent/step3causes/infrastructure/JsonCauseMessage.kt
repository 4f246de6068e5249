package fr.lorveto.costumerjourneymecontent.step3causes.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json response contract matching json example in [fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseApiDataSource]
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCauseMessage(
    @JsonProperty("code") val code: String,
    @JsonProperty("label") val label: String,
    @JsonProperty("rang") val order: Int,
    @JsonProperty("description") val description: String
)
