package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin Json model for distributions
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonLifeInsurancePaymentDistributionsInfos(
    @JsonProperty("label")
    val label: String
)
