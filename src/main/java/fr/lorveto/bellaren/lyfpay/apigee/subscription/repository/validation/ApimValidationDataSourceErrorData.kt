/*
 * Jackson model of an error body with code, message and details; unknown JSON fields are ignored,
 * and @Keep stops shrinking from removing the class.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApimValidationDataSourceErrorData(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("message")
    val message: String,
    @JsonProperty("details")
    val details: String
)
