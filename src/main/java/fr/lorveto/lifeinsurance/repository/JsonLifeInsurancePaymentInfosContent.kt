package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin Json model of content of response
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonLifeInsurancePaymentInfosContent(
    @JsonProperty("distributions")
    val distributions: JsonLifeInsurancePaymentDistributionsInfos,
    @JsonProperty("contactTime")
    val contactTime: String
)
