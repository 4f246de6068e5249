/*
 * Screen callbacks that CguPresenterImpl uses to render terms, errors and navigation.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu

import fr.lorveto.shared.error.ErrorDisplayModel

interface CguView {
    fun showCguText(text: String)
    fun showCguPdf(pdfURL: String)
    fun navigateToStandardHome()
    fun navigateToProHome()
    fun showError(error: ErrorDisplayModel)
    fun closeScreen()
    fun showUnknownBank()
}
