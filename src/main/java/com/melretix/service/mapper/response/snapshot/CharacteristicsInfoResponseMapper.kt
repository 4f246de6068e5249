/*
 * Turns query rows of label/value characteristics into CharacteristicsInfoBM objects, one per row.
 * transform walks the cursor and calls transformData for each row. transformData fills only the
 * fields whose columns the cursor reports.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.CharacteristicsInfoBM
import com.melretix.service.utils.hasColumn

class CharacteristicsInfoResponseMapper : Transform<Cursor?, List<CharacteristicsInfoBM>> {

    /**
     * Maps the cursor's current row and does not move the cursor. Absent columns leave the fields
     * as the model was constructed.
     */
    private fun transformData(c: Cursor): CharacteristicsInfoBM {
        val charactericInfo = CharacteristicsInfoBM()
        if (c.hasColumn("label")) {
            charactericInfo.label =
                c.getString(c.getColumnIndex("label"))
        }
        if (c.hasColumn("value")) {
            charactericInfo.value =
                c.getString(c.getColumnIndex("value"))
        }

        // "type" and "id" are read as integers, while the other columns here are read as strings.
        if (c.hasColumn("type")) {
            charactericInfo.type = c.getInt(c.getColumnIndex("type"))
        }
        if (c.hasColumn("id")) {
            charactericInfo.id = c.getInt(c.getColumnIndex("id"))
        }
        if (c.hasColumn("idnotation")) {
            charactericInfo.idNotation =
                c.getString(c.getColumnIndex("idnotation"))
        }
        return charactericInfo
    }

    /**
     * Returns an empty list for a null or empty cursor. Otherwise it returns one model per row,
     * with the first row first. The cursor stays open and is not closed here.
     */
    override fun transform(cursor: Cursor?): List<CharacteristicsInfoBM> {
        val list = mutableListOf<CharacteristicsInfoBM>()
        cursor?.let {
            if (cursor.moveToFirst()) {
                do {
                    list.add(transformData(cursor))
                } while (cursor.moveToNext())
            }
        }
        return list
    }
}
