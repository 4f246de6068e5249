/*
 * Screen contract for the cosignatories list. It receives signed and pending view models
 * separately, each carrying its counter message, plus an ErrorDisplayModel on failure.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories

import fr.lorveto.android.common.demat.viewmodel.PendingCosignatoriesViewModel
import fr.lorveto.android.common.demat.viewmodel.SignedCosignatoriesViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface CosignatoriesView {

    fun showSignedCosignatories(viewModel: SignedCosignatoriesViewModel)

    fun showError(error: ErrorDisplayModel)

    fun showPendingCosignatories(viewModel: PendingCosignatoriesViewModel)

}
