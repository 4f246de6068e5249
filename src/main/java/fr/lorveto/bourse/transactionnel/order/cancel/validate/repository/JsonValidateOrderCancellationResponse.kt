/*
 * Validation service reply: an optional cancellation time as a Long epoch value, the order
 * reference and a list of error messages.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse

/**
 * Fields beyond these three are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonValidateOrderCancellationResponse(
    @JsonProperty("cancellationDate") val cancellationDate: Long?,
    @JsonProperty("orderReference") val orderReference: String,
    @JsonProperty("errorMessage") val errorMessage: List<JsonErrorMessageResponse>,
)
