/*
 * Reads bar styling from XML attributes and builds one HorizontalBarView row per instrument name,
 * appending each as a child. Only the two-argument constructor reads the attributes; the other
 * constructors leave the text and background colors at 0, the text size at 0 and the bar colors
 * all black. setUIData gives every row the same values array, and row i highlights segment i. So
 * the values array is expected to line up with the name list by index.
 */
package com.melretix.cbmd.widget.horizontalbarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

import com.melretix.core.widget.InspectableLinearLayout
import com.melretix.md.R

class HorizontalBarContainer : InspectableLinearLayout {

    private var securityTextColor: Int = 0
    private var horizBarBgColor: Int = 0
    private var textSizes: Int = 0
    /**
     * Overwritten by getString in the attribute constructor, which yields null when barFontFace is
     * absent; the row then keeps the default typeface.
     */
    private var horizontalBarFontFace: String? = "Hello Type Regular.otf"
    /**
     * Indexed by segment position in each row; a position past the end of this array keeps the
     * plain background color.
     */
    private var barColors: IntArray = intArrayOf(
        Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK,
        Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK
    )
    /**
     * These are ratio units, not pixels: on tablets the text width is 29.78 / (50.43 + 12.5),
     * about 47% of the row's content width.
     */
    private val SECOND_COLUMN_WIDTH_RATIO_TAB = 50.43f
    private val THIRD_COLUMN_WIDTH_RATIO_TAB = 12.5f
    private val MAX_TEXT_WIDTH_TAB = 29.78f
    /**
     * On phones the row's default 80:20 columns total 100, so 70 means 70% of the content width.
     */
    private val MAX_TEXT_WIDTH_SP = 70f

    constructor(context: Context) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (context != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalBarContainer)
            securityTextColor =
                typeArray.getColor(R.styleable.HorizontalBarContainer_barTxtColor, Color.BLACK)
            horizBarBgColor =
                typeArray.getColor(R.styleable.HorizontalBarContainer_barBgColor, Color.BLACK)
            textSizes =
                typeArray.getDimensionPixelSize(R.styleable.HorizontalBarContainer_barTxtSize, 20)
            val colorArrayId = typeArray.getResourceId(R.styleable.HorizontalBarContainer_barStepColors, 0)

            // getResourceId returns the default 0 when the attribute is missing, so the array is
            // only replaced when one is supplied.
            if (colorArrayId > 0) {
                barColors = typeArray.resources.getIntArray(colorArrayId)
            }

            horizontalBarFontFace =
                typeArray.getString(R.styleable.HorizontalBarContainer_barFontFace)

            typeArray.recycle()
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * To set chart data
     *
     */
    fun setUIData(
        instrumentNameList: List<String>,
        values: FloatArray,
        barHeight: Int,
        padding: Int,
        isTablet: Boolean
    ) {
        // Existing children are not removed, so each call appends another full set of rows.
        for (index in instrumentNameList.indices) {
            val horizontalBarView = HorizontalBarView(
                context,
                barColors,
                securityTextColor,
                horizBarBgColor,
                textSizes,
                horizontalBarFontFace
            )
            // The row at index i colors and labels only value i of the shared array.
            horizontalBarView.setFillingPosition(index)
            horizontalBarView.setAllValues(values)
            horizontalBarView.barHeight = barHeight.toFloat()
            horizontalBarView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // This vertical padding is added to the row's measured height in onMeasure.
            horizontalBarView.setPadding(0, padding, 0, padding)
            horizontalBarView.securityName = instrumentNameList[index]
            horizontalBarView.setAllValues(values)
            if (isTablet) {
                horizontalBarView.setColumnWidthRatio(floatArrayOf(SECOND_COLUMN_WIDTH_RATIO_TAB,THIRD_COLUMN_WIDTH_RATIO_TAB))
                horizontalBarView.maxTextWidth = MAX_TEXT_WIDTH_TAB
            }else{
                horizontalBarView.maxTextWidth = MAX_TEXT_WIDTH_SP
            }
            addView(horizontalBarView)
        }
    }

}
