package fr.lorveto.android.common.demat.search

import org.threeten.bp.f

/**
 * Receives the dates picked for the search range; load() then rebuilds the screen from them.
 */
interface SearchDateListener {

    fun setBeginDate(date: f)

    fun setEndDate(date: f)

    fun load()

}
