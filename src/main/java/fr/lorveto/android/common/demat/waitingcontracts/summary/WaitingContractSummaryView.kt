/*
 * Screen operations the waiting contract summary presenter calls to render a summary: the date
 * title, signature flags, signed status, the e-consent or default screen, the synthesis file,
 * errors and the loader.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

interface WaitingContractSummaryView {

    fun clearContent()

    fun setSignatureVisible(visible: Boolean)

    fun showEconsentScreen()

    fun showDefaultScreen()

    fun showError(error: ErrorDisplayModel)

    fun showSynthesis(fileReference: FileReference)

    fun hideLoader()

    fun showDateTitle(message: String)

    fun setSignatureRequired(hasCosignatories: Boolean)

    fun showSignedStatus()

    fun showExpirationWarning()

    fun showSignatureButton()
}
