/*
 * Turns instant-search rows from a Cursor into SecurityInformation objects holding short name,
 * ISIN, notation id and security type id. transform returns null rather than an empty list when
 * the cursor is null or has no rows, so callers must handle null. Otherwise the list has one entry
 * per row in cursor order. The class is open, but getSecurityInformation is private and cannot be
 * overridden.
 */
package com.melretix.service.mapper.response.search

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.hasColumn

/**
 * Converts db Cursor (instant search response table)
 */
open class InstantSearchResponseMapper : Transform<Cursor?, List<SecurityInformation>?> {

    override fun transform(cursor: Cursor?): List<SecurityInformation>? {
        cursor?.let {
            // The list is created only once a first row exists, so the empty case falls through to
            // the null return.
            if (it.moveToFirst()) {
                val list = mutableListOf<SecurityInformation>()
                do {
                    list.add(getSecurityInformation(it))
                } while (it.moveToNext())
                return list
            }
        }

        return null
    }

    private fun getSecurityInformation(cursor: Cursor): SecurityInformation {

        val securityBM = SecurityInformation()

        if (cursor.hasColumn("shortname")) {
            securityBM.shortName = cursor.getString(cursor.getColumnIndex("shortname"))
        }

        if (cursor.hasColumn("isin")) {
            securityBM.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("idnotation")) {
            securityBM.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("idsecuritytype")) {
            // idsecuritytype is read as an int while the other columns stay text.
            securityBM.idSecurityType = cursor.getInt(cursor.getColumnIndex("idsecuritytype"))
        }

        return securityBM
    }
}
