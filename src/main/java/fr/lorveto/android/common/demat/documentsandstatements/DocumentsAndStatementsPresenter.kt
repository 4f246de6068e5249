/*
 * Entry points a documents screen calls: load the year filters, select a year, and do the initial
 * load.
 */
package fr.lorveto.android.common.demat.documentsandstatements

import org.threeten.bp.LocalDate

interface DocumentsAndStatementsPresenter {

    fun loadDateFilters()
    fun onDateSelected(selectedDate: LocalDate)
    fun load()
}
