/*
 * Top-level movement history reply: the list of movement entries plus a list of error messages,
 * while any other JSON fields are ignored.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPortfolioMovementResponse(
    val contentList: List<JsonPortfolioMovementItem>,
    val errorMessage: List<JsonErrorMessageResponse>

)
