/*
 * Wraps a portfolio synthesis reply: the holdings under contentList, plus a list of error
 * messages. Both are declared as non-null lists.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPortfolioSynthesisResponse(
    @JsonProperty("contentList") val contentList: List<JsonPortfolioSynthesisItem>,
    @JsonProperty("errorMessage") val errorMessage: List<JsonErrorMessageResponse>,
)
