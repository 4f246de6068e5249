/*
 * Loads one check deposit's detail and pushes it to the view. loadDetail looks up the account and
 * the deposit, turns them into formatted display models, and shows the combined detail. It then
 * calls status-specific view methods chosen by the deposit's status code. A loaded flag turns
 * later calls into no-ops after one success, while a caught network failure leaves the flag unset
 * so the load can be retried. Missing saved or reception dates are shown as a dash.
 */
package fr.lorveto.android.common.checkscan.deposit.detail

import android.content.res.Resources
import android.view.View
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.checkscan.CheckScanStatus
import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckDepositDetailViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckDepositViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositCancellationViewModel
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.checkscan.DepositEntityDetail
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDateTime

class DepositDetailPresenterImpl(private val view: DepositDetailView,
        private val resources: Resources, private val interactor: CheckScanInteractor,
        private val accountListInteractor: AccountsInteractor2,
        private val errorPresenter: ErrorProvider, private val dateFormatter: DateFormatter,
        private val currencyFormatter: CurrencyFormatter,
        private val accountNumberFormatter: MaskedNumberFormatter,
        private val checkScanDynamicLabelsInteractor: CheckScanLabelInteractor) : DepositDetailPresenter {

    private companion object


    private var loaded = false

    override fun loadDetail(accountId: String, depositIndex: Int) {
        // After a success, a later call returns at once without showLoading or any other view
        // call. Its account and index arguments are ignored, so this instance cannot load a
        // different deposit.
        if (loaded) return
        // Loading is shown before any lookup. The next view call is showDepositDetail on success,
        // or showError on a caught network failure.
        view.showLoading()

        try {
            val account = accountListInteractor.findAccountById(accountId)
            val depositDetail = interactor.getDepositDetails(depositIndex)
            // The status code maps to a CheckScanStatus. That status supplies the label and icon
            // resources, the analytics string resource resolved here, and the branch taken below.
            val depositStatus = CheckScanStatus.fromStatusCode(depositDetail.deposit.statusCode)
            val checkDeposit = CheckDepositViewModel(depositDetail.deposit.idDeposit,
                dateFormatter.formatDateWithHourMinuteNullable(depositDetail.deposit.creationDate),
                currencyFormatter.formatCurrency(depositDetail.deposit.amount),
                depositStatus.statusStringRes, depositStatus.statusIconRes,
                resources.getString(depositStatus.statusForAnalytics))
            // Number of checks as text, so three checks give "3".
            val depositCount = depositDetail.checks.size.toString()

            val accountNumber = accountNumberFormatter.formatWithPattern(account.accountNumber)
            val depositAccount = CheckScanEligibleAccountViewModel(account.displayLabel, accountId,
                accountNumber)
            val depositDetailStatus = statusLabel(depositStatus, depositDetail)
            // This is the same formatted creation date as in checkDeposit, here inserted into the
            // depositDateComment string resource.
            val datePattern = dateFormatter.formatDateWithHourMinuteNullable(depositDetail.deposit.creationDate)
            val comment = resources.getString(StringResources.depositDateComment, datePattern)
            // Takes the CMC7 line of each check, in the order the checks come back.
            val checksCMC7 = depositDetail.checks.map { it.cmc7 }
            val title = this.checkScanDynamicLabelsInteractor.translateLabel("app.sdc.historique")
            val receptionDate = formatReceptionDate(depositDetail.receptionDate)
            val detail = CheckDepositDetailViewModel(checkDeposit, checksCMC7, depositCount,
                depositAccount, depositDetailStatus, title, comment,
                receptionDate)
            view.showDepositDetail(detail)
            // The count row is shown only for more than one check: 2 checks give VISIBLE, while 1
            // or 0 checks give GONE.
            view.setDepositCountVisibility(if (depositDetail.checks.size > 1) View.VISIBLE else View.GONE)
            // Status-specific calls follow showDepositDetail. Statuses with no named branch here
            // get none of them.
            when (depositStatus) {
                CheckScanStatus.NOT_RECEIVED -> {
                    // The postal address from the detail is passed as the not-received reason
                    // before the status is shown, and resetStatusInfo runs after both calls.
                    view.showNotReceivedReason(depositDetail.postalAddress)
                    view.showNotReceived()
                    view.resetStatusInfo()
                }
                CheckScanStatus.DATE_EXPIRED, CheckScanStatus.CANCELLED -> {
                    // When there is no cancellation entity, this branch makes no view call, not
                    // even resetStatusInfo.
                    depositDetail.cancellationEntity?.let {
                        view.resetStatusInfo()
                        val cancellationReason = it.cancellationText
                        // The cancellation date uses the same hour-minute format as the creation
                        // date.
                        val cancellationDate = dateFormatter.formatDateWithHourMinuteNullable(it.cancellationDate)
                        val model = CheckScanDepositCancellationViewModel(cancellationDate,
                            cancellationReason)
                        view.showCancellationInfo(model)
                    }
                }
                CheckScanStatus.RECEIVED -> {
                    view.resetStatusInfo()
                    view.showReceived()
                }
                // Unlike the other named branches, this one never calls resetStatusInfo.
                CheckScanStatus.AGENCY_DEPOSIT -> view.showAgencyDeposit()
                CheckScanStatus.PARTIALLY_RECEIVED -> {
                    view.resetStatusInfo()
                    view.showPartiallyReceived()
                }
                else -> {
                }
            }
            // The flag is set last, so an exception from any step above leaves the presenter able
            // to load again.
            loaded = true
        }
        catch (exception: BnpNetworkException) {
            // Only this network exception type is caught. Other exceptions from the interactors,
            // formatters or resources escape loadDetail.
            view.showError(errorPresenter.toError(exception))
        }
    }

    /**
     * Agency deposits show the creation date. Every other status shows the saved date, or "-" when
     * savedDate is null.
     */
    private fun statusLabel(depositStatus: CheckScanStatus,
            depositDetail: DepositEntityDetail): String {
        return if (depositStatus == CheckScanStatus.AGENCY_DEPOSIT) {
            return dateFormatter.formatDateWithHourMinuteNullable(depositDetail.deposit.creationDate)
        }
        else {
            depositDetail.savedDate?.let { dateFormatter.formatDateWithHourMinuteNullable(it) }
                ?: "-"
        }
    }

    /**
     * A null date gives "-", and any other date is shown in the hour-minute format.
     */
    private fun formatReceptionDate(receptionDate: LocalDateTime?): String {
        return receptionDate?.let { dateFormatter.formatDateWithHourMinuteNullable(receptionDate) }
            ?: "-"
    }

}
