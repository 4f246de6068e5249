package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.formatter.Formatter
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView

import java.util.Locale
import kotlin.math.abs

/**
 *
 * Description: Custom view that draws horizontal bar on the screen depending on a percentage value passed to the view.
 *
 */
class CCHorizontalBarView : View {

    /**
     * These colors live in the companion, so every instance shares them and the last constructor
     * to run wins for all bars.
     */
    companion object {
        private const val SEPERATION = 1

        private var horizBarBg: Int = 0

        private var postext: Int = 0

        private var top1: Int = 0
        private var top2: Int = 0
        private var top3: Int = 0
        private var top4: Int = 0
        private var top5: Int = 0
        private var top6: Int = 0
        private var top7: Int = 0
        private var top8: Int = 0
    }

    /**
     * Copied once when the instance is built, so colors assigned by a later constructor call do
     * not reach this array.
     */
    private val BARCOLORS =
        intArrayOf(top1, top2, top3, top4, top5, top6, top7, top8)

    private var barHeight = 50f

    private var securityName = ""
    private var securityTextSize = 50
        set(value) {
            field = value
            invalidate()
        }

    private var rectf = RectF()
    private var reusableRect = Rect()

    private val paint = Paint()

    private val textPaint = TextPaint()

    /**
     * The first ratio is never read in onDraw; only the second and third split the width.
     */
    private var mColumnWidths = floatArrayOf(48.13f, 80f, 20f)

    private var maxTextWidthAllowed: Float = 45.32f

    var textSizes: Int = 0

    private var values: FloatArray? = null

    private var fillPos: Int = 0

    fun getHorizBarBg(): Int {
        return horizBarBg
    }

    fun getPostext(): Int {
        return postext
    }

    fun getTop1(): Int {
        return top1
    }

    fun getTop2(): Int {
        return top2
    }

    fun getTop3(): Int {
        return top3
    }

    fun getTop4(): Int {
        return top4
    }

    fun getTop5(): Int {
        return top5
    }

    fun getTop6(): Int {
        return top6
    }

    fun getTop7(): Int {
        return top7
    }

    fun getTop8(): Int {
        return top8
    }

    /**
     * Notifies the view that the bar values are changed. The view then updates its display accordingly
     * @param values The values of all the bars
     */
    fun setAllValues(values: FloatArray) {
        this.values = values
        invalidate()
    }

    /**
     * Change the height of the bar.
     * @param barHeight Bar height
     */
    fun setBarHeight(barHeight: Float) {
        this.barHeight = barHeight
        invalidate()
    }

    /**
     * Change the column width ratios of the view.
     * @param columnWidths At least three column width values
     */
    fun setColumnWidthRatio(columnWidths: FloatArray) {
        if (columnWidths.size < 3) {
            throw IllegalArgumentException("columnWidths must be three values.")
        }
        mColumnWidths = columnWidths
        invalidate()
    }

    /**
     * Change the fill position of the view.
     * @param pos Fill position
     */
    fun setFillingPosition(pos: Int) {
        fillPos = pos
        invalidate()
    }

    /**
     * Change the maximum width allowed for the security name.
     * @param percentage Maximum width relative to the column widths
     */
    fun setMaxTextWidthAllowed(percentage: Float) {
        maxTextWidthAllowed = percentage
    }

    /**
     * Update the security name that needs to be displayed on the bar
     * @param securityName Security name
     */
    fun setSecurityName(securityName: String) {
        this.securityName = securityName
        invalidate()
    }

    /**
     * desiredHeight already includes the padding, so AT_MOST clamps it without adding the padding
     * again and the result stays within the limit.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val maxSize = Math.max(barHeight,securityTextSize.toFloat())
        val desiredHeight = (paddingTop + maxSize + paddingBottom).toInt()

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        heightSize = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> Math.min(desiredHeight, heightSize)
            else -> desiredHeight
        }
        setMeasuredDimension(widthSize, heightSize)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until setAllValues has been called.
        if (values == null) return

        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom
        val w = width - (paddingRight + paddingLeft)
        val h = height - (paddingBottom + paddingTop)

        val columnOneWidth = mColumnWidths[0]
        val columnTwoWidth = mColumnWidths[1]
        val columnThreeWidth = mColumnWidths[2]

        val columnWidths = columnTwoWidth + columnThreeWidth

        // Width goes to the bar and the percentage in the ratio of the second and third entries,
        // e.g. 80 and 20 give 80% and 20% of w.
        val totalColumnOneWidth = w * (columnTwoWidth / columnWidths)
        val totalColumnTwoWidth = w * (columnThreeWidth / columnWidths)

        val text = securityName
        val textSize = securityTextSize

        var left = paddingLeft.toFloat()

        // maxTextWidthAllowed is scaled on the same ratio basis, e.g. 45.32 with a sum of 100
        // gives about 45% of w.
        val MAX_TEXT_WIDTH = maxTextWidthAllowed * (w / columnWidths)

        val mTextPaint = textPaint

        mTextPaint.reset()
        mTextPaint.flags = Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG

        val mPaint = paint

        mTextPaint.textSize = textSize.toFloat()
        mTextPaint.textAlign = Paint.Align.LEFT
        mTextPaint.color = postext

        // A text view is created on each draw only to borrow its typeface.
        val textView = CCITextView(context)

        mPaint.typeface=textView.typeface
        mTextPaint.typeface = textView.typeface

        val maxWidthText = TextUtils.ellipsize(text, mTextPaint, MAX_TEXT_WIDTH, TextUtils.TruncateAt.END)

        var y = h / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2 + paddingTop
        // The name is drawn at the left padding and vertically centered with paddingTop, like the
        // percentage text below.
        canvas.drawText(maxWidthText.toString().uppercase(Locale.getDefault()), left, y, mTextPaint)
        var curColor = 0

        reusableRect.setEmpty()

        val halfBarHeight = (paddingTop+h / 2 - barHeight/2).toInt()
        reusableRect.set(left.toInt(), halfBarHeight, (left + totalColumnOneWidth).toInt(), (halfBarHeight + barHeight).toInt())
        // One pixel is reserved between each pair of segments, e.g. a 300px bar with 4 values
        // leaves 297px for the segments.
        val remaining = (reusableRect.width() - (values!!.size - 1) * SEPERATION).toFloat()
        val pos = fillPos
        var totalValue = 0f
        for (value in values!!) {
            totalValue += value
        }

        var drawText = ""
        var j = 0

        for (x in values!!) {
            rectf.setEmpty()
            // Each segment's share of the total; a zero total gives NaN or infinity, so segment
            // lengths are then undefined.
            val value = abs(x / totalValue * 100.0f)

            val seekBarLength = value / 100 * remaining
            rectf.set(left, halfBarHeight.toFloat(), left + seekBarLength, halfBarHeight + barHeight)


            mPaint.color = horizBarBg

            // Only the segment at fillPos gets a color from the palette and supplies the
            // percentage label; all others use the background color.
            if (pos == j) {
                drawText = Formatter.formatFloatToDeFormat(x, 1) + "%"

                // A fillPos past the eight colors keeps the background color, and the label is
                // then drawn with color 0.
                if (BARCOLORS.size > pos) {
                    curColor = BARCOLORS[pos]
                    mPaint.color = curColor
                }
            }
            drawHorizontalBar(canvas, rectf)
            // The extra pixel matches the one-pixel separation reserved in remaining.
            left += seekBarLength + 1
            j++
        }

        val mTextPercentage = drawText

        val textSizePercentage = this.securityTextSize.toFloat()

        mTextPaint.color = curColor
        mTextPaint.textAlign = Paint.Align.RIGHT
        mTextPaint.textSize = textSizePercentage

        y = h / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2 + paddingTop
        val maxWidthPercentage =
            TextUtils.ellipsize(mTextPercentage, mTextPaint, totalColumnTwoWidth, TextUtils.TruncateAt.END)

        // Right-aligned, so the label ends at the right edge of the bar plus the percentage
        // column.
        canvas.drawText(maxWidthPercentage.toString(), totalColumnOneWidth + paddingLeft + totalColumnTwoWidth, y, mTextPaint)
    }

    internal fun drawHorizontalBar(canvas: Canvas, rect: RectF) {
        val paint = paint
        canvas.drawRect(rect, paint)
    }

    /**
     * Returns the percentage value of the given value.
     * @param total Total Value
     * @param value Value required for percentage calculation
     */
    internal fun getPercentage(total: Float, value: Float): Float {
        return (value / total * 100)
    }

    /**
     * @param ctx Context parameter
     */
    internal fun init(ctx: Context) {
        paint.isAntiAlias = true
        textPaint.isAntiAlias = true
    }

    /**
     * Creates the view with the given bar colors
     * @param context Context param
     * @param top1 First bar color
     * @param top2 Second bar color
     * @param top3 Third bar color
     * @param top4 4th bar color
     * @param top5 5th bar color
     * @param top6 6th bar color
     * @param top7 7th bar color
     * @param top8 8th bar color
     * @param postext Bar Text info color
     * @param horizBarBg Horizontal Bar Background Color
     * @param textSize Text size of the security name and the percentage
     */
    constructor(
        context: Context, top1: Int, top2: Int, top3: Int, top4: Int, top5: Int, top6: Int, top7: Int, top8: Int,
        postext: Int, horizBarBg: Int, textSize: Int
    ) : super(context) {
        init(context)
        Companion.top1 = top1
        Companion.top2 = top2
        Companion.top3 = top3
        Companion.top4 = top4
        Companion.top5 = top5
        Companion.top6 = top6
        Companion.top7 = top7
        Companion.top8 = top8
        Companion.postext = postext
        Companion.horizBarBg = horizBarBg
        // The text size is set per instance, while the colors above are written to the shared
        // companion.
        securityTextSize = textSize
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * These values are derived from xml values
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)

        val arr = context.obtainStyledAttributes(attrs, R.styleable.CCHorizontalBarView)

        top1 = arr.getColor(R.styleable.CCHorizontalBarView_top1CCHorizontalBarView, Color.BLACK)
        top2 = arr.getColor(R.styleable.CCHorizontalBarView_top2CCHorizontalBarView, Color.BLACK)
        top3 = arr.getColor(R.styleable.CCHorizontalBarView_top3CCHorizontalBarView, Color.BLACK)
        top4 = arr.getColor(R.styleable.CCHorizontalBarView_top4CCHorizontalBarView, Color.BLACK)
        top5 = arr.getColor(R.styleable.CCHorizontalBarView_top5CCHorizontalBarView, Color.BLACK)
        top6 = arr.getColor(R.styleable.CCHorizontalBarView_top6CCHorizontalBarView, Color.BLACK)
        top7 = arr.getColor(R.styleable.CCHorizontalBarView_top7CCHorizontalBarView, Color.BLACK)
        top8 = arr.getColor(R.styleable.CCHorizontalBarView_top8CCHorizontalBarView, Color.BLACK)
        postext = arr.getColor(R.styleable.CCHorizontalBarView_barTxtCCHorizontalBarView, Color.BLACK)
        horizBarBg = arr.getColor(R.styleable.CCHorizontalBarView_barBgCCHorizontalBarView, Color.BLACK)
        // This stores into textSizes, which onDraw never reads; the drawn size stays
        // securityTextSize.
        textSizes =
            arr.getDimensionPixelSize(R.styleable.CCHorizontalBarView_barTxtSizeCCHorizontalBarView, 20)
        arr.recycle()
    }

    /**
     * Overrided method [View]
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)

    }
}
