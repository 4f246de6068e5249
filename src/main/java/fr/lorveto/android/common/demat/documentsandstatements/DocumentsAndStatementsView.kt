/*
 * Callbacks a documents-and-statements presenter drives: the document list or its empty state, the
 * year filters or their absence, and errors. Each docType value is the Int returned by
 * SearchDocTypeMapper.getUserTypeLabel.
 */
package fr.lorveto.android.common.demat.documentsandstatements

import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem
import fr.lorveto.shared.error.ErrorDisplayModel
import org.threeten.bp.LocalDate

interface DocumentsAndStatementsView {

    fun showNoDocuments(docType: Int)

    fun showDateFilters(dateFilters: List<LocalDate>, documentType: Int)

    fun showError(errorModel: ErrorDisplayModel)

    fun showNoDateRange()

    fun showDocuments(dematSearchViewModels: List<DematSearchListItem>, docType: Int)
}
