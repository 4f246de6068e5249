/*
 * Wraps one header data payload that a custom Jackson deserializer builds in place of default
 * field binding.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@Keep
@JsonDeserialize(using = OrderMaskHeaderDeserializer::class)
data class OrderMaskHeaderJsonResponse(val data: OrderMaskHeaderDataJson)
