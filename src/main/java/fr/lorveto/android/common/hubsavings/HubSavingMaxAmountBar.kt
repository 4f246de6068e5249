/*
 * Draws a savings bar against a maximum amount, with a normal mode and an overflow mode for when
 * progress goes above 1. Each onDraw picks which of the two inflated ProgressBars to show, sets
 * its level, tints both bars and fills the max-amount label. dispatchDraw then paints diagonal
 * stripes over the overflow bar beyond its fill, and draw paints the percent text last. Subclasses
 * supply that text, its coordinates for each mode and the tinting.
 */
package fr.lorveto.android.common.hubsavings

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import fr.lorveto.android.common.R

import kotlin.math.max

@SuppressLint("ViewConstructor")
abstract class HubSavingMaxAmountBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    open val textColor: Int get() = color
    open val defaultTextColor = Color.WHITE
    var percentString: String = ""
    /**
     * Ratio of balance to maximum, where 1 is exactly full; anything above 1 switches to the
     * overflow bar, arrow and stripes.
     */
    var progress: Float = 0f
    fun getLeftMargin(): Int = leftMarginLazy
    var maxAmount: String = ""

    /**
     * Read once on first use and then cached, so later margin changes are not seen. Non-null
     * layout params must be ConstraintLayout params, or the cast throws.
     */
    private val leftMarginLazy : Int by lazy {
        if (progressbarSup100.layoutParams == null) 0 else (progressbarSup100.layoutParams as ConstraintLayout.LayoutParams).leftMargin
    }

    val DEFAULT_TEXT_SHIFT : Float = 60f
    private val shiftStep = 0.025f
    /**
     * Floor of 5% for the overflow fill, so even a large overshoot leaves a visible fill.
     */
    private val minBarFraction = 0.5f / 10f
    private val arrowMinFraction = 0.75f / 10f

    private val emptyText: String = ""
    private val defaultBarColorString: String = "#B0B0B0"

    private val arrowFraction: Float = 0.05f
    private val smallBarThreshold: Float = 0.2f

    private val textSizeSp: Float = 13f

    private val arrowSup100: ImageView by lazy {
        findViewById(R.id.progress_bar_arrow_imageview)
    }
    private val progressbar: ProgressBar by lazy {
        findViewById(R.id.maximum_amount_progress_bar)
    }
    private val progressbarSup100: ProgressBar by lazy {
        findViewById(R.id.maximum_amount_progress_bar_yp)
    }
    private val maxAmountTextView: TextView by lazy {
        findViewById(R.id.hubsavings_maximum_amount_text_view)
    }

    // Diagonal path for stripe
    private val path = Path()
    private val clipPath = Path()

    /**
     * Tint applied to both bars on every onDraw. It must stay declared after defaultTextColor,
     * whose value it copies.
     */
    var color: Int = defaultTextColor

    private var barColor: String = defaultBarColorString

    /**
     * The colour is parsed from barColor once, here, so a later change to barColor does not
     * recolour the stripes.
     */
    private val stripePaint: Paint = Paint().apply {
        color = Color.parseColor(barColor)
        isAntiAlias = true
    }

    private val textPaint: Paint = Paint().apply {
        textSize = spToPx(textSizeSp, context)
    }


    init {
        LayoutInflater.from(context).inflate(R.layout.hubsavings_maximum_amount_custom_progress_bar, this, true)
        // A ViewGroup skips onDraw by default; without this call the bar levels, tint and label
        // would never be updated.
        setWillNotDraw(false)
    }

    // Clamped and corrected progress based on outer progress
    fun clampedProgress(): Float {
        val baseProgress = 1.0f - (progress - 1.0f)
        val corrected = baseProgress - shiftStep
        return max(corrected, minBarFraction)
    }

    /**
     * When the fill is narrower than the percent text, the arrow is centred just past the 5%
     * floor. Otherwise it is centred on the end of the fill. Both positions are offset by the left
     * margin.
     */
    open fun positionArrow(bounds: Rect) {
        val percentage = progressbarSup100.progress.toFloat() / 100f
        val progressX = percentage * progressbarSup100.width

        if (progressX < bounds.width()) {
            arrowSup100.x = getLeftMargin() + (progressbarSup100.width * (minBarFraction + 0.005f)) -
            arrowSup100.width / 2
        } else {
            arrowSup100.x = getLeftMargin() + progressX - (arrowSup100.width / 2)

        }
    }

    /**
     * Runs after the children are drawn, so the stripes lie over the overflow bar. They run from
     * the end of the fill to the bar's right edge, clipped to its rounded shape.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (progress > 1f) {
            // Clip the stripes to the rounded bar shape
                canvas.save()

                clipPath.reset()
                clipPath.addRoundRect(
                    RectF(
                        progressbarSup100.x, progressbarSup100.y,
                        progressbarSup100.x + progressbarSup100.width,
                        progressbarSup100.y + progressbarSup100.height
                    ),
                    FloatArray(8) { 30f },
                    Path.Direction.CW
                )
                canvas.clipPath(clipPath)

                val progressX = (progressbarSup100.progress.toFloat() / 100f) * (progressbarSup100.width)
                val startX = this.getLeftMargin() + progressX
                this.drawStripes(
                    canvas, progressbarSup100.y,
                    (progressbarSup100.y + progressbarSup100.height),
                    startX,
                    (progressbarSup100.x + progressbarSup100.width),
                    stripePaint
                )

                canvas.restore()
            }
        }


    /**
     * View.draw runs onDraw and dispatchDraw first, so the percent text ends up above the bars and
     * stripes.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val bounds = Rect()
        textPaint.getTextBounds(percentString, 0, percentString.length, bounds)

        canvas.save()

        when {
            progress > 1f -> {
                this.drawOverflowText(bounds, canvas)
                this.positionArrow(bounds)
            }
            progress < smallBarThreshold -> this.drawSmallText(bounds, canvas)
            else -> this.drawInsideText(bounds, canvas)
        }

        canvas.restore()
    }



    /**
     * Appends one closed quadrilateral to the shared path. Its edge at y spans stripeWidth from
     * startX, and its edge at yBottom is shifted right by offset.
     */
    fun addParallelogram(
        startX: Float,
        stripeWidth: Float,
        y: Float,
        yBottom: Float,
        offset: Float
    ) {
        path.moveTo(startX, y)
        path.lineTo(startX + stripeWidth, y)
        path.lineTo(startX + offset + stripeWidth, yBottom)
        path.lineTo(startX + offset, yBottom)
        path.lineTo(startX, y)
    }

    fun drawStripes(
        canvas: Canvas,
        y: Float,
        yBottom: Float,
        startX: Float,
        endX: Float,
        paint: Paint
    ) {
        val barHeight = yBottom - y
        if (barHeight < 1f) return

        path.reset()
        // All stripe sizes scale with bar height. For a 40px bar, stripeWidth is 2, gap is 8 and
        // offset is 1.8.
        val stripeWidth = arrowFraction * barHeight
        val gap = smallBarThreshold * barHeight
        val offset = stripeWidth*0.9f


        // Three shorter stripes start at startX at 15%, 40% and 70% of the bar's depth and rise to
        // its top edge. They fill the corner left of the first full-height stripe.
        addParallelogram(startX, offset, progressbarSup100.y+(progressbarSup100.height*.15f), y, gap - offset)
        addParallelogram(startX, stripeWidth, progressbarSup100.y +(progressbarSup100.height * 0.4f), y, (gap * 2) - stripeWidth)
        addParallelogram(startX, stripeWidth, progressbarSup100.y +(progressbarSup100.height * 0.7f), y, (gap * 3))

        val advance = stripeWidth + (gap * 3)
        var x = startX
        // Each stripe leans right, rising from x at the bottom edge to x + advance + gap at the
        // top. In the 40px example the top lies 34px right of the bottom, and x steps by 10 until
        // it passes endX.
        while (x <= endX) {
            path.moveTo(x, yBottom)
            path.lineTo(x + stripeWidth, yBottom)
            path.lineTo(x + advance + gap + stripeWidth, y)
            path.lineTo(x + advance + gap, y)
            path.lineTo(x, yBottom)
            x += gap + stripeWidth
        }

        canvas.drawPath(path, paint)
    }

    /**
     * Subclasses return canvas coordinates for the text baseline in each mode, given the measured
     * text bounds.
     */
    abstract fun getOverflowTextY(bounds: Rect): Float

    abstract fun getOverflowTextX(bounds: Rect): Float

    abstract fun getInsideTextY(bounds: Rect): Float

    abstract fun getInsideTextX(bounds: Rect): Float

    abstract fun getSmallTextY(bounds: Rect): Float
    abstract fun getSmallTextX(bounds: Rect): Float

    abstract val percentText : String

    abstract fun tintProgressBar(progressBar: ProgressBar, color : Int)
    open fun drawOverflowText(bounds: Rect, canvas: Canvas) {
        val percentageProgressBar = progressbarSup100.progress.toFloat() / 100f
        val progressX = percentageProgressBar * progressbarSup100.width

        val y = getOverflowTextY(bounds)

        val x = getOverflowTextX(bounds)

        // A fill narrower than the text uses textColor; otherwise the text uses defaultTextColor.
        if (progressX < bounds.width()) {
            textPaint.color = textColor
            drawPercentText(canvas, x, y)
        } else {
            textPaint.color = defaultTextColor
            drawPercentText(canvas, x, y)
        }
    }

    open fun drawInsideText(bounds: Rect, canvas: Canvas) {
        val x = getInsideTextX(bounds)
        val y = getInsideTextY(bounds)
        textPaint.color = defaultTextColor
        drawPercentText(canvas, x, y)
    }

    open fun drawSmallText(bounds: Rect, canvas: Canvas) {
        val x = getSmallTextX(bounds)
        val y = getSmallTextY(bounds)
        textPaint.color = defaultTextColor
        drawPercentText(canvas, x, y)
    }

    fun spToPx(sp: Float, context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }

    fun drawPercentText(canvas: Canvas, x: Float, y: Float) {
        canvas.drawText(percentText, x, y, textPaint)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (progress > 1) {
            val clamped = clampedProgress()
            // The value is scaled by 100 and truncated, so 0.775 becomes 77. positionArrow and the
            // stripe drawing read this value back later in the same draw pass.
            progressbarSup100.progress = (clamped * 100).toInt()
            arrowSup100.visibility = View.VISIBLE
            progressbar.visibility = View.GONE
            progressbarSup100.visibility = View.VISIBLE
        } else {
            val clamped = max(progress, arrowMinFraction)
            progressbar.progress = (clamped * 100).toInt()
            arrowSup100.visibility = View.INVISIBLE
            progressbar.visibility = View.VISIBLE
            progressbarSup100.visibility = View.GONE
        }
        tintProgressBar(progressbarSup100,color)
        tintProgressBar(progressbar,color)
        maxAmountTextView.text = maxAmount
    }
}
