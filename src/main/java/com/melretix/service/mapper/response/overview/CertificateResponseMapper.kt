/*
 * Builds a SecurityInformation for each certificate row in a cursor and returns them in row order.
 * transform iterates from the first row, and getCertificate reads the name, ISIN, price,
 * performance, volume, underlying, notation, quality and performance date from the current row.
 * Each field is set only when hasColumn passes for its column, and a null or empty cursor yields
 * an empty list.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal
import java.util.Date

class CertificateResponseMapper : Transform<Cursor?, List<SecurityInformation>> {

    override fun transform(cursor: Cursor?): List<SecurityInformation> {

        val certificateList = mutableListOf<SecurityInformation>()

        if (cursor != null && cursor.moveToFirst()) {

            do {
                val certificate = getCertificate(cursor)
                certificateList.add(certificate)
            } while (cursor.moveToNext())

        }

        return certificateList
    }

    private fun getCertificate(cursor: Cursor): SecurityInformation {

        val certificate = SecurityInformation()

        if (cursor.hasColumn("shortname")) {
            certificate.shortName = cursor.getString(cursor.getColumnIndex("shortname"))
        }

        if (cursor.hasColumn("isin")) {
            certificate.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("price")) {
            val currentPrice = cursor.getDouble(cursor.getColumnIndex("price"))
            // Going through toString uses the shortest decimal text of the double, so 101.1 stays
            // 101.1 instead of its long binary expansion.
            certificate.currentPrice = BigDecimal(currentPrice.toString())
        }

        if (cursor.hasColumn("perfpercent")) {
            val perfPercent = cursor.getDouble(cursor.getColumnIndex("perfpercent"))
            // The perfpercent column is stored in perfPercentCurYear.
            certificate.perfPercentCurYear = BigDecimal(perfPercent.toString())
        }

        if (cursor.hasColumn("volume")) {
            val volume = cursor.getDouble(cursor.getColumnIndex("volume"))
            // Unlike price, volume is built from the double directly, so it carries the exact
            // binary value; 0.1 turns into a 55-digit fraction.
            certificate.volume = BigDecimal(volume)
        }

        if (cursor.hasColumn("underlying")) {
            certificate.isinUnderLying = cursor.getString(cursor.getColumnIndex("underlying"))
        }

        if (cursor.hasColumn("idnotation")) {
            certificate.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("codequality")) {
            certificate.codeQuality = cursor.getString(cursor.getColumnIndex("codequality"))
        }

        if (cursor.hasColumn("perfdate")) {
            val perfDate = cursor.getLong(cursor.getColumnIndex("perfdate"))
            // perfdate seconds times 1000 give the millisecond value Date takes, so 2 becomes
            // 2000.
            certificate.perfDate = Date(perfDate * 1000)
        }

        return certificate
    }

}
