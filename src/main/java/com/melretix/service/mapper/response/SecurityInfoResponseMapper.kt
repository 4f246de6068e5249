/*
 * Maps the first row of a market data Cursor to a SecurityInformation. getSecurityInformation
 * reads whatever row the cursor is on, copying each known column only when hasColumn reports it,
 * so one mapper serves queries with different projections and absent columns leave their fields at
 * default. transform puts the cursor on its first row before calling it and returns null for a
 * null or empty cursor. Numeric columns become BigDecimal values and the perf date column becomes
 * a Date.
 */
package com.melretix.service.mapper.response

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.Utils
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal
import java.util.Date

class SecurityInfoResponseMapper : Transform<Cursor?, SecurityInformation?> {

    /**
     * Reads only the row the cursor currently points at and never moves it, so the caller must
     * position the cursor first, as transform does.
     */
    fun getSecurityInformation(cursor: Cursor): SecurityInformation {
        val securityInformation = SecurityInformation()
        if (hasColumn(cursor, "risk")) {
            securityInformation.risk = cursor.getInt(cursor.getColumnIndex("risk"))
        }
        if (hasColumn(cursor, "morningStarRating")) {
            securityInformation.morningStarRating = cursor.getInt(
                    cursor.getColumnIndex(
                        "morningStarRating"
                    )
                )
        }
        // BigDecimal(Double) keeps the double's exact binary value, so a stored 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1; perfvalue and
        // currentprice behave the same way.
        if (hasColumn(cursor, "perfsortpercent")) {
            securityInformation.perfSortPercent = BigDecimal(
                    cursor.getDouble(
                        cursor.getColumnIndex(
                            "perfsortpercent"
                        )
                    )
                )
        }
        if (hasColumn(cursor, "state")) {
            securityInformation.state = cursor.getString(cursor.getColumnIndex("state"))
        }
        if (hasColumn(cursor, "actMarketCode")) {
            securityInformation.actMarketCode = cursor.getString(
                    cursor.getColumnIndex(
                        "actMarketCode"
                    )
                )
        }
        if (hasColumn(cursor, "name")) {
            securityInformation.name = cursor.getString(cursor.getColumnIndex("name"))
        }
        if (hasColumn(cursor, "wkn")) {
            securityInformation.wkn = cursor.getString(cursor.getColumnIndex("wkn"))
        }
        if (hasColumn(cursor, "idnotation")) {
            securityInformation.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }
        if (hasColumn(cursor, "idsecuritytype")) {
            securityInformation.idSecurityType = cursor.getInt(cursor.getColumnIndex("idsecuritytype"))
        }
        if (hasColumn(cursor, "marketvenuename")) {
            securityInformation.marketVenueName = cursor.getString(
                    cursor.getColumnIndex(
                        "marketvenuename"
                    )
                )
        }
        if (hasColumn(cursor, "nameissuer")) {
            securityInformation.nameIssuer = cursor.getString(cursor.getColumnIndex("nameissuer"))
        }
        if (hasColumn(cursor, "bid")) {
            // Bid is read as text and parsed only when Utils.isValidValue accepts it; otherwise
            // bid keeps its default.
            val bidStr = cursor.getString(cursor.getColumnIndex("bid"))
            if (Utils.isValidValue(bidStr)) {
                securityInformation.bid = BigDecimal(bidStr)
            }
        }
        if (hasColumn(cursor, "alterMarkCode")) {
            securityInformation.alterMarkCode = cursor.getString(
                    cursor.getColumnIndex(
                        "alterMarkCode"
                    )
                )
        }
        if (hasColumn(cursor, "issuspended")) {
            securityInformation.idSuspended = cursor.getInt(cursor.getColumnIndex("issuspended"))
        }
        if (hasColumn(cursor, "isinunderlying")) {
            securityInformation.isinUnderLying = cursor.getString(
                    cursor.getColumnIndex(
                        "isinunderlying"
                    )
                )
        }
        if (hasColumn(cursor, "perfvaluestring")) {
            securityInformation.perfValueString = cursor.getString(
                    cursor.getColumnIndex(
                        "perfvaluestring"
                    )
                )
        }
        if (hasColumn(cursor, "isin")) {
            securityInformation.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }
        if (hasColumn(cursor, "relatedisin")) {
            securityInformation.relatedIsin = cursor.getString(cursor.getColumnIndex("relatedisin"))
        }
        if (hasColumn(cursor, "perfpercent3y")) {
            // Only null is screened here; BigDecimal(String) throws NumberFormatException for text
            // that is not a number, such as an empty string, and that exception propagates out of
            // getSecurityInformation. The 1y and current-year columns follow the same rule.
            val perfPercent3y =
                cursor.getString(cursor.getColumnIndex("perfpercent3y"))
            if (perfPercent3y != null) {
                securityInformation.perfPercent3y = BigDecimal(perfPercent3y)
            }
        }
        if (hasColumn(cursor, "namesubsecuritytype")) {
            securityInformation.nameSubSecurityType = cursor.getString(
                    cursor.getColumnIndex(
                        "namesubsecuritytype"
                    )
                )
        }
        if (hasColumn(cursor, "ask")) {
            // Same gate as bid: a string that Utils.isValidValue rejects leaves ask at its
            // default.
            val askStr = cursor.getString(cursor.getColumnIndex("ask"))
            if (Utils.isValidValue(askStr)) {
                securityInformation.ask = BigDecimal(askStr)
            }
        }
        if (hasColumn(cursor, "idinstrument")) {
            securityInformation.idInstrument = cursor.getString(
                    cursor.getColumnIndex(
                        "idinstrument"
                    )
                )
        }
        if (hasColumn(cursor, "perfvalue")) {
            // This value goes through getDouble, unlike the percent columns, which are parsed from
            // their text form and so keep their decimal digits exactly.
            securityInformation.perfValue = BigDecimal(cursor.getDouble(cursor.getColumnIndex("perfvalue")))
        }
        if (hasColumn(cursor, "perfdate")) {
            // The column holds seconds since the epoch, multiplied by 1000 for Date's
            // milliseconds, so 60 becomes Date(60000), one minute past the epoch; zero or negative
            // values leave perfDate unset.
            val epoch = cursor.getLong(cursor.getColumnIndex("perfdate"))
            if (epoch > 0) {
                securityInformation.perfDate = Date(epoch * 1000)
            }
        }
        if (hasColumn(cursor, "marketcode")) {
            securityInformation.marketCode = cursor.getString(cursor.getColumnIndex("marketcode"))
        }
        if (hasColumn(cursor, "namesecuritytype")) {
            securityInformation.nameSecurityType = cursor.getString(
                    cursor.getColumnIndex(
                        "namesecuritytype"
                    )
                )
        }
        if (hasColumn(cursor, "homecode")) {
            securityInformation.homeCode = cursor.getString(
                    cursor.getColumnIndex(
                        "homecode"
                    )
                )
        }
        // Unlike the other fields, a missing isTradable column sets -1 explicitly, marking a
        // projection that lacked the column.
        if (hasColumn(cursor, "isTradable")) {
            securityInformation.idIstradable = cursor.getInt(cursor.getColumnIndex("isTradable"))
        } else {
            securityInformation.idIstradable = -1
        }

        if (hasColumn(cursor, "currentprice")) {
            securityInformation.currentPrice = BigDecimal(
                    cursor.getDouble(
                        cursor.getColumnIndex(
                            "currentprice"
                        )
                    )
                )
        }
        if (hasColumn(cursor, "profile")) {
            securityInformation.profile = cursor.getString(
                    cursor.getColumnIndex(
                        "profile"
                    )
                )
        }
        if (hasColumn(cursor, "shortname")) {
            securityInformation.shortName = cursor.getString(
                    cursor.getColumnIndex(
                        "shortname"
                    )
                )
        }
        if (hasColumn(cursor, "perfpercent1y")) {
            val perfPercent1y =
                cursor.getString(cursor.getColumnIndex("perfpercent1y"))
            if (perfPercent1y != null) {
                securityInformation.perfPercent1y = BigDecimal(perfPercent1y)
            }
        }
        if (hasColumn(cursor, "codequality")) {
            securityInformation.codeQuality = cursor.getString(
                    cursor.getColumnIndex(
                        "codequality"
                    )
                )
        }
        if (hasColumn(cursor, "perfpercentcuryear")) {
            val perfPercentCurrYear =
                cursor.getString(cursor.getColumnIndex("perfpercentcuryear"))
            if (perfPercentCurrYear != null) {
                securityInformation.perfPercentCurYear = BigDecimal(perfPercentCurrYear)
            }
        }
        if (hasColumn(cursor, "currency")) {
            securityInformation.currency = cursor.getString(
                    cursor.getColumnIndex(
                        "currency"
                    )
                )
        }
        if (hasColumn(cursor, "isAlertAllowed")) {
            securityInformation.isAlertAllowed = cursor.getInt(
                    cursor.getColumnIndex(
                        "isAlertAllowed"
                    )
                )
        }
        if (hasColumn(cursor, "countryCode")) {
            securityInformation.countryCode = cursor.getString(
                    cursor.getColumnIndex(
                        "countryCode"
                    )
                )
        }
        if (hasColumn(cursor, "multitypeprice")) {
            securityInformation.multiTypePrice = cursor.getString(
                    cursor.getColumnIndex(
                        "multitypeprice"
                    )
                )
        }
        if (hasColumn(cursor, "idsnapshottype")) {
            securityInformation.idSnapshotType = cursor.getInt(
                    cursor.getColumnIndex(
                        "idsnapshottype"
                    )
                )
        }

        // The object is returned even when no column matched, so this method never returns null.
        return securityInformation
    }

    /**
     * Only the first row is mapped even if the cursor holds more; a null cursor or one with no
     * rows gives null, and the cursor is not closed here.
     */
    override fun transform(cursor: Cursor?): SecurityInformation? {
        var securityInformation: SecurityInformation? = null
        cursor?.let {
            if (cursor.moveToFirst()) {
                securityInformation = getSecurityInformation(it)
            }
        }
        return securityInformation
    }
}
