package fr.lorveto.transfer.history.transferhistory.repository

import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.common.domain.TransferInfo
import org.threeten.bp.LocalDate

/**
 * The transfer history's repository when the data source factory is enabled (demo mode; written from
 * TransferHistoryRepositoryFactory, its only caller): no init call is made, so the guest has no debit or
 * credit account, no beneficiary and no SEPA/international access; both dates are today.
 */
class GuestTransferHistoryRepository(private val sessionRepository: SessionStore) : TransferHistoryRepositoryApi {

    override fun loadTransferHistory(): TransferInfo {
        val today = LocalDate.now()
        return TransferInfo(
            debitAccounts = emptyList(),
            creditAccounts = emptyList(),
            beneficiaries = emptyList(),
            accessSepa = false,
            accessInter = false,
            currentDate = today,
            maxDate = today
        )
    }
}
