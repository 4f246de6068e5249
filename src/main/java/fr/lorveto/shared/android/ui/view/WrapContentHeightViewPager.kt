/*
 * A ViewPager whose height follows the child at the current item index, unless its height is fixed
 * exactly. onMeasure measures normally, re-measures that child with the same specs, then lets
 * measureHeight pick the final height.
 */
package fr.lorveto.shared.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

internal class WrapContentHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    fun measureHeight(measureSpec: Int, view: View?): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val measuredSize = MeasureSpec.getSize(measureSpec)
        var height = measuredSize
        // AT_MOST caps the child's height at the spec size, so a 700 px child under AT_MOST 500
        // gives 500. UNSPECIFIED uses the child's height as is, and a missing child gives 0.
        if (mode != MeasureSpec.EXACTLY) {
            val measuredHeight = view?.measuredHeight ?: 0
            height = if (mode == MeasureSpec.AT_MOST) {
                measuredHeight.coerceAtMost(measuredSize)
            } else {
                measuredHeight
            }
        }
        return height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childAt = getChildAt(currentItem)
        childAt?.measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measureHeight(heightMeasureSpec, childAt))
    }
}
