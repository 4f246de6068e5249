/*
 * Holds the header data for one account, already formatted for display: the balance, account
 * number and amortization date are strings. It also carries an optional balance progress model and
 * two extra display models, one for the balance date and one for the future amount.
 */
package fr.lorveto.android.common.specification.displaymodel

import fr.lorveto.android.common.specification.AccountExtraDisplayModel

data class AccountInfoDisplayModel(val accountName: String,
                                   val balance: String,
                                   val isDebtor: Boolean,
                                   val accountNumber: String,
                                   val familyId: Int,
                                   val nextAmortizationDate: String?,
                                   val balanceProgressDisplayModel: BalanceProgressDisplayModel?,
                                   val balanceDateDisplayModel: AccountExtraDisplayModel,
                                   val futureAmountDisplayModel: AccountExtraDisplayModel,
                                   val accountId: String)
