/*
 * Loads check deposits grouped by date from the interactor and turns them into header view models
 * for the history view. load fetches the groups and passes each one through the mapper. Before
 * that, each DepositEntity in a group becomes a row model with a formatted date, an amount and
 * status resources. Connection failures reach the view through one method and other network
 * failures through another.
 */
package fr.lorveto.android.common.checkscan.deposit.history

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.checkscan.deposit.DepositStatus
import fr.lorveto.android.common.checkscan.deposit.CheckDepositHeaderViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckDepositViewModel
import fr.lorveto.core.checkscan.DepositEntity
import fr.lorveto.core.checkscan.DepositsByDate
import fr.lorveto.core.checkscan.repository.ConnectionException
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Implementation of history presenter
 */
class HistoryPresenterImpl(
        private val viewDeposit: HistoryView,
        private val resources: Resources,
        private val interactor: CheckScanInteractor,
        private val errorPresenter: ErrorProvider,
        private val dateFormatter: DateFormatter,
        private val currencyFormatter: CurrencyFormatter,
        private val headerPresenterDeposit: DepositHistoryMapper
) : HistoryPresenter {

    /**
     * Builds one row. The nullable creation date is formatted with hour and minute and inserted
     * into the deposit_creation_date string. The status code is resolved to a DepositStatus, whose
     * title and icon ids are kept, and the title is also resolved to text for analytics.
     */
    private fun toDeposit(checkDeposit: DepositEntity): CheckDepositViewModel {
        val idDeposit: Int = checkDeposit.idDeposit
        val creationDate: String = resources.getString(
                StringResources.deposit_creation_date, dateFormatter.formatDateWithHourMinuteNullable(checkDeposit.creationDate))
        val amount: String = currencyFormatter.formatCurrency(checkDeposit.amount)
        val statusStringRes: Int = findStatus(checkDeposit.statusCode).statusTitle
        val statusIconRes: Int = findStatus(checkDeposit.statusCode).statusIcon
        val analyticsStatus: String = resources.getString(findStatus(checkDeposit.statusCode).statusTitle)
        return CheckDepositViewModel(
                idDeposit,
                creationDate,
                amount,
                statusStringRes,
                statusIconRes,
                analyticsStatus)
    }

    /**
     * Keeps input order and yields one header per date. An empty input gives an empty list, which
     * load still passes to showDeposits.
     */
    private fun toDepositGroups(depositsListByDate: List<DepositsByDate>): List<CheckDepositHeaderViewModel> =
            depositsListByDate.map {
                headerPresenterDeposit.toDepositGroup(
                        it.date,
                        it.deposits.map { toDeposit(it) }
                )
            }

    /**
     * A ConnectionException is matched first and only triggers showLoadFailure. Any other
     * NetworkException is mapped through the ErrorProvider into a display model. Exceptions of
     * other types propagate to the caller.
     */
    override fun load() {
        try {
            val depositsListByDate = interactor.getDepositGroups()
            viewDeposit.showDeposits(toDepositGroups(depositsListByDate))
        } catch (e: ConnectionException) {
            viewDeposit.showLoadFailure()
        } catch (exception: NetworkException) {
            val errorDisplayModel: ErrorDisplayModel = errorPresenter.toError(exception)
            viewDeposit.showError(errorDisplayModel)
        }
    }

    /**
     * A null status code is passed unchanged to DepositStatus.fromStatusCode.
     */
    private fun findStatus(statusCode: String?): DepositStatus = DepositStatus.fromStatusCode(statusCode)
}
