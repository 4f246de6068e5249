/*
 * Builds one InterestRateSourceBM per Cursor row, holding identifiers and rates for terms from one
 * day to one year. transform starts at the first row and advances with moveToNext, calling
 * getInterestRateSourceBM at each position so that it only ever reads the current row. Every value
 * is copied as a string, so nothing is parsed and no format error can arise here. Closing the
 * cursor is left to the caller.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.InterestRateSourceBM
import com.melretix.service.utils.hasColumn

class InterestRateSourceResponseMapper : Transform<Cursor?, List<InterestRateSourceBM>> {
    /**
     * A column missing from the query leaves the matching field as the new object had it, so
     * callers can use narrower projections.
     */
    private fun getInterestRateSourceBM(cursor: Cursor): InterestRateSourceBM {
        val ret = InterestRateSourceBM()
        if (cursor.hasColumn("idnotation"))
            ret.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        if (cursor.hasColumn("isin"))
            ret.isin = cursor.getString(cursor.getColumnIndex("isin"))
        if (cursor.hasColumn("idbenchmarkbond"))
            ret.idBenchmarkBond = cursor.getString(cursor.getColumnIndex("idbenchmarkbond"))
        if (cursor.hasColumn("name"))
            ret.name = cursor.getString(cursor.getColumnIndex("name"))
        // The six rate columns map one-to-one by term, for example ratetwomonths into
        // rateTwoMonths, and keep the cursor's text unchanged.
        if (cursor.hasColumn("rateoneday"))
            ret.rateOneDay = cursor.getString(cursor.getColumnIndex("rateoneday"))
        if (cursor.hasColumn("rateonemonth"))
            ret.rateOneMonth = cursor.getString(cursor.getColumnIndex("rateonemonth"))
        if (cursor.hasColumn("ratetwomonths"))
            ret.rateTwoMonths = cursor.getString(cursor.getColumnIndex("ratetwomonths"))
        if (cursor.hasColumn("ratethreemonths"))
            ret.rateThreeMonths = cursor.getString(cursor.getColumnIndex("ratethreemonths"))
        if (cursor.hasColumn("ratesixmonths"))
            ret.rateSixMonths = cursor.getString(cursor.getColumnIndex("ratesixmonths"))
        if (cursor.hasColumn("rateoneyear"))
            ret.rateOneYear = cursor.getString(cursor.getColumnIndex("rateoneyear"))
        if (cursor.hasColumn("codequality"))
            ret.codeQuality = cursor.getString(cursor.getColumnIndex("codequality"))
        return ret
    }

    override fun transform(cursor: Cursor?): List<InterestRateSourceBM> {
        val ret: MutableList<InterestRateSourceBM> = ArrayList()
        // A null cursor, or one with no rows, yields an empty list rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ret.add(getInterestRateSourceBM(cursor))
            } while (cursor.moveToNext())
        }
        return ret
    }
}
