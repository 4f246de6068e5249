/*
 * Turns each cursor row into a document entry made of a label and a url, kept in the cursor's row
 * order. A null or empty cursor gives an empty list.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM
import com.melretix.service.utils.hasColumn

internal class SnapshotFundDocumentsResponseMapper :
        Transform<Cursor?, List<SnapshotColumnListBM>> {

    private fun getFundDocuments(cursor: Cursor): SnapshotColumnListBM {
        val fundDocumentsBM = SnapshotColumnListBM()
        // The label column lands in the labelvalue field, the same field other mappers of this
        // type use for label text. A row lacking both columns still adds an entry with default
        // fields.
        if(cursor.hasColumn("label"))
            fundDocumentsBM.labelvalue = cursor.getString(cursor.getColumnIndex("label"))

        if(cursor.hasColumn("url"))
            fundDocumentsBM.url = cursor.getString(cursor.getColumnIndex("url"))

        return fundDocumentsBM
    }

    override fun transform(cursor: Cursor?): List<SnapshotColumnListBM> {
        val fundDocumentsList = ArrayList<SnapshotColumnListBM>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    fundDocumentsList.add(getFundDocuments(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return fundDocumentsList
    }
}
