/*
 * Turns each cursor row into a risk entry with a label and three values read as strings from the
 * oneAnn, threeAnn and fiveAnn columns. A null or empty cursor gives an empty list.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotRiskBM
import com.melretix.service.utils.hasColumn

internal class SnapshotRiskResponseMapper :
        Transform<Cursor?, List<SnapshotRiskBM>> {
    private fun getRiskInfo(cursor: Cursor): SnapshotRiskBM {
        val riskInfoBM = SnapshotRiskBM()
        // Column names here are written in camel case, unlike the lowercase names in the other
        // mappers of this package. They are passed to hasColumn and getColumnIndex exactly as
        // written.
        if(cursor.hasColumn("labelName"))
            riskInfoBM.labelName = cursor.getString(cursor.getColumnIndex("labelName"))

        if(cursor.hasColumn("oneAnn"))
            riskInfoBM.oneAnn = cursor.getString(cursor.getColumnIndex("oneAnn"))

        if(cursor.hasColumn("threeAnn"))
            riskInfoBM.threeAnn = cursor.getString(cursor.getColumnIndex("threeAnn"))

        if(cursor.hasColumn("fiveAnn"))
            riskInfoBM.fiveAnn = cursor.getString(cursor.getColumnIndex("fiveAnn"))


        return riskInfoBM
    }

    override fun transform(cursor: Cursor?): List<SnapshotRiskBM> {
        val capControlList = ArrayList<SnapshotRiskBM>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    capControlList.add(getRiskInfo(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return capControlList
    }
}
