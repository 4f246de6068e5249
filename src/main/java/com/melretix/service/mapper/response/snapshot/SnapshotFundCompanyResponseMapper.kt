/*
 * Collects one SnapshotColumnListBM per cursor row, copying only the labelvalue column and leaving
 * every other field at its default. A null or empty cursor gives an empty list.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM
import com.melretix.service.utils.hasColumn

internal class SnapshotFundCompanyResponseMapper :
    Transform<Cursor?, List<SnapshotColumnListBM>> {

    private fun getFundCompanyInformation(cursor: Cursor): SnapshotColumnListBM {
        val fundCompanyInfoBM = SnapshotColumnListBM()
        if (cursor.hasColumn("labelvalue"))
            fundCompanyInfoBM.labelvalue = cursor.getString(cursor.getColumnIndex("labelvalue"))

        return fundCompanyInfoBM
    }

    @Throws(Exception::class)
    override fun transform(cursor: Cursor?): List<SnapshotColumnListBM> {
        val fundCompanyInfoList = ArrayList<SnapshotColumnListBM>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    fundCompanyInfoList.add(getFundCompanyInformation(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return fundCompanyInfoList
    }
}
