package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin Json model of response
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonLifeInsurancePaymentInfosResponse(
    @JsonProperty("content")
    val content: JsonLifeInsurancePaymentInfosContent
)
