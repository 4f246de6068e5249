/*
 * Screen callbacks used by DocumentsAndStatementsSessionPresenter: a restricted-access notice,
 * error display and revealing the content.
 */
package fr.lorveto.android.common.demat.documentsandstatements

import fr.lorveto.shared.error.ErrorDisplayModel

interface DocumentsAndStatementsSessionView {
    fun showRestrictedMessage()
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showContent()
}
