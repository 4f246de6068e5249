/*
 * Turns a database cursor into one alert summary business model, reading only the first row. A
 * null or empty cursor gives null. Otherwise each field is copied only when the cursor has the
 * matching lowercase column, so absent columns leave the model's own defaults in place.
 */
package com.melretix.service.model.service.response.alert

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.alert.AlertSummaryResponseBM
import com.melretix.service.utils.hasColumn

open class AlertSummaryResponseMapper : Transform<Cursor?, AlertSummaryResponseBM?> {

    override fun transform(cursor: Cursor?): AlertSummaryResponseBM? {
        var result: AlertSummaryResponseBM? = null
        // moveToFirst also moves the cursor, so callers should not expect it at its earlier
        // position afterwards.
        if (cursor != null && cursor.moveToFirst()) {
            result = AlertSummaryResponseBM()
            if (cursor.hasColumn("securitycodetype"))
                result.securityCodeType = cursor.getInt(cursor.getColumnIndex("securitycodetype"))
            if (cursor.hasColumn("securitycode"))
                result.securityCode = cursor.getString(cursor.getColumnIndex("securitycode"))
            if (cursor.hasColumn("marketcode"))
                result.marketCode = cursor.getString(cursor.getColumnIndex("marketcode"))
            if (cursor.hasColumn("userid"))
                result.userId = cursor.getString(cursor.getColumnIndex("userid"))
            if (cursor.hasColumn("alertcount"))
                result.alertCount = cursor.getInt(cursor.getColumnIndex("alertcount"))
            if (cursor.hasColumn("maxalerts"))
                result.maxAlerts = cursor.getInt(cursor.getColumnIndex("maxalerts"))
            if(cursor.hasColumn("language")) {
                result.language = cursor.getString(cursor.getColumnIndex("language"))
            }
        }
        return result
    }

}
