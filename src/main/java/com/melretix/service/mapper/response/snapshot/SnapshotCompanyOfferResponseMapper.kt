/*
 * Reads each cursor row as a label and value pair for the company offer and returns the pairs in
 * cursor order. A null cursor or one without rows returns an empty list.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM
import com.melretix.service.utils.hasColumn

internal class SnapshotCompanyOfferResponseMapper :
    Transform<Cursor?, List<SnapshotColumnListBM>> {
    private fun getCompanyOffer(cursor: Cursor): SnapshotColumnListBM {
        val companyInfoBM = SnapshotColumnListBM()
        // Column names and fields are offset by one: the labelname column feeds the labelvalue
        // field, and the labelvalue column feeds value. Anyone renaming either must keep this
        // pairing.
        if(cursor.hasColumn("labelname"))
            companyInfoBM.labelvalue = cursor.getString(cursor.getColumnIndex("labelname"))

        if(cursor.hasColumn("labelvalue"))
            companyInfoBM.value = cursor.getString(cursor.getColumnIndex("labelvalue"))

        return companyInfoBM
    }

    override fun transform(cursor: Cursor?): List<SnapshotColumnListBM> {
        val companyInfoList = ArrayList<SnapshotColumnListBM>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    companyInfoList.add(getCompanyOffer(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return companyInfoList
    }
}
