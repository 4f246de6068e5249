/*
 * Reads each row of a currency matrix cursor into a CurrencyMatrix with the from and to currency
 * ids and the last price, all as strings. The rows are returned in cursor order, and a null or
 * empty cursor gives an empty list.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.CurrencyMatrix
import com.melretix.service.utils.hasColumn

class CurrencyMatrixResponseMapper :
    Transform<Cursor?, List<CurrencyMatrix>> {


    override fun transform(cursor: Cursor?): List<CurrencyMatrix> {

        val currencyMatrixInfo = mutableListOf<CurrencyMatrix>()

        if (cursor != null && cursor.moveToFirst()) {

            do {
                // A new object is created for each row, and a column that fails hasColumn leaves
                // its field at the default.
                val currencyMatrix = CurrencyMatrix()
                if (cursor.hasColumn("currencyfromid")) {
                    currencyMatrix.currencyFromId = cursor.getString(cursor.getColumnIndex("currencyfromid"))
                }

                if (cursor.hasColumn("currencytoid")) {
                    currencyMatrix.currencyToId = cursor.getString(cursor.getColumnIndex("currencytoid"))
                }

                if (cursor.hasColumn("lastprice")) {
                    // lastprice is read with getString, so the price is kept as text with no
                    // number conversion.
                    currencyMatrix.lastPrice = cursor.getString(cursor.getColumnIndex("lastprice"))
                }

                currencyMatrixInfo.add(currencyMatrix)

            } while (cursor.moveToNext())
        }

        return currencyMatrixInfo
    }
}
