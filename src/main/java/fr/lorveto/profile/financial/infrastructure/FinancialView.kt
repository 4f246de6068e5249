/*
 * Screen contract that shows a decoded document as a file reference or shows an error.
 */
package fr.lorveto.profile.financial.infrastructure

import fr.lorveto.shared.android.providers.FileReference

interface FinancialView {

    fun showDocument(fileReference: FileReference)

    fun showError()

}
