/*
 * Screen contract that shows either the mapped information blocks or an error.
 */
package fr.lorveto.android.common.account.operation.overdraft.moreinformation

import fr.lorveto.shared.error.ErrorDisplayModel

interface MoreInfoView {
    fun showMoreInfo(moreInfoContentViewModel: List<MoreInfoContentViewModel>)
    fun showError(error: ErrorDisplayModel)
}
