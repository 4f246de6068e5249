/*
 * Builds the security-details grid from a QuoteHistoryInfoBm as two rows of label and value pairs.
 * The first row holds open, high and volume; the second holds last close, low and quantity. Labels
 * come from string resources through the context held by ApplicationContextHolder. A row is added
 * only when its last field, total volume or total quantity, is present, so the result has zero,
 * one or two rows. A null input gives null.
 */
package com.melretix.cbmd.snapshot.mapper

import android.content.Context

import com.melretix.cbmd.snapshot.viewmodel.KeyValue
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.formatter.DecimalFormatter
import com.melretix.formatter.ObrMax2DecimalsFormatter
import com.melretix.formatter.PriceValueFormatter
import com.melretix.formatter.QuantityValueFormatter
import com.melretix.md.R
import com.melretix.service.model.business.request.QuoteHistoryInfoBm
import com.melretix.service.utils.Utils

import java.math.BigDecimal

internal object SecurityDetailsVMMapper :
    Transform<QuoteHistoryInfoBm?, List<List<KeyValue>>?> {

    /**
     * The helpers split formatted numbers on these separators: a comma before the decimals and a
     * dot between thousands groups.
     */
    private const val DECIMAL_SEPARATOR = ","
    private const val THOUSAND_SEPARATOR = "."
    private const val SPACE = " "

    /**
     * Only the label changes here. For example, "1.234.567,00" splits into three parts and gets
     * the indicator, while "12.345,00" splits into two and keeps the plain label.
     */
    private fun getFormattedVolume(value: String): String {
        val applicationContext: Context = ApplicationContextHolder.getInstance().applicationContext
        var volume = applicationContext.getString(R.string.obr_snapshot_security_details_volume)
        // More than two thousand-separated groups: the label gets the million indicator
        if (Utils.isValidValue(value) && value.split(THOUSAND_SEPARATOR).size > 2) {
            volume = volume + SPACE +
                applicationContext.getString(R.string.obr_snapshot_details_title_mio_indicator)
        }
        return volume
    }

    /**
     * Keeps the text before the first comma, so "1.234,50" becomes "1.234". Values that
     * Utils.isValidValue rejects are returned untouched.
     */
    private fun removeDecimals(value: String): String {
        return if (Utils.isValidValue(value)) value.split(DECIMAL_SEPARATOR)[0]
        else value
    }


    private fun updateSecurityDetailsList(
        quoteHistoryInfoBm: QuoteHistoryInfoBm?
    ): ArrayList<List<KeyValue>>? {
        if (quoteHistoryInfoBm == null) return null
        val fullQuoteItems = ArrayList<List<KeyValue>>()
        val quoteHistoryItems = ArrayList<KeyValue>()
        val applicationContext: Context = ApplicationContextHolder.getInstance().applicationContext
        quoteHistoryItems.add(KeyValue().apply {
            key = applicationContext.getString(R.string.obr_snapshot_security_details_open)
            value = PriceValueFormatter.format(quoteHistoryInfoBm.openprice.toString())
        })
        quoteHistoryItems.add(KeyValue().apply {
            key = applicationContext.getString(R.string.obr_snapshot_security_details_high)
            value = PriceValueFormatter.format(quoteHistoryInfoBm.highprice.toString())
        })
        // The volume is formatted twice. The DecimalFormatter text only decides the label, and the
        // value shown comes from QuantityValueFormatter applied to a BigDecimal built from the
        // double's string.
        quoteHistoryInfoBm.totalvolume?.let {
            val totalVolume = it.toDouble()
            val totalVolumeFormat = DecimalFormatter.format(totalVolume.toFloat())
            val totalVolumeFormatWithoutZero =
                QuantityValueFormatter.format((BigDecimal(totalVolume.toString())))
            quoteHistoryItems.add(KeyValue().apply {
                key = getFormattedVolume(totalVolumeFormat)
                value = totalVolumeFormatWithoutZero
            })
            // The first row is added only inside this block, so without a total volume the open
            // and high prices are not shown either.
            fullQuoteItems.add(quoteHistoryItems)
        }

        val secondQuoteLabelFieldsList = ArrayList<KeyValue>()

        secondQuoteLabelFieldsList.add(KeyValue().apply {
            key = applicationContext.getString(R.string.obr_snapshot_security_details_last_close)
            value = PriceValueFormatter.format(quoteHistoryInfoBm.previousprice.toString())
        })
        secondQuoteLabelFieldsList.add(KeyValue().apply {
            key = applicationContext.getString(R.string.obr_snapshot_security_details_low)
            value = PriceValueFormatter.format(quoteHistoryInfoBm.lowprice.toString())
        })
        quoteHistoryInfoBm.totalquantity?.let {
            val totalQty = it.toDouble()
            val totalQtyWithoutZero: String = ObrMax2DecimalsFormatter.format(totalQty)
            secondQuoteLabelFieldsList.add(KeyValue().apply {
                key = applicationContext.getString(R.string.obr_snapshot_security_details_qty_vol)
                // The quantity is formatted to at most two decimals and then cut at the comma, so
                // only the whole part is shown.
                value = removeDecimals(totalQtyWithoutZero)
            })
            // The same applies here: last close and low appear only when total quantity is
            // present.
            fullQuoteItems.add(secondQuoteLabelFieldsList)
        }
        return fullQuoteItems
    }

    override fun transform(quoteHistoryInfoBm: QuoteHistoryInfoBm?): List<List<KeyValue>>? {
        return updateSecurityDetailsList(quoteHistoryInfoBm)
    }

}
