/*
 * Pairs the displayed account with a flag telling whether the user holds several accounts.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel

data class AccountStatementHeaderViewModel(
    val account: AccountStatementInformationViewModel,
    val hasMoreThanOneAccount: Boolean
)
