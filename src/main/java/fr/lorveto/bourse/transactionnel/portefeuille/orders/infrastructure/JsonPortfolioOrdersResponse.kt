/*
 * Jackson envelope for an orders reply, pairing the list of order items with a list of error
 * messages.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPortfolioOrdersResponse(
	@param:JsonProperty("contentList") val contentList: List<JsonPortfolioOrderItem>,
	@param:JsonProperty("errorMessage") val errorMessage: List<JsonErrorMessageResponse>
)
