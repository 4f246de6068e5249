/*
 * Turns the price series in a RealTimeGraphDataResponse into screen positions, paths and paints
 * for drawing a graph. The central method is graphValueAtIndex. It fills the caller-owned
 * graphValueList cache on demand, using the scales already stored in GraphVolumeDetails. getPath,
 * getLastPosition and getFillPath all read points through it, so graphValueList must have at least
 * numberOfValues slots, and the scales must be set before the first call, because a cached entry
 * is never recomputed. The remaining methods position labels, pick a time-axis step and configure
 * Paint objects.
 */
package com.melretix.cbmd.widget.graph.utils

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.Typeface

import com.melretix.cbmd.widget.graph.GraphView.GraphTrend
import com.melretix.cbmd.widget.graph.GraphView.GraphValue
import com.melretix.cbmd.widget.graph.GraphView.SecurityGraphValue
import com.melretix.service.model.business.response.RealTimeGraphDataResponse

object GraphUtils {
    @JvmStatic
    fun getFillPath(x1: Float,
                    y1: Float,
                    x2: Float,
                    y2: Float,
                    graphDataResponse: RealTimeGraphDataResponse,
                    graphVolumeDetails: GraphVolumeDetails,
                    graphValueList: Array<GraphValue?>,
                    securityGraphValueList: Array<out SecurityGraphValue?>,
                    timeLine: GraphType): Path {

        // These are copied into vars so that the x origin can be replaced below when the caller
        // passes 0.
        var fxOrigin = x1
        var fxOut = x2
        var fyOrigin = y1
        var fyOut = y2

        val path = getPath(graphVolumeDetails, graphDataResponse,
                graphValueList, securityGraphValueList, timeLine)

        // A zero x1 means the closing edge starts at the x of the last plotted point rather than
        // at the left edge.
        if (fxOrigin == 0f) {
            fxOrigin = getLastPosition(graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList, timeLine)
        }
        // The copied line outline gets two extra segments, to (fxOrigin, fyOrigin) and then (x2,
        // y2), and close() joins back to the first point, giving a closed area that can be filled.
        val fillPath = Path(path)
        fillPath.lineTo(fxOrigin, fyOrigin)
        fillPath.lineTo(fxOut, fyOut)
        fillPath.close()

        return fillPath
    }

    @JvmStatic
    fun getLastPosition(graphVolumeDetails: GraphVolumeDetails?,
                        graphDataResponse: RealTimeGraphDataResponse?,
                        graphValueList: Array<GraphValue?>?,
                        securityGraphValueList: Array<out SecurityGraphValue?>?,
                        timeLine: GraphType?): Float {
        // The loop overwrites xPosition on each pass, so the result is the x of the last value,
        // offset by graphX. As a side effect it fills the cache for every index. The result is 0
        // when any argument is null or when numberOfValues is 0.
        var xPosition = 0f
        if (graphDataResponse != null
                && graphVolumeDetails != null
                && graphValueList != null
                && timeLine != null
                && securityGraphValueList != null) {
            val numberOfValues = graphDataResponse.numberOfValues
            var i = 0
            while (i < numberOfValues) {
                val graphValue = graphValueAtIndex(i, graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList, timeLine)
                // The !! holds because graphValueAtIndex returns non-null whenever all of its
                // arguments are non-null, which the guard above ensures.
                xPosition = graphVolumeDetails.graphX + graphValue!!.x
                i++
            }
        }
        return xPosition
    }

    /**
     * Mutates and returns the same Paint. A null style, a color of 0 or a stroke width of 0 leaves
     * that property unchanged, while anti-alias and dither are always set.
     */
    @JvmStatic
    fun getPaint(paint: Paint, style: Paint.Style?, color: Int, strokeWidth: Float, antiAliasState: Boolean, ditherState: Boolean): Paint {
        if (style != null) {
            paint.style = style
        }
        if (color != 0) {
            paint.color = color
        }
        if (strokeWidth != 0f) {
            paint.strokeWidth = strokeWidth
        }
        paint.isAntiAlias = antiAliasState
        paint.isDither = ditherState
        return paint
    }

    @JvmStatic
    fun getPaintWithShader(x0: Float, y0: Float, x1: Float, y1: Float, color0: Int, color1: Int, tile: Shader.TileMode): Paint {
        val paint = Paint()
        paint.isDither = true
        paint.shader = LinearGradient(x0, y0, x1, y1, color0, color1, tile)
        return paint
    }

    @JvmStatic
    fun getPath(graphVolumeDetails: GraphVolumeDetails,
                graphDataResponse: RealTimeGraphDataResponse,
                graphValueList: Array<GraphValue?>,
                securityGraphValueList: Array<out SecurityGraphValue?>,
                timeLine: GraphType): Path {
        // Points are joined in index order. When numberOfValues is 0, an empty Path is returned.
        val numberOfValues = graphDataResponse.numberOfValues
        val path = Path()
        var isFirst = true
        var i = 0
        while (i < numberOfValues) {
            val graphValue = graphValueAtIndex(i, graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList, timeLine)
            val xPosition = graphVolumeDetails.graphX + graphValue!!.x
            // yFirst is measured upward from the bottom of the graph area, while screen y grows
            // downward. For example, graphY 18, graphHeight 200 and yFirst 50 give y = 168.
            val yPosition = graphVolumeDetails.graphY + graphVolumeDetails.graphHeight - graphValue.yFirst
            if (isFirst) {
                path.moveTo(xPosition, yPosition)
                isFirst = false
            } else {
                path.lineTo(xPosition, yPosition)
            }
            i++
        }
        return path
    }

    @JvmStatic
    fun getTimeLabelTextPaint(textLabelFontSize: Float, timeAxisTextSize: Float, timeAxisTextFontFace: Typeface?, timeAxisTextColor: Int): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        // A time-axis size of 0 means unset, so the general label font size is used instead.
        if (timeAxisTextSize != 0f) {
            paint.textSize = timeAxisTextSize
        } else {
            paint.textSize = textLabelFontSize
        }
        if (timeAxisTextFontFace != null) {
            paint.typeface = timeAxisTextFontFace
        } else {
            paint.typeface = Typeface.SANS_SERIF
        }
        paint.color = timeAxisTextColor
        return paint
    }

    @JvmStatic
    fun graphLastTrend(previousPrice: Float,
                       lastPrice: Float,
                       graphDataResponse: RealTimeGraphDataResponse?,
                       performanceDate: Double,
                       graphVolumeDetails: GraphVolumeDetails?): GraphTrend? {
        // Stays null when either the response or the layout details are missing.
        var trend: GraphTrend? = null

        if (graphDataResponse != null && graphVolumeDetails != null) {
            trend = GraphTrend()
            trend.x = (graphVolumeDetails.scaleX * (performanceDate - graphDataResponse.openDate)).toFloat()
            // 0 marks a fall; 1 marks a rise or an unchanged price.
            trend.graphTrend = if (lastPrice < previousPrice) 0 else 1
            var price = lastPrice
            val lowest = graphDataResponse.lowest
            // The price is clamped into [lowest, highest] so the point stays inside the graph. For
            // example, lowest 10, highest 20 and lastPrice 25 give price 20, and with priceScaleY
            // 10 that gives y = 100, measured up from the bottom like yFirst.
            if (price < lowest) {
                price = lowest
            }
            val highest = graphDataResponse.highest
            if (price > highest) {
                price = highest
            }
            trend.y = ((price - lowest) * graphVolumeDetails.priceScaleY).toFloat()
        }
        return trend
    }

    @JvmStatic
    fun graphValueAtIndex(index: Int, graphVolumeDetails: GraphVolumeDetails?, graphDataResponse: RealTimeGraphDataResponse?,
                          graphValueList: Array<GraphValue?>?, securityGraphValueList: Array<out SecurityGraphValue?>?, timeLine: GraphType?): GraphValue? {
        if (graphVolumeDetails != null && graphDataResponse != null && graphValueList != null && timeLine != null && securityGraphValueList != null) {
            // An out-of-range index gets a fresh default GraphValue, which is not stored in the
            // cache.
            if (index >= graphDataResponse.numberOfValues) return GraphValue()
            if (graphValueList[index] != null) {
                return graphValueList[index]
            }
            // The entry is stored before it is filled. An early return at the openDate check
            // therefore leaves a cached entry with default coordinates and valid never set to
            // true.
            val securityGraphValue = GraphValue()
            graphValueList[index] = securityGraphValue

            // The !! below assumes the source list has a non-null element at this index.
            val graphTimeValue = valueAtIndex(index, graphDataResponse, securityGraphValueList)
            val scaleX = graphVolumeDetails.scaleX
            // Intraday x is proportional to the seconds since open; otherwise points are evenly
            // spaced by index. For example, 1800 s after open with scaleX 0.1 gives x = 180, and
            // index 3 with scaleX 25 gives x = 75.
            if (isIntraday(timeLine)) {
                val openDate = graphDataResponse.openDate
                if (graphTimeValue!!.firstDate < openDate) {
                    return securityGraphValue
                }
                securityGraphValue.x = ((graphTimeValue.firstDate - openDate).toDouble() * scaleX).toFloat()
            } else {
                securityGraphValue.x = (index.toDouble() * scaleX).toFloat()
            }
            val priceScaleY = graphVolumeDetails.priceScaleY
            // priceScaleY is 0 when highest equals lowest, so a flat series is drawn along the
            // vertical middle.
            if (priceScaleY > 0) {
                val lowest = graphDataResponse.lowest

                securityGraphValue.yFirst = ((graphTimeValue!!.first - lowest) * priceScaleY).toFloat()
                securityGraphValue.yLast = ((graphTimeValue.last - lowest) * priceScaleY).toFloat()
                securityGraphValue.yLow = ((graphTimeValue.low - lowest) * priceScaleY).toFloat()
                securityGraphValue.yHigh = ((graphTimeValue.high - lowest) * priceScaleY).toFloat()
            } else {
                val height = graphVolumeDetails.graphHeight
                securityGraphValue.yFirst = height / 2
                securityGraphValue.yLast = height / 2
                securityGraphValue.yLow = height / 2
                securityGraphValue.yHigh = height / 2
            }
            // Volume is taken relative to volumeMin before scaling, so the smallest volume maps to
            // 0.
            securityGraphValue.volume = ((graphTimeValue!!.volume - graphVolumeDetails.volumeMin) * graphVolumeDetails.volumeScaleY).toLong()
            securityGraphValue.date = graphTimeValue.firstDate.toFloat()
            securityGraphValue.valid = true
            return securityGraphValue
        }
        return null
    }

    @JvmStatic
    fun isIntraday(timeLine: GraphType): Boolean {
        return timeLine === GraphType.INTRADAY
    }

    @JvmStatic
    fun moveInfoLabelTo(x: Float, infoTextW: Float, graphVolumeDetails: GraphVolumeDetails?): Float {
        // Shifts a label centred on x so that its full width infoTextW stays inside [graphX,
        // graphX + graphWidth]. For example, graphX 40, graphWidth 300, infoTextW 60 and x 330
        // give max 340; since 360 > 340, x becomes 310. The left check runs last, so a label wider
        // than the graph is pinned to the left edge.
        var x = x
        if (graphVolumeDetails != null) {
            val graphX = graphVolumeDetails.graphX
            val graphWidth = graphVolumeDetails.graphWidth
            val mid = infoTextW / 2f
            val max = graphX + graphWidth
            if (x + mid > max) {
                x = max - mid
            }
            if (x - mid < graphX) {
                x = graphX + mid
            }
        }
        return x
    }

    @JvmStatic
    fun referenceLine(graphVolumeDetails: GraphVolumeDetails, graphDataResponse: RealTimeGraphDataResponse): Float {
        // Returns the height of the previous-price line, measured up from the bottom of the graph
        // area, or half the height for a flat series.
        var yPosition = 0f
        yPosition = if (graphVolumeDetails.priceScaleY > 0) {
            var openPrice = 0f
            try {
                // A missing previousPrice throws here, the exception is swallowed, and openPrice
                // stays 0, so the line is placed at (0 - lowest) * priceScaleY.
                openPrice = graphDataResponse.previousPrice!!.toFloat()
            } catch (e: Exception) {
            }
            ((openPrice - graphDataResponse.lowest) * graphVolumeDetails.priceScaleY).toFloat()
        } else {
            graphVolumeDetails.graphHeight / 2f
        }
        return yPosition
    }

    @JvmStatic
    fun timeBreakAtIndex(index: Int, graphTimeBreak: GraphTimeBreak?): Int {
        var timeBreak = 0
        // Indices 16 and above, or a null holder, yield 0.
        if (graphTimeBreak != null && index < 16) {
            timeBreak = graphTimeBreak.timeBreaks!![index]
        }
        return timeBreak
    }

    @JvmStatic
    fun timeStepForGraph(highDate: Long, graphDataResponse: RealTimeGraphDataResponse?): Int {
        // Hour step possibilities
        val timeSteps = intArrayOf(1, 2, 3, 4, 6, 8, 12)
        val NUM_STEPS = timeSteps.size

        // Initial value : the smallest hour step
        var timeStep = timeSteps[0]
        var hourStep = 0

        if (graphDataResponse != null) {
            // A highDate of 0 or less falls back to the session close. Dates are treated as
            // seconds, given the 3600 factor.
            val maxDate = if (highDate > 0) highDate else graphDataResponse.closedDate
            val minDate = graphDataResponse.openDate
            val interval = maxDate - minDate

            // Use the smallest hour step in order to have 12 labels maximum evenly spaced
            var numberOfLabels = (interval / (timeStep * 3600)).toInt()
            var i = 1
            // Picks the smallest hour step giving at most 12 labels, ending at 12 hours if none
            // does. For example, a 30 h span gives 30, 15 and then 10 labels, so the step is 3 h,
            // returned as 10800 s. A null response returns 0.
            while (numberOfLabels > 12 && i < NUM_STEPS) {
                // still too many labels, iterate over the possible hour steps
                timeStep = timeSteps[i]
                numberOfLabels = (interval / (timeStep * 3600)).toInt()
                i++
            }
            hourStep = timeStep
        }
        return hourStep * 3600
    }

    @JvmStatic
    fun valueAtIndex(index: Int, graphDataResponse: RealTimeGraphDataResponse?, securityGraphValueList: Array<out SecurityGraphValue?>?): SecurityGraphValue? {
        val securityGraphValue: SecurityGraphValue? = SecurityGraphValue()
        // With a response present, a null list or an out-of-range index yields a new default
        // value. Otherwise the list element itself is returned, which may be null, and the index
        // is not checked when the response is null.
        if (graphDataResponse != null && (securityGraphValueList == null || index >= graphDataResponse.numberOfValues)) {
            return securityGraphValue
        }
        return securityGraphValueList?.get(index)
    }
}
