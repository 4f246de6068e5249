package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView

/**
 *
 * The class called when the text resize is enabled
 */
open class CCIAutoResizeTextView : CCITextView {

    /**
     *
     * Variables are initialised with the attributes
     */
    var minimumTextSize: Float = DEFAULT_VALUE.toFloat()
        private set
    private var textResizePercentage: Float = DEFAULT_VALUE.toFloat()
    private var maxLineCount: Int = DEFAULT_LINE_COUNT
    var initialTextSize: Float = 0.toFloat()
        private set

    /**
     *
     *
     * Holds the textPaint of present textview
     */
    protected var textPaint: TextPaint? = null

    /**
     *
     *
     * Constructors
     *
     * @param context: Context from [View]
     */
    constructor(context: Context) : super(context) {
        initialise()
    }

    /**
     *
     * @param context: Context from [View]
     * @param attrs: Attributes from [View]
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttribute(context, attrs)
        initialise()
    }

    /**
     *
     * Method to calculate the minimum text size from the text resize percentage
     *
     * @param textResizePercentage percentage of the text size
     * @return the minimum text size
     */
    private fun calculateMinTextSize(textResizePercentage: Float): Float {
        // For example, a 40px starting size at 70 percent gives a 28px minimum.
        return initialTextSize * (textResizePercentage / 100)
    }

    /**
     *
     *
     * Initialise the attributes such as minimum text size and line count from xml
     */
    private fun initAttribute(ctx: Context, attrs: AttributeSet) {
        val ta = ctx.obtainStyledAttributes(attrs, R.styleable.CCIAutoResizeTextView)
        minimumTextSize = ta.getDimensionPixelSize(R.styleable.CCIAutoResizeTextView_cciMinTextSize, DEFAULT_VALUE).toFloat()
        maxLineCount = ta.getInt(R.styleable.CCIAutoResizeTextView_cciMaxLineCount, DEFAULT_LINE_COUNT)
        // Both attributes default to -1, which initialise treats as not given.
        textResizePercentage = ta.getFloat(R.styleable.CCIAutoResizeTextView_cciMinResizePercent, DEFAULT_VALUE.toFloat())
        ta.recycle()
    }

    /**
     *
     * Initialise the text size and the text paint of the text view
     */
    private fun initialise() {
        textPaint = TextPaint()
        textPaint!!.set(paint)
        // Captured once at construction; a later setTextSize does not move the upper bound used
        // for refitting.
        initialTextSize = textSize
        // The percentage, when given, overrides an explicit minimum size; with neither given, 70%
        // of the starting size is used.
        if (textResizePercentage != -1f) {
            minimumTextSize = calculateMinTextSize(textResizePercentage)
        } else if (minimumTextSize == -1f) {
            minimumTextSize = calculateMinTextSize(DEFAULT_TEXT_RESIZE_PERCENTAGE)
        }
    }

    /**
     *
     * @param widthMeasureSpec: Width of the view
     * @param heightMeasureSpec: Height of the view
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // get width and height
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = measuredHeight
        // refit text to new width
        refitText(text.toString(), width)
        // set measured dimension
        setMeasuredDimension(width, height)
    }

    /**
     * @param w: New width of this view.
     * @param h: New height of this view.
     * @param oldw: Old width of this view.
     * @param oldh: Old height of this view.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            refitText(text.toString(), w)
        }
    }

    /**
     *
     * @param text: Text
     * @param start: Start location
     * @param before: Length before transformation
     * @param after: Length after transformation
     */
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        // CALC NEW TEXT SIZE
        refitText(text.toString(), this.width)
    }

    /**
     *
     * Refits the current text to the current width of the view
     */
    fun refitText() {
        refitText(text.toString(), width)
    }

    /**
     *
     * Reduces the text size to the fitting size if the text does not fit into the available width
     * and needs more than the allowed number of lines
     *
     * @param text: Text needs to be resized
     * @param textWidth: Width of the view
     */
    open fun refitText(text: String?, textWidth: Int) {
        if (textWidth <= 0 || text == null) {
            return
        }
        val maxTextWidth = textWidth - paddingLeft - paddingRight
        // Upper bound of the search; bottom ends up as the largest tested size that still fits on
        // one line.
        var onScreenRef: Float = initialTextSize
        var bottom: Float = minimumTextSize
        // Set textpaint with default style
        textPaint!!.set(paint)
        // Binary search between the minimum and the initial size for the max fit, up to 0.5px
        // Check the layout for limitations
        val staticLayout = StaticLayout(this.text, textPaint, maxTextWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        var currentTextSize: Float
        // Stops once the bounds are within half a pixel; if the minimum is at or above the
        // starting size, the loop never runs.
        while (onScreenRef - bottom > 0.5) {
            //Get the size in between onScreenRef and bottom
            currentTextSize = (onScreenRef + bottom) / 2
            //Set the size for calculating the max allowed size for the same
            textPaint!!.textSize = currentTextSize
            //Check whether we have reached the required textsize or not
            if (textPaint!!.measureText(text, 0, text.length) >= maxTextWidth) {
                onScreenRef = currentTextSize
            } else {
                bottom = currentTextSize
            }
        }
        val numOfLines = staticLayout.lineCount
        // The size shrinks only when the text overflows one line and also wraps to more lines than
        // maxLineCount; otherwise it is left as is.
        if (paint.measureText(text, 0, text.length) >= maxTextWidth && numOfLines > maxLineCount) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, bottom)
        }
    }

    /**
     *
     *
     * Reset the text size to the original size. Can be used when the viewStub is inflated.
     */
    fun resetTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextSize)
    }

    companion object {
        private val TAG = "CCIAutoResizeTextView"
        private val DEFAULT_TEXT_RESIZE_PERCENTAGE = 70f
        private val DEFAULT_VALUE = -1
        private val DEFAULT_LINE_COUNT = 2
    }
}
