/*
 * Reads the first row of a database cursor into a single alert header model, copying eleven text
 * columns onto its fields. The model is created up front and returned in every case, so a null
 * cursor or one with no rows yields a model whose fields were never set, and rows after the first
 * are ignored.
 */
package com.melretix.service.mapper.response.alert

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.alert.AlertHeaderResponseBM

open class AlertHeaderResponseMapper : Transform<Cursor?, AlertHeaderResponseBM>
{
    override fun transform(cursor: Cursor?): AlertHeaderResponseBM
    {
        val responseBM = AlertHeaderResponseBM()
        // May happen that no data will be received so no need to prepare the response
        cursor?.let {
            // moveToFirst returns false for an empty cursor, which skips every read; it also
            // places the cursor on row 0 so the getString calls below read that row, and the
            // cursor is left there and not closed.
            if (it.moveToFirst())
            {
                //Starting to fill the model from cursor
                //Getting all the data from cursor.
                val idSecurityType =
                    it.getString(cursor.getColumnIndex("idsecuritytype"))
                // Every value is read as a string, including the price and performance columns, so
                // any numeric parsing is left to whoever uses the model.
                val currentQuote =
                    cursor.getString(cursor.getColumnIndex("currentprice"))
                val mHomeCode =
                    cursor.getString(cursor.getColumnIndex("homecode"))
                val isin =
                    cursor.getString(cursor.getColumnIndex("isin"))
                val mIdNotation =
                    cursor.getString(cursor.getColumnIndex("idnotation"))
                val mShortName =
                    cursor.getString(cursor.getColumnIndex("shortname"))
                val mCurrency =
                    cursor.getString(cursor.getColumnIndex("currency"))
                val mPerformancePercentage =
                    cursor.getString(cursor.getColumnIndex("perfsortpercent"))
                val mPerformanceValue =
                    cursor.getString(cursor.getColumnIndex("perfvalue"))
                val mExchangeName =
                    cursor.getString(cursor.getColumnIndex("marketvenuename"))
                val stockExchangeCode =
                    cursor.getString(cursor.getColumnIndex("marketcode"))
                //Setting up all the data here
                responseBM.currency = mCurrency
                responseBM.homeCode = mHomeCode
                responseBM.currentQuote = currentQuote
                responseBM.performancePercentage = mPerformancePercentage
                responseBM.performanceValue = mPerformanceValue
                responseBM.isin = isin
                responseBM.idNotation = mIdNotation
                // Column and field names differ in places: idsecuritytype feeds securityType, and
                // marketvenuename feeds securityExchangeName.
                responseBM.securityType = idSecurityType
                responseBM.securityShortName = mShortName
                responseBM.securityExchangeName = mExchangeName
                responseBM.stockExchangeCode = stockExchangeCode
            }
        }
        // Returning the response model
        return responseBM
    }
}
