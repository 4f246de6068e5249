/*
 * Actions a date search screen sends: change either bound, or reload.
 */
package fr.lorveto.android.common.demat.search

import org.threeten.bp.LocalDate

interface SearchDateListener {

    fun setBeginDate(date: LocalDate)

    fun setEndDate(date: LocalDate)

    fun load()

}
