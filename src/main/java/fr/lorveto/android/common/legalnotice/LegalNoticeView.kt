/*
 * Display side of the legal notice screen; load sends content and summary with one model, then
 * picks a layout.
 */
package fr.lorveto.android.common.legalnotice

import fr.lorveto.shared.error.ErrorDisplayModel

interface LegalNoticeView {

    fun showNewLayout()

    fun showLegacyLayout()

    fun showContent(legalNoticeViewModel: LegalNoticeViewModel)

    fun showSummary(legalNoticeViewModel: LegalNoticeViewModel)

    fun showError(error: ErrorDisplayModel)
}
