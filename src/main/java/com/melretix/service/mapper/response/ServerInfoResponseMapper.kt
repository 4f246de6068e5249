/*
 * Turns every row of a Cursor into a ServerInfoBM holding its category, label and value, in cursor
 * order. A null or empty cursor yields an empty list, never null.
 */
package com.melretix.service.mapper.response

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.ServerInfoBM
import com.melretix.service.utils.hasColumn

class ServerInfoResponseMapper : Transform<Cursor?, List<ServerInfoBM>> {

    /**
     * Reads the current row only; columns the query lacks leave the matching field at its default.
     */
    private fun getServerInfoBM(cursor: Cursor): ServerInfoBM {
        val serverInfoBM = ServerInfoBM()
        if (hasColumn(cursor, "category")) {
            serverInfoBM.category = cursor.getString(cursor.getColumnIndex("category"))
        }
        if (hasColumn(cursor, "label")) {
            serverInfoBM.label = cursor.getString(cursor.getColumnIndex("label"))
        }
        if (hasColumn(cursor, "value")) {
            serverInfoBM.value = cursor.getString(cursor.getColumnIndex("value"))
        }
        return serverInfoBM
    }

    override fun transform(cursor: Cursor?): List<ServerInfoBM> {
        val serverInfoList = ArrayList<ServerInfoBM>()
        // moveToFirst before the do-while makes the first row count; the loop then advances until
        // moveToNext reports no more rows.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val serverInfoItem = getServerInfoBM(cursor)
                serverInfoList.add(serverInfoItem)
            } while (cursor.moveToNext())
        }
        return serverInfoList
    }
}
