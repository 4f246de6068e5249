/*
 * Builds the order mask from the shared OrderMaskData. When the account has at least one
 * availability and a default negotiation place, it presents the account information with an
 * AvailabilityInformation built from the first availability and that place. Otherwise it runs the
 * DismissInteractor.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.AccountStatementPresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData

class OrderMaskInteractor(
    private val orderMaskRepository: OrderMaskData,
    private val presenter: AccountStatementPresenter,
    private val technicalMessageInteractor: DismissInteractor
) {

    fun presentOrderMask() {
        val orderMaskData = orderMaskRepository.accountStatement
        // The index passed on is the current count of prepared statements: with 3 prepared, it is
        // 3, one past the last existing position.
        val preparedAccountStatementIndex = orderMaskRepository.preparedAccountStatements.size

        val accountAuthorization = orderMaskData.accountStatementInformation.availabilities
        val defaultNegotiationPlace = orderMaskData.findDefaultNegotiationPlace()

        if (accountAuthorization.isNotEmpty() && defaultNegotiationPlace != null) {
            presenter.present(
                orderMaskData.accountStatementInformation,
                AvailabilityInformation(
                    defaultNegotiationPlace,
                    accountAuthorization.first(),
                    orderMaskRepository.decimalPlaces
                ),
                preparedAccountStatementIndex
                )
        } else {
            technicalMessageInteractor.execute()
        }
    }
}
