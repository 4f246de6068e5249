/*
 * Converts market-selection business models into display view models, one per entry. Prices,
 * performance and date are formatted as strings, and the entry whose notation ID matches the one
 * given at construction is flagged.
 */
package com.melretix.cbmd.exchangeselector.mapper

import com.melretix.cbmd.exchangeselector.models.MarketSelectionResponseVm
import com.melretix.cbmd.utils.MarketStatus
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.formatter.PerformanceValueFormatter
import com.melretix.formatter.PriceValueFormatter
import com.melretix.formatter.date.DefaultDateTimeFormatter
import com.melretix.formatter.date.utils.DateFormatterUtil
import com.melretix.service.model.business.response.MarketSelectionResponseBM

import java.util.Date
import java.util.TimeZone

/**
 * Exchange Selector Mapper to VM
 * @param selectedIdNotation selected Notation ID.
 */
class MarketSelectionVmMapper(val selectedIdNotation: String) : Transform<List<MarketSelectionResponseBM>?, List<MarketSelectionResponseVm>?> {

    override fun transform(responseBMs: List<MarketSelectionResponseBM>?): List<MarketSelectionResponseVm>? {
        // A null list yields null, and an empty list yields an empty list.
        return responseBMs?.map {
            getMarketSelectionResponseVm(it)
        }
    }

    private fun getMarketSelectionResponseVm(responseBM: MarketSelectionResponseBM): MarketSelectionResponseVm {
        // A missing bid or ask price becomes the text N.A.
        val bid = responseBM.bid?.let { PriceValueFormatter.format(it) } ?: "N.A."
        val ask = responseBM.ask?.let { PriceValueFormatter.format(it) } ?: "N.A."
        // perfDate is given in seconds
        val date: Date =
            DateFormatterUtil.getDate(
                responseBM.perfDate* 1000
            )
        return MarketSelectionResponseVm(
            responseBM.marketVenueName,
            responseBM.idNotation,
            responseBM.price,
            DefaultDateTimeFormatter.format(
                date, TimeZone.getTimeZone("UTC")
            ),
            getStatus(responseBM.openCloseStatus),
            PerformanceValueFormatter.format(responseBM.perfPercent.toString()),
            bid,
            ask,
            responseBM.currency,
            responseBM.idNotation.equals(selectedIdNotation, false)
        )
    }

    private fun getStatus(openCloseStatus: String?): MarketStatus? {
        // A null status string passes null through, and a non-numeric one makes toInt throw
        // NumberFormatException.
        return MarketStatus.getStatus(openCloseStatus?.toInt())
    }

}
