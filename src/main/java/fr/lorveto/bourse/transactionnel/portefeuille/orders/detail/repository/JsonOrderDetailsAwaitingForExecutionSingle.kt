package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

/**
 * Infos d'un ordre.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOrderDetailsAwaitingForExecutionSingle(
        val notExecutedQuantity: BigDecimal?,
        val notExecutedCurrency: String?
)
