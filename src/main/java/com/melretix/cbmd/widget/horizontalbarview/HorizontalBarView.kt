/*
 * Draws one row of a bar chart: an upper-cased, ellipsized name on the left, a segmented bar, and
 * a right-aligned percentage label. Each value gets a segment whose width is its share of the
 * values' sum. Only the segment at fillPos takes its color from barColors; the rest use
 * horizBarBg. Every public setter invalidates the view to trigger a redraw, and onDraw draws
 * nothing until both barColors and values are set. Only the six-argument constructor sets
 * barColors.
 */
package com.melretix.cbmd.widget.horizontalbarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet

import com.melretix.cbmd.widget.graph.utils.FontsHolder
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.core.widget.InspectableView
import com.melretix.formatter.DecimalFormatter

import java.util.Locale
import kotlin.math.abs

class HorizontalBarView : InspectableView {

    private var fillPos = 0
    private var values: FloatArray? = null
    private var typeface: Typeface = Typeface.DEFAULT
    private val TAG = HorizontalBarView::class.java.simpleName
    var barHeight = 50f
        set(value) {
            field = value
            invalidate()
        }
    private val rectf = RectF()
    /**
     * One pixel gap between adjacent segments; n values leave n - 1 gaps.
     */
    private val SEPERATION = 1 //px
    private val reusableRect = Rect()
    var securityName: String = ""
        set(value) {
            field = value
            invalidate()
        }
    private var securityTextSize = 50
        set(value) {
            field = value
            invalidate()
        }
    private val textPaint = TextPaint()
    private val paint = Paint()
    /**
     * Relative weights for the bar column and the label column, not pixel widths.
     */
    private var mColumnWidths = floatArrayOf(80f, 20f)
    /**
     * Uses the same ratio units as mColumnWidths: with the default 80:20 columns, 45.32 gives
     * 45.32% of the content width.
     */
    var maxTextWidth: Float = 45.32f
    private var securityTextColor: Int = 0
    private var horizBarBg: Int = 0
    private var barColors: IntArray? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(
        context: Context,
        barColors: IntArray?,
        securityTextColor: Int,
        horizBarBg: Int,
        textSize: Int,
        fontFaceName: String?
    ) : super(context) {
        init(context)
        this.securityTextColor = securityTextColor
        this.horizBarBg = horizBarBg
        this.barColors = barColors
        securityTextSize = textSize
        setTypeFace(fontFaceName)
    }

    /**
     * A null name only logs. A name that FontsHolder cannot resolve keeps the current typeface.
     */
    private fun setTypeFace(fontFaceName: String?) {
        fontFaceName?.let {
            val typeFace: Typeface? = FontsHolder.getTypeFace(fontFaceName)
            if (typeFace != null)
                typeface = typeFace
        } ?: run {
            LogProvider.logger.i(TAG, "Deault typeface will be used.")
        }
    }

    /**
     * Only the first two entries are read in onDraw; any extras are ignored.
     */
    fun setColumnWidthRatio(columnWidths: FloatArray) {
        if (columnWidths.size < 2) {
            throw IllegalArgumentException(
                "columnWidths must be two values."
            )
        }
        mColumnWidths = columnWidths
        invalidate()
    }

    fun setFillingPosition(pos: Int) {
        fillPos = pos
        invalidate()
    }

    fun setAllValues(values: FloatArray) {
        this.values = values
        invalidate()
    }

    /**
     * To draw bar UI
     *
     * @param canvas object
     * @param rectF object
     */
    internal fun drawHorizontalBar(canvas: Canvas, rectF: RectF) {
        canvas.drawRect(rectF, paint)
    }

    internal fun init(ctx: Context?) {
        paint.isAntiAlias = true
        textPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val barColors = barColors ?: return
        val values = values ?: return

        val leftPadding = paddingLeft
        val rightPadding = paddingRight
        val topPadding = paddingTop
        val bottomPadding = paddingBottom
        val contendWidth = width - (rightPadding + leftPadding)
        val contentHeight = height - (bottomPadding + topPadding)
        val mColumnWidthRatioSecondColumn = mColumnWidths[0]
        val mColumnWidthRatioThirdColumn = mColumnWidths[1]
        val totalRatio = mColumnWidthRatioSecondColumn + mColumnWidthRatioThirdColumn
        // Example: with 80:20 weights and 300 px of content, the bar column is 240 px and the
        // label column is 60 px.
        val secondColumnWidth = (mColumnWidthRatioSecondColumn / totalRatio) * contendWidth
        val thirdColumnWidth = (mColumnWidthRatioThirdColumn / totalRatio) * contendWidth

        val titleText = securityName
        val textSize = securityTextSize

        var currentX = leftPadding.toFloat()
        var percentText = ""
        var textWidth = maxTextWidth / totalRatio * contendWidth

        //1. draw Instrument Name
        textPaint.reset()
        // reset() clears the flags set in init, along with typeface and color, so they are applied
        // again on each draw.
        textPaint.flags = Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG
        textPaint.textSize = textSize.toFloat()
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.color = securityTextColor

        paint.setTypeface(typeface)
        textPaint.setTypeface(typeface)

        val textOut: CharSequence =
            TextUtils.ellipsize(titleText, textPaint, textWidth, TextUtils.TruncateAt.END)
        val textOutUpperCase: String = textOut.toString().uppercase(Locale.getDefault())

        // ascent is negative, so subtracting half of descent + ascent puts the middle of the
        // glyphs at the content's vertical center.
        var textBaseline =
            (contentHeight / 2).toFloat() - ((textPaint.descent() + textPaint.ascent()) / 2) + topPadding
        canvas.drawText(textOutUpperCase, currentX, textBaseline, textPaint)

        //2. get rect
        reusableRect.setEmpty()
        // Truncated to a whole pixel so the float segments share the top edge of the integer rect
        // used for the width.
        val top = (paddingTop + (contentHeight / 2).toFloat() - (barHeight / 2)).toInt().toFloat()

        // This rect only serves to get the bar column width rounded to whole pixels.
        reusableRect.set(currentX.toInt(), top.toInt(), (currentX+secondColumnWidth).toInt(), (top+barHeight).toInt())
        val width = reusableRect.width().toFloat()

        var targetBgColor = 0

        // Example: a 240 px column with 3 values leaves 238 px for the segments.
        val availableWidth = width - (values.size - 1) * SEPERATION

        val fillPosition = fillPos
        var sum = 0f
        for (value in values) {
            sum += value
        }

        //3. draw horizontal bar
        for ((index, value) in values.withIndex()) {
            rectf.setEmpty()

            // Example: for values 2, 3 and 5 the sum is 10, so value 3 gives 0.3 and a segment of
            // 0.3 * 238 = 71.4 px.
            val usedPercentage = abs(getPercentage(sum, value)) / 100

            val rectWidth = usedPercentage * availableWidth

            rectf.set(currentX, top, currentX + rectWidth, top + barHeight)

            paint.color = horizBarBg
            // If barColors has no entry at this index, the segment stays the background color and
            // targetBgColor stays 0, which is also the label color.
            if (index == fillPosition) {

                // The label shows the raw value followed by %, not the computed share.
                percentText = "${DecimalFormatter.format(value)}%"
                if (barColors.size > index) {
                    targetBgColor = barColors[index]
                    paint.color = targetBgColor
                }
            }
            drawHorizontalBar(canvas, rectf)
            currentX += rectWidth + SEPERATION
        }

        textWidth = thirdColumnWidth
        // The label is right-aligned at leftPadding plus both column widths, which is the right
        // edge of the content area.
        val posCurrentVal = secondColumnWidth + leftPadding

        //4. draw text
        textPaint.color = targetBgColor
        textPaint.textAlign = Paint.Align.RIGHT
        textPaint.textSize = textSize.toFloat()

        // Like the name baseline above, this one adds the top padding, so the label lines up with
        // the name.
        textBaseline =
            (contentHeight / 2).toFloat() - ((textPaint.descent() + textPaint.ascent()) / 2) + topPadding
        canvas.drawText(
            TextUtils.ellipsize(percentText, textPaint, textWidth, TextUtils.TruncateAt.END)
                .toString(), posCurrentVal + thirdColumnWidth, textBaseline, textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The taller of the bar and the text size in pixels, plus the vertical padding.
        val proposedHeight = Math.max(barHeight, securityTextSize.toFloat())
        val desiredHeight = proposedHeight + (paddingBottom + paddingTop)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.EXACTLY -> {
                height = heightSize
            }
            MeasureSpec.AT_MOST -> {
                // desiredHeight already contains the padding and is capped at the parent's limit.
                height = Math.min(desiredHeight.toInt(), heightSize)
            }
            else -> {
                height = desiredHeight.toInt()
            }
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Float division, so a zero total yields NaN or infinity rather than throwing.
     */
    internal fun getPercentage(total: Float, value: Float): Float {
        return (value / total) * 100
    }

}
