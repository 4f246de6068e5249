/*
 * Maps every cursor row to a SnapshotSecteurPayBM holding a country name, branch name and type,
 * all strings, in row order. A null or empty cursor gives an empty list.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotSecteurPayBM
import com.melretix.service.utils.hasColumn

internal class SnapshotSecteurPayResponseMapper :
        Transform<Cursor?, List<SnapshotSecteurPayBM>> {

    private fun getSecteurPayInfo(cursor: Cursor): SnapshotSecteurPayBM {
        val secPayInfoBM = SnapshotSecteurPayBM()
        // The nameCountry and nameBranch columns are stored in countryName and branchName, so the
        // column and field names differ in word order.
        if(cursor.hasColumn("nameCountry"))
            secPayInfoBM.countryName = cursor.getString(cursor.getColumnIndex("nameCountry"))

        if(cursor.hasColumn("nameBranch"))
            secPayInfoBM.branchName = cursor.getString(cursor.getColumnIndex("nameBranch"))

        if(cursor.hasColumn("type"))
            secPayInfoBM.type = cursor.getString(cursor.getColumnIndex("type"))

        return secPayInfoBM
    }

    /**
     * Reading starts at moveToFirst and ends when moveToNext returns false after the last row; the
     * cursor is left open.
     */
    override fun transform(cursor: Cursor?): List<SnapshotSecteurPayBM> {
        val secPayInfoList = ArrayList<SnapshotSecteurPayBM>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    secPayInfoList.add(getSecteurPayInfo(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return secPayInfoList
    }
}
