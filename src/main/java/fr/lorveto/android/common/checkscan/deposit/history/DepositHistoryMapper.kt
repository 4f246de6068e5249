/*
 * Contract that turns one date and the deposit rows for that date into a single header entry for
 * the history list.
 */
package fr.lorveto.android.common.checkscan.deposit.history

import fr.lorveto.android.common.checkscan.deposit.CheckDepositHeaderViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckDepositViewModel

interface DepositHistoryMapper {

    fun toDepositGroup(
        date: org.threeten.bp.LocalDate, depositsList: List<CheckDepositViewModel>
    ): CheckDepositHeaderViewModel

}
