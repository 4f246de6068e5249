/*
 * Holds the display data for the order summary header: security name and code, account, order
 * nature and detail rows.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.DetailLinearItemViewModel

data class OrderSummaryViewModel(
    val securityName: String,
    val securityCode: String,
    val accountId: String,
    val orderNature: String,
    val information: List<DetailLinearItemViewModel>
)
