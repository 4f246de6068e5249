/*
 * Converts search suggestion rows from a Cursor into SearchSuggestion objects, one per row in
 * cursor order. transform returns null for a null or empty cursor and otherwise a list built by
 * getSearchSuggestion. That method copies each column that hasColumn reports and leaves the rest
 * at SearchSuggestion's defaults. Identifiers, market data and type names are kept as text, flags
 * and counters as ints, and the three price and performance columns become BigDecimal only when
 * their text is not null. Column names are passed exactly as written, including the two camel-case
 * ones.
 */
package com.melretix.service.mapper.response.search

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.SearchSuggestion
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal

/**
 * Converts db Cursor (home search response table)
 */
open class SearchSuggestionsResponseMapper : Transform<Cursor?, List<SearchSuggestion>?> {

    override fun transform(cursor: Cursor?): List<SearchSuggestion>? {
        cursor?.let {
            // The list is created only after a first row exists, so a cursor with no rows returns
            // null rather than an empty list.
            if (it.moveToFirst()) {
                val list = mutableListOf<SearchSuggestion>()
                do {
                    list.add(getSearchSuggestion(it))
                } while (it.moveToNext())
                return list
            }
        }

        return null
    }

    private fun getSearchSuggestion(cursor: Cursor): SearchSuggestion {

        val searchSuggestions = SearchSuggestion()

        if (cursor.hasColumn("idgrouptype")) {
            searchSuggestions.idGroupType = cursor.getString(cursor.getColumnIndex("idgrouptype"))
        }

        if (cursor.hasColumn("isAlertSecMultiMarketEnabled")) {
            // Stored as the int read from the column, not as a Boolean.
            searchSuggestions.isAlertSecMultiMarketEnabled =
                cursor.getInt(cursor.getColumnIndex("isAlertSecMultiMarketEnabled"))
        }

        if (cursor.hasColumn("currency")) {
            searchSuggestions.currency = cursor.getString(cursor.getColumnIndex("currency"))
        }

        if (cursor.hasColumn("idsecuritytype")) {
            searchSuggestions.idSecurityType = cursor.getInt(cursor.getColumnIndex("idsecuritytype"))
        }

        if (cursor.hasColumn("isin")) {
            searchSuggestions.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("codemarket")) {
            // The codemarket column feeds the marketCode field; the column and field names differ.
            searchSuggestions.marketCode = cursor.getString(cursor.getColumnIndex("codemarket"))
        }

        if (cursor.hasColumn("marketvenuename")) {
            searchSuggestions.marketVenueName = cursor.getString(cursor.getColumnIndex("marketvenuename"))
        }

        if (cursor.hasColumn("countryCode")) {
            searchSuggestions.countryCode = cursor.getString(cursor.getColumnIndex("countryCode"))
        }

        if (cursor.hasColumn("shortname")) {
            searchSuggestions.shortName = cursor.getString(cursor.getColumnIndex("shortname"))
        }

        if (cursor.hasColumn("idnotation")) {
            searchSuggestions.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("idinstrument")) {
            searchSuggestions.idInstrument = cursor.getString(cursor.getColumnIndex("idinstrument"))
        }

        if (cursor.hasColumn("namesubsecuritytype")) {
            searchSuggestions.nameSubSecurityType =
                cursor.getString(cursor.getColumnIndex("namesubsecuritytype"))
        }

        if (cursor.hasColumn("perfvalue")) {
            // Null values are skipped, but none of the three BigDecimal conversions guard against
            // non-numeric text; any such value throws and no list is returned.
            val perfValue = cursor.getString(cursor.getColumnIndex("perfvalue"))
            // BigDecimal(String) keeps the scale of the text, so "12.50" becomes 12.50 with scale
            // 2, which equals() does not treat as equal to 12.5.
            if (perfValue != null) searchSuggestions.perfValue = BigDecimal(perfValue)
        }

        if (cursor.hasColumn("perfpercentage")) {
            // This query uses the column name perfpercentage, while the overview mappers read
            // perfpercent into the same perfSortPercent field.
            val perfSortPercent = cursor.getString(cursor.getColumnIndex("perfpercentage"))
            if (perfSortPercent != null) searchSuggestions.perfSortPercent = BigDecimal(perfSortPercent)
        }

        if (cursor.hasColumn("currentprice")) {
            val currentPrice = cursor.getString(cursor.getColumnIndex("currentprice"))
            if (currentPrice != null) searchSuggestions.currentPrice = BigDecimal(currentPrice)
        }

        if (cursor.hasColumn("totalamount")) {
            // totalamount and offsetvalue are read from each row, so every suggestion holds its
            // own copy of them as ints.
            searchSuggestions.totalAmount = cursor.getInt(cursor.getColumnIndex("totalamount"))
        }

        if (cursor.hasColumn("offsetvalue")) {
            searchSuggestions.offsetValue = cursor.getInt(cursor.getColumnIndex("offsetvalue"))
        }

        if (cursor.hasColumn("defaultblocksize")) {
            // defaultblocksize is kept as text, unlike the int counters above it.
            searchSuggestions.defaultBlockSize = cursor.getString(cursor.getColumnIndex("defaultblocksize"))
        }

        if (cursor.hasColumn("searchtype")) {
            searchSuggestions.searchType = cursor.getString(cursor.getColumnIndex("searchtype"))
        }

        if (cursor.hasColumn("instrumenttype")) {
            searchSuggestions.instrumentType = cursor.getString(cursor.getColumnIndex("instrumenttype"))
        }

        return searchSuggestions
    }
}
