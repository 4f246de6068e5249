/*
 * Reads a security type code from the first row of a Cursor and turns it into a CCSecTypeEnum
 * through CCSecTypeEnum.value. The unknown type's index is the starting value. A null cursor, an
 * empty cursor or a missing idsecuritytype column therefore all pass that index to value, each
 * with a log message.
 */
package com.melretix.cci.mobile.module.mdservice.mappers.response;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;

public class SecurityTypeResponseMapper implements Transform<Cursor, CCSecTypeEnum> {

    public static final String TAG = "SecurityTypeResponseMapper";

    @Override
    public CCSecTypeEnum transform(Cursor cursor) throws Exception {

        Integer securityType = CCSecTypeEnum.SECURITY_TYPE_UNKNOWN.getIndex();

        if (cursor != null && cursor.moveToFirst()) {

            if(hasColumn(cursor, "idsecuritytype")) {
                securityType = cursor.getInt(Utils.indexOfColumn(cursor, "idsecuritytype"));
                // A stored value equal to the unknown index is logged at info level together with
                // a dump of the whole cursor, which shows the row that produced it.
                if (securityType.intValue() == CCSecTypeEnum.SECURITY_TYPE_UNKNOWN.getIndex()) {
                    LogProvider.logger.i(TAG, "idsecuritytype is 0 : " + DatabaseUtils.dumpCursorToString(cursor));
                }
            } else {
                LogProvider.logger.e(TAG, "Column idsecuritytype not found in the cursor!");
            }
        } else {
            LogProvider.logger.i(TAG, "Cursor not readable, using default Security Type");
        }

        return CCSecTypeEnum.value(securityType);
    }

    private boolean hasColumn(Cursor cursor, String columnName) {
        return Utils.indexOfColumn(cursor, columnName) >= 0;
    }
}
