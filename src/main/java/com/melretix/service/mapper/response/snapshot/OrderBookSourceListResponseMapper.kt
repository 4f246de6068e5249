/*
 * Turns order-book query rows into OrderBook objects and drops rows whose bid/ask volumes fail a
 * check. For each row, getOrderBook first inspects "volumebid" then "volumeask": a value equal to
 * ATP (ignoring case) accepts the row at once. Otherwise both volumes must pass
 * Utils.isValidValue. Accepted rows get all six bid/ask fields copied, and a missing column is
 * logged as an error rather than thrown. transform collects only the accepted rows, so the list
 * can be shorter than the cursor.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.OrderBook
import com.melretix.service.utils.Utils
import com.melretix.service.utils.hasColumn

open class OrderBookSourceListResponseMapper : Transform<Cursor?, List<OrderBook>> {
    /**
     * Log tag for the missing-column errors below. As a JvmField it is exposed to Java as a plain
     * field.
     */
    @JvmField
    val TAG: String = "OrderBookSourceListResponseMapper"
    /**
     * Marker compared case-insensitively with the volume strings; "atp" or "Atp" also match.
     */
    @JvmField
    val ATP: String = "ATP"

    /**
     * Returns null to mean the row is skipped. Kotlin's String?.equals with ignoreCase treats a
     * null value as not matching ATP.
     */
    private fun getOrderBook(cursor: Cursor): OrderBook? {
        var isATPSource = false
        var isANYColumnInvalid = true

        // The order matters: if "volumebid" is ATP the loop breaks before "volumeask" is read. For
        // example, "ATP"/"abc" is kept, and "12"/"atp" is kept once "12" is checked.
        for (column in arrayOf("volumebid", "volumeask")) {
            if (cursor.hasColumn(column)) {
                val value = cursor.getString(cursor.getColumnIndex(column))
                // The break leaves isANYColumnInvalid unassigned, so the ATP flag alone decides
                // acceptance. Otherwise the flag stays true only while every volume read so far
                // passes Utils.isValidValue.
                isANYColumnInvalid = if (value.equals(ATP, true)) {
                    isATPSource = true
                    break
                } else {
                    isANYColumnInvalid && Utils.isValidValue(value)
                }
            } else {
                // A missing volume column rejects the row before any field is mapped.
                return null
            }
        }


        // A row is dropped only when some volume failed the check and neither volume matched ATP.
        if (!isANYColumnInvalid && !isATPSource) return null

        return OrderBook().apply {
            // Each column is optional at this point. An absent one is logged under TAG and leaves
            // that field as OrderBook was constructed.
            if (cursor.hasColumn("bid")) {
                bid = cursor.getString(cursor.getColumnIndex("bid"))
            } else {
                LogProvider.logger.e(TAG, "Column bid not found in the cursor!")
            }
            if (cursor.hasColumn("ask")) {
                ask = cursor.getString(cursor.getColumnIndex("ask"))
            } else {
                LogProvider.logger.e(TAG, "Column ask not found in the cursor!")
            }
            if (cursor.hasColumn("volumebid")) {
                volumeBid =
                    cursor.getString(cursor.getColumnIndex("volumebid"))
            } else {
                LogProvider.logger.e(TAG, "Column volumebid not found in the cursor!")
            }
            if (cursor.hasColumn("volumeask")) {
                volumeAsk =
                    cursor.getString(cursor.getColumnIndex("volumeask"))
            } else {
                LogProvider.logger.e(TAG, "Column volumeask not found in the cursor!")
            }
            if (cursor.hasColumn("numberordersbid")) {
                numberOrdersBid =
                    cursor.getString(cursor.getColumnIndex("numberordersbid"))
            } else {
                LogProvider.logger.e(TAG, "Column numberordersbid not found in the cursor!")
            }
            if (cursor.hasColumn("numberordersask")) {
                numberOrdersAsk =
                    cursor.getString(cursor.getColumnIndex("numberordersask"))
            } else {
                LogProvider.logger.e(TAG, "Column numberordersask not found in the cursor!")
            }
        }
    }

    /**
     * Null results from getOrderBook are skipped, so five rows with two rejected give three
     * entries. A null or empty cursor gives an empty list, and the cursor is not closed here.
     */
    override fun transform(cursor: Cursor?): List<OrderBook> {
        val list = mutableListOf<OrderBook>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                getOrderBook(cursor)?.let { list.add(it) }
            } while (cursor.moveToNext())
        }
        return list
    }
}
