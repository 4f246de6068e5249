package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

/**
 * Infos d'un ordre en attente d'annulation.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOrderDetailsAwaitingCancellationCancelledSingle(
        val cancelledQuantity: BigDecimal?,
        val cancelledQuantityCurrency: String?,
        val cancellationReference: String?,
        val cancellationRecordDate: Long?
)
