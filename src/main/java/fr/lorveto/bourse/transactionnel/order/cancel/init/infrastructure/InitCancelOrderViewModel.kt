/*
 * Holds the cancel-order screen content: header texts plus two ordered row lists.
 * CancelOrderInitMapper fills these lists, and the model is then passed to
 * CancelOrderInitView.show.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.DetailLinearItemViewModel

data class InitCancelOrderViewModel(
        val securityName: String,
        val securityCode: String,
        val accountId: String,
        val orderNature: String,
        val information: List<DetailLinearItemViewModel>,
        val informationDetail: List<DetailLinearItemViewModel>)
