/*
 * Computes the layout and scales that GraphUtils later reads, all gathered into one
 * GraphVolumeDetails. computeVolumeGraduation scans the volumes for their range and step, then
 * calls setDimensions, which sizes the plot area and derives the time and price scales from the
 * response. computePriceGraduation chooses price gridline spacing, and getPriceStepFormat turns a
 * step into a format string. That string must exist before computeVolumeGraduation runs, because
 * setDimensions measures the left margin with it through calculateGraphX.
 */
package com.melretix.cbmd.widget.graph.utils

import android.graphics.Paint
import android.graphics.Typeface

import com.melretix.cbmd.widget.graph.GraphView.Companion.toDip
import com.melretix.cbmd.widget.graph.GraphView.SecurityGraphValue
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.service.model.business.response.RealTimeGraphDataResponse

import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

object GraphViewHelper {
    @JvmStatic
    fun calculateGraphX(realTimeGraphDataResponseBM: RealTimeGraphDataResponse?, paint: Paint?, format: String?): Float {
        // The left margin is the width of the highest price in the given format plus 10 dip, or 0
        // when any input is null.
        var result = 0f
        if (realTimeGraphDataResponseBM != null && paint != null && format != null) {
            val priceString = String.format(format, realTimeGraphDataResponseBM.highest)
            result = paint.measureText(priceString) + toDip(10f)
        }
        return result
    }

    @JvmStatic
    fun computePriceGraduation(realTimeGraphDataResponseBM: RealTimeGraphDataResponse?): GraphPriceGraduation? {
        if (realTimeGraphDataResponseBM != null) {
            val priceStep: Float
            var priceFirstStep = realTimeGraphDataResponseBM.lowest
            val priceScale = realTimeGraphDataResponseBM.highest - priceFirstStep
            if (priceScale > 0) {
                // based on the interval size, compute 10^n to obtain a value between 0.1 and 1
                val powerOfTen = 1 / 10.0.pow(floor(-log10(priceScale.toDouble())))
                val normalizedValue = priceScale / powerOfTen

                // use 2, 5 or 10 hundredths of the power of ten
                val step = (if (normalizedValue < 0.2) 0.02 else if (normalizedValue < 0.5) 0.05 else 0.1) * powerOfTen
                priceStep = step.toFloat()
                // The first gridline is always strictly above lowest. For example, lowest 101.2
                // gives floor(202.4 + 1) * 0.5 = 101.5, and an exact 101.0 also gives 101.5.
                priceFirstStep = (floor(priceFirstStep / step + 1) * step).toFloat()
            } else {
                // With a zero range the step is 0, and the first step stays at lowest.
                priceStep = 0f
            }

            return GraphPriceGraduation().apply {
                this.priceFirstStep = priceFirstStep
                this.priceStep = priceStep
            }
        }
        return null
    }

    @JvmStatic
    fun computeVolumeGraduation(realTimeGraphDataResponseBM: RealTimeGraphDataResponse?,
                                securityGraphValue: Array<SecurityGraphValue>?, width: Int, height: Int, isIntraday: Boolean, isFullScreen: Boolean,
                                paint: Paint?, priceStepFormat: String?, isTablet: Boolean, axisVisibility: Boolean, markerHeight: Int)
            : GraphVolumeDetails? {
        if (realTimeGraphDataResponseBM != null) {
            if (paint == null) return null
            if (securityGraphValue == null) return null
            if (priceStepFormat == null) return null


            val graphVolumeDetails = GraphVolumeDetails()
            val numberOfValues = realTimeGraphDataResponseBM.numberOfValues
            var volumeMax = 0f
            // Starting at the largest Float makes the first volume seen become the minimum.
            var volumeMin = Float.MAX_VALUE
            for (i in 0 until numberOfValues) {
                val securityGraphValue1 = valueAtIndex(i, securityGraphValue, realTimeGraphDataResponseBM)
                if (securityGraphValue1.volume < volumeMin) {
                    volumeMin = securityGraphValue1.volume.toFloat()
                }
                if (securityGraphValue1.volume > volumeMax) {
                    volumeMax = securityGraphValue1.volume.toFloat()
                }
            }
            graphVolumeDetails.volumeMax = volumeMax
            graphVolumeDetails.volumeMin = volumeMin
            // When all volumes are zero, a unit step and a zero scale give every volume bar zero
            // height.
            if (volumeMin == 0f && volumeMax == 0f) {
                graphVolumeDetails.volumeStep = 1f
                graphVolumeDetails.volumeFirstStep = 0f
                graphVolumeDetails.volumeScaleY = 0f
            } else {
                // This uses the same normalization as the price graduation, but with steps of
                // 0.05, 0.1 or 0.2. For example, volumeMax 45000 gives powerOfTen 100000 and
                // normalizedValue 0.45, so the step is 10000.
                val powerOfTen = 1 / 10.0.pow(floor(-log10(volumeMax.toDouble())))
                val normalizedValue = volumeMax / powerOfTen
                val volumeStep = ((if (normalizedValue < 0.2) 0.05 else if (normalizedValue < 0.5) 0.1 else 0.2) * powerOfTen).toFloat()
                graphVolumeDetails.volumeStep = volumeStep
                graphVolumeDetails.volumeFirstStep = volumeStep
                // The scale divides 40 dip, the volume area height set in setDimensions, by
                // volumeMax rather than by the max-minus-min range.
                graphVolumeDetails.volumeScaleY = toDip(40f) / volumeMax
            }

            setDimensions(graphVolumeDetails, realTimeGraphDataResponseBM,
                    width, height, isIntraday, isFullScreen,
                    securityGraphValue, paint, priceStepFormat,
                    isTablet, axisVisibility, markerHeight)

            return graphVolumeDetails
        }
        return null
    }

    @JvmStatic
    fun getPaint(paint: Paint, priceAxisFace: Typeface?, priceAxisTextColor: Int, priceAxisTextSize: Float, textLabelFontSize: Float): Paint {
        if (priceAxisFace != null) {
            paint.typeface = priceAxisFace
        } else {
            paint.typeface = Typeface.SANS_SERIF
        }
        paint.color = priceAxisTextColor
        paint.isAntiAlias = true
        if (priceAxisTextSize != 0f) {
            paint.textSize = priceAxisTextSize
        } else {
            paint.textSize = textLabelFontSize
        }
        // Right alignment makes each price label end at its x, inside the left margin measured by
        // calculateGraphX.
        paint.textAlign = Paint.Align.RIGHT
        return paint
    }

    @JvmStatic
    fun getPriceStepFormat(priceStep: Float, securityType: Int?): String {
        // For example, a step of 5 gives "%.0f", 0.005 gives "%.4f" and 0.5 gives "%.2f". Rate
        // securities get four decimals for any step of at most 1.
        if (priceStep <= 0) {
            return "%.2f"
        }
        if (priceStep > 1) {
            return "%.0f"
        } else if (priceStep < 0.01f || securityType != null && securityType == CCSecTypeEnum.SECURITY_TYPE_RATE.index) {
            return "%.4f"
        }

        return "%.2f"
    }

    private fun getTradingHourLimit(response: RealTimeGraphDataResponse, isFullscreen: Boolean, secValues: Array<SecurityGraphValue>): Long {
        val openDate = response.openDate
        // The hours are computed with Long division before the comparison, so only three full
        // hours past open count as more than 2. Below that, and when not in fullscreen, the time
        // axis spans only three hours after open. secValues must not be empty.
        return if (((secValues[secValues.size - 1].highDate - openDate) / 3600).toFloat() > 2 || isFullscreen) {
            response.closedDate
        } else {
            openDate + 3 * 60 * 60
        }
    }

    private fun setDimensions(graphVolumeDetails: GraphVolumeDetails, response: RealTimeGraphDataResponse,
                              width: Int, height: Int, isIntraday: Boolean, isFullscreen: Boolean,
                              securityGraphValue: Array<SecurityGraphValue>, paint: Paint,
                              priceStepFormat: String, isTablet: Boolean, priceStepVisible: Boolean, graphMargin: Int) {

        /* off-border margin above the graph */
        val graphY = if (priceStepVisible) if (isTablet) toDip(28f) else toDip(18f) else graphMargin.toFloat()
        val volumeGraphHeight = toDip(40f)
        var graphWidth = width.toFloat()
        var graphHeight = height.toFloat()
        val graphX = if (priceStepVisible) calculateGraphX(response, paint, priceStepFormat) else 0f
        // With labels, the width loses the price-label margin plus 20 dip, and the height loses
        // the top margin plus 34 dip for the time labels. Without labels, the top margin is also
        // kept at the bottom.
        if (priceStepVisible) {
            /* space for the price labels */
            graphWidth -= toDip(20f) + graphX
            /* space for the time labels */
            graphHeight -= graphY + toDip(12f) + toDip(22f)
        } else {
            graphHeight -= 2 * graphY
        }

        var scaleX = 0.0
        // The intraday scaleX is pixels per second of the trading window. Otherwise it is pixels
        // per gap between consecutive indices.
        if (isIntraday) {
            val traddingHourLimit = getTradingHourLimit(response, isFullscreen, securityGraphValue)
            scaleX = graphWidth / (traddingHourLimit - response.openDate).toDouble()
        } else {
            scaleX = graphWidth / (response.numberOfValues - 1).toDouble()
        }
        var low = response.lowest
        var high = response.highest
        // A flat series gets a scale of 0, which GraphUtils checks to centre lines vertically.
        var scaleY = if (high != low) (graphHeight / (high - low)).toDouble() else 0.0

        graphVolumeDetails.graphX = graphX

        graphVolumeDetails.scaleX = scaleX
        graphVolumeDetails.priceScaleY = scaleY

        graphVolumeDetails.graphY = graphY
        graphVolumeDetails.graphWidth = graphWidth
        graphVolumeDetails.graphHeight = graphHeight

        graphVolumeDetails.volumeGraphY = 0f
        graphVolumeDetails.volumeGraphHeight = volumeGraphHeight
    }

    private fun valueAtIndex(index: Int, securityGraphValue: Array<SecurityGraphValue>?, response: RealTimeGraphDataResponse): SecurityGraphValue {
        val valueBM = SecurityGraphValue()
        return if (securityGraphValue != null && index < response.numberOfValues) securityGraphValue[index] else valueBM
    }
}
