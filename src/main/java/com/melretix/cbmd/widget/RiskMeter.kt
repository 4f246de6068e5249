/*
 * Draws a half-ring gauge of coloured ring sectors that fan clockwise from the left edge across
 * the top. updateUI rebuilds the slice list as three equal sections split by two thin transparent
 * gaps, colours at most one section by risk level, and calls invalidate. onDraw then gives each
 * slice its share of the 180-degree total and fills a closed outer-to-inner arc path for it.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.melretix.core.widget.InspectableView
import com.melretix.md.R
import kotlin.math.max
import kotlin.math.min

/**
 * Risk Meter element
 */
class RiskMeter : InspectableView {

    /**
     * Inner radius as a fraction of 255 of the outer radius; the default 140 puts the hole at
     * about 0.55 of the outer radius.
     */
    var mInnerCircleRatio: Float = 140f
    /**
     * Running start angle in degrees, advanced by each slice's sweep; 180 is the left side, and
     * Android angles grow clockwise, so the fan crosses the top.
     */
    var mCurrentAngle: Float = 180f
    /**
     * Total degrees shared among all slices in proportion to their values.
     */
    var mFullSweep: Int = 180
    val mPaint: Paint = Paint()
    val mRectF: RectF = RectF()
    var mSlices: ArrayList<Slice> = ArrayList()
    /**
     * These stay 0, a fully transparent colour, unless the two-argument constructor reads them
     * from attributes.
     */
    var emptySectionColor: Int = 0
    var moderateRiskSectionColor: Int = 0
    var lowRiskSectionColor: Int = 0
    var highRiskSectionColor: Int = 0

    class Slice {

        var sliceSectorValue: Float = 0f
        var sliceColor: Int = Color.RED
        /**
         * Reused across draws; onDraw resets it before rebuilding the sector.
         */
        var path: Path = Path()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        context?.apply {
            obtainStyledAttributes(attrs, R.styleable.RiskMeter).apply {
                mInnerCircleRatio = getFloat(R.styleable.RiskMeter_innerCircleRatio, 140f)
                emptySectionColor = getColor(R.styleable.RiskMeter_emptySectionColor, Color.LTGRAY)
                moderateRiskSectionColor = getColor(R.styleable.RiskMeter_moderateRiskSectionColor,
                        Color.YELLOW)
                lowRiskSectionColor = getColor(R.styleable.RiskMeter_lowRiskSectionColor, Color.GREEN)
                highRiskSectionColor = getColor(R.styleable.RiskMeter_highRiskSectionColor, Color.RED)
                recycle()
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr)


    @Suppress("NAME_SHADOWING")
    override fun onDraw(canvas: Canvas?) {
        mCurrentAngle = 180f
        canvas?.drawColor(Color.TRANSPARENT)
        mPaint.reset()
        mPaint.isAntiAlias = true

        // With onMeasure's half height, width/2 equals height, so the centre sits at the bottom
        // middle and the radius reaches the top edge; a 400x200 view gives centre (200,200) and
        // radius 200.
        val x = min(width / 2, height).toFloat()
        val y = min(width / 2, height).toFloat()
        val i = min(x, y)
        val ratio = i * mInnerCircleRatio / 255

        var sum = 0f
        // The sum divides every sweep; for updateUI's slices it is 10.1, so a 3.3 section gets
        // about 58.8 degrees and a 0.1 gap about 1.8.
        mSlices.forEach { sum += it.sliceSectorValue }
        mSlices.forEach {
            val value = it.path
            value.reset()
            mPaint.color = it.sliceColor
            val sweep = it.sliceSectorValue / sum * mFullSweep

            mRectF.set(x - i, y - i, x + i, y + i)
            // The outer arc runs forward and the inner arc runs back over the same span, so
            // closing the path gives a filled ring sector with straight radial edges.
            createArc(value, mRectF, sweep, mCurrentAngle, sweep)
            mRectF.set(x - ratio, y - ratio, x + ratio, y + ratio)
            createArc(value, mRectF, sweep, mCurrentAngle + sweep, -sweep)
            value.close()
            canvas?.drawPath(value, mPaint)
            mCurrentAngle += sweep
        }
    }

    /**
     * check if the slice covers the full sweep, draw with different method
     */
    private fun createArc(
            path: Path,
            bounds: RectF,
            currentSweep: Float,
            startAngle: Float,
            sweepAngle: Float
    ) {
        // Only a slice taking the whole sweep uses addArc, which starts a fresh contour instead of
        // arcTo's joining line from the current point.
        if (currentSweep == mFullSweep.toFloat()) {
            path.addArc(bounds, startAngle, sweepAngle)
        } else {
            path.arcTo(bounds, startAngle, sweepAngle)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The larger size from the measure specs is used as the width, and the height is set to half of it.
        val max = max(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getSize(heightMeasureSpec))
        // Measure spec modes are not consulted; only the spec sizes are used.
        setMeasuredDimension(max, max / 2)
    }

    fun updateUI(arcType: Int) {
        mCurrentAngle = 180f
        mSlices.clear()

        var arcSection1Color: Int = emptySectionColor
        var arcSection2Color: Int = emptySectionColor
        var arcSection3Color: Int = emptySectionColor

        // 1 colours the left section low risk, 0 the middle moderate and -1 the right high; any
        // other value leaves all three empty.
        when (arcType) {
            0 -> arcSection2Color = moderateRiskSectionColor
            1 -> arcSection1Color = lowRiskSectionColor
            -1 -> arcSection3Color = highRiskSectionColor
        }

        with(Slice()) {
            sliceColor = arcSection1Color
            sliceSectorValue = 3.3f
            mSlices.add(this)
        }
        with(Slice()) {
            // Transparent gaps separate the sections visually while still taking their share of
            // the sweep.
            sliceColor = Color.TRANSPARENT
            sliceSectorValue = 0.1f
            mSlices.add(this)
        }
        with(Slice()) {
            sliceColor = arcSection2Color
            sliceSectorValue = 3.3f
            mSlices.add(this)
        }
        with(Slice()) {
            sliceColor = Color.TRANSPARENT
            sliceSectorValue = 0.1f
            mSlices.add(this)
        }
        with(Slice()) {
            sliceColor = arcSection3Color
            sliceSectorValue = 3.3f
            mSlices.add(this)
        }

        // Sweeps are computed only in onDraw, so this redraw is what shows the new slices.
        invalidate()
    }
}
