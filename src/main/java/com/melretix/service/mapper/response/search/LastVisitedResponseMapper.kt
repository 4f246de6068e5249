/*
 * Converts last-visited rows from a Cursor into LastVisitedBM objects carrying row id, ISIN, short
 * name, security type name and id, user id and language. transform reads every row in order
 * through getLastVisited and returns null, not an empty list, for a null or empty cursor. Each
 * field is set only when hasColumn reports its column, so absent columns leave LastVisitedBM's
 * defaults.
 */
package com.melretix.service.mapper.response.search

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.LastVisitedBM
import com.melretix.service.utils.hasColumn

/**
 * Converts db Cursor (last visited response table)
 */
open class LastVisitedResponseMapper : Transform<Cursor?, List<LastVisitedBM>?> {

    override fun transform(cursor: Cursor?): List<LastVisitedBM>? {
        cursor?.let {
            // Only after a first row exists does the do/while visit each row once; the return
            // inside it skips the trailing null.
            if (it.moveToFirst()) {
                val list = mutableListOf<LastVisitedBM>()
                do {
                    list.add(getLastVisited(it))
                } while (it.moveToNext())
                return list
            }
        }

        return null
    }

    private fun getLastVisited(cursor: Cursor): LastVisitedBM {

        val lastVisitedBM = LastVisitedBM()

        if (cursor.hasColumn("id")) {
            // id and idsecuritytype are read as ints, while iduser is kept as text.
            lastVisitedBM.id = cursor.getInt(cursor.getColumnIndex("id"))
        }

        if (cursor.hasColumn("isin")) {
            lastVisitedBM.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("shortname")) {
            lastVisitedBM.shortName = cursor.getString(cursor.getColumnIndex("shortname"))
        }

        if (cursor.hasColumn("namesecuritytype")) {
            lastVisitedBM.nameSecurityType = cursor.getString(cursor.getColumnIndex("namesecuritytype"))
        }

        if (cursor.hasColumn("idsecuritytype")) {
            lastVisitedBM.idSecurityType = cursor.getInt(cursor.getColumnIndex("idsecuritytype"))
        }

        if (cursor.hasColumn("iduser")) {
            lastVisitedBM.idUser = cursor.getString(cursor.getColumnIndex("iduser"))
        }

        if (cursor.hasColumn("language")) {
            lastVisitedBM.language = cursor.getString(cursor.getColumnIndex("language"))
        }

        return lastVisitedBM
    }
}
