/*
 * Builds the y-axis price labels. createPriceLabels walks prices from the graduation's first step
 * up to the series high. Each price becomes a label placed left of the plot area, at the height
 * that pricePosition gives and with a decimal count chosen from the step size. Null inputs yield
 * null.
 */
package com.melretix.cbmd.widget.graph.utils

import com.melretix.cbmd.widget.graph.GraphView
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.service.model.business.response.RealTimeGraphDataResponse

import java.util.ArrayList

import kotlin.math.floor

object GraphTimeLineYAxisHelper {

    @JvmStatic
    fun createPriceLabels(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse?,
            graphPriceGraduation: GraphPriceGraduation?,
            graphVolumeDetails: GraphVolumeDetails?,
            securityType: Int?
    ): ArrayList<GraphView.PriceLabel>? {

        if (realTimeGraphDataResponseBM == null ||
                graphPriceGraduation == null ||
                graphVolumeDetails == null) {
            return null
        }
        val result = ArrayList<GraphView.PriceLabel>(50)
        val highest = realTimeGraphDataResponseBM.highest
        var price = graphPriceGraduation.priceFirstStep.toDouble()
        // Labels run up to highest inclusive. A non-positive priceStep stops the loop after the
        // first label, so the loop always ends.
        while (price <= highest) {
            result.add(addPriceLabelWithPrice(realTimeGraphDataResponseBM, graphVolumeDetails, graphPriceGraduation, price.toFloat(), securityType))
            price += graphPriceGraduation.priceStep.toDouble()
            if (graphPriceGraduation.priceStep <= 0) {
                break
            }
        }
        return result
    }


    private fun addPriceLabelWithPrice(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            graphVolumeDetails: GraphVolumeDetails,
            graphPriceGraduation: GraphPriceGraduation,
            price: Float,
            securityType: Int?
    ): GraphView.PriceLabel {
        val pricePosition = pricePosition(realTimeGraphDataResponseBM, graphVolumeDetails, price)

        // The view's y grows downward, so the price offset is subtracted from the plot's bottom
        // edge, then shifted by 6 dip and floored to a whole pixel.
        val y = floor(
                graphVolumeDetails.graphY + graphVolumeDetails.graphHeight - pricePosition + GraphView.toDip(6.0f).toDouble()
        ).toFloat()

        // Rate securities priced under 1 always get four decimals. Otherwise steps above 1 print
        // no decimals, steps from 0.01 to 1 print two, smaller positive steps print four, and
        // non-positive steps print two. For example, step 0.5 and price 12.5 print "12.50", which
        // becomes "12,50".
        val formatter =
                if (securityType != null && securityType == CCSecTypeEnum.SECURITY_TYPE_RATE.index && price < 1)
                    "%.4f"
                else if (graphPriceGraduation.priceStep <= 0)
                    "%.2f"
                else if (graphPriceGraduation.priceStep > 1)
                    "%.0f"
                else if (graphPriceGraduation.priceStep >= 0.01f)
                    "%.2f"
                else
                    "%.4f"

        val priceText = String.format(formatter, price)

        val x = graphVolumeDetails.graphX - GraphView.toDip(6.0f)
        return GraphView.PriceLabel(priceText.replace(".", ","), x, y)
    }

    /**
     * Height of the price above the bottom of the plot, computed as (price − lowest) ×
     * priceScaleY; for example, lowest 10, price 12 and scale 20 give 40. A zero scale puts every
     * price at mid-height.
     */
    private fun pricePosition(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            graphVolumeDetails: GraphVolumeDetails,
            price: Float
    ): Double {
        val lowest = realTimeGraphDataResponseBM.lowest
        val position: Double
        position = if (graphVolumeDetails.priceScaleY != 0.0) {
            (price - lowest) * graphVolumeDetails.priceScaleY
        } else {
            graphVolumeDetails.graphHeight / 2.0
        }
        return position
    }

}
