/*
 * Converts raw accounts grouped by owner and family into display models for the accounts screen.
 * toAccountsContent walks each owner and formats the owner's short name. For each family it builds
 * a header holding the summed balance, plus rows from toAccountItems. The maps' iteration order
 * sets the order of owners and sections.
 */
package fr.lorveto.udc.accounts.infrastructure

import fr.lorveto.android.common.accountlist.OwnerNameFormatter
import fr.lorveto.designsystem.components.project.account.AccountAmountStatus
import fr.lorveto.designsystem.components.project.account.AccountData
import fr.lorveto.designsystem.components.project.account.AccountTextAndIcon
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.RawAccount
import java.math.BigDecimal

class UdcAccountsDisplayMapper(
    private val currencyFormatter: CurrencyFormatter,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val accountOwnerPresenter: OwnerNameFormatter,
) {
    /**
     * Each row shows the label, the formatted current balance and the fully formatted account
     * number.
     */
    fun toAccountItems(accounts: List<RawAccount>): List<AccountData> = accounts.map { account ->

        AccountData(
            title = AccountTextAndIcon(account.displayLabel),
            amount = AccountTextAndIcon(currencyFormatter.formatCurrency(account.currentBalance)),
            titleDescription = AccountTextAndIcon(accountNumberFormatter.formatFull(account.accountNumber)),
            amountStatus = when {
                // Only a strictly positive balance gets the default status; zero and negative
                // balances, such as 0.00 or -12.50, get the error status.
                account.currentBalance > BigDecimal.ZERO -> AccountAmountStatus.DEFAULT
                else -> AccountAmountStatus.ERROR
            }
        )
    }

    fun toAccountsContent(allAccounts: Map<AccountOwner, Map<Family, List<RawAccount>>>): List<UdcOwnerAccountsDisplayModel> {
        return allAccounts.map { ownerGroup ->
            val owner = accountOwnerPresenter.formatShortName(ownerGroup.key)
            val sections = ownerGroup.value.map { familyGroup ->
                val family = familyGroup.key
                // Sums the family's balances: 100.00 and -30.00 give 70.00, and an empty list
                // gives zero.
                val familyAmount = familyGroup.value.sumOf { it.currentBalance }

                UdcAccountsContentDisplayModel(
                    family = FamilyDisplayModel(
                        label = family.label,
                        amount = currencyFormatter.formatCurrency(familyAmount)
                    ),
                    accounts = toAccountItems(familyGroup.value)
                )
            }

            UdcOwnerAccountsDisplayModel(
                owner = owner,
                families = sections
            )
        }
    }
}
