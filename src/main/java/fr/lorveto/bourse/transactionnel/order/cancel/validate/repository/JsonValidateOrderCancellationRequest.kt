/*
 * Body posted to the validation service, carrying only the order reference to cancel.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonValidateOrderCancellationRequest(
    @JsonProperty("orderReference") val orderReference: String
)
