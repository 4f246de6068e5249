/*
 * Turns a PortfolioMovementDetail, an operation name and a raw security account number into a
 * PortfolioMovementDetailViewModel, then hands it to the view. Labels come from Android resources,
 * and dates and amounts go through the shared formatters. The account number is masked before it
 * is put into any label. The presenter keeps no state, so each presentDetail call rebuilds the
 * whole model from its arguments.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.domain.PortfolioMovementDetail
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter

/**
 * Presenteur de la vue {{PortfolioMovementDetailView}}.
 */

class PortfolioMovementDetailPresenter(
        private val view: PortfolioMovementDetailView,
        private val dateFormatter: DateFormatter,
        private val currencyFormatter: CurrencyFormatter,
        private val resources: Resources,
        private val securityAccountNumberSanitizer: AccountNumberMasker) {

    /**
     * Preparer un objet [PortfolioMovementDetailViewModel] a partir d'un detail et affichage
     * associe.
     *
     * @param detail [PortfolioMovementDetail] detail a afficher
     * @param securityAccountNumber [String] numero de compte
     * @param operationName [String] nom de l'operation associee au mouvement
     */

    fun presentDetail(detail: PortfolioMovementDetail,
                      operationName: String,
                      securityAccountNumber: String) {

        val securityName = detail.securityName
        val securityCode = detail.securityCode

        // The account number is masked first and only then put into the resource format string, so
        // only the masked form reaches the view model.
        val accountLabel = resources.getString(R.string.bourse_portfolio_mouvement_detail_account, securityAccountNumberSanitizer.maskAccountNumber(securityAccountNumber))
        // Lowercasing first makes the result independent of the incoming case before
        // capitalizeFirstLetter runs; for example, 'ACHAT' becomes 'achat' before that call.
        val formattedOperationName = operationName.lowercase().capitalizeFirstLetter()
        // Seven rows are built in a fixed display order, and each keeps the default background and
        // a visible divider. Only the date and the net amount are formatted; the other values are
        // shown as received.
        val detailItems = listOf(
                DetailLinearItemViewModel(
                        itemLabel = resources.getString(R.string.portfolio_movement_register),
                        itemValue = dateFormatter.formatSmallDate(detail.movementDate)),
                DetailLinearItemViewModel(
                        itemLabel = resources.getString(R.string.portfolio_movement_ref),
                        itemValue = detail.turnoverReferenceId),
                DetailLinearItemViewModel(
                        itemLabel = resources.getString(R.string.portfolio_movement_country_deposit),
                        itemValue = detail.depositCountry),
                DetailLinearItemViewModel(
                        itemLabel = resources.getString(R.string.portfolio_movement_characteristics),
                        itemValue = detail.movementCharacteristics),
                DetailLinearItemViewModel(
                        itemLabel = resources.getString(R.string.portfolio_movement_origin),
                        itemValue = detail.channelLabel),
                DetailLinearItemViewModel(
                        itemLabel = resources.getString(R.string.portfolio_movement_net_amount),
                        itemValue = currencyFormatter.formatCurrency(detail.netAmount)),
                DetailLinearItemViewModel(
                        itemLabel = resources.getString(R.string.portfolio_movement_currency),
                        itemValue = detail.currencyLabel))

        // Security name and code pass through unchanged; only the account label and the operation
        // name are rewritten.
        view.showDetail(PortfolioMovementDetailViewModel(
                securityName = securityName,
                securityCode = securityCode,
                accountId = accountLabel,
                operationName = formattedOperationName,
                detailLinearItemViewModelList = detailItems))
    }

}
