/*
 * Turns every row of an alerts cursor into an alert list model and collects them in row order.
 * Each row is read into a fresh model: the two date columns are read as longs, one count column is
 * parsed from text into an Int, and every other column is copied as a string. A null or empty
 * cursor gives an empty list, and the cursor is left past its last row and not closed.
 */
package com.melretix.service.mapper.response.alert

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.alert.AlertListResponseBM

open class AlertListResponseMapper : Transform<Cursor?, List<AlertListResponseBM>?>
{
    override fun transform(cursor: Cursor?): List<AlertListResponseBM>?
    {
        // The list is created before the null check so that every path returns it; although the
        // declared return type allows null, this method never returns null.
        val alertBMList: MutableList<AlertListResponseBM> = ArrayList()
        cursor?.let { csr ->
            if (csr.moveToFirst())
            {
                // A do-while is used because moveToFirst has already placed the cursor on row 0.
                // Reading first and then calling moveToNext visits each row exactly once, and the
                // loop ends when moveToNext returns false after the last row.
                do
                {
                    // A new model for each row keeps the rows independent; reusing one instance
                    // would make every list entry the same object.
                    val alertListResponseBM = AlertListResponseBM()
                    val alertId =
                        csr.getString(csr.getColumnIndex("alertid"))
                    val securityCode =
                        csr.getString(csr.getColumnIndex("securitycode"))
                    val securityCodeType =
                        csr.getString(csr.getColumnIndex("securitycodetype"))
                    val marketCode =
                        csr.getString(csr.getColumnIndex("marketcode"))
                    val exchangeName =
                        csr.getString(csr.getColumnIndex("exchangename"))
                    val userId =
                        csr.getString(csr.getColumnIndex("userid"))
                    val securityName =
                        csr.getString(csr.getColumnIndex("securityname"))
                    val alertType =
                        csr.getString(csr.getColumnIndex("alerttype"))
                    val perChange =
                        csr.getString(csr.getColumnIndex("perchange"))
                    val targetPrice =
                        csr.getString(csr.getColumnIndex("targetprice"))
                    // expirationdate and lastupdateddate are read with getLong, unlike the other
                    // columns, so the model receives them as numbers.
                    val expirationDate =
                        csr.getLong(csr.getColumnIndex("expirationdate"))
                    val lastUpdatedDate =
                        csr.getLong(csr.getColumnIndex("lastupdateddate"))
                    val currency =
                        csr.getString(csr.getColumnIndex("currency"))
                    val status =
                        csr.getString(csr.getColumnIndex("status"))
                    val countryCode =
                        csr.getString(csr.getColumnIndex("countrycode"))
                    val maximumFetchCountText =
                        csr.getString(csr.getColumnIndex("maximumfetchcount"))
                    val alertStatus =
                        csr.getString(csr.getColumnIndex("alertstatus"))
                    // Stays 0 when the text is not a valid integer. For example, "25" gives 25,
                    // while "abc" or "2.5" makes toInt throw NumberFormatException, which is
                    // caught and ignored, leaving 0.
                    var maximumFetchCount = 0
                    try
                    {
                        maximumFetchCount = maximumFetchCountText.toInt()
                    }
                    catch (ignored: NumberFormatException)
                    {
                    }
                    val language =
                        csr.getString(csr.getColumnIndex("language"))
                    //Set all the values to Business Model
                    alertListResponseBM.alertId = alertId
                    alertListResponseBM.securityCode = securityCode
                    alertListResponseBM.securityCodeType = securityCodeType
                    alertListResponseBM.marketCode = marketCode
                    alertListResponseBM.exchangeName = exchangeName
                    alertListResponseBM.userId = userId
                    alertListResponseBM.securityName = securityName
                    alertListResponseBM.alertType = alertType
                    alertListResponseBM.perChange = perChange
                    alertListResponseBM.targetPrice = targetPrice
                    alertListResponseBM.expirationDate = expirationDate
                    alertListResponseBM.lastUpdatedDate = lastUpdatedDate
                    alertListResponseBM.currency = currency
                    alertListResponseBM.status = status
                    alertListResponseBM.countryCode = countryCode
                    alertListResponseBM.maximumFetchCount = maximumFetchCount
                    alertListResponseBM.language = language
                    alertListResponseBM.alertStatus = alertStatus
                    //Adding response model in list.
                    alertBMList.add(alertListResponseBM)
                }
                while (csr.moveToNext())
            }
        }

        // return prepared list
        return alertBMList
    }
}
