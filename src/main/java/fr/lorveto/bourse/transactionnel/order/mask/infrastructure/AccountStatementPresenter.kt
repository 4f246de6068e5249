/*
 * Sends account statement data to the header view in two calls. First it sends the header that
 * AccountStatementViewModelBuilder builds from the statement and the account count. Then it sends
 * the availability figures mapped by toOrderMaskViewModel.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure

import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatementInformation
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.MaskHeaderView
import fr.lorveto.bourse.transactionnel.order.mask.interactor.AvailabilityInformation

class AccountStatementPresenter(
    private val view: MaskHeaderView,
    private val builder: AccountStatementViewModelBuilder
) {

    fun present(
        accountStatement: AccountStatementInformation,
        availabilityInformation: AvailabilityInformation,
        numberOfAccount: Int
    ) {
        view.showAccountStatementHeader(builder.toViewModel(accountStatement, numberOfAccount))
        view.showAvailability(availabilityInformation.toOrderMaskViewModel())
    }
}
