/*
 * Header text view that shows a sort-direction arrow as its right compound drawable and steps
 * through sort modes when toggled. XML attributes read in init choose the three drawables and a
 * default order. setSortMode is the single path that records the mode and swaps the drawable, and
 * both clearSortMode and toggleSortMode go through it. Callers read the outcome from getSortMode
 * or from the return value of toggleSortMode.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.util.AttributeSet

import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView

class CCISortingIndicatorTextView : CCITextView {
    var defaultSortOrderVisible = false
        private set
    var ascDrawable = 0
        private set
    var descDrawable = 0
        private set
    var normalDrawable = 0
        private set

    var defaultSortOrder = SortMode.ASC
        private set

    private var sortMode: SortMode = SortMode.UNSORTED

    /**
     * Only this constructor runs init, so views built with the other two keep 0 drawable ids, ASC
     * as the default order, and UNSORTED with no drawable applied.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defaultStyle: Int) : super(
        context,
        attrs,
        defaultStyle
    )

    constructor(context: Context) : super(context)

    private fun init(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CCISortingIndicatorTextView)
        // A missing attribute reads as 0, which SortMode.from maps to ASC.
        val defaultOrder =
            typedArray.getInt(R.styleable.CCISortingIndicatorTextView_defaultSortingOrder, 0)

        ascDrawable = typedArray.getResourceId(
            R.styleable.CCISortingIndicatorTextView_ascendingDrawable,
            R.drawable.cci_overview_arrow_sort_up_small
        )
        descDrawable = typedArray.getResourceId(
            R.styleable.CCISortingIndicatorTextView_descendingDrawable,
            R.drawable.cci_overview_arrow_sort_down_small
        )
        normalDrawable = typedArray.getResourceId(
            R.styleable.CCISortingIndicatorTextView_unsortedDrawable,
            R.drawable.sortable_indicator
        )

        defaultSortOrderVisible =
            typedArray.getBoolean(R.styleable.CCISortingIndicatorTextView_defaultSortingOrderVisible, false)

        // A value outside 0..2, such as 5, makes from return null, so the default falls back to
        // ASC.
        defaultSortOrder = SortMode.from(defaultOrder) ?: SortMode.ASC

        // The initial indicator is the default order's arrow when defaultSortingOrderVisible is
        // true, and the unsorted drawable otherwise.
        if (defaultSortOrderVisible)
            setSortMode(defaultSortOrder)
        else
            setSortMode(SortMode.UNSORTED)
        typedArray.recycle()
    }

    private fun addAscendingIndicator() {
        removeAllSortIndicators()
        // Left, top and bottom are passed as 0, so any other compound drawable on the view is
        // removed as well.
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascDrawable, 0)
    }

    private fun addDescendingIndicator() {
        removeAllSortIndicators()
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, descDrawable, 0)
    }

    private fun addNormalIndicator() {
        removeAllSortIndicators()
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalDrawable, 0)
    }

    private fun removeAllSortIndicators() {

        // remove the sort indicators
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun setSortMode(state: SortMode) {

        sortMode = state
        when (state) {

            SortMode.ASC -> addAscendingIndicator()
            SortMode.DESC -> addDescendingIndicator()
            SortMode.UNSORTED -> addNormalIndicator()
        }
    }

    fun clearSortMode() {
        setSortMode(SortMode.UNSORTED)
    }

    fun getSortMode(): SortMode {
        return sortMode
    }

    /**
     * UNSORTED goes to the default order, and after that ASC and DESC alternate. With a default of
     * DESC the sequence is UNSORTED, DESC, ASC, DESC. The method returns the mode after the
     * change.
     */
    fun toggleSortMode(): SortMode {
        when (sortMode) {
            SortMode.UNSORTED -> setSortMode(defaultSortOrder)
            SortMode.ASC -> setSortMode(SortMode.DESC)
            SortMode.DESC -> setSortMode(SortMode.ASC)
        }

        return sortMode

    }

    enum class SortMode(val intValue: Int) {
        ASC(0), DESC(1), UNSORTED(2);

        companion object {
            /**
             * Linear search on intValue that returns null when no constant matches.
             */
            fun from(findValue: Int): SortMode? {
                for (state in SortMode.values()) {
                    if (state.intValue == findValue) return state
                }
                return null
            }
        }
    }
}
