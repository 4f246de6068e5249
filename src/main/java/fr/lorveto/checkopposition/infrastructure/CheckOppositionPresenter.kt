/*
 * Turns interactor results into calls on ReasonSelectionView. Save outcomes become a success or an
 * error screen, the empty info variants show loading, and a loaded signed or blank check record is
 * mapped to a CheckViewModel whose fields are localized, formatted strings. The presenter keeps no
 * state between calls: each handler depends only on its argument, the two formatters and
 * Resources, so handlers can be called in any order.
 */
package fr.lorveto.checkopposition.infrastructure

import android.content.res.Resources
import fr.lorveto.checkopposition.R
import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.OppositionReason
import fr.lorveto.checkopposition.interactor.CheckSignedInfoResult
import fr.lorveto.checkopposition.interactor.CheckVirginInfoResult
import fr.lorveto.checkopposition.interactor.SaveCheckResult
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency

class CheckOppositionPresenter(
    private val view: ReasonSelectionView,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources
) {

    /**
     * Only two outcomes are handled, and each maps to exactly one view call.
     */
    fun handleOppositionResponse(response: SaveCheckResult) {
        when (response) {
            is SaveCheckResult.SaveCheckSuccess -> view.showSubmitSuccess()
            is SaveCheckResult.SaveCheckFailure -> view.showError()
        }
    }

    fun handleCheckSignedResponse(response: CheckSignedInfoResult) {
        // The Empty variant means the check info is not available yet, so the view keeps its
        // loading state instead of showing a reason.
        when (response) {
            is CheckSignedInfoResult.CheckSignedInfoEmpty -> view.showLoading()
            is CheckSignedInfoResult.CheckSignedInfoSuccess -> view.showSelectedReason(response.checkSigned.toCheckSignedViewModel())
        }
    }

    fun handleCheckVirginResponse(response: CheckVirginInfoResult) {
        when (response) {
            is CheckVirginInfoResult.CheckVirginInfoEmpty -> view.showLoading()
            is CheckVirginInfoResult.CheckVirginInfoSuccess -> view.showSelectedReason(response.checkVirgin.toCheckVirginViewModel())
        }
    }

    /**
     * Check number and PV number are both rendered through the same checking_account_format
     * string. Issue date, lost date and PV number stay null when the record lacks them, rather
     * than being formatted.
     */
    private fun CheckRecord.SignedCheck.toCheckSignedViewModel(): CheckViewModel.CheckSignedViewModel {
        val checkNumber = String.format(resources.getString(R.string.checking_account_format), this.checkNumber)
        val accountName = this.accountName
        val ibanAnonymous = this.anonymousIban
        val ibanCrypted = this.ibanCrypted
        // This `when` is used as a value with no else branch, so adding a value to
        // OppositionReason stops compilation here until it is given a string.
        val reason = when (this.reason) {
            OppositionReason.LOST -> resources.getString(R.string.opposition_loss)
            OppositionReason.THEFT -> resources.getString(R.string.opposition_theft)
        }
        // The amount is always formatted with BnppCurrency.DEFAULT, whatever currency the record's
        // account uses.
        val amount = currencyFormatter.formatTransferAmount(this.amount, BnppCurrency.DEFAULT)
        val beneficiaryName = this.beneficiaryName
        val issueDate = this.issueDate?.let { dateFormatter.formatSmallDate(it) }
        val lostDate = this.lostDate?.let { dateFormatter.formatSmallDate(it) }
        val numberPv = this.numberPv?.let { String.format(resources.getString(R.string.checking_account_format), it) }


        return CheckViewModel.CheckSignedViewModel(
            checkNumber,
            accountName,
            ibanAnonymous,
            ibanCrypted,
            reason,
            amount,
            beneficiaryName,
            issueDate,
            lostDate,
            numberPv
        )
    }

    private fun CheckRecord.VirginCheck.toCheckVirginViewModel(): CheckViewModel.CheckVirginViewModel {
        val lastCheckNumber = this.lastCheckNumber
        // The range wording and flag need both a non-blank last number and a record that is not a
        // single check. For example, a last number of " " gives the single-check description and
        // false, and so does any last number when isSingleCheck() is true.
        val shouldShowLastNumber = !lastCheckNumber.isNullOrBlank() && !this.isSingleCheck()
        val firstCheckDescription = if (shouldShowLastNumber) {
            resources.getString(R.string.check_range_description)
        } else {
            resources.getString(R.string.single_check_description)
        }

        val firstCheckNumber = String.format(resources.getString(R.string.checking_account_format), this.firstCheckNumber)
        // This is formatted whenever the last number is non-null, even when blank or when
        // shouldShowLastNumber is false, so the view must rely on the flag to hide it.
        val lastCheckNumberViewModel =
            lastCheckNumber?.let { String.format(resources.getString(R.string.checking_account_format), it) }
        val accountName = this.accountName
        val ibanAnonymous = this.anonymousIban
        val ibanCrypted = this.ibanCrypted
        val reason = when (this.reason) {
            OppositionReason.LOST -> resources.getString(R.string.opposition_loss)
            OppositionReason.THEFT -> resources.getString(R.string.opposition_theft)
        }
        val lostDate = this.lostDate?.let { dateFormatter.formatSmallDate(it) }
        val numberPv = this.numberPv?.let { String.format(resources.getString(R.string.checking_account_format), it) }

        return CheckViewModel.CheckVirginViewModel(
            firstCheckDescription,
            firstCheckNumber,
            lastCheckNumberViewModel,
            accountName,
            ibanAnonymous,
            ibanCrypted,
            reason,
            lostDate,
            numberPv,
            shouldShowLastNumber
        )
    }
}
