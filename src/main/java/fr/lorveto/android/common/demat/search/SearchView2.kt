/*
 * Declares what a date search screen renders: one full search model, or an error.
 */
package fr.lorveto.android.common.demat.search

import fr.lorveto.android.common.demat.viewmodel.DematSearchViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface SearchView2 {

    fun showResults(searchViewModel: DematSearchViewModel)

    fun showError(error: ErrorDisplayModel)

}
