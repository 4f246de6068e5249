/*
 * Converts each Cursor row into a MarketEventSourceBM carrying the event time, the subcategory
 * delivery name and the small logo URL, all as strings. transform steps through every row from the
 * first, and getMarketEventSourceDetails reads the current one. No value is parsed, and the cursor
 * is not closed.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.MarketEventSourceBM
import com.melretix.service.utils.hasColumn

class MarketEventSourceResponseMapper : Transform<Cursor?, List<MarketEventSourceBM>> {
    private fun getMarketEventSourceDetails(cursor: Cursor): MarketEventSourceBM {
        val ret = MarketEventSourceBM()
        // The column names read here are mixed case, unlike the all-lowercase names used by the
        // other mappers in this package.
        if (cursor.hasColumn("dateTimeEvent"))
            ret.eventDateTime = cursor.getString(cursor.getColumnIndex("dateTimeEvent"))
        if (cursor.hasColumn("nameSubcategoryDelivery"))
            ret.subcategoryDeliveryName = cursor.getString(cursor.getColumnIndex("nameSubcategoryDelivery"))
        if (cursor.hasColumn("urllogosmall"))
            ret.logoUrl = cursor.getString(cursor.getColumnIndex("urllogosmall"))
        return ret
    }

    @Throws(Exception::class)
    override fun transform(cursor: Cursor?): List<MarketEventSourceBM> {
        val ret: MutableList<MarketEventSourceBM> = ArrayList()
        // Returns an empty list for a null or empty cursor.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ret.add(getMarketEventSourceDetails(cursor))
            } while (cursor.moveToNext())
        }
        return ret
    }
}
