/*
 * Builds the account header view model from four parts: the account name, a label formatted from a
 * string resource with the compactly masked account number, the unmasked number, and a flag
 * telling whether the account count reaches the threshold.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatementInformation
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AccountStatementHeaderViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AccountStatementInformationViewModel

class AccountStatementViewModelBuilder(
    private val sanitizer: AccountNumberMasker,
    private val resources: Resources
) {

    fun toViewModel(
        accountStatementInformation: AccountStatementInformation,
        numberOfAccount: Int
    ): AccountStatementHeaderViewModel {
        // The masked number is passed to getString as the format argument of accountNumberLabel,
        // while the raw number is kept alongside it unmasked.
        return AccountStatementHeaderViewModel(
            AccountStatementInformationViewModel(
                accountStatementInformation.securityAccountName,
                resources.getString(
                    BourseResourceIds.accountNumberLabel, sanitizer.maskAccountNumberCompact(accountStatementInformation.securityAccountNumber)
                ),
                accountStatementInformation.securityAccountNumber
            ),
            hasMoreThanOneAccount = numberOfAccount >= AVAILABLE_NUMBER_OF_SECURITY_ACCOUNTS_IN_GUI)
    }

    companion object {
        /**
         * Threshold for hasMoreThanOneAccount: with 1 account the flag is false, and with 2 or
         * more it is true.
         */
        private const val AVAILABLE_NUMBER_OF_SECURITY_ACCOUNTS_IN_GUI = 2
    }

}
