/*
 * Turns a price series into x-axis tick labels for the graph view. calculateTimeBreaks first scans
 * the series and records the indices where the calendar bucket (day, week, month or year,
 * depending on the time line) changes. createTimeLabels then uses those indices to place date
 * labels under historical graphs. Intraday graphs skip the break step and get labels at whole-hour
 * steps from the open time up to a limit. Label positions come from the GraphValue array, which
 * graphValueAtIndex fills on demand, so that array is shared with the caller.
 */
package com.melretix.cbmd.widget.graph.utils

import android.graphics.Paint

import com.melretix.cbmd.widget.graph.GraphView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.service.model.business.response.RealTimeGraphDataResponse

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.floor

/**
 * Builds x-axis labels and break indices for price graphs; all date formatting and bucketing here
 * runs in GMT.
 */
object GraphTimeLineXAxisHelper {

    /**
     * Log tag for the message written when calculateTimeBreaks gets a time line that it does not
     * bucket.
     */
    @JvmField
    val TAG = GraphTimeLineXAxisHelper::class.java.simpleName

    /**
     * Returns null when any argument is null. Returns null for INTRADAY and for the mini types,
     * which are only logged. Every other time line is mapped onto one of four bucketing modes
     * handled by updateTimeBreaks.
     */
    @JvmStatic
    fun calculateTimeBreaks(
            timeLine: GraphType?,
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse?,
            securityGraphValue: Array<GraphView.SecurityGraphValue>?
    ): GraphTimeBreak? {

        if (timeLine == null || realTimeGraphDataResponseBM == null || securityGraphValue == null) {
            return null
        }
        when (timeLine) {
            // intraday graphs have no time breaks
            GraphType.INTRADAY -> {
            }
            GraphType.FIVE_DAYS -> return updateTimeBreaks(
                    GraphType.FIVE_DAYS,
                    realTimeGraphDataResponseBM,
                    securityGraphValue
            )
            GraphType.ONE_MONTH -> return updateTimeBreaks(
                    GraphType.ONE_MONTH,
                    realTimeGraphDataResponseBM,
                    securityGraphValue
            )
            // Three-month, six-month and one-year graphs are all split by calendar month through
            // the SIX_MONTH mode.
            GraphType.THREE_MONTH,
            GraphType.SIX_MONTH,
            GraphType.ONE_YEAR -> return updateTimeBreaks(
                    GraphType.SIX_MONTH,
                    realTimeGraphDataResponseBM,
                    securityGraphValue
            )
            // Three- and five-year graphs are split by calendar year through the FIVE_YEAR mode.
            GraphType.THREE_YEAR,
            GraphType.FIVE_YEAR -> return updateTimeBreaks(
                    GraphType.FIVE_YEAR,
                    realTimeGraphDataResponseBM,
                    securityGraphValue
            )
            else -> {
                LogProvider.logger.d(TAG, "Undefined timeLine = $timeLine")
            }
        }
        // Reached by INTRADAY and by the logged else case, so neither gets a GraphTimeBreak.
        return null
    }


    /**
     * Labels each recorded break after the first with the date of the value at that index. The
     * first break is always index 0 (the series start), so starting the loop at 1 and requiring
     * index > 0 leaves the left edge unlabeled. Returns null for time lines with no date format,
     * such as the mini types.
     */
    private fun createHistoricalTimeLabels(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            graphVolumeDetails: GraphVolumeDetails,
            textPaint: Paint,
            timeLine: GraphType,
            graphTimeBreak: GraphTimeBreak,
            graphValue: Array<GraphView.GraphValue?>,
            securityGraphValue: Array<GraphView.SecurityGraphValue>
    ): ArrayList<GraphView.TimeLabel>? {
        val result = ArrayList<GraphView.TimeLabel>(50)
        val timeBreakCount = graphTimeBreak.timeBreakCount
        val dateFormat: String
        when (timeLine) {
            // "dd MMM" gives the day and a short English month name; longer graphs use month with
            // a two- or four-digit year.
            GraphType.FIVE_DAYS, GraphType.ONE_MONTH, GraphType.THREE_MONTH, GraphType.SIX_MONTH -> {
                dateFormat = "dd MMM"
            }
            GraphType.ONE_YEAR -> dateFormat = "MM.yy"
            GraphType.THREE_YEAR, GraphType.FIVE_YEAR -> dateFormat = "MM.yyyy"
            else -> return null
        }
        val df = simpleDateFormat(dateFormat)
        // Shared baseline for every label: a fixed 22 dip below the bottom edge of the plot area.
        val y = graphVolumeDetails.graphY + graphVolumeDetails.graphHeight + GraphView.toDip(22.0f)
        for (i in 1 until timeBreakCount) {
            // Breaks past the 16 readable slots come back as 0 and are skipped by the check below.
            val index = timeBreakAtIndex(i, graphTimeBreak)
            if (index > 0) {
                val value = graphValueAtIndex(
                        realTimeGraphDataResponseBM,
                        index,
                        graphVolumeDetails,
                        graphValue,
                        securityGraphValue
                )
                val x = value.x
                // GraphValue.date holds the point's firstDate in seconds (set in
                // graphValueAtIndex), hence the conversion to milliseconds.
                val time = df.format(Date(value.date.toLong() * 1000L))
                result.add(addTimeLabel(graphVolumeDetails, time, x, y, textPaint))
            }
        }
        return result
    }

    /**
     * Places a label every hourStep seconds, starting from the first whole hour at or after the
     * open and stopping before getTradingHourLimit. Each label's x is the seconds since the open
     * times scaleX, floored to a whole pixel.
     */
    private fun createIntraDayTimeLabels(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            graphVolumeDetails: GraphVolumeDetails,
            textPaint: Paint,
            securityGraphValue: Array<GraphView.SecurityGraphValue>,
            isFullScreen: Boolean
    ): ArrayList<GraphView.TimeLabel> {

        val result = ArrayList<GraphView.TimeLabel>(50)
        val hourStep = timeStepForGraph(realTimeGraphDataResponseBM, securityGraphValue)
        var hour = firstHour(realTimeGraphDataResponseBM)

        val y = graphVolumeDetails.graphY + graphVolumeDetails.graphHeight + GraphView.toDip(22.0f)
        // One calendar is reused for every label; each pass overwrites its time before formatting.
        val date = getCalendar()
        val df = simpleDateFormat("HH:mm")

        val tradingHourLimit = getTradingHourLimit(realTimeGraphDataResponseBM, securityGraphValue, isFullScreen)
        while (hour < tradingHourLimit) {
            // hour is an epoch time in seconds, not a count of hours.
            date.timeInMillis = 1000L * hour

            val time = df.format(date.time)
            val x = floor(posXForDate(realTimeGraphDataResponseBM, graphVolumeDetails, hour.toDouble())).toFloat()
            result.add(addTimeLabel(graphVolumeDetails, time, x, y, textPaint))
            hour += hourStep.toLong()
        }
        return result
    }

    /**
     * Rounds openDate up to the next whole hour in seconds and leaves exact hours unchanged. For
     * example, openDate 32460 gives 32460 + 3599 = 36059, minus 36059 % 3600 = 59, which is 36000;
     * openDate 36000 stays 36000.
     */
    private fun firstHour(realTimeGraphDataResponseBM: RealTimeGraphDataResponse): Long {
        return realTimeGraphDataResponseBM.openDate + 3600L - 1L - (realTimeGraphDataResponseBM.openDate + 3600L - 1L) % 3600L
    }

    /**
     * Intraday graphs need only the paint, the layout and the series. Every other time line also
     * needs the GraphValue array and the breaks from calculateTimeBreaks, and gets null without
     * them. Returns null when the paint, layout, time line or series is null.
     */
    @JvmStatic
    fun createTimeLabels(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            textPaint: Paint?,
            isFullScreen: Boolean,
            graphVolumeDetails: GraphVolumeDetails?,
            timeLine: GraphType?,
            graphValue: Array<GraphView.GraphValue?>?,
            securityGraphValue: Array<GraphView.SecurityGraphValue>?,
            graphTimeBreak: GraphTimeBreak?
    ): ArrayList<GraphView.TimeLabel>? {

        if (textPaint == null ||
                graphVolumeDetails == null ||
                timeLine == null ||
                securityGraphValue == null) {
            return null
        }
        if (timeLine == GraphType.INTRADAY) {
            return createIntraDayTimeLabels(
                    realTimeGraphDataResponseBM,
                    graphVolumeDetails,
                    textPaint,
                    securityGraphValue,
                    isFullScreen
            )
        } else {
            return if (graphValue == null || graphTimeBreak == null) {
                null
            } else createHistoricalTimeLabels(
                    realTimeGraphDataResponseBM,
                    graphVolumeDetails,
                    textPaint,
                    timeLine,
                    graphTimeBreak,
                    graphValue,
                    securityGraphValue
            )
        }
    }

    private fun getCalendar(): Calendar {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+0"))
    }

    /**
     * When not full screen, if the last point's highDate is at most two hours after openDate,
     * labels run to openDate + 3 hours. For example, open 09:00 with a last point at 10:30 gives a
     * limit of 12:00. Otherwise labels run to closedDate. Requires a non-empty series.
     */
    private fun getTradingHourLimit(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            securityGraphValue: Array<GraphView.SecurityGraphValue>,
            isFullScreen: Boolean
    ): Long {
        val graphDataLength = securityGraphValue.get(securityGraphValue.size - 1).highDate - realTimeGraphDataResponseBM.openDate
        return if (graphDataLength.toFloat() / 3600 <= 2 && !isFullScreen)
            realTimeGraphDataResponseBM.openDate + 3 * 3600
        else
            realTimeGraphDataResponseBM.closedDate
    }

    /**
     * Returns Calendar.WEEK_OF_YEAR in GMT, so ONE_MONTH breaks fall wherever this week number
     * changes.
     */
    private fun getWeekOfMonth(mydate: Date): Int {
        val calendar = getCalendar()
        calendar.time = mydate
        return calendar.get(Calendar.WEEK_OF_YEAR)
    }

    private fun getYear(mydate: Date): Int {
        val calendar = getCalendar()
        calendar.time = mydate
        return calendar.get(Calendar.YEAR)
    }


    private fun simpleDateFormat(format: String): SimpleDateFormat {
        // Locale.US fixes the month names in "dd MMM", and the GMT zone keeps the labels in step
        // with the GMT bucketing in updateTimeBreaks.
        val df = SimpleDateFormat(format, Locale.US)
        df.timeZone = TimeZone.getTimeZone("GMT+0")
        return df
    }

    private fun addTimeLabel(
            graphVolumeDetails: GraphVolumeDetails,
            time: String,
            textX: Float,
            textY: Float,
            textPaint: Paint
    ): GraphView.TimeLabel {

        // Centres the text on the tick. With textX 100, graphX 40 and a text width of 30, the text
        // starts at 125, while the last argument keeps the tick at 140 in view coordinates.
        val x = textX + graphVolumeDetails.graphX - textPaint.measureText(time) / 2
        return GraphView.TimeLabel(time, x, textY, textX + graphVolumeDetails.graphX)
    }

    /**
     * Returns the cached GraphValue for index, computing and storing it in graphValue on first use
     * so that later calls reuse it. Indices at or past numberOfValues get a new GraphValue that is
     * neither stored nor filled in here.
     */
    private fun graphValueAtIndex(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            index: Int,
            graphVolumeDetails: GraphVolumeDetails,
            graphValue: Array<GraphView.GraphValue?>,
            securityGraphValue: Array<GraphView.SecurityGraphValue>
    ): GraphView.GraphValue {
        if (index >= realTimeGraphDataResponseBM.numberOfValues) {
            return GraphView.GraphValue()
        }
        val result = graphValue[index]
        if (result != null) {
            return result
        }
        val newResult = GraphView.GraphValue()
        graphValue[index] = newResult
        val value = valueAtIndex(realTimeGraphDataResponseBM, index, securityGraphValue)
        // Coordinates are relative to the plot area: x is index times scaleX, and each y is the
        // price above lowest times priceScaleY. For example, lowest 10, high 12 and scale 20 give
        // yHigh 40.
        newResult.x = (index * graphVolumeDetails.scaleX).toFloat()
        if (graphVolumeDetails.priceScaleY > 0) {
            newResult.yFirst = ((value.first - realTimeGraphDataResponseBM.lowest) * graphVolumeDetails.priceScaleY).toFloat()
            newResult.yLast = ((value.last - realTimeGraphDataResponseBM.lowest) * graphVolumeDetails.priceScaleY).toFloat()
            newResult.yLow = ((value.low - realTimeGraphDataResponseBM.lowest) * graphVolumeDetails.priceScaleY).toFloat()
            newResult.yHigh = ((value.high - realTimeGraphDataResponseBM.lowest) * graphVolumeDetails.priceScaleY).toFloat()
        } else {
            newResult.yFirst = (graphVolumeDetails.graphHeight / 2).toFloat()
            newResult.yLast = (graphVolumeDetails.graphHeight / 2).toFloat()
            newResult.yLow = (graphVolumeDetails.graphHeight / 2).toFloat()
            newResult.yHigh = (graphVolumeDetails.graphHeight / 2).toFloat()
        }
        // Volume is offset by volumeMin, scaled, then truncated to Long.
        newResult.volume = ((value.volume - graphVolumeDetails.volumeMin) * graphVolumeDetails.volumeScaleY).toLong()
        newResult.date = value.firstDate.toFloat()
        newResult.valid = true
        return newResult
    }

    private fun posXForDate(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            graphVolumeDetails: GraphVolumeDetails,
            date: Double
    ): Double {
        return graphVolumeDetails.scaleX * (date - realTimeGraphDataResponseBM.openDate)
    }

    /**
     * Only the 16 slots that updateTimeBreaks allocates are read, and higher indices yield 0. The
     * !! throws if timeBreaks was never set.
     */
    private fun timeBreakAtIndex(index: Int, graphTimeBreak: GraphTimeBreak): Int {
        if (index < 16) {
            return graphTimeBreak.timeBreaks!![index]
        }
        return 0
    }

    /**
     * Picks the smallest step among 1, 2, 3, 4, 6, 8 or 12 hours that gives at most 12 whole steps
     * and returns it in seconds. The span runs from openDate to the last point's highDate, or to
     * closedDate when that highDate is not positive. For example, a 30-hour span tries 30, 15,
     * then 10 steps and returns 3 × 3600 = 10800. Spans too long even for 12-hour steps end at the
     * 12-hour step.
     */
    private fun timeStepForGraph(realTimeGraphDataResponseBM: RealTimeGraphDataResponse, securityGraphValue: Array<GraphView.SecurityGraphValue>): Int {
        val steps = intArrayOf(1, 2, 3, 4, 6, 8, 12)
        var i = 0
        var step = steps[i]
        i++
        val closedAt = realTimeGraphDataResponseBM.closedDate
        val lastDate = securityGraphValue[securityGraphValue.size - 1].highDate
        val diff = if (lastDate > 0) lastDate - realTimeGraphDataResponseBM.openDate else closedAt - realTimeGraphDataResponseBM.openDate
        var hours = diff / (step * 3600)
        while (hours > 12 && i < steps.size) {
            step = steps[i++]
            hours = diff / (step * 3600)
        }
        return step * 3600
    }

    /**
     * Walks every value once and computes a bucket id from its firstDate: day of week, week of
     * year, month or year, by mode. It records the index whenever the id differs from the previous
     * one; for example, FIVE_DAYS values on Mon, Mon, Tue, Wed give breaks 0, 2, 3 and a count of
     * 3. The id starts at -1 and every id is non-negative, so index 0 is always the first break.
     * Any other mode keeps id 0, so only index 0 is recorded.
     */
    private fun updateTimeBreaks(
            timeLine: GraphType,
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            securityGraphValue: Array<GraphView.SecurityGraphValue>?
    ): GraphTimeBreak {

        var tmpTimeBreak = -1
        var timeBreakCount = 0
        val timeBreaks = IntArray(16)
        val max = realTimeGraphDataResponseBM.numberOfValues
        for (i in 0 until max) {
            var identifier = 0
            val value = valueAtIndex(realTimeGraphDataResponseBM, i, securityGraphValue)
            if (timeLine == GraphType.FIVE_DAYS) {
                val date = Date(value.firstDate * 1000L)
                // Uses the same GMT calendar as the other branches, so day boundaries follow GMT.
                val cal = getCalendar()
                cal.time = date
                identifier = cal.get(Calendar.DAY_OF_WEEK)
            } else if (timeLine == GraphType.ONE_MONTH) {
                identifier = getWeekOfMonth(Date(value.firstDate * 1000L))

            } else if (timeLine == GraphType.SIX_MONTH) {
                val calendar = getCalendar()
                calendar.timeInMillis = value.firstDate * 1000L
                identifier = calendar.get(Calendar.MONTH)

            } else if (timeLine == GraphType.FIVE_YEAR) {
                identifier = getYear(Date(value.firstDate * 1000L))
            }
            if (identifier != tmpTimeBreak) {
                timeBreaks[timeBreakCount++] = i
                tmpTimeBreak = identifier
            }
        }
        val graphTimeBreak = GraphTimeBreak()
        graphTimeBreak.timeBreakCount = timeBreakCount
        graphTimeBreak.timeBreaks = timeBreaks
        return graphTimeBreak
    }

    /**
     * Returns the series element, or a new SecurityGraphValue when the array is null or index is
     * at or past numberOfValues.
     */
    private fun valueAtIndex(
            realTimeGraphDataResponseBM: RealTimeGraphDataResponse,
            index: Int,
            securityGraphValue: Array<GraphView.SecurityGraphValue>?
    ): GraphView.SecurityGraphValue {
        val result = GraphView.SecurityGraphValue()
        return if (securityGraphValue == null || index >= realTimeGraphDataResponseBM.numberOfValues) {
            result
        } else securityGraphValue[index]
    }

}
