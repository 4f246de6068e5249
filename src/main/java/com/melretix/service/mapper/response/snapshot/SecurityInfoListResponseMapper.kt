/*
 * Maps every cursor row to a SecurityInformation by handing the cursor, positioned on each row in
 * turn, to SecurityInfoResponseMapper.getSecurityInformation. A null or empty cursor gives an
 * empty list.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.mapper.response.SecurityInfoResponseMapper

open class SecurityInfoListResponseMapper : Transform<Cursor?, List<SecurityInformation>> {
    override fun transform(cursor: Cursor?): List<SecurityInformation> {
        val historyList = ArrayList<SecurityInformation>()
        // A fresh row mapper is built on each transform call and reused for all rows of that call.
        val responseMapper : SecurityInfoResponseMapper = SecurityInfoResponseMapper()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    historyList.add(responseMapper.getSecurityInformation(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return historyList
    }
}
