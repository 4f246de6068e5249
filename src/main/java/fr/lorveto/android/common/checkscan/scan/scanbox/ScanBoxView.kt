/*
 * Shows the mapped FAQ list, or an error display model when fetching fails.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

import fr.lorveto.shared.error.ErrorDisplayModel

interface ScanBoxView {
    fun showFaqs(faqs: List<CheckScanBoxFaqViewModel>)
    fun showError(error: ErrorDisplayModel)
}
