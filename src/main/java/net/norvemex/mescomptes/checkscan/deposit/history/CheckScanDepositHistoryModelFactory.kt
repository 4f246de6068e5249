/*
 * Builds one date group for the history. The date is turned into a title with formatLongDate, and
 * the given deposit list is passed into the header model unchanged.
 */
package net.norvemex.mescomptes.checkscan.deposit.history

import fr.lorveto.android.common.checkscan.deposit.CheckDepositHeaderViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckDepositViewModel
import fr.lorveto.android.common.checkscan.deposit.history.DepositHistoryMapper
import fr.lorveto.shared.android.formatter.DateFormatter

class CheckScanDepositHistoryModelFactory(private val dateFormatter: DateFormatter) :
        DepositHistoryMapper {

    override fun toDepositGroup(date: org.threeten.bp.LocalDate, depositsList: List<CheckDepositViewModel>): CheckDepositHeaderViewModel {
        return CheckDepositHeaderViewModel(dateFormatter.formatLongDate(date), depositsList)
    }
}
