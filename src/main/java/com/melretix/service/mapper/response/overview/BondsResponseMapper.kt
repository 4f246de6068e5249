/*
 * Turns every row of a bond cursor into a BondsBM and returns them in cursor order. transform
 * steps through the rows, and getBond reads the current row, setting a field only when hasColumn
 * passes for its column, so a column that fails keeps the BondsBM default. A null or empty cursor
 * gives an empty list, and the cursor is moved but not closed here.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.BondsBM
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal
import java.util.Date

class BondsResponseMapper : Transform<Cursor?, List<BondsBM>> {

    @Throws(Exception::class)
    override fun transform(cursor: Cursor?): List<BondsBM> {

        val bondsList = mutableListOf<BondsBM>()

        // moveToFirst returns false on an empty cursor, so the do/while body runs only when a
        // first row exists, and then once for each further row.
        if (cursor != null && cursor.moveToFirst()) {

            do {
                val bond = getBond(cursor)
                bondsList.add(bond)
            } while (cursor.moveToNext())
        }

        return bondsList
    }

    private fun getBond(cursor: Cursor): BondsBM {

        val bond = BondsBM()

        if (cursor.hasColumn("shortname")) {
            bond.shortName = cursor.getString(cursor.getColumnIndex("shortname"))
        }

        if (cursor.hasColumn("maturitydate")) {
            bond.maturityDate = cursor.getLong(cursor.getColumnIndex("maturitydate"))
        }

        if (cursor.hasColumn("isin")) {
            bond.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("currentprice")) {
            val currentPrice = cursor.getDouble(cursor.getColumnIndex("currentprice"))
            // BigDecimal(Double) keeps the exact binary value of the double, so 0.1 becomes
            // 0.1000000000000000055511151231257827021181583404541015625.
            bond.currentPrice = BigDecimal(currentPrice)
        }

        if (cursor.hasColumn("volume")) {
            val volume = cursor.getDouble(cursor.getColumnIndex("volume"))
            bond.volume = BigDecimal(volume)
        }

        if (cursor.hasColumn("perfvalue")) {
            val perfValue = cursor.getDouble(cursor.getColumnIndex("perfvalue"))
            bond.perfValue = BigDecimal(perfValue)
        }

        if (cursor.hasColumn("perfdate")) {
            val perfDate = cursor.getLong(cursor.getColumnIndex("perfdate"))
            // perfdate is treated as seconds and scaled to the milliseconds Date expects, so 1500
            // becomes 1500000; the product is computed as a Long.
            bond.perfDate = Date(perfDate * 1000)
        }

        if (cursor.hasColumn("idnotation")) {
            bond.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("codequality")) {
            bond.codeQuality = cursor.getString(cursor.getColumnIndex("codequality"))
        }

        if (cursor.hasColumn("totalnoofrows")) {
            bond.totalNoOfRows = cursor.getInt(cursor.getColumnIndex("totalnoofrows"))
        }

        return bond
    }

}
