/*
 * Small stateless helpers: one picks a display identifier from a home code or an ISIN, using
 * isValidValue to screen out placeholder strings; the others parse optional decimals or look up
 * cursor columns.
 */
package com.melretix.cci.mobile.module.core.service.utils

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

import java.math.BigDecimal

object Utils {
    const val TAG = "Utils"

    @JvmStatic
    fun getIdentifierDescriptionForHomeCode(
        homeCode: String?,
        isin: String?,
        isTablet: Boolean
    ): String {
        // Stays empty when neither value qualifies; for example, homeCode "na" with isin "MTT1"
        // gives "". With isTablet set, an accepted ISIN gets an "ISIN " prefix.
        var identifier = ""
        if (isValidValue(homeCode)) {
            identifier = homeCode!!
        } else if (isin != null && isin != "" && !isin.startsWith("MTT")) {
            identifier = if (isTablet) "ISIN $isin" else isin
        }
        return identifier
    }

    @JvmStatic
    fun getBigDecimalOrNull(
        value: String?
    ): BigDecimal? {
        // A null input gives null without logging; an unparsable string is logged and also yields
        // null.
        return value?.let {
            try {
                BigDecimal(it)
            } catch (e: NumberFormatException) {
                LogProvider.logger.e(TAG, "Cannot parse value:$it to BigDecimal", e)
                null
            }
        }
    }


    @JvmStatic
    fun isValidValue(value: String?): Boolean {
        var isValid = false
        // Placeholder matching ignores case but is done on the untrimmed value, so " na" counts as
        // valid.
        if (value != null
            && value.trim { it <= ' ' }.isNotEmpty()
            && !value.equals("nc", ignoreCase = true)
            && !value.equals("n.c", ignoreCase = true)
            && !value.equals("n.c.", ignoreCase = true)
            && !value.equals("na", ignoreCase = true)
            && !value.equals("n.a", ignoreCase = true)
            && !value.equals("n.a.", ignoreCase = true)
        ) {
            isValid = true
        }
        return isValid
    }

    @JvmStatic
    fun hasColumn(cursor: Cursor, columnName: String): Boolean {
        return indexOfColumn(cursor, columnName) >= 0
    }

    @JvmStatic
    fun indexOfColumn(cursor: Cursor, columnName: String): Int {
        return cursor.getColumnIndex(columnName)
    }
}
