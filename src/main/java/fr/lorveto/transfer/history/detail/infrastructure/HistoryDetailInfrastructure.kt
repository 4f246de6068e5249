package fr.lorveto.transfer.history.detail.infrastructure

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.transfer.common.domain.TransferHistoryAccount
import fr.lorveto.transfer.shared.viewmodel.TransferTargetViewModel

/**
 * Turns the debit/credit accounts of a transfer history entry into the target rows of the detail screen
 * (written from its callers: HistoryDetailModule builds it, TransferHistoryDetailPresenter calls
 * toTargetViewModel). A history account carries a label and a number only, so the row shows no balance;
 * an IBAN (starting with two letters) goes through the IBAN formatter, any other number through the
 * account number mask.
 */
class HistoryDetailInfrastructure(
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val ibanFormatter: IbanFormatter
) {

    fun toTargetViewModel(account: TransferHistoryAccount): TransferTargetViewModel {
        val number = account.accountNumber
        val isIban = number.length > 2 && number[0].isLetter() && number[1].isLetter()
        return TransferTargetViewModel(
            id = number,
            name = account.accountLabel,
            number = if (isIban) ibanFormatter.formatIban(number) else accountNumberFormatter.formatShort(number),
            holderName = null,
            balance = null,
            futureBalance = null,
            shouldDisplayFutureBalance = false,
            isBalancePositive = true,
            isChecked = false,
            isDisabled = false,
            hasDisabledLabel = false,
            shouldDisplayBalance = false
        )
    }
}
