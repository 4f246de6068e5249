/*
 * Turns the first row of an Android Cursor into one CurrencyConversionInfo that holds the source
 * currency, the target currency and the price. transform moves to the first row, asks hasColumn
 * about each of the three required columns, and only when all three are present reads them into
 * the object through its setters. A null cursor, an empty cursor or any missing column gives null,
 * and a missing column is also logged as an error.
 */
package com.melretix.cci.mobile.module.mdservice.mappers.response;

import android.database.Cursor;

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.mdservice.model.business.response.CurrencyConversionInfo;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;

public class CurrencyConversionResponseMapper implements Transform<Cursor, CurrencyConversionInfo> {

    public static final String TAG = CurrencyConversionResponseMapper.class.getName();

    /**
     * Maps the received Cursor to a response object {@link CurrencyConversionInfo}.
     * @param cursor the current cursor to be evaluated
     * @return the mapped objects wrapped in a {@link CurrencyConversionInfo} object
     */

    @Override
    public CurrencyConversionInfo transform(Cursor cursor) throws Exception {
        // Only the first row is ever read. The cursor stays on row one and is not closed in this
        // method.
        if (cursor != null && cursor.moveToFirst()) {
            if (!hasColumn(cursor, "currencyfrom")) {
                LogProvider.logger.e(TAG, "Column currencyfrom not found in the cursor!");
                return null;
            }

            if (!hasColumn(cursor, "currencyto")) {
                LogProvider.logger.e(TAG, "Column currencyto not found in the cursor!");
                return null;
            }

            if (!hasColumn(cursor, "price")) {
                LogProvider.logger.e(TAG, "Column price not found in the cursor!");
                return null;
            }

            // All columns are checked before this object is built, so callers get either a fully
            // filled object or null, never a partly filled one.
            CurrencyConversionInfo currencyConversionInfo = new CurrencyConversionInfo();

            final String currencyFrom = cursor.getString(cursor.getColumnIndex("currencyfrom"));
            final String currencyTo = cursor.getString(cursor.getColumnIndex("currencyto"));
            final double price = cursor.getDouble(cursor.getColumnIndex("price"));

            currencyConversionInfo.setCurrencyFrom(currencyFrom);
            currencyConversionInfo.setCurrencyTo(currencyTo);
            currencyConversionInfo.setPrice(price);

            return currencyConversionInfo;
        }

        return null;
    }

    /**
     * A non-negative index from Utils.indexOfColumn means the column exists. The lookup is
     * repeated by getColumnIndex when the value is read.
     */
    private boolean hasColumn(Cursor cursor, String columnName) {
        return Utils.indexOfColumn(cursor, columnName) >= 0;
    }
}
