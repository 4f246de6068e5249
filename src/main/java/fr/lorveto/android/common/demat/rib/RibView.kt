/*
 * Display callbacks a RibPresenter drives: the entries, an empty state, an error or an error
 * dialog.
 */
package fr.lorveto.android.common.demat.rib

import fr.lorveto.android.common.demat.viewmodel.DematRibViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface RibView {
    fun showNoRibs()

    fun showError(recoveryError: ErrorDisplayModel)

    fun showErrorDialog(errorDisplayModel: ErrorDisplayModel)

    fun showRibs(ribViewModels: List<DematRibViewModel>)
}
