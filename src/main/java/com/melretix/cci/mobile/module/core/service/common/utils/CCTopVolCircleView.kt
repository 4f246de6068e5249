/*
 * Draws three touching or overlapping filled circles (a big and a middle one side by side along
 * the top, a small one below where they meet), each with a two-line caption, and reports which
 * circle was tapped. onDraw first shrinks a working size until the middle and small circles fit
 * the padded height. It then fills bigRect, midleRect and smallRect, paints each circle, and draws
 * text from circleTexts through drawText. drawText shrinks the font to the rect width and
 * ellipsizes the text at the minimum size. onTouchEvent hit-tests the touch-down point against the
 * same rects, so a tap only matches what the last draw laid out.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.melretix.cci.mobile.module.core.R

/**
 * Draws three overlapping circles (big, middle, small), each with two lines of text.
 */

class CCTopVolCircleView : View {

    internal val mTextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    internal val paint = Paint()
    internal val bigRect = Rect()
    internal val midleRect = Rect()
    internal val smallRect = Rect()
    /**
     * Filled by getTextBounds in drawText, so no Rect is allocated on each draw.
     */
    internal val reusable = Rect()
    /**
     * The array order gives each circle its index: 0 big, 1 middle, 2 small, used for click
     * positions and caption lookup.
     */
    internal val rects = arrayOf(bigRect, midleRect, smallRect)

    private var mContext: Context? = null
    private var attrs: AttributeSet? = null

    var bigCircleColor: Int = 0
    var mediumCircleColor: Int = 0
    var smallCircleColor: Int = 0
    var circleTextColor: Int = 0

    private var circleTexts: Array<CircleText>? = null
    private var onCircleClickListner: OnCircleClickListner? = null

    /**
     * Position of the last ACTION_DOWN; the click test on ACTION_UP uses this point rather than
     * the up position.
     */
    private var xCord: Float = 0.toFloat()
    private var yCord: Float = 0.toFloat()

    /**
     * Colors are not read here, so all four stay 0 (fully transparent) unless assigned through the
     * public properties.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        this.attrs = attrs
        // Each color falls back to a resource color when the XML attribute is absent; the
        // TypedArray must be recycled once read.
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.CCTopVolCircleView)

        bigCircleColor = a.getColor(R.styleable.CCTopVolCircleView_bigCircleColor,
                resources.getColor(R.color.account_selected_background))
        mediumCircleColor = a.getColor(R.styleable.CCTopVolCircleView_mediumCircleColor,
                resources.getColor(R.color.cci_acc_filter_item_text_color))
        smallCircleColor = a.getColor(R.styleable.CCTopVolCircleView_smallCircleColor,
                resources.getColor(R.color.fr_dark_grey))
        circleTextColor = a.getColor(R.styleable.CCTopVolCircleView_circleTextColor,
                resources.getColor(R.color.black))
        a.recycle()

        init()

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        this.attrs = attrs
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.CCTopVolCircleView)

        bigCircleColor = a.getColor(R.styleable.CCTopVolCircleView_bigCircleColor,
                resources.getColor(R.color.account_selected_background))
        mediumCircleColor = a.getColor(R.styleable.CCTopVolCircleView_mediumCircleColor,
                resources.getColor(R.color.cci_acc_filter_item_text_color))
        smallCircleColor = a.getColor(R.styleable.CCTopVolCircleView_smallCircleColor,
                resources.getColor(R.color.fr_dark_grey))
        circleTextColor = a.getColor(R.styleable.CCTopVolCircleView_circleTextColor,
                resources.getColor(R.color.black))
        a.recycle()

        init()
    }

    /**
     * Takes the typeface from a freshly built CCITextView; if that throws, the error is logged and
     * the paint keeps its default typeface.
     */
    private fun init() {
        paint.isAntiAlias = true
        try {
            val textView: TextView = CCITextView(context)
            mTextPaint.typeface = textView.typeface

        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error", e)
        }
        mTextPaint.textAlign = Paint.Align.CENTER

        mTextPaint.color = Color.WHITE
        mTextPaint.isAntiAlias = true
    }

    /**
     * Converts dp to pixels with the screen density, e.g. 2dp at density 3.0 gives 6px.
     */
    internal fun dpToPixel(dp: Float): Float {
        val scale = mContext!!.resources.displayMetrics.density
        return dp * scale
    }

    /**
     * Shrinks the rect horizontally by 2dp on each side in place, then picks a first-line size by
     * rect identity (big, middle, small dimens). The second line always starts from dimen_24px.
     */
    internal fun drawText(canvas: Canvas, rect: Rect, textToDraw1: String, isFirstLine: Boolean) {

        var textToDraw = textToDraw1
        val textPadding = dpToPixel(2f).toInt()
        rect.left += textPadding
        rect.right -= textPadding
        var size = dpToPixel(15f).toInt()

        if (rect == rects[0]) {
            size = mContext!!.resources.getDimension(R.dimen.dimen_34px).toInt()
            mTextPaint.color = circleTextColor
        } else if (rect == rects[1]) {
            size = mContext!!.resources.getDimension(R.dimen.dimen_30px).toInt()
            mTextPaint.color = circleTextColor
        } else if (rect == rects[2]) {
            size = mContext!!.resources.getDimension(R.dimen.dimen_28px).toInt()
            mTextPaint.color = circleTextColor
        }
        // Both lines share the same floor, dimen_10px.
        var secondLineSize = mContext!!.resources.getDimension(R.dimen.dimen_24px).toInt()
        val minTextSize = mContext!!.resources.getDimension(R.dimen.dimen_10px).toInt()

        // Shrink the text size until the text fits; at the minimum size the text is ellipsized instead
        val width = rect.width()
        var measuredWidth: Float
        // The size is lowered by 1px after each measure until the text fits. When it reaches
        // minTextSize, that size is applied as is, and the text is
        // ellipsized in the middle to the rect width. Empty text measures 0, so the loop ends
        // after one pass.
        do {
            if (isFirstLine) {
                mTextPaint.textSize = size.toFloat()
                measuredWidth = mTextPaint.measureText(textToDraw)
                size -= 1
                if (size <= minTextSize) {
                    mTextPaint.textSize = size.toFloat()
                    textToDraw = TextUtils.ellipsize(textToDraw, mTextPaint, rect.width().toFloat(),
                            TextUtils.TruncateAt.MIDDLE).toString()
                    break
                }
            } else {
                mTextPaint.textSize = secondLineSize.toFloat()
                measuredWidth = mTextPaint.measureText(textToDraw)
                secondLineSize -= 1
                if (secondLineSize <= minTextSize) {
                    mTextPaint.textSize = secondLineSize.toFloat()
                    textToDraw = TextUtils.ellipsize(textToDraw, mTextPaint, rect.width().toFloat(),
                            TextUtils.TruncateAt.MIDDLE).toString()
                    break
                }
            }
        } while (measuredWidth > width)
        reusable.setEmpty()
        mTextPaint.getTextBounds(textToDraw1, 0, textToDraw1.length, reusable)
        val yPadding = dpToPixel(1f).toInt()
        // The first line's baseline sits 1dp above the rect centre. The second sits below it by
        // the measured height of the unshortened text plus 1dp, so the two lines stack around the
        // centre.
        if (isFirstLine) {
            canvas.drawText(textToDraw,
                    rect.centerX().toFloat(), (rect.centerY() - yPadding).toFloat(), mTextPaint)
        } else {
            canvas.drawText(textToDraw,
                    rect.centerX().toFloat(), (rect.centerY() + reusable.height() + yPadding).toFloat(), mTextPaint)
        }

    }

    internal fun square(x: Float): Float {
        return x * x
    }

    /**
     * Tests against the circle inscribed in the rect, with radius width/2 (integer division). For
     * a 200px rect centred at (100,100), the point (150,150) gives 2500+2500=5000 < 10000, so it
     * is inside.
     */
    internal fun pointInside(x: Float, y: Float, rect: Rect): Boolean {
        return square(x - rect.centerX()) + square(y - rect.centerY()) <square((rect.width() / 2).toFloat())
    }

    /**
     * Holds the two caption lines for one circle; recycle resets both to empty strings.
     */
    class CircleText {
        var first: String
        var second: String

        constructor() {
            this.first = ""
            this.second = ""
        }

        constructor(first: String, second: String) {
            this.first = ""
            this.second = ""
            this.first = first
            this.second = second
        }

        fun recycle() {
            this.first = ""
            this.second = ""
        }
    }

    /**
     * Index 0 captions the big circle, 1 the middle, 2 the small; invalidate schedules a redraw
     * with the new text.
     */
    fun setCircleText(circleTexts: Array<CircleText>) {
        this.circleTexts = circleTexts
        invalidate()
    }

    /**
     * Returns an empty CircleText when no array was set or pos is past its end, so a short array
     * leaves later circles blank.
     */
    internal fun getText(pos: Int): CircleText {
        if (circleTexts != null) {
            if (pos < (circleTexts!!).size)
                return (circleTexts!!)[pos]
        }
        return CircleText()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight

        val paddingTop = paddingTop
        val paddingBottom = paddingBottom

        val width = width - (paddingLeft + paddingRight)
        val height = height - (paddingTop + paddingBottom)

        var size = width
        var bigDiameter: Float
        var midleDiameter: Float
        var smallDiameter: Float
        var controlSize: Float

        // Shrink the overall size until the middle and small circles fit into the height
        do {
            // Diameters come from the current size before it is decremented, so after the loop
            // size is one less than the value used. Middle plus small is 0.82 of that value. For
            // width 400 and height 300, 328 exceeds 300, and the loop stops at 365 (299.3). Big is
            // then 208.05, middle 156.95, small 142.35, and size ends at 364.
            bigDiameter = size * 0.57f
            midleDiameter = size - bigDiameter
            smallDiameter = size * 0.39f
            size -= 1
            controlSize = midleDiameter + smallDiameter
        } while (controlSize > height)

        val middleX = paddingLeft + width / 2
        // Big and middle diameters add up to about size, so starting size/2 left of the centre
        // line centres the pair horizontally.
        val x = middleX - size / 2
        val y = paddingTop + 1

        // BIG CIRCLE
        paint.color = bigCircleColor
        bigRect.left = x
        bigRect.top = y

        // right, bottom
        bigRect.right = x + bigDiameter.toInt()
        bigRect.bottom = bigDiameter.toInt() + y

        canvas.drawCircle(bigRect.centerX().toFloat(), bigRect.centerY().toFloat(),
                bigDiameter / 2, paint)

        // MIDLE CIRCLE
        paint.color = mediumCircleColor

        // The middle circle starts exactly where the big one ends, so the two touch side by side.
        midleRect.left = bigRect.right
        midleRect.top = y

        // right, bottom
        midleRect.right = (bigRect.right + midleDiameter).toInt() - 1
        // Like the big circle, the bottom is offset by y.
        midleRect.bottom = midleDiameter.toInt() + y

        canvas.drawCircle(midleRect.centerX().toFloat(), midleRect.centerY().toFloat(),
                midleDiameter / 2, paint)

        // SMALL CIRCLE
        paint.color = smallCircleColor

        // Shifted left into the big circle by 11.6% of size, so the small circle overlaps the
        // point where the other two meet.
        smallRect.left = (bigRect.right - 0.116f * size).toInt()
        // The top is 3.5% of size above the middle circle's bottom, without adding y. The bottom
        // is the full middle-plus-small height, so this rect is taller than smallDiameter, and the
        // circle is drawn at its centre with radius smallDiameter/2.
        smallRect.top = (midleDiameter.toInt() - size * 0.035f).toInt()

        // right, bottom
        smallRect.right = (smallRect.left + smallDiameter).toInt()
        smallRect.bottom = controlSize.toInt()

        canvas.drawCircle(smallRect.centerX().toFloat(), smallRect.centerY().toFloat(),
                smallDiameter / 2, paint)
        // drawing text 1
        var circleText = getText(0)
        drawText(canvas, bigRect, circleText.first, true)
        drawText(canvas, bigRect, circleText.second, false)

        // drawing text 2
        circleText = getText(1)
        drawText(canvas, midleRect, circleText.first, true)
        drawText(canvas, midleRect, circleText.second, false)

        // drawing text 3
        circleText = getText(2)

        drawText(canvas, smallRect, circleText.first, true)
        drawText(canvas, smallRect, circleText.second, false)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true claims the gesture, so this view also receives the matching
            // ACTION_UP.
            MotionEvent.ACTION_DOWN -> {
                xCord = event.x
                yCord = event.y
                return true
            }
            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                var i = 0
                // Rects are tested in the order big, middle, small, and the loop stops at the
                // first hit that has a listener. A down point inside more than one bounding circle
                // is therefore reported with the lowest index.
                for (rect in rects) {
                    if (pointInside(xCord, yCord, rect)) {
                        if (onCircleClickListner != null) {
                            onCircleClickListner!!.onCircleClick(i)
                            break
                        }
                    }
                    i++
                }
            }
        }

        // ACTION_UP reaches this call after the hit test, and any other action comes straight
        // here.
        return super.onTouchEvent(event)
    }

    fun setOnCircleClickListner(onCircleClickListner: OnCircleClickListner) {
        this.onCircleClickListner = onCircleClickListner
    }

    interface OnCircleClickListner {
        fun onCircleClick(pos: Int)
    }


    companion object {

        const val TAG = "CCTopVolCircleView"

        const val MIN_TEXT_SIZE = 9
        const val MAX_TEXT_SIZE = 15
    }
}
