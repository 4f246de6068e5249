/*
 * Callbacks for the final step; the presenter always passes non-null details, although the type
 * allows null.
 */
package fr.lorveto.android.common.oppodebit.step3

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep3ViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface Step3View {
    fun showError(error: ErrorDisplayModel)

    fun showDetails(details: OpposedDebitStep3ViewModel?)
}
