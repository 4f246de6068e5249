/*
 * Reads each cursor row into a CompanyFiguresBM, taking four text columns by name; a column the
 * cursor lacks leaves that field null.
 */
package com.melretix.service.model.business.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.hasColumn

/**
 * Maps the FundamentalData rows to company figures, one per row in cursor order.
 */
class SnapshotFiguresResponseMapper : Transform<Cursor?, List<CompanyFiguresBM>> {

    /**
     * getColumnIndex gives -1 for a name the cursor lacks, so the hasColumn check keeps -1 away
     * from getString.
     */
    private fun column(cursor: Cursor, name: String): String? =
        if (cursor.hasColumn(name)) cursor.getString(cursor.getColumnIndex(name)) else null

    override fun transform(input: Cursor?): List<CompanyFiguresBM> {
        val list = mutableListOf<CompanyFiguresBM>()
        // A null or empty cursor gives an empty list; moveToFirst also starts from the first row
        // if the cursor was already moved.
        if (input != null && input.moveToFirst()) {
            do {
                list.add(CompanyFiguresBM().apply {
                    labelName = column(input, "labelname")
                    previousYear = column(input, "previousyear")
                    currentYear = column(input, "currentyear")
                    nextYear = column(input, "nextyear")
                })
            } while (input.moveToNext())
        }
        return list
    }
}
