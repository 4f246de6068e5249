/*
 * Copies each row of a Cursor into an InterestRateLongTermBM and keeps every column as a string
 * with no parsing, so no number format error can arise in this mapper. transform visits rows from
 * the first onward, and getInterestRateLongTermBM reads only the current row. The cursor is left
 * open for the caller.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.InterestRateLongTermBM
import com.melretix.service.utils.hasColumn

class InterestRateLongTermResponseMapper : Transform<Cursor?, List<InterestRateLongTermBM>> {
    /**
     * Each field is assigned only when hasColumn reports its column. Prices, change and
     * dateLastDay stay as the raw strings from the cursor.
     */
    private fun getInterestRateLongTermBM(c: Cursor): InterestRateLongTermBM {
        val ret = InterestRateLongTermBM()
        if (c.hasColumn("isin"))
            ret.isin = c.getString(c.getColumnIndex("isin"))

        if (c.hasColumn("idnotation"))
            ret.idNotation = c.getString(c.getColumnIndex("idnotation"))

        if (c.hasColumn("idinstrument"))
            ret.idInstrument = c.getString(c.getColumnIndex("idinstrument"))

        if (c.hasColumn("name"))
            ret.name = c.getString(c.getColumnIndex("name"))

        if (c.hasColumn("datelastday"))
            ret.dateLastDay = c.getString(c.getColumnIndex("datelastday"))

        if (c.hasColumn("pricepreviousday"))
            ret.pricePreviousDay = c.getString(c.getColumnIndex("pricepreviousday"))

        if (c.hasColumn("pricelastday"))
            ret.priceLastDay = c.getString(c.getColumnIndex("pricelastday"))

        if (c.hasColumn("change"))
            ret.change = c.getString(c.getColumnIndex("change"))

        if (c.hasColumn("codequality"))
            ret.codeQuality = c.getString(c.getColumnIndex("codequality"))
        return ret
    }

    override fun transform(cursor: Cursor?): List<InterestRateLongTermBM> {
        val ret: MutableList<InterestRateLongTermBM> = ArrayList()
        // A null or empty cursor gives an empty list; otherwise the list holds one object per row,
        // in cursor order.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ret.add(getInterestRateLongTermBM(cursor))
            } while (cursor.moveToNext())
        }
        return ret
    }
}
