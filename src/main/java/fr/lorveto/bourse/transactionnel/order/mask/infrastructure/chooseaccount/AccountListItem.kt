/*
 * Models the rows of an account list. Every row carries the account's statement information. One
 * variant also carries preformatted cash and quantity texts, and the other carries nothing more.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AccountStatementInformationViewModel

sealed class AccountListItem {
    abstract val accountStatementInformationViewModel: AccountStatementInformationViewModel

    data class AccountWithPreviewViewModel(
        override val accountStatementInformationViewModel: AccountStatementInformationViewModel,
        val cashAvailable: String,
        val quantityAvailable: String
    ) : AccountListItem()
    data class AccountInformationWithoutPreviewViewModel(
        override val accountStatementInformationViewModel: AccountStatementInformationViewModel
    ) : AccountListItem()
}
