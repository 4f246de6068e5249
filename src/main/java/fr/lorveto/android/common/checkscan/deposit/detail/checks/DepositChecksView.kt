/*
 * Callbacks the checks presenter drives: either an error model, or a title plus the mapped check
 * rows.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.checks

import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositDetailImageViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface DepositChecksView {
    fun showError(error: ErrorDisplayModel)
    fun showChecks(title: String, checks: List<CheckScanDepositDetailImageViewModel>)
}
