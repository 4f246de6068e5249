/*
 * Draws a stock-price chart as a custom Android view and lets the user touch it to read values.
 * The chart can be a filled line, OHLC bars or candlesticks, built from a
 * RealTimeGraphDataResponse and an array of SecurityGraphValue rows. Callers supply data through
 * setHistoryData, setArray and setTimeLine, then call setDataSourceReady(true). onDraw and onTouch
 * do nothing until that flag is set. On every draw, onDraw recomputes the price graduation and the
 * layout (graphVolumeDetails) through GraphViewHelper. It then builds the axis labels and paints
 * stripes, chart body, axes, price lines, the line stroke and touch markers, in that order.
 * Touches in line mode add, move and remove entries in the shared trackers list, snap them to the
 * nearest data point and report the picked values through the listener interfaces.
 */
package com.melretix.cbmd.widget.graph

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.melretix.cbmd.widget.graph.utils.ChartMode
import com.melretix.cbmd.widget.graph.utils.FontsHolder
import com.melretix.cbmd.widget.graph.utils.GraphPriceGraduation
import com.melretix.cbmd.widget.graph.utils.GraphTimeBreak
import com.melretix.cbmd.widget.graph.utils.GraphTimeLineXAxisHelper
import com.melretix.cbmd.widget.graph.utils.GraphTimeLineYAxisHelper
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cbmd.widget.graph.utils.GraphUtils
import com.melretix.cbmd.widget.graph.utils.GraphViewHelper
import com.melretix.cbmd.widget.graph.utils.GraphVolumeDetails
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.core.widget.InspectableView
import com.melretix.formatter.PriceValueFormatter
import com.melretix.formatter.date.DefaultDateFormatter
import com.melretix.formatter.date.DefaultDateTimeFormatter
import com.melretix.formatter.date.TimeFormatterWithHourMinuteSeconds
import com.melretix.formatter.date.utils.DateFormatterUtil
import com.melretix.md.R
import com.melretix.service.model.business.response.RealTimeGraphDataResponse
import java.util.TimeZone

/**
 * Styling is read once from XML attributes in init, and the view registers itself as its own touch
 * listener there. The layout in graphVolumeDetails exists only after the first onDraw. Every touch
 * handler and lastValueChanged unwrap it with !!, so they rely on at least one draw having
 * happened first.
 */
class GraphView(context: Context, attributeSet: AttributeSet?) : InspectableView(context, attributeSet), View.OnTouchListener {

    /**
     * Gates onDraw, onTouch and lastValueChanged. It can only become true through
     * setDataSourceReady, which keeps it false when the response has zero values.
     */
    private var dataSourceReady: Boolean = false
    var axisBorderVisibility: Boolean = true
    private var axisLineColor: Int = 0
    var axisVisibility: Boolean = true
    private var candleLowerColor: Int = 0
    private var candleNeutralColor: Int = 0
    private var candleUpperColor: Int = 0
    private var closingQuotePriceTextSize: Float = 0.toFloat()
    var currency: String? = null
    var graphClickListener: GraphClickListener? = null
    /**
     * Per-point cache handed to GraphUtils along with the raw rows. It is only assigned in
     * setArray with a non-null array, so setArray must run before the first onDraw reads it.
     */
    private lateinit var graphValue: Array<GraphValue?>
    private var graphViewFormatter: GraphViewFormatter? = null
    private var graphViewListener: GraphViewListener? = null
    /**
     * Replaced on every onDraw by GraphViewHelper.computeVolumeGraduation. Touch snapping and
     * lastValueChanged reuse the values from the most recent draw.
     */
    private var graphVolumeDetails: GraphVolumeDetails? = null
    /**
     * Makes a line chart use the split intraday drawing (drawIntradayBackground and
     * drawIntradayLine) even for historical time lines. It also makes a single tracker report
     * through graphClickListener instead of the date text view.
     */
    var isColorGraph: Boolean = false
    private var isFullScreen: Boolean = false
    var isTablet: Boolean = false
    private var lowerBorderColor: Int = 0
    private var lowerBorderColorIntraday: Int = 0
    private var lowerGradientEndColor: Int = 0
    private var lowerGradientEndColorIntraday: Int = 0
    private var lowerGradientStartColor: Int = 0
    private var lowerGradientStartColorIntraday: Int = 0
    /**
     * Bitmap drawn centred on each tracker's data point. Half of its height is passed into the
     * layout computation, so it must be loaded before the first draw; setAllAttributes does that
     * in init.
     */
    private var marker: Bitmap? = null
    private var ohlcLowerColor: Int = 0
    private var ohlcUpperColor: Int = 0
    /**
     * When true, drawIntradayBackground writes graphDataResponse.previousPrice next to the
     * reference line.
     */
    var previousPriceVisibility: Boolean = false
    private var priceAxisFace: Typeface? = null
    private var priceAxisTextColor: Int = 0
    private var priceAxisTextSize: Float = 0.toFloat()
    private var priceReferenceLineColor: Int = 0
    private var realTimeGraphDataResponse: RealTimeGraphDataResponse? = null
    private var referenceLineColor: Int = 0
    private var referenceLineColorIntraday: Int = 0
    private var securityGraphValue: Array<SecurityGraphValue>? = null
    var securityType: Int? = null
    private var stripBackgroundColor: Int = 0
    private var stripBackgroundColorIntraday: Int = 0
    private var timeAxisTextColor: Int = 0
    private var timeAxisTextFontFace: Typeface? = null
    private var timeAxisTextSize: Float = 0.toFloat()
    private var trackerBgColor: Int = 0
    private var trackerHeaderTextColor: Int = 0
    private var trackerHeaderTextFont: Typeface? = null
    private var trackerHeaderTextSize: Float = 0.toFloat()
    private var trackerLineColor: Int = 0
    private var trackerMultiTouchValueTextColor: Int = 0
    private var trackerMultiTouchValueTextFontFace: Typeface? = null
    private var trackerMultiTouchValueTextSize: Float = 0.toFloat()
    private var trackerValueTextColor: Int = 0
    private var trackerValueTextFontFace: Typeface? = null
    private var trackerValueTextSize: Float = 0.toFloat()
    var graphTouchListener: GraphTouchListener? = null
    private var upperBorderColor: Int = 0
    private var upperBorderColorIntraday: Int = 0
    private var upperGradientEndColor: Int = 0
    private var upperGradientEndColorIntraday: Int = 0
    private var upperGradientStartColor: Int = 0
    private var upperGradientStartColorIntraday: Int = 0
    /**
     * When true, the reference line and dashed price lines span the full view width instead of
     * only graphWidth, and the small axis ticks left of the graph are skipped.
     */
    var yAxisPriceScaleVisibility: Boolean = false
    /**
     * Touch trackers, at most two, because touchesStarted only adds while fewer than two exist.
     * The index in this list matches the pointer index read in onTouch. One tracker draws the
     * instant marker and two draw the delta view; with two trackers the time stripes are hidden.
     */
    private val trackers = ArrayList<GraphTracker>()
    /**
     * Picks intraday versus historical behaviour. Non-INTRADAY values also get time breaks
     * computed in onDraw, and updateHeaderPickingFeedBack reads this field directly rather than
     * taking it as a parameter.
     */
    private var timeLine = GraphType.INTRADAY
    var graphType = ChartMode.CHART_LINE
    var timeStripeVisibility = true
    /**
     * When false, tracker lines are drawn dashed over the full height, the single-tracker value
     * box is skipped, two trackers draw no markers at all, and two trackers fall through to the
     * latest-date branch of updateHeaderPickingFeedBack.
     */
    var trackerValueVisibility = true



    /**
     * Base for axis labels: text plus the point where drawText places it. The point is built once
     * from the constructor's x and y.
     */
    open class TextLabel(var text: String, x: Float, y: Float) {
        var point: PointF

        init {
            this.point = PointF(x, y)
        }
    }

    /**
     * markerX is the x of the short tick that drawTimeLabel draws under the graph bottom. It is
     * kept apart from the text x, which can differ.
     */
    class TimeLabel internal constructor(text: String, x: Float, y: Float, var markerX: Float) : TextLabel(text, x, y)

    class PriceLabel constructor(text: String, x: Float, y: Float) : TextLabel(text, x, y)

    class VolumeLabel internal constructor(text: String, x: Float, y: Float) : TextLabel(text, x, y)

    /**
     * Screen-space values for one data point. The y fields are measured upward from the graph
     * bottom, as every drawing method converts them with graphY + graphHeight - y. x is relative
     * to graphX. Only points with valid set are drawn as OHLC bars or candles.
     */
    class GraphValue {
        var date: Float = 0.toFloat()
        var valid = false
        var volume: Long = 0
        var x: Float = 0.toFloat()
        var yFirst: Float = 0.toFloat()
        var yHigh: Float = 0.toFloat()
        var yLast: Float = 0.toFloat()
        var yLow: Float = 0.toFloat()
    }

    /**
     * Result of GraphUtils.graphLastTrend. lastValueChanged treats graphTrend == 1 as up and
     * unwraps x and y with !!, so both must be set whenever the data source is ready.
     */
    class GraphTrend {
        var graphTrend: Int = 0
        var x: Float? = null
        var y: Float? = null
    }

    /**
     * index is the data row the tracker is snapped to, and position is the touch point. snapToGrid
     * replaces position.x with the x of that row, while y stays where the finger was.
     */
    class GraphTracker {
        internal var index: Int = 0
        internal var position: PointF? = null
    }

    /**
     * One raw data row. first is the price shown and compared by the trackers. firstDate is in
     * seconds and is multiplied by 1000 before date formatting. The last row's highDate is taken
     * as the latest timestamp when laying out intraday stripes.
     */
    class SecurityGraphValue {
        var first: Float = 0.toFloat()
        var firstDate: Long = 0
        var high: Float = 0.toFloat()
        var highDate: Long = 0
        var last: Float = 0.toFloat()
        var lastDate: Long = 0
        var low: Float = 0.toFloat()
        var lowDate: Long = 0
        var valid: Boolean = false
        var volume: Long = 0
    }

    /**
     * onTouchDown fires on every pointer going down, even when no tracker is added because two
     * already exist. onTouchUp fires on every pointer going up or the gesture being cancelled.
     */
    interface GraphTouchListener{
        fun onTouchDown()
        fun onTouchUp()
    }

    /**
     * Takes a width and height instead of right and bottom edges, so callers can pass sizes
     * measured from the point's y values.
     */
    private fun drawRect(canvas: Canvas, x: Float, y: Float, w: Float, h: Float, paint: Paint) {
        canvas.drawRect(x, y, x + w, y + h, paint)
    }

    /**
     * Moves the tracker to the nearest data point along x by scanning every row. A row's x is
     * graphX + (firstDate - openDate) * scaleX on intraday and graphX + index * scaleX otherwise.
     * For example, with graphX 40, scaleX 2 and a touch at x 47 on a historical line, rows 3 and 4
     * sit at 46 and 48. Both are 1 away, and the strict < keeps the first, so index 3 wins.
     */
    fun snapToGrid(tracker: GraphTracker, volumeDetails: GraphVolumeDetails, timeLine: GraphType?,
                   realTimeGraphDataResponse: RealTimeGraphDataResponse, securityGraphValue: Array<SecurityGraphValue>?) {
        val x = volumeDetails.graphX
        var snapIndex = 0
        val isIntraday = GraphUtils.isIntraday(timeLine!!)
        // A row only wins if it is closer than 999 px. If no row is, or the response has no rows,
        // the tracker ends at graphX with index 0.
        var minDist = 999.0
        var snapX = x
        for (i in 0 until realTimeGraphDataResponse.numberOfValues) {
            val value = GraphUtils.valueAtIndex(i, realTimeGraphDataResponse, securityGraphValue)
            val scale = volumeDetails.scaleX.toDouble()
            val date: Double
            date = if (isIntraday) {
                (value!!.firstDate - realTimeGraphDataResponse.openDate).toDouble()
            } else {
                i.toDouble()
            }
            val offsetX = (date * scale).toFloat() + x
            val d = Math.abs(offsetX - tracker.position!!.x).toDouble()
            if (d < minDist) {
                minDist = d
                snapIndex = i
                snapX = offsetX
            }
        }
        tracker.position!!.x = snapX
        tracker.index = snapIndex
    }

    /**
     * Draws one OHLC bar per valid point, centred on the point's x floored to a whole pixel. Each
     * bar has a 1 dip high-low line, an open tick 4 dip to the left at yFirst and a close tick 4
     * dip to the right at yLast. The upper colour is used only when close is strictly above open,
     * so an unchanged price draws in the lower colour.
     */
    fun drawOHLC(canvas: Canvas, graphVolumeDetails: GraphVolumeDetails?, graphDataResponse: RealTimeGraphDataResponse,
                 graphValueList: Array<GraphValue?>, securityGraphValueList: Array<SecurityGraphValue>?, ohlcUpperColor: Int,
                 ohlcLowerColor: Int, timeLine: GraphType, paint: Paint) {
        for (i in 0 until graphDataResponse.numberOfValues) {
            val value = GraphUtils.graphValueAtIndex(i, graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList,
                    timeLine)
            if (value!!.valid) {
                val gX = graphVolumeDetails!!.graphX
                val x = Math.floor((value.x + gX).toDouble()).toFloat()

                if (value.yLast > value.yFirst) {
                    paint.color = ohlcUpperColor
                } else {
                    paint.color = ohlcLowerColor
                }
                val graphHeight = graphVolumeDetails.graphHeight
                val gY = graphVolumeDetails.graphY
                // The high-low line starts at the screen y of yHigh and extends down by yHigh -
                // yLow. The -0.5 dip offset centres the 1 dip line on x.
                drawRect(canvas, x - toDip(0.5f),
                        gY + graphHeight - value.yHigh,
                        toDip(1f), value.yHigh - value.yLow, paint)
                // Each tick is 1 dip tall and shifted up by half a dip, so it is centred on its
                // price's y.
                drawRect(canvas,
                        x - toDip(4f),
                        gY + graphHeight - value.yFirst - toDip(0.5f),
                        toDip(4f), toDip(1f), paint)


                drawRect(canvas, x,
                        gY + graphHeight - value.yLast - toDip(0.5f),
                        toDip(4f), toDip(1f), paint)

            }

        }

    }

    /**
     * Draws one candle per valid point: a 1 dip wick from high to low in the neutral colour, then
     * a 3 dip body centred on x from open to close. The body is in the upper colour when close is
     * above open, and in the lower colour otherwise, including when the two are equal.
     */
    fun drawCandleStick(canvas: Canvas, graphVolumeDetails: GraphVolumeDetails?, graphDataResponse: RealTimeGraphDataResponse,
                        graphValueList: Array<GraphValue?>, securityGraphValueList: Array<SecurityGraphValue>?, timeLine: GraphType,
                        candleNeutralColor: Int, candleUpperColor: Int, candleLowerColor: Int, paint: Paint) {
        for (i in 0 until graphDataResponse.numberOfValues) {
            val value = GraphUtils.graphValueAtIndex(i, graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList,
                    timeLine)
            if (value!!.valid) {
                val gX = graphVolumeDetails!!.graphX
                val x = Math.floor((value.x + gX).toDouble()).toFloat()
                val gY = graphVolumeDetails.graphY
                val graphHeight = graphVolumeDetails.graphHeight

                paint.color = candleNeutralColor
                drawRect(canvas, x - toDip(0.5f),
                        gY + graphHeight - value.yHigh,
                        toDip(1f), value.yHigh - value.yLow, paint)
                val bodyR: Float
                var bodyH: Float
                val bodyY: Float
                if (value.yLast > value.yFirst) {
                    bodyH = value.yLast - value.yFirst
                    // Keeps flat candles visible. For example, yFirst 20 and yLast 20.4 give a
                    // height of 0.4, which is raised to 1 px.
                    if (bodyH < 1) {
                        bodyH = 1f
                    }
                    // The top of a rising body is at the close, because a larger y lies higher on
                    // screen. The falling branch below uses the open for the same reason.
                    bodyY = gY + graphHeight - value.yLast
                    paint.color = candleUpperColor
                    bodyR = toDip(3f)
                    drawRect(canvas, x - toDip(1.5f), bodyY, bodyR, bodyH, paint)
                } else {
                    bodyH = value.yFirst - value.yLast
                    if (bodyH < 1) {
                        bodyH = 1f
                    }
                    bodyY = gY + graphHeight - value.yFirst
                    paint.color = candleLowerColor
                    bodyR = toDip(3f)
                    drawRect(canvas, x - toDip(1.5f), bodyY, bodyR, bodyH, paint)
                }

            }

        }

    }

    private fun clipRect(canvas: Canvas, x: Float, y: Float, w: Float, h: Float) {
        canvas.clipRect(x, y, x + w, y + h)
    }

    /**
     * Fills a line chart in two bands split at the reference price line. Each band gets its own
     * gradient and is clipped to its own rectangle, after which the reference line and the
     * optional previous price label are drawn. Fewer than two values draw nothing. onDraw only
     * calls this when the time line is intraday or isColorGraph is set.
     */
    fun drawIntradayBackground(canvas: Canvas, graphVolumeDetails: GraphVolumeDetails?, graphDataResponse: RealTimeGraphDataResponse,
                               graphValueList: Array<GraphValue?>, securityGraphValueList: Array<SecurityGraphValue>?, timeLine: GraphType,
                               referenceLineColor: Int, referenceLineColorIntraday: Int, lowerGradientStartColor: Int,
                               lowerGradientEndColor: Int, lowerGradientEndColorIntraday: Int, lowerGradientStartColorIntraday: Int,
                               upperGradientStartColor: Int, upperGradientEndColor: Int, upperGradientEndColorIntraday: Int,
                               upperGradientStartColorIntraday: Int) {

        if (graphDataResponse.numberOfValues < 2) {
            return
        }

        val x = graphVolumeDetails!!.graphX
        val gY = graphVolumeDetails.graphY
        val graphHeight = graphVolumeDetails.graphHeight
        // topHeight is the distance from the graph top to the reference line, taken from
        // GraphUtils.referenceLine measured up from the bottom. The remainder below it is
        // bottomHeight.
        var topHeight = graphHeight - GraphUtils.referenceLine(graphVolumeDetails, graphDataResponse)
        // Keeps both bands at least about a pixel tall when the reference line sits on an edge.
        // With graphHeight 200, a reference of 0 gives topHeight 200, which becomes 199 and leaves
        // a 1 px bottom band. A reference of 200 gives 0, which becomes 1.
        if (Math.floor(topHeight.toDouble()) == graphHeight.toDouble()) {
            topHeight -= 1.0f
        } else if (Math.ceil(topHeight.toDouble()) == 0.0) {
            topHeight++
        }
        var fillPath: Path
        var bgPaint: Paint

        val isIntradayGraph = GraphUtils.isIntraday(timeLine)
        val graphWidth = graphVolumeDetails.graphWidth
        if (topHeight > 0) {
            // Each band asks GraphUtils for a fill path with a different base y: the graph bottom
            // for the top band and the graph top for the bottom band. The clip then limits what is
            // painted to the band.
            fillPath = GraphUtils.getFillPath(0f, gY + graphHeight, x, gY + graphHeight, graphDataResponse, graphVolumeDetails,
                    graphValueList, securityGraphValueList!!, timeLine)
            if (!isIntradayGraph && !isColorGraph) {

                bgPaint = GraphUtils.getPaintWithShader(x, gY, x, gY + topHeight, upperGradientStartColor, upperGradientEndColor, Shader.TileMode.MIRROR)
            } else {
                bgPaint = GraphUtils.getPaintWithShader(x, gY, x, gY + topHeight, upperGradientStartColorIntraday,
                        upperGradientEndColorIntraday, Shader.TileMode.MIRROR)
            }
            // save and restore scope the clip to this band, so the bottom band and everything
            // drawn afterwards are not clipped by it.
            canvas.save()
            clipRect(canvas, x, gY, graphWidth, topHeight)
            canvas.drawPath(fillPath, bgPaint)
            canvas.restore()
        }

        val bottomHeight = graphHeight - topHeight
        if (bottomHeight > 0) {
            fillPath = GraphUtils.getFillPath(0f, gY, x, gY, graphDataResponse, graphVolumeDetails,
                    graphValueList, securityGraphValueList!!, timeLine)
            if (!isIntradayGraph && !isColorGraph) {

                bgPaint = GraphUtils.getPaintWithShader(x, gY + topHeight, x, gY + graphHeight,
                        lowerGradientStartColor, lowerGradientEndColor, Shader.TileMode.MIRROR)
            } else {

                bgPaint = GraphUtils.getPaintWithShader(x, gY + topHeight, x, gY + graphHeight,
                        lowerGradientStartColorIntraday, lowerGradientEndColorIntraday, Shader.TileMode.MIRROR)
            }

            canvas.save()
            clipRect(canvas, x, gY + topHeight, graphWidth, bottomHeight)
            canvas.drawPath(fillPath, bgPaint)
            canvas.restore()
        }

        // The reference line is drawn only when it lies strictly inside the graph. After the edge
        // adjustment above, a line at either edge still qualifies.
        if (topHeight > 0 && topHeight < graphHeight) {
            val lineColor = if (isIntradayGraph || isColorGraph) referenceLineColorIntraday else referenceLineColor
            val markerPaint = GraphUtils.getPaint(Paint(), null, lineColor, 2f, false, false)
            var lineWidth = graphWidth
            if (yAxisPriceScaleVisibility) {
                lineWidth = width.toFloat()
            }
            // floor puts the 2 px line on the same whole-pixel row used to place the price text.
            canvas.drawLine(x, (gY + Math.floor(topHeight.toDouble())).toFloat(),
                    x + lineWidth,
                    (gY + Math.floor(topHeight.toDouble())).toFloat(), markerPaint)
            if (previousPriceVisibility) {
                val referencePriceTextPaint = GraphUtils.getTimeLabelTextPaint(closingQuotePriceTextSize, closingQuotePriceTextSize, priceAxisFace,
                        lineColor)
                val previousPrice = PriceValueFormatter.format(graphDataResponse.previousPrice.toString())
                val referenceTextWidth = referencePriceTextPaint.measureText(previousPrice)
                // The price text normally sits 12 dip below the line. If that y reaches
                // graphHeight, it is placed 5 dip above the line instead. The text's x is measured
                // from graphWidth, leaving 1 dip before that edge.
                val referenceLineTo = toDip(12f) + (gY + Math.floor(topHeight.toDouble())).toFloat()
                if (referenceLineTo >= graphHeight) {
                    canvas.drawText(previousPrice, graphWidth - (referenceTextWidth + toDip(1f)),
                            (gY + Math.floor(topHeight.toDouble())).toFloat() - toDip(5f),
                            referencePriceTextPaint)
                } else {
                    canvas.drawText(previousPrice,
                            graphWidth - (referenceTextWidth + toDip(1f)),
                            referenceLineTo,
                            referencePriceTextPaint)
                }
            }
        }
    }

    /**
     * Shows the span between two trackers: a shaded rectangle between their x positions, a line
     * and marker for each, and the price change between them. The change is written at the graph
     * top, centred on their midpoint and adjusted by moveInfoLabelTo. It requires exactly two
     * trackers, since it reads indexes 0 and 1.
     */
    fun drawDeltaMarkers(canvas: Canvas, touchMarkerInfoLabelFontSize: Float, graphVolumeDetails: GraphVolumeDetails,
                         graphDataResponse: RealTimeGraphDataResponse, graphValueList: Array<GraphValue?>,
                         securityGraphValueList: Array<SecurityGraphValue>?, trackers: ArrayList<GraphTracker>, timeLine: GraphType,
                         marker: Bitmap?, trackerLineColor: Int, trackerMultiTouchValueTextColor: Int,
                         trackerMultiTouchValueTextFontFace: Typeface?, trackerMultiTouchValueTextSize: Float, paint: Paint) {
        val tracker1 = trackers[0]
        val tracker2 = trackers[1]
        val gY = graphVolumeDetails.graphY
        val firstX = tracker1.position!!.x
        val secondX = tracker2.position!!.x
        val gH = graphVolumeDetails.graphHeight
        drawRect(canvas, firstX, gY, secondX - firstX, gH, paint)

        //draw line and marker
        val linePaint = GraphUtils.getPaint(Paint(), null, trackerLineColor, toDip(1f), true, false)
        var value = GraphUtils.graphValueAtIndex(tracker1.index, graphVolumeDetails, graphDataResponse, graphValueList,
                securityGraphValueList, timeLine)
        drawLineAndMarker(canvas, tracker1, value!!, graphVolumeDetails, marker!!, linePaint)

        value = GraphUtils.graphValueAtIndex(tracker2.index, graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList,
                timeLine)
        drawLineAndMarker(canvas, tracker2, value!!, graphVolumeDetails, marker, linePaint)

        // Uses the multi-touch text style with centre alignment, so tx is the middle of the text.
        val tracketTextPaint = GraphUtils.getTimeLabelTextPaint(touchMarkerInfoLabelFontSize,
                trackerMultiTouchValueTextSize, trackerMultiTouchValueTextFontFace, trackerMultiTouchValueTextColor)
        tracketTextPaint.setTextAlign(Paint.Align.CENTER)

        val trackerTextFirstValue = GraphUtils.valueAtIndex(tracker1.index, graphDataResponse, securityGraphValueList)
        val trackerTextSecondValue = GraphUtils.valueAtIndex(tracker2.index, graphDataResponse, securityGraphValueList)
        val firstPrice = trackerTextFirstValue!!.first
        val secondPrice = trackerTextSecondValue!!.first
        var trackerText = ""
        // The change is always measured from the earlier row (by firstDate) to the later one, as a
        // percentage of the earlier price. For example, earlier 50 and later 52 give "+2.00 (4.00
        // %)". If either price is 0 or below, the text stays empty and an empty string is drawn.
        if (firstPrice > 0 && secondPrice > 0) {
            var perfPercent: Float
            var perfPrice: Float
            if (trackerTextFirstValue.firstDate < trackerTextSecondValue.firstDate) {
                perfPrice = secondPrice - firstPrice
                perfPercent = perfPrice / firstPrice * 100
            } else {
                perfPrice = firstPrice - secondPrice
                perfPercent = perfPrice / secondPrice * 100
            }
            // Gains above 0.01 use two decimals. Every other change, including all losses, uses
            // four; for example -0.5 from 50 gives "-0.5000 (-1.00 %)".
            trackerText = if (perfPrice > 0.01) {
                String.format("%+.02f (%.02f %%)", perfPrice, perfPercent)
            } else {
                String.format("%+.04f (%.02f %%)", perfPrice, perfPercent)
            }
        }
        val aX = tracker1.position!!.x
        val bX = tracker2.position!!.x
        val tx = GraphUtils.moveInfoLabelTo((aX + bX) / 2.0f, tracketTextPaint.measureText(trackerText), graphVolumeDetails)
        val ty = gY
        canvas.drawText(trackerText, tx, ty, tracketTextPaint)

    }

    /**
     * Draws the single-tracker view: the tracker line and marker, and, when trackerValueVisibility
     * is set, a rounded box at the graph top. The box holds the header string resource over the
     * price, centred on the tracker's x as adjusted by moveInfoLabelTo.
     */
    fun drawInstantMarker(markerPaint: Paint, canvas: Canvas, graphPriceGraduation: GraphPriceGraduation,
                          touchMarkerInfoLabelFontSize: Float, touchMarkerInfoHeaderLabelFontSize: Float,
                          graphVolumeDetails: GraphVolumeDetails, graphDataResponse: RealTimeGraphDataResponse,
                          graphValueList: Array<GraphValue?>, securityGraphValueList: Array<SecurityGraphValue>?,
                          trackers: ArrayList<GraphTracker>, marker: Bitmap?, trackerLineColor: Int, timeLine: GraphType,
                          trackerValueTextColor: Int, trackerValueTextFontFace: Typeface?, trackerValueTextSize: Float,
                          trackerHeaderTextColor: Int, trackerHeaderTextFont: Typeface?, trackerHeaderTextSize: Float,
                          trackerBgColor: Int) {
        val cornerArc = 6f // Pixels to round the rect corners by.

        val reference = resources.getString(R.string.obr_snapshot_graph_currentprice)

        val tracker = trackers[0]
        val trackerValue = GraphUtils.valueAtIndex(tracker.index, graphDataResponse, securityGraphValueList)
        val instantLineColor = trackerLineColor

        val value = GraphUtils.graphValueAtIndex(tracker.index, graphVolumeDetails, graphDataResponse, graphValueList,
                securityGraphValueList, timeLine)
        val linePaint = GraphUtils.getPaint(Paint(), null, instantLineColor, toDip(1f), true, false)

        drawLineAndMarker(canvas, tracker, value!!, graphVolumeDetails, marker!!, linePaint)
        if (trackerValueVisibility){
        val trackerValueTextPaint = GraphUtils.getTimeLabelTextPaint(touchMarkerInfoLabelFontSize, trackerValueTextSize, trackerValueTextFontFace,
                trackerValueTextColor)
        trackerValueTextPaint.textAlign = Paint.Align.CENTER

        val trackerValueHeaderTextPaint = GraphUtils.getTimeLabelTextPaint(touchMarkerInfoHeaderLabelFontSize, trackerHeaderTextSize, trackerHeaderTextFont,
                trackerHeaderTextColor)
        trackerValueHeaderTextPaint.textAlign = Paint.Align.CENTER

        val yPos = graphVolumeDetails.graphY
        // Shows two decimals when the price grid step is above 0.01 and four otherwise, with the
        // dot replaced by a comma. A set currency is appended with no space; otherwise " EUR" is
        // appended.
        val instantLineText = String.format(if (graphPriceGraduation.priceStep > 0.01) "%.02f" else "%.04f", trackerValue!!.first).replace(".", ",")
        val label = if (currency != null) instantLineText + currency else "$instantLineText EUR"

        val labelInfoTextWidth = trackerValueTextPaint.measureText(label)
        // The header width is measured with the value paint, not the header paint, so the box
        // width is based on the value text style for both lines.
        val labelWidth = trackerValueTextPaint.measureText(reference)

        val radius = 2f
        val touchPointFirstStrPosY = yPos + touchMarkerInfoLabelFontSize + (touchMarkerInfoHeaderLabelFontSize / radius)
        val touchPointFirstStrPosX = GraphUtils.moveInfoLabelTo(tracker.position!!.x, labelInfoTextWidth, graphVolumeDetails)
        markerPaint.isDither = true
        markerPaint.isAntiAlias = true
        markerPaint.color = trackerBgColor

        val sizeSymbol = 0.5f

        // The box is 1.5 times the wider of the two measured texts. For example, a value 80 wide
        // and a header 100 wide give 150, spanning from x - 75 to x + 75.
        val infoLabelWidth = labelInfoTextWidth + labelInfoTextWidth * sizeSymbol

        val infoLabelHeaderWidth = labelWidth + labelWidth * sizeSymbol

        val textWidth: Float

        if (labelWidth > labelInfoTextWidth) {
            textWidth = infoLabelHeaderWidth
        } else {
            textWidth = infoLabelWidth
        }
        val startPoint = touchPointFirstStrPosX - textWidth / radius
        val endPoint = startPoint + textWidth
        // rectHeight is used as the bottom edge of the box and already includes yPos. For example,
        // yPos 10 with font sizes 30 and 20 gives a first line at 50 and a bottom at 60 + 50 =
        // 110.
        val rectHeight = (touchMarkerInfoLabelFontSize + touchMarkerInfoHeaderLabelFontSize) * 1.2f + touchPointFirstStrPosY
        val rectF = RectF(startPoint, yPos, endPoint, rectHeight)
        val counter = 8
        canvas.drawRoundRect(rectF, cornerArc, cornerArc, markerPaint)

        // Text baselines are placed at one eighth and three eighths of rectHeight below yPos. In
        // the example above, that puts the header at 23.75 and the value at 51.25.
        val lineHeight = rectHeight / counter
        val textX = (endPoint - startPoint) / radius + startPoint
        canvas.drawText(reference, textX, 1 * lineHeight + yPos, trackerValueHeaderTextPaint)
        canvas.drawText(label, textX, lineHeight * 3 + yPos, trackerValueTextPaint)
        }
    }

    /**
     * Reports where a trend indicator for the latest price should appear.
     * GraphUtils.graphLastTrend gives the point, which is converted to view pixels using the last
     * drawn layout, shifted 8 dip left and 40 dip down, and passed to showTrackerView. Nothing
     * happens before data is ready.
     */
    fun lastValueChanged(previousPrice: Float, lastPrice: Float, performanceDate: Double) {

        if (dataSourceReady) {
            val graphTrend = GraphUtils.graphLastTrend(previousPrice, lastPrice, realTimeGraphDataResponse, performanceDate, graphVolumeDetails)
            val x = ((graphVolumeDetails!!.graphX + graphTrend!!.x!!)).toInt() - toDip(8f).toInt()
            val y = ((graphVolumeDetails!!.graphY + graphVolumeDetails!!.graphHeight -
                    (graphTrend.y!!))).toInt() + toDip(40f).toInt()
            val upTrend = graphTrend.graphTrend == 1
            if (graphViewListener != null) {
                graphViewListener!!.showTrackerView(upTrend, x, y)
            }
        }
    }

    /**
     * Shades alternating time intervals behind the chart. Intraday uses clock-hour steps from the
     * data rows; other time lines use the precomputed time breaks. Intraday requires a non-null
     * row array.
     */
    private fun drawTimeStripes(canvas: Canvas, graphTimeBreak: GraphTimeBreak?, graphVolumeDetails: GraphVolumeDetails?,
                                graphDataResponse: RealTimeGraphDataResponse, graphValueList: Array<GraphValue?>,
                                securityGraphValueList: Array<SecurityGraphValue>?, timeLine: GraphType, isFullScreen: Boolean,
                                stripBackgroundColorIntraday: Int, stripBackgroundColor: Int) {

        val timeStripeColor = if (GraphUtils.isIntraday(timeLine)) stripBackgroundColorIntraday else stripBackgroundColor
        if (GraphUtils.isIntraday(timeLine)) {
            val stripePaint = GraphUtils.getPaint(Paint(), Paint.Style.FILL, timeStripeColor, 0f, true, false)
            drawIntraDayTimeStripes(canvas, graphVolumeDetails, graphDataResponse, securityGraphValueList!!, isFullScreen, stripePaint)
        } else {
            val stripePaint = GraphUtils.getPaint(Paint(), Paint.Style.FILL, timeStripeColor, 0f, true, false)
            drawHistoricalTimeStripes(canvas, graphTimeBreak, graphVolumeDetails, graphDataResponse,
                    graphValueList, securityGraphValueList, timeLine, isFullScreen, stripePaint)
        }

    }

    /**
     * Returns openDate rounded up to the next whole hour; times are in seconds. For openDate
     * 37800 this gives 39600. For openDate 36000, which is already on the hour, it gives 36000.
     */
    private fun firstHour(graphDataResponse: RealTimeGraphDataResponse): Long {
        return graphDataResponse.openDate + (60 * 60) - 1 -
                (graphDataResponse.openDate + (60 * 60) - 1) % (60 * 60)
    }

    /**
     * Shades every other interval of timeStripe seconds, starting at the first whole hour after
     * open. The state flag alternates between recording a start x and drawing from that start to
     * the current x. For example, with openDate 37800, step 3600 and scaleX 0.01, the first stripe
     * runs from x 18 to x 55. A start still pending when the loop ends is never drawn.
     */
    fun drawIntraDayTimeStripes(canvas: Canvas, graphVolumeDetails: GraphVolumeDetails?, graphDataResponse: RealTimeGraphDataResponse,
                                securityGraphValueList: Array<SecurityGraphValue>, isFullScreen: Boolean, paint: Paint) {
        val lastTimestamp = securityGraphValueList[securityGraphValueList.size - 1].highDate
        val timeStripe = GraphUtils.timeStepForGraph(lastTimestamp, graphDataResponse)

        var counter = firstHour(graphDataResponse)
        var stripeStartX = 0f
        // If the data covers two hours or less and the view is not full screen, stripes stop 3
        // hours (plus 2 seconds) after open. Otherwise they run until one hour past the close
        // time.
        val threeHourFlag = (lastTimestamp - graphDataResponse.openDate).toFloat() / 3600f <= 2f && !isFullScreen
        val closeTime = if (threeHourFlag) graphDataResponse.openDate + (3 * 60 * 60) + 2 else graphDataResponse.closedDate + (60 * 60)

        var stripeSate = 0  /* 0 -> waiting for start stripe, 1 -> waiting for the end of stripe */
        while (counter < closeTime) {
            when (stripeSate) {
                0 -> {
                    stripeStartX = Math.floor((counter - graphDataResponse.openDate).toDouble() * graphVolumeDetails!!.scaleX.toDouble()).toFloat()
                    stripeSate = 1
                }
                1 -> {
                    // The +1 px on the end edge keeps a stripe from leaving a gap where flooring
                    // would cut it short.
                    val endX = (Math.floor((counter - graphDataResponse.openDate).toDouble() * graphVolumeDetails!!.scaleX.toDouble()) + 1).toFloat()
                    var valuedWidth = endX - stripeStartX

                    // In the full-range mode, a stripe ending within the last hour before
                    // closeTime loses a seventh of its width.
                    if (closeTime - counter < 3600 && !threeHourFlag) {
                        valuedWidth -= valuedWidth / 7
                    }

                    drawRect(canvas, graphVolumeDetails.graphX + stripeStartX, graphVolumeDetails.graphY,
                            valuedWidth, graphVolumeDetails.graphHeight, paint)
                    stripeSate = 0
                }
                else -> LogProvider.logger.d(TAG, "Undefined state = $stripeSate")
            }
            counter += timeStripe.toLong()
        }
    }

    /**
     * Pairs up time breaks: stripe k runs from break 2k to break 2k+1, and a final unpaired break
     * runs to the graph's right edge. For example, 4 breaks give stripes 0 to 1 and 2 to 3, while
     * 3 breaks give 0 to 1 and 2 to the right edge. Full-screen ONE_MONTH moves each nonzero break
     * index one row to the left.
     */
    fun drawHistoricalTimeStripes(canvas: Canvas, graphTimeBreak: GraphTimeBreak?, graphVolumeDetails: GraphVolumeDetails?,
                                  graphDataResponse: RealTimeGraphDataResponse, graphValueList: Array<GraphValue?>,
                                  securityGraphValueList: Array<SecurityGraphValue>?, timeLine: GraphType, isFullScreen: Boolean,
                                  paint: Paint) {
        val count = graphTimeBreak!!.timeBreakCount
        var marker = 1
        while (marker <= count) {
            val startIndex = GraphUtils.timeBreakAtIndex(marker - 1, graphTimeBreak)
            var start1XStripe = startIndex
            if (isFullScreen && timeLine == GraphType.ONE_MONTH && startIndex > 0) {
                start1XStripe = startIndex - 1
            }
            val maxXExtends = GraphUtils.graphValueAtIndex(start1XStripe, graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList, timeLine)

            val startX = graphVolumeDetails!!.graphX
            val stripeStartX = (maxXExtends!!.x + startX).toDouble()
            var endX = (startX + graphVolumeDetails.graphWidth).toDouble()
            if (marker < count) {
                val startNextX = GraphUtils.timeBreakAtIndex(marker, graphTimeBreak)
                var start2XStripe = startNextX
                if (isFullScreen && timeLine == GraphType.ONE_MONTH && startNextX > 0) {
                    start2XStripe = startNextX - 1
                }

                val maxNextXExtends = GraphUtils.graphValueAtIndex(start2XStripe, graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList, timeLine)
                endX = (startX + maxNextXExtends!!.x).toDouble()
            }
            val stripeW = endX - stripeStartX
            drawRect(canvas, stripeStartX.toFloat(), graphVolumeDetails.graphY, stripeW.toFloat(), graphVolumeDetails.graphHeight, paint)

            marker += 2
        }

    }

    /**
     * Draws the tracker's vertical line and centres the marker bitmap on the tracker's x and on
     * the point's yFirst, using half the bitmap size from shr 1. A visible value gives a 1 dip
     * solid bar from the graph top down to the point. Otherwise a dashed stroke crosses the full
     * graph height.
     */
    fun drawLineAndMarker(canvas: Canvas, tracker: GraphTracker, myGraphValue: GraphValue, graphVolumeDetails: GraphVolumeDetails, marker: Bitmap, paint: Paint) {
        val widthMarker = marker.width shr 1
        val heightMarker = marker.height shr 1
        val graphHeight = graphVolumeDetails.graphHeight
        val graphY = graphVolumeDetails.graphY

        if (trackerValueVisibility) {
            drawRect(canvas,
                    tracker.position!!.x - toDip(0.5f),
                    graphY,
                    toDip(1f),
                    graphHeight - myGraphValue.yFirst,
                    paint)
        }else{
            // This changes the style and path effect of the paint passed in. The same paint object
            // is reused for both trackers in drawDeltaMarkers.
            paint.style = Paint.Style.STROKE
            paint.pathEffect = DashPathEffect(floatArrayOf(6f, 6f), 0f)
            val dashedTouchLinePath = Path()
            dashedTouchLinePath.moveTo(
                    tracker.position!!.x - toDip(0.5f),
                    graphY )
            dashedTouchLinePath.lineTo(tracker.position!!.x - toDip(0.5f)+toDip(1f),
                    graphY + graphHeight)
            canvas.drawPath(dashedTouchLinePath, paint)
        }

        val markerPaint = Paint()
        markerPaint.isDither = true
        markerPaint.isAntiAlias = true
        canvas.drawBitmap(marker,
                tracker.position!!.x - widthMarker,
                graphY + graphHeight - myGraphValue.yFirst - heightMarker,
                markerPaint)

    }

    /**
     * Fills the area under a historical line with one vertical gradient from the graph top to
     * bottom, choosing the intraday colours when the time line is intraday. The fill path is
     * closed along the graph bottom from the right edge back to graphX. Fewer than two values draw
     * nothing.
     */
    private fun drawHistoricalBackground(canvas: Canvas, graphVolumeDetails: GraphVolumeDetails?, graphDataResponse: RealTimeGraphDataResponse,
                                         graphValueList: Array<GraphValue?>, securityGraphValueList: Array<SecurityGraphValue>?, timeLine: GraphType,
                                         upperGradientStartColorIntraday: Int, upperGradientEndColorIntraday: Int, upperGradientStartColor: Int,
                                         upperGradientEndColor: Int) {

        if (graphDataResponse.numberOfValues < 2) {
            return
        }

        val height = graphVolumeDetails!!.graphHeight
        val x = graphVolumeDetails.graphX
        val y = graphVolumeDetails.graphY
        val endX = x + graphVolumeDetails.graphWidth
        val endY = y + height

        val fillPath = GraphUtils.getFillPath(endX, endY, x, endY, graphDataResponse, graphVolumeDetails,
                graphValueList, securityGraphValueList!!, timeLine)

        val gradientPaint = if (GraphUtils.isIntraday(timeLine)) {
            GraphUtils.getPaintWithShader(x, y, x, endY,
                    upperGradientStartColorIntraday, upperGradientEndColorIntraday, Shader.TileMode.MIRROR)
        } else
            GraphUtils.getPaintWithShader(x, y, x, endY,
                    upperGradientStartColor, upperGradientEndColor, Shader.TileMode.MIRROR)
        canvas.drawPath(fillPath, gradientPaint)
    }

    /**
     * Strokes the whole data path in a single 1 dip border colour, with no split at a reference
     * line. Fewer than two values draw nothing.
     */
    private fun drawHistoricalLine(canvas: Canvas, graphVolumeDetails: GraphVolumeDetails, graphDataResponse: RealTimeGraphDataResponse,
                                   graphValueList: Array<GraphValue?>, securityGraphValueList: Array<SecurityGraphValue>?, timeLine: GraphType,
                                   upperBorderColorIntraday: Int, upperBorderColor: Int) {
        if (graphDataResponse.numberOfValues < 2) {
            return
        }

        val path = GraphUtils.getPath(graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList!!, timeLine)
        val borderColor = if (GraphUtils.isIntraday(timeLine)) upperBorderColorIntraday else upperBorderColor
        val pathPaint = GraphUtils.getPaint(Paint(), Paint.Style.STROKE, borderColor, toDip(1f), true, true)
        canvas.drawPath(path, pathPaint)
    }

    /**
     * Draws a dashed horizontal line for each graduation price, from priceFirstStep up to but not
     * including the highest price. For example, first 10, step 5 and highest 24 give lines at 10,
     * 15 and 20. The dashed lines use priceReferenceLineColor; axisLineColor is used only for the
     * ticks.
     */
    fun drawPriceLines(canvas: Canvas, priceLinePaint: Paint, graphPriceGraduation: GraphPriceGraduation, graphVolumeDetails: GraphVolumeDetails,
                       graphDataResponse: RealTimeGraphDataResponse, axisLineColor: Int) {
        priceLinePaint.style = Paint.Style.STROKE
        priceLinePaint.color = priceReferenceLineColor
        priceLinePaint.strokeWidth = 1F  // 1px
        val pattern = floatArrayOf(14f, 5f)
        priceLinePaint.pathEffect = DashPathEffect(pattern, 2F)
        val plink = Paint()
        plink.style = Paint.Style.STROKE
        plink.color = axisLineColor
        plink.strokeWidth = toDip(1f)
        var sY: Float
        var sX: Float
        var priceValue = graphPriceGraduation.priceFirstStep
        while (priceValue < graphDataResponse.highest) {
            sY = graphVolumeDetails.graphY + graphVolumeDetails.graphHeight - pricePosition(priceValue, graphVolumeDetails, graphDataResponse).toFloat()
            // Flooring and adding half a dip puts the 1 px line on a consistent pixel row for each
            // step.
            sY = Math.floor(sY.toDouble()).toFloat()
            sY = sY + toDip(0.5f)
            sX = graphVolumeDetails.graphX
            canvas.drawLine(sX, sY, sX + if (yAxisPriceScaleVisibility) width.toFloat() else graphVolumeDetails.graphWidth, sY, priceLinePaint)
            if (!yAxisPriceScaleVisibility)
                canvas.drawLine(sX, sY, sX - toDip(5f), sY, plink)
            priceValue += graphPriceGraduation.priceStep
            // A step of zero or less stops after the first line, because the price would never
            // grow past highest and the loop would not end.
            if (graphPriceGraduation.priceStep <= 0) {
                return
            }
        }

    }

    /**
     * Returns the height in pixels above the graph bottom for a price: (price - lowest) *
     * priceScaleY. For example, lowest 100, scale 2 and price 110 give 20. A zero scale places
     * every price at mid-height.
     */
    private fun pricePosition(price: Float, graphVolumeDetails: GraphVolumeDetails, graphDataResponse: RealTimeGraphDataResponse): Double {
        val scaleY = graphVolumeDetails.priceScaleY.toDouble()
        return if (scaleY != 0.0) (price - graphDataResponse.lowest) *
                scaleY else graphVolumeDetails.graphHeight.toDouble() / 2.0
    }


    /**
     * Draws the left and bottom edges of the volume area, extended by 1 px, plus dashed grid lines
     * at each volume step below volumeMax. With a zero step only the edges are drawn.
     */
    fun drawVolumeAxis(canvas: Canvas, paint: Paint, graphVolumeDetails: GraphVolumeDetails, axisLineColor: Int) {
        val top = graphVolumeDetails.volumeGraphY
        val gHeight = graphVolumeDetails.volumeGraphHeight
        val left = graphVolumeDetails.graphX
        val bottom = top + gHeight + 1
        canvas.drawLine(left, top, left, bottom, paint)
        val right = left + graphVolumeDetails.graphWidth
        canvas.drawLine(left, bottom, right + 1, bottom, paint)

        val dashPaint = Paint()
        dashPaint.color = -2105377
        dashPaint.style = Paint.Style.STROKE
        dashPaint.strokeWidth = 0.5f
        val pattern = floatArrayOf(14f, 5f)
        dashPaint.pathEffect = DashPathEffect(pattern, 2f)

        var sY: Float
        var volumeValue: Float
        val volumeStep = graphVolumeDetails.volumeStep
        if (volumeStep != 0f) {
            volumeValue = graphVolumeDetails.volumeFirstStep
            while (volumeValue < graphVolumeDetails.volumeMax) {
                sY = top + gHeight - graphVolumeDetails.volumeScaleY * volumeValue
                sY = Math.floor(sY.toDouble()).toFloat()
                canvas.drawLine(left, sY, right, sY, dashPaint)
                volumeValue += volumeStep
            }
        }


    }

    /**
     * Draws a 1 dip volume bar per point, rising from the volume area's bottom. The bar height is
     * the point's volume value taken directly as pixels.
     */
    fun drawVolumes(canvas: Canvas, graphVolumeDetails: GraphVolumeDetails, graphDataResponse: RealTimeGraphDataResponse,
                    graphValueList: Array<GraphValue?>, securityGraphValueList: Array<SecurityGraphValue>, timeLine: GraphType, paint: Paint) {
        for (i in 0 until graphDataResponse.numberOfValues) {
            val value = GraphUtils.graphValueAtIndex(i, graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList,
                    timeLine)
            val gX = graphVolumeDetails.graphX
            val x = Math.floor((value!!.x + gX).toDouble()).toFloat()
            val gY = graphVolumeDetails.volumeGraphY

            drawRect(canvas, x, (gY + graphVolumeDetails.volumeGraphHeight - value.volume).toFloat(),
                    toDip(1f),
                    value.volume.toFloat(), paint)
        }
    }

    fun drawVolumeLabels(canvas: Canvas, paint: Paint, volumeLabels: ArrayList<VolumeLabel>, textLabelFontSize: Float) {

        paint.textAlign = Paint.Align.RIGHT
        // Text is right-aligned to the label point, and the baseline is moved down by a quarter of
        // the font size.
        val tyOffset = textLabelFontSize / 4f
        for (label in volumeLabels) {
            canvas.drawText(label.text, label.point.x, label.point.y + tyOffset, paint)
        }
    }

    /**
     * Writes the currency 25 dip left of and 4 dip above the graph's top-left corner. Nothing is
     * drawn when currency is null.
     */
    private fun drawCurrency(canvas: Canvas, fontSize: Float, graphVolumeDetails: GraphVolumeDetails, typeFace: Typeface?,
                             textColor: Int, textSize: Float) {
        val currencyX = graphVolumeDetails.graphX - toDip(25f)
        val currencyY = graphVolumeDetails.graphY - toDip(4f)
        val currencyTextPaint = GraphUtils.getTimeLabelTextPaint(fontSize, textSize, typeFace, textColor)
        if (currency != null) {
            canvas.drawText(currency!!, currencyX, currencyY, currencyTextPaint)
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap directly. Any other drawable is rendered at its
     * intrinsic size into a new ARGB_8888 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {

        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * textLabelSize is passed where getTimeLabelTextPaint takes a colour, and onDraw supplies
     * priceAxisTextColor for it. Labels are right-aligned to their points.
     */
    private fun drawPriceLabels(canvas: Canvas, priceLabels: ArrayList<PriceLabel>, textLabelFontSize: Float, typeFace: Typeface?,
                                textLabelSize: Int, textSize: Float) {
        val priceTextPaint = GraphUtils.getTimeLabelTextPaint(textLabelFontSize, textSize, typeFace, textLabelSize)
        priceTextPaint.textAlign = Paint.Align.RIGHT
        for (label in priceLabels) {
            canvas.drawText(label.text, label.point.x, label.point.y, priceTextPaint)
        }
    }

    private fun newTouchPoint(event: MotionEvent, pointerIndex: Int): PointF {
        return PointF(event.getX(pointerIndex), event.getY(pointerIndex))
    }

    /**
     * Adds a tracker for a new pointer only while fewer than two exist, so a third finger changes
     * nothing on the chart. The header feedback, showPricePerf(false) and onTouchDown still run
     * for every down event.
     */
    private fun touchesStarted(touchPoint: PointF, trackers: ArrayList<GraphTracker>, graphViewFormatter: GraphViewFormatter?,
                               realTimeGraphDataResponse: RealTimeGraphDataResponse, securityGraphValue: Array<SecurityGraphValue>?,
                               graphViewListener: GraphViewListener?, volumeDetails: GraphVolumeDetails?, timeline: GraphType?) {

        if (trackers.size < 2) {
            val graphTracker = GraphTracker()
            graphTracker.position = touchPoint
            snapToGrid(graphTracker, volumeDetails!!, timeline, realTimeGraphDataResponse, securityGraphValue)
            addToListOfTrackers(graphTracker)
            invalidate()
        }
        updateHeaderPickingFeedBack(trackers, graphViewFormatter, realTimeGraphDataResponse, securityGraphValue, graphViewListener)
        graphViewListener?.showPricePerf(false)
        graphTouchListener?.onTouchDown()

    }

    /**
     * trackerIndex is both the pointer index the caller read the touch point from and the tracker
     * being moved. Every move re-snaps that tracker and requests a redraw.
     */
    private fun touchesMoved(touchPoint: PointF, trackerIndex: Int, trackers: ArrayList<GraphTracker>, graphViewFormatter: GraphViewFormatter?,
                             realTimeGraphDataResponse: RealTimeGraphDataResponse, securityGraphValue: Array<SecurityGraphValue>?,
                             graphViewListener: GraphViewListener?, volumeDetails: GraphVolumeDetails?, timeline: GraphType?) {
        val graphTracker = trackers[trackerIndex]
        graphTracker.position = touchPoint
        snapToGrid(graphTracker, volumeDetails!!, timeline, realTimeGraphDataResponse, securityGraphValue)
        invalidate()

        updateHeaderPickingFeedBack(trackers, graphViewFormatter, realTimeGraphDataResponse, securityGraphValue, graphViewListener)
    }

    private fun touchesEnded(trackerIndex: Int, trackers: ArrayList<GraphTracker>, graphViewFormatter: GraphViewFormatter?,
                             realTimeGraphDataResponse: RealTimeGraphDataResponse, securityGraphValue: Array<SecurityGraphValue>?,
                             graphViewListener: GraphViewListener?) {

        // A single tracker is always removed, whatever index is passed. With two, the given index
        // is removed: 0 for up or cancel, and 1 for a pointer going up. With no trackers nothing
        // is removed, but the feedback and listener calls still run.
        if (trackers.size == 1) {
            trackers.removeAt(0)
        } else if (trackers.size > 0) {
            trackers.removeAt(trackerIndex)
        }
        invalidate()
        updateHeaderPickingFeedBack(trackers, graphViewFormatter, realTimeGraphDataResponse, securityGraphValue, graphViewListener)
        if (graphViewListener != null) {
            graphViewListener.showPricePerf(true)
        }
        graphTouchListener?.onTouchUp()
    }

    /**
     * Pushes the current pick to the listeners. Two visible trackers give a date range, earlier
     * date first. One tracker on a colour graph sends its price and date to graphClickListener; on
     * other graphs it gives the tracker's formatted time. Any other state with rows present sends
     * the last row's date with a null price. Non-colour graphs then get dateTime, which is empty
     * in that last case.
     */
    fun updateHeaderPickingFeedBack(trackers: ArrayList<GraphTracker>, graphViewFormatter: GraphViewFormatter?,
                                    realTimeGraphDataResponse: RealTimeGraphDataResponse, securityGraphValue: Array<SecurityGraphValue>?,
                                    graphViewListener: GraphViewListener?) {
        var dateTime = ""
        if (trackers.size == 2 && trackerValueVisibility) {
            val tracker1 = trackers[0]
            val tracker2 = trackers[1]
            val value1 = GraphUtils.valueAtIndex(tracker1.index, realTimeGraphDataResponse, securityGraphValue)
            val value2 = GraphUtils.valueAtIndex(tracker2.index, realTimeGraphDataResponse, securityGraphValue)

            if (graphViewFormatter != null) {
                val tracker1Date = graphViewFormatter.formatTime(value1!!.firstDate)
                val tracker2Date = graphViewFormatter.formatTime(value2!!.firstDate)
                if (value1.firstDate < value2.firstDate) {
                    dateTime = String.format("%s - %s", tracker1Date, tracker2Date)
                } else {
                    dateTime = String.format("%s - %s", tracker2Date, tracker1Date)
                }
            }
        } else if (trackers.size == 1) {
            if (isColorGraph) {
                val tracker = trackers[0]
                val value = GraphUtils.valueAtIndex(tracker.index, realTimeGraphDataResponse, securityGraphValue)
                val lastPriceStr = value?.first.toString()
                val price = PriceValueFormatter.format(lastPriceStr)
                var timestamp = value!!.firstDate
                // firstDate is in seconds; multiplying by 1000 gives the milliseconds
                // DateFormatterUtil.getDate is given here.
                timestamp *= 1000
                val clickedDateTime: String
                // On the intraday time line, a pick from today shows the time with seconds and an
                // older one shows the date. All formatting uses UTC.
                if (timeLine == GraphType.INTRADAY) {
                    val date = DateFormatterUtil.getDate(timestamp)
                    if (DateFormatterUtil.isToday(date)) {
                        val timeFormatter = TimeFormatterWithHourMinuteSeconds
                        clickedDateTime = timeFormatter.format(date, TimeZone.getTimeZone("UTC"))
                    } else {
                        val formatter = DefaultDateFormatter
                        clickedDateTime = formatter.format(date, TimeZone.getTimeZone("UTC"))
                    }
                } else {
                    val date = DateFormatterUtil.getDate(timestamp)
                    val formatter = DefaultDateFormatter
                    clickedDateTime = formatter.format(date, TimeZone.getTimeZone("UTC"))
                }
                if (graphClickListener != null) {
                    graphClickListener!!.onClick(price, "", "", clickedDateTime)
                }
            } else {
                val tracker = trackers[0]
                val value = GraphUtils.valueAtIndex(tracker.index, realTimeGraphDataResponse, securityGraphValue)
                if (graphViewFormatter != null) {
                    dateTime = graphViewFormatter.formatTime(value!!.firstDate)
                }
            }
        } else if (securityGraphValue != null) {
            // Reached with no tracker, and also with two trackers when trackerValueVisibility is
            // false. It reports the newest row's date, as date and time on intraday and as date
            // only otherwise.
            var timestamp = securityGraphValue[securityGraphValue.size - 1].firstDate
            timestamp *= 1000
            val lastDateTime: String
            if (timeLine == GraphType.INTRADAY) {
                val time = DateFormatterUtil.getDate(timestamp)
                val timeFormatter = DefaultDateTimeFormatter
                lastDateTime = timeFormatter.format(time, TimeZone.getTimeZone("UTC"))
            } else {
                val time = DateFormatterUtil.getDate(timestamp)
                val dateFormatter = DefaultDateFormatter
                lastDateTime = dateFormatter.format(time, TimeZone.getTimeZone("UTC"))
            }
            if (graphClickListener != null) {
                graphClickListener!!.onClick(null, "", "", lastDateTime)
            }
        }
        if (!isColorGraph && graphViewListener != null) {
            graphViewListener.setDateTextViewValue(dateTime)
        }
    }

    fun setHistoryData(responseBM: RealTimeGraphDataResponse) {
        this.realTimeGraphDataResponse = responseBM
    }

    /**
     * A null array is ignored and leaves the previous data in place. A new array also resets the
     * per-point cache to the same length, filled with nulls.
     */
    fun setArray(securityGraphValue: Array<SecurityGraphValue>?) {
        if (securityGraphValue != null) {
            this.securityGraphValue = securityGraphValue
            graphValue = arrayOfNulls(securityGraphValue.size)
        }
    }
    interface GraphViewFormatter {
        fun formatTime(timeInSeconds: Long?): String
    }
    interface GraphViewListener {

        fun showTrackerView(trendUp: Boolean, x: Int, y: Int)

        fun showPricePerf(b: Boolean)

        fun setDateTextViewValue(value: String)

    }
    interface GraphClickListener {
        fun onClick(price: String?, perfPercent: String, perfPrice: String, date: String)
    }


    fun setGraphViewListener(graphViewListener: GraphViewListener) {
        this.graphViewListener = graphViewListener
    }

    fun setGraphViewFormatter(graphViewFormatter: GraphViewFormatter) {
        this.graphViewFormatter = graphViewFormatter
    }

    /**
     * realTimeGraphDataResponse is unwrapped with !! when ready is true, so setHistoryData must be
     * called first.
     */
    fun setDataSourceReady(dataSourceReady: Boolean) {
        var ready = dataSourceReady
        // Data without values can't be drawn.
        if (ready && realTimeGraphDataResponse!!.numberOfValues == 0) {
            ready = false
        }
        this.dataSourceReady = ready
    }

    fun setFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
    }

    fun setTimeLine(timeLine: GraphType) {
        this.timeLine = timeLine
    }

    /**
     * density lives in the companion object, so every GraphView and every toDip call shares it.
     * Each construction overwrites it with this view's display density.
     */
    private fun initConfigurations() {
        val displayMetrics = resources.displayMetrics
        density = displayMetrics.density
    }

    /**
     * Reads every colour, size, font and the marker image from the view's styled attributes, using
     * fixed defaults for missing ones. Sizes default to 0. Fonts fall back to sans-serif when the
     * attribute is missing or empty. The marker falls back to a bundled drawable. The typed array
     * is recycled only after the last read.
     */
    @SuppressLint("CustomViewStyleable")
    private fun setAllAttributes(context: Context, attributeSet: AttributeSet?) {

        val takeAttributesTypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CCIGraphVew)

        priceAxisFace = if (!isEmpty(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_priceAxisTextFontFace))) {
            FontsHolder.getTypeFace(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_priceAxisTextFontFace))
        } else {
            Typeface.SANS_SERIF
        }

        priceAxisTextColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_priceAxisTextColor, Color.BLACK)


        priceAxisTextSize = takeAttributesTypedArray.getDimension(R.styleable.CCIGraphVew_priceAxisTextSize, 0f)

        timeAxisTextColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_timeAxisTextColor, Color.BLACK)
        timeAxisTextSize = takeAttributesTypedArray.getDimension(R.styleable.CCIGraphVew_timeAxisTextSize, 0f)

        upperGradientStartColorIntraday = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_upperGradientStartColorIntraday, 0xFFd0d7dd.toInt())
        upperGradientEndColorIntraday = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_upperGradientEndColorIntraday, 0xFFd0d7dd.toInt())
        referenceLineColorIntraday = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_referenceLineColorIntraday, Color.BLACK)
        lowerGradientStartColorIntraday = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_lowerGradientStartColorIntraday, 0xFFd0d7dd.toInt())
        lowerGradientEndColorIntraday = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_lowerGradientEndColorIntraday, 0xFFd0d7dd.toInt())
        upperBorderColorIntraday = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_upperBorderColorIntraday, 0xFF98abb9.toInt())
        lowerBorderColorIntraday = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_lowerBorderColorIntraday, 0xFF98abb9.toInt())
        stripBackgroundColorIntraday = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_stripBackgroundColorIntraday, 0xFFeeeff3.toInt())


        upperGradientStartColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_upperGradientStartColor, 0xFFd0d7dd.toInt())
        upperGradientEndColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_upperGradientEndColor, 0xFFd0d7dd.toInt())
        referenceLineColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_referenceLineColor, Color.BLACK)
        lowerGradientStartColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_lowerGradientStartColor, 0xFFd0d7dd.toInt())
        lowerGradientEndColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_lowerGradientEndColor, 0xFFd0d7dd.toInt())
        upperBorderColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_upperBorderColor, 0xFF98abb9.toInt())
        lowerBorderColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_lowerBorderColor, 0xFF98abb9.toInt())
        stripBackgroundColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_stripBackgroundColor, 0xFFeeeff3.toInt())

        axisLineColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_axisLineColor, 0xFFaaaaaa.toInt())

        trackerLineColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_trackerLineColor, Color.BLACK)
        trackerValueTextColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_trackerValueTextColor, Color.WHITE)
        trackerValueTextSize = takeAttributesTypedArray.getDimension(R.styleable.CCIGraphVew_trackerValueTextSize, 0f)
        trackerHeaderTextColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_trackerHeaderTextColor, Color.GRAY)
        trackerHeaderTextSize = takeAttributesTypedArray.getDimension(R.styleable.CCIGraphVew_trackerHeaderTextSize, 0f)
        trackerBgColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_trackerBgColor, Color.BLACK)
        trackerMultiTouchValueTextColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_trackerMultiTouchValueTextColor, Color.BLACK)
        trackerMultiTouchValueTextSize = takeAttributesTypedArray.getDimension(R.styleable.CCIGraphVew_trackerMultiTouchValueTextSize, 0f)
        candleUpperColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_candleUpperColor, DEFAULT_CANDLE_UPPER_COLOR)
        candleLowerColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_candleLowerColor, Color.BLACK)
        candleNeutralColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_candleNeutralColor, DEFAULT_CANDLE_NEUTRAL_COLOR)
        ohlcUpperColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_ohlcUpperColor, DEFAULT_OHLC_UPPER_COLOR)
        ohlcLowerColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_ohlcLowerColor, Color.BLACK)

        closingQuotePriceTextSize = takeAttributesTypedArray.getDimension(R.styleable.CCIGraphVew_closingQuotePriceTextSize, 0f)

        priceReferenceLineColor = takeAttributesTypedArray.getColor(R.styleable.CCIGraphVew_priceReferenceLineColor, Color.WHITE)
        trackerHeaderTextFont = if (!isEmpty(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_trackerHeaderTextFontFace))) {
            FontsHolder.getTypeFace(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_trackerHeaderTextFontFace))
        } else {
            Typeface.SANS_SERIF
        }
        timeAxisTextFontFace = if (!isEmpty(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_timeAxisTextFontFace))) {
            FontsHolder.getTypeFace(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_timeAxisTextFontFace))
        } else {
            Typeface.SANS_SERIF
        }
        trackerValueTextFontFace = if (!isEmpty(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_trackerValueTextFontFace))) {
            FontsHolder.getTypeFace(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_trackerValueTextFontFace))
        } else {
            Typeface.SANS_SERIF
        }
        trackerMultiTouchValueTextFontFace = if (!isEmpty(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_trackerMultiTouchValueTextFontFace))) {
            FontsHolder.getTypeFace(takeAttributesTypedArray.getString(R.styleable.CCIGraphVew_trackerMultiTouchValueTextFontFace))
        } else {
            Typeface.SANS_SERIF
        }
        val markerDrawable = takeAttributesTypedArray.getDrawable(R.styleable.CCIGraphVew_trackerSourceImage)
        if (markerDrawable != null) {
            marker = drawableToBitmap(markerDrawable)
        } else {
            marker = BitmapFactory.decodeResource(resources, R.drawable.cci_snapshot_marker)
        }

        takeAttributesTypedArray.recycle()
    }

    private fun isEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()

    }

    private fun lineGraph(): Boolean {
        return graphType == ChartMode.CHART_LINE
    }


    /**
     * Handles touches only for line charts with ready, non-empty data, and returns true so the
     * view keeps receiving the gesture. Otherwise it returns false and no trackers change.
     * ACTION_MASK strips the pointer index bits, so the events for the first and later fingers can
     * be matched.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val isolatedTouchAction: Int = event.action and MotionEvent.ACTION_MASK
        if (graphType == ChartMode.CHART_LINE && dataSourceReady && realTimeGraphDataResponse!!.numberOfValues != 0) {
            when (isolatedTouchAction) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    // For both first and later fingers, the new tracker starts at the position of
                    // the pointer that just went down.
                    val actionDownTouchPoint = newTouchPoint(event, event.actionIndex)
                    touchesStarted(actionDownTouchPoint, trackers, graphViewFormatter, realTimeGraphDataResponse!!,
                            securityGraphValue, graphViewListener, graphVolumeDetails, timeLine)
                }
                // Pointer i moves tracker i. After the second tracker is removed by a pointer
                // going up, the remaining pointer at index 0 drives tracker 0.
                MotionEvent.ACTION_MOVE -> for (i in 0 until trackers.size) {
                    val actionMoveTouchPoint = newTouchPoint(event, i)
                    touchesMoved(actionMoveTouchPoint, i, trackers, graphViewFormatter, realTimeGraphDataResponse!!,
                            securityGraphValue, graphViewListener, graphVolumeDetails, timeLine)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchesEnded(0, trackers, graphViewFormatter,
                        realTimeGraphDataResponse!!, securityGraphValue, graphViewListener)
                MotionEvent.ACTION_POINTER_UP -> {
                    touchesEnded(1, trackers, graphViewFormatter,
                            realTimeGraphDataResponse!!, securityGraphValue, graphViewListener)
                }
                else -> LogProvider.logger.d(TAG, "Undefined event Action = ")
            }
            return true
        }
        return false
    }

    private fun addToListOfTrackers(tracker: GraphTracker) {
        trackers.add(tracker)
    }

    /**
     * Redraws from scratch on every call. It recomputes graduation, layout, time breaks and
     * labels, then paints back to front: stripes, chart body or fill, axis labels, frame and price
     * lines, the line stroke, and finally tracker markers on top.
     */
    override fun onDraw(canvas: Canvas) {
        if (!dataSourceReady) {
            return
        }

        val touchMarkerInfoLabelFontSize = resources.getDimension(R.dimen.cci_graph_touch_maker_info_label_font_base_height)
        val touchMarkerInfoHeaderLabelFontSize = resources.getDimension(R.dimen.cci_graph_touch_maker_info_label_header_font_base_height)

        val textLabelFontSize = toDip(9f)

        val graduation = GraphViewHelper.computePriceGraduation(realTimeGraphDataResponse)
        val priceTextPaint = GraphViewHelper.getPaint(Paint(), priceAxisFace, priceAxisTextColor,
                priceAxisTextSize, textLabelFontSize)

        val priceStepFormat = GraphViewHelper.getPriceStepFormat(graduation!!.priceStep, securityType)

        val intraday = GraphUtils.isIntraday(timeLine)


        // Half the marker height, or 0 with no marker, so the layout can leave room for the marker
        // at the graph edges.
        val markerHeightSize = marker?.let { it.height shr 1} ?: 0
        this.graphVolumeDetails = GraphViewHelper.computeVolumeGraduation(
                this.realTimeGraphDataResponse,
                securityGraphValue, width, height,
                intraday, isFullScreen,
                priceTextPaint, priceStepFormat, isTablet, axisVisibility, markerHeightSize)

        // Time breaks exist only for non-intraday time lines. The intraday stripes use clock hours
        // instead, and the intraday time labels receive null here.
        val graphTimeBreaks: GraphTimeBreak?
        graphTimeBreaks = if (timeLine != GraphType.INTRADAY) {
            GraphTimeLineXAxisHelper.calculateTimeBreaks(timeLine, this.realTimeGraphDataResponse,
                    securityGraphValue)
        } else null

        val timeLabelTextPaint = GraphUtils.getTimeLabelTextPaint(textLabelFontSize, timeAxisTextSize, timeAxisTextFontFace, timeAxisTextColor)

        val timeLabels: ArrayList<TimeLabel>?
        timeLabels = GraphTimeLineXAxisHelper.createTimeLabels(realTimeGraphDataResponse!!, timeLabelTextPaint,
                isFullScreen, graphVolumeDetails, timeLine,
                graphValue, securityGraphValue,
                graphTimeBreaks)


        val priceLabels: ArrayList<PriceLabel>? = GraphTimeLineYAxisHelper.createPriceLabels(
                realTimeGraphDataResponse, graduation,
                graphVolumeDetails, this.securityType)

        // With two trackers the stripes are skipped, so the shaded span between them stands on its
        // own.
        if ((trackers.size != 2) && timeStripeVisibility) {
            drawTimeStripes(canvas, graphTimeBreaks, graphVolumeDetails, realTimeGraphDataResponse!!,
                    graphValue, securityGraphValue, this.timeLine, isFullScreen,
                    stripBackgroundColorIntraday, stripBackgroundColor)
        }
          // For line charts this draws only the fill. The line itself is stroked later, after the
          // frame and price lines, so it sits on top of them.
          when (this.graphType) {
            ChartMode.CHART_OHLC ->
                drawOHLC(canvas, graphVolumeDetails, realTimeGraphDataResponse!!,
                        graphValue, securityGraphValue, ohlcUpperColor, ohlcLowerColor,
                        timeLine, GraphUtils.getPaint(Paint(), null, 0, toDip(1f), true, false))

            ChartMode.CHART_CANDLE_STICK ->
                drawCandleStick(canvas, graphVolumeDetails, realTimeGraphDataResponse!!,
                        graphValue, securityGraphValue, timeLine, candleNeutralColor, candleUpperColor,
                        candleLowerColor, GraphUtils.getPaint(Paint(), Paint.Style.FILL, 0, toDip(1f), true, false))

            ChartMode.CHART_LINE -> if (intraday || isColorGraph) {
                drawIntradayBackground(canvas, graphVolumeDetails, realTimeGraphDataResponse!!,
                        graphValue, securityGraphValue, timeLine, referenceLineColor,
                        referenceLineColorIntraday, lowerGradientStartColor,
                        lowerGradientEndColor, lowerGradientEndColorIntraday,
                        lowerGradientStartColorIntraday,
                        upperGradientStartColor, upperGradientEndColor,
                        upperGradientEndColorIntraday, upperGradientStartColorIntraday)
            } else {
                drawHistoricalBackground(canvas, graphVolumeDetails, realTimeGraphDataResponse!!,
                        graphValue, securityGraphValue, timeLine, upperGradientStartColorIntraday,
                        upperGradientEndColorIntraday, upperGradientStartColor, upperGradientEndColor)
            }
        }

        if (axisVisibility) {
            if (timeLabels != null) {
                drawTimeLabels(canvas, timeLabels, textLabelFontSize, graphVolumeDetails, timeAxisTextSize, timeAxisTextFontFace, timeAxisTextColor)
            }

            if (priceLabels != null) {
                drawPriceLabels(canvas, priceLabels, textLabelFontSize, priceAxisFace, priceAxisTextColor, priceAxisTextSize)
            }

        }

        // These locals shadow the view's own width and height. From here on they mean the graph
        // area, not the whole view.
        val height = graphVolumeDetails!!.graphHeight
        val x = graphVolumeDetails!!.graphX
        val width = graphVolumeDetails!!.graphWidth
        val y = graphVolumeDetails!!.graphY
        val axisPaint = GraphUtils.getPaint(Paint(), Paint.Style.STROKE, axisLineColor,  toDip(1f), false, false)
        var priceLinePaint: Paint
        // The four frame lines, the price lines and the currency appear only when both axis flags
        // are set.
        if (axisVisibility && axisBorderVisibility) {
            canvas.drawLine(x, y + height, x + width + 1, y + height, axisPaint)
            canvas.drawLine(x, y, x + width + 1, y, axisPaint)
            canvas.drawLine(x, y, x, y + height, axisPaint)
            canvas.drawLine(x + width, y, x + width, y + height, axisPaint)

            priceLinePaint = Paint()

            drawPriceLines(canvas, priceLinePaint, graduation, graphVolumeDetails!!, realTimeGraphDataResponse!!, axisLineColor)

            drawCurrency(canvas, textLabelFontSize, graphVolumeDetails!!, priceAxisFace, priceAxisTextColor, priceAxisTextSize)
        }
        if (yAxisPriceScaleVisibility) {
            priceLinePaint = Paint()
            drawPriceLines(canvas, priceLinePaint, graduation, graphVolumeDetails!!, realTimeGraphDataResponse!!, axisLineColor)

        }


        if (lineGraph()) {
            if (timeLine == GraphType.INTRADAY || isColorGraph) {
                drawIntradayLine(canvas, graphVolumeDetails!!, realTimeGraphDataResponse!!, graphValue, securityGraphValue,
                        timeLine, upperBorderColorIntraday, upperBorderColor, lowerBorderColorIntraday, lowerBorderColor)
            } else {
                drawHistoricalLine(canvas, graphVolumeDetails!!, realTimeGraphDataResponse!!, graphValue, securityGraphValue,
                        timeLine, upperBorderColorIntraday, upperBorderColor)
            }
        }


        drawMarkers(canvas, Paint(), graduation, touchMarkerInfoLabelFontSize, touchMarkerInfoHeaderLabelFontSize,
                graphVolumeDetails!!, realTimeGraphDataResponse!!, graphValue, securityGraphValue, trackers, timeLine,
                marker, trackerLineColor, trackerMultiTouchValueTextColor, trackerMultiTouchValueTextFontFace,
                trackerMultiTouchValueTextSize, trackerValueTextColor, trackerValueTextFontFace, trackerValueTextSize,
                trackerHeaderTextColor, trackerHeaderTextFont, trackerHeaderTextSize, trackerBgColor)

    }

    /**
     * Strokes the same data path twice: clipped above the reference line in the upper border
     * colour and below it in the lower one. A line crossing the reference price therefore changes
     * colour where it crosses. Unlike the fill, topHeight is not adjusted at the edges here. For
     * example, graphHeight 200 with reference 50 gives a 150 px upper band and a 50 px lower band.
     */
    fun drawIntradayLine(canvas: Canvas, graphVolumeDetails: GraphVolumeDetails, graphDataResponse: RealTimeGraphDataResponse,
                         graphValueList: Array<GraphValue?>, securityGraphValueList: Array<SecurityGraphValue>?, timeLine: GraphType,
                         upperBorderColorIntraday: Int, upperBorderColor: Int, lowerBorderColorIntraday: Int, lowerBorderColor: Int) {
        if (graphDataResponse.numberOfValues < 2) {
            return
        }

        val height = graphVolumeDetails.graphHeight
        val topHeight = height - GraphUtils.referenceLine(graphVolumeDetails, graphDataResponse)
        val bottomHeight = height - topHeight
        var borderColor: Int
        val isIntradayGraph = GraphUtils.isIntraday(timeLine)
        val path = GraphUtils.getPath(graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList!!, timeLine)
        val x = graphVolumeDetails.graphX
        val y = graphVolumeDetails.graphY
        val pathPaint = GraphUtils.getPaint(Paint(), Paint.Style.STROKE, 0, toDip(1f), true,
                false)

        if (topHeight > 0) {

            if (!isIntradayGraph && !isColorGraph)
                borderColor = upperBorderColor
            else
                borderColor = upperBorderColorIntraday

            pathPaint.color = borderColor
            canvas.save()
            clipRect(canvas, x, y, graphVolumeDetails.graphWidth, topHeight)
            canvas.drawPath(path, pathPaint)
            canvas.restore()
        }

        if (bottomHeight > 0) {
            if (!isIntradayGraph && !isColorGraph)
                borderColor = lowerBorderColor
            else
                borderColor = lowerBorderColorIntraday

            pathPaint.color = borderColor
            canvas.save()
            clipRect(canvas, x, y + topHeight, graphVolumeDetails.graphWidth, bottomHeight)
            canvas.drawPath(path, pathPaint)
            canvas.restore()
        }
    }


    /**
     * Markers are drawn only for line charts. One tracker draws the instant marker. Two draw the
     * delta view only when trackerValueVisibility is set, so two trackers with hidden values show
     * nothing here. The shading colour for the delta view is set on the markerPaint passed in.
     */
    fun drawMarkers(canvas: Canvas, markerPaint: Paint, graphPriceGraduation: GraphPriceGraduation,
                    touchMarkerInfoLabelFontSize: Float, touchMarkerInfoHeaderLabelFontSize: Float,
                    graphVolumeDetails: GraphVolumeDetails, graphDataResponse: RealTimeGraphDataResponse,
                    graphValueList: Array<GraphValue?>, securityGraphValueList: Array<SecurityGraphValue>?, trackers: ArrayList<GraphTracker>,
                    timeLine: GraphType, marker: Bitmap?, trackerLineColor: Int, trackerMultiTouchValueTextColor: Int,
                    trackerMultiTouchValueTextFontFace: Typeface?, trackerMultiTouchValueTextSize: Float,
                    trackerValueTextColor: Int, trackerValueTextFontFace: Typeface?, trackerValueTextSize: Float,
                    trackerHeaderTextColor: Int, trackerHeaderTextFont: Typeface?, trackerHeaderTextSize: Float, trackerBgColor: Int) {

        if (lineGraph()) {
            var paint: Paint
            when {
                trackers.size == 1 -> {
                    drawInstantMarker(markerPaint, canvas, graphPriceGraduation, touchMarkerInfoLabelFontSize, touchMarkerInfoHeaderLabelFontSize,
                            graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList, trackers, marker, trackerLineColor,
                            timeLine, trackerValueTextColor, trackerValueTextFontFace, trackerValueTextSize, trackerHeaderTextColor, trackerHeaderTextFont,
                            trackerHeaderTextSize, trackerBgColor)

                    LogProvider.logger.d(TAG, "Undefined trackerCount = " + trackers.size)
                }
                trackers.size == 2 -> {
                    if(trackerValueVisibility) {
                        paint = GraphUtils.getPaint(markerPaint, null, 0x10e5610d, toDip(1f), true, false)
                        drawDeltaMarkers(canvas, touchMarkerInfoLabelFontSize, graphVolumeDetails, graphDataResponse, graphValueList, securityGraphValueList, trackers,
                                timeLine, marker, trackerLineColor, trackerMultiTouchValueTextColor, trackerMultiTouchValueTextFontFace,
                                trackerMultiTouchValueTextSize, paint)
                    }
                }
                else -> LogProvider.logger.d(TAG, "Undefined trackerCount = " + trackers.size)
            }
        }
    }

    /**
     * Tick marks use a plain black paint, while the label text uses the configured time axis
     * style.
     */
    private fun drawTimeLabels(canvas: Canvas, timeLabels: ArrayList<TimeLabel>, textLabelFontSize: Float,
                               graphVolumeDetails: GraphVolumeDetails?, timeAxisTextSize: Float, timeAxisFont: Typeface?, timeAxisColor: Int) {
        val axisPaint = Paint()
        axisPaint.color = Color.BLACK
        val priceTextPaint = GraphUtils.getTimeLabelTextPaint(textLabelFontSize, timeAxisTextSize, timeAxisFont, timeAxisColor)
        for (label in timeLabels) {
            drawTimeLabel(label, canvas, priceTextPaint, axisPaint, graphVolumeDetails!!)
        }
    }

    private fun drawTimeLabel(timeLabel: TimeLabel, canvas: Canvas, timeLabelPaint: Paint, axisPaint: Paint, graphVolumeDetails: GraphVolumeDetails) {
        canvas.drawText(timeLabel.text, timeLabel.point.x, timeLabel.point.y, timeLabelPaint)
        // The tick is 5 raw pixels long, not scaled by toDip, and hangs below the graph bottom at
        // markerX.
        val gY = graphVolumeDetails.graphHeight + graphVolumeDetails.graphY
        // Draw marker on axis
        canvas.drawLine(timeLabel.markerX, gY, timeLabel.markerX, gY + 5, axisPaint)
    }


    /**
     * density has to be set before anything calls toDip, so initConfigurations runs first. The
     * view then handles its own touches through onTouch.
     */
    init {
        initConfigurations()
        setAllAttributes(context, attributeSet)
        setOnTouchListener(this)
    }

    companion object {
        /**
         * Shared by all instances; initConfigurations sets it on each construction.
         */
        var density: Float = 0.toFloat()

        private val TAG = GraphView::class.java.simpleName

        private val DEFAULT_CANDLE_NEUTRAL_COLOR = -11842741

        private val DEFAULT_CANDLE_UPPER_COLOR = -12993073

        private val DEFAULT_OHLC_UPPER_COLOR = -12993073

        /**
         * Multiplies by the display density, so it converts density-independent units to pixels.
         * For example, at density 2.0, toDip(4f) returns 8 px. Before any GraphView has been
         * constructed, density is 0 and every result is 0.
         */
        @JvmStatic
        fun toDip(pixels: Float): Float {
            return density * pixels
        }
    }

}
