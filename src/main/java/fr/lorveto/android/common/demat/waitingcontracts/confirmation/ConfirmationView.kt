/*
 * Screen operations the confirmation presenter drives: closing, opening a signed file, showing
 * contract info, errors as display models, and period text.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation

import fr.lorveto.android.common.demat.viewmodel.ContractInfoViewModel
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

interface ConfirmationView {
    fun close()

    fun openFile(file: FileReference)

    fun showContractInfo(contractInfoModel: ContractInfoViewModel)

    fun showError(errorModel: ErrorDisplayModel)

    fun showPeriod(message: String)
}
