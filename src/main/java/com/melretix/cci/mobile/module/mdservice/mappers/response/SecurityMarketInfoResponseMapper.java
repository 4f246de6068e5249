/*
 * Converts every row of an Android Cursor into a SecurityMarketInformation and returns them in
 * cursor order. transform walks from the first row to the last with moveToFirst and moveToNext.
 * For each row, getSecurityMarketInfo copies nine optional columns into a fresh object through its
 * setters. A missing column is logged and leaves the matching field unset; it does not fail the
 * row. A null or empty cursor gives null, not an empty list.
 */
package com.melretix.cci.mobile.module.mdservice.mappers.response;

import android.database.Cursor;

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityMarketInformation;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SecurityMarketInfoResponseMapper implements Transform<Cursor, List<SecurityMarketInformation>> {

    public static final String TAG = SecurityMarketInfoResponseMapper.class.getName();

    /**
     * Maps the {@link Cursor} to a list of {@link SecurityMarketInformation} response objects.
     *
     * @param cursor the current cursor to be evaluated
     * @return one {@link SecurityMarketInformation} object per row, or null if the cursor has no rows
     */
    @Override
    public List < SecurityMarketInformation > transform(final Cursor cursor) throws Exception {
        // The do-while runs its body before calling moveToNext, so the row that moveToFirst
        // selected is mapped too. For a three-row cursor the list holds three objects in row
        // order.
        if (cursor != null && cursor.moveToFirst()) {
            List<SecurityMarketInformation> securityMarketInfoList = new ArrayList<>();
            do {
                securityMarketInfoList.add(getSecurityMarketInfo(cursor));
            } while (cursor.moveToNext());

            return securityMarketInfoList;
        }

        return null;
    }

    /**
     * Reads whichever row the cursor is currently on and never moves the cursor. Column presence
     * is checked again for every row, so a column absent from the result set logs one error per
     * row.
     */
    private SecurityMarketInformation getSecurityMarketInfo(Cursor cursor) {
        SecurityMarketInformation securityMarketInformation = new SecurityMarketInformation();

        if(hasColumn(cursor, "codemarket"))
            securityMarketInformation.setCodeMarket(cursor.getString(cursor.getColumnIndex("codemarket")));
        else
            logColumnNotFound("codemarket");

        if(hasColumn(cursor, "ask"))
            securityMarketInformation.setAsk(cursor.getString(cursor.getColumnIndex("ask")));
        else
            logColumnNotFound("ask");

        if(hasColumn(cursor, "bid"))
            securityMarketInformation.setBid(cursor.getString(cursor.getColumnIndex("bid")));
        else
            logColumnNotFound("bid");

        // perfdate is read as a long count of seconds and multiplied by 1000 for the millisecond
        // Date constructor; for example, 1500 becomes 1500000 ms. The multiplication is done in
        // long arithmetic.
        if(hasColumn(cursor, "perfdate")) {
            final long perfDate = cursor.getLong(cursor.getColumnIndex("perfdate"));
            securityMarketInformation.setPerfDate(new Date(perfDate * 1000));
        }else
            logColumnNotFound("perfdate");

        if(hasColumn(cursor, "perfvalue"))
            securityMarketInformation.setPerfValue(cursor.getString(cursor.getColumnIndex("perfvalue")));
        else
            logColumnNotFound("perfvalue");

        if(hasColumn(cursor, "perfpercent"))
            securityMarketInformation.setPerfPercent(cursor.getString(cursor.getColumnIndex("perfpercent")));
        else
            logColumnNotFound("perfpercent");

        if(hasColumn(cursor, "idnotation"))
            securityMarketInformation.setIdNotation(cursor.getString(cursor.getColumnIndex("idnotation")));
        else
            logColumnNotFound("idnotation");

        // price is copied as text here, while CurrencyConversionResponseMapper reads its price
        // column as a double.
        if(hasColumn(cursor, "price"))
            securityMarketInformation.setPrice(cursor.getString(cursor.getColumnIndex("price")));
        else
            logColumnNotFound("price");

        if(hasColumn(cursor, "openclosestatus"))
            securityMarketInformation.setOpenCloseStatus(cursor.getString(cursor.getColumnIndex("openclosestatus")));
        else
            logColumnNotFound("openclosestatus");

        return securityMarketInformation;
    }

    /**
     * All missing-column messages go through here, so they share the same method-name prefix and
     * the class TAG.
     */
    private void logColumnNotFound(String columnName){
        LogProvider.logger.e(TAG, String.format("getSecurityMarketInfo: column %s not found in the cursor!", columnName));
    }

    private boolean hasColumn(Cursor cursor, String columnName) {
        return Utils.indexOfColumn(cursor, columnName) >= 0;
    }
}
