/*
 * Adds a sort-direction icon on the right of a state-aware text view, driven by sortMode: each
 * assignment posts a compound-drawable change to the view's queue. The two-argument constructor
 * reads the three icon resources, a default sort order and whether that default is shown, then
 * sets the initial mode. The stored default order is kept apart from the shown mode.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.util.AttributeSet
import com.melretix.md.R

/**
 * A text view with independent sort indicator
 */
class SortingIndicatorTextView : StateAwareTextView {

    /**
     * Possible sort modes
     */
    enum class SORT_MODES {
        /**
         * Attribute integers 0, 1 and 2 map to ASC, DESC and UNSORTED; anything else maps to
         * NO_SORT.
         */
        ASC,
        DESC,
        UNSORTED,
        NO_SORT
    }

    var sortMode: SORT_MODES = SORT_MODES.NO_SORT
        set(newSortMode) {
            field = newSortMode
            // NO_SORT falls to the else branch and clears the icon.
            when (sortMode) {
                SORT_MODES.ASC -> addAscendingIndicator()
                SORT_MODES.DESC -> addDescendingIndicator()
                SORT_MODES.UNSORTED -> addNormalIndicator()
                else -> removeAllSortIndicators()
            }
        }

    /**
     * Captured at construction while sortMode still holds NO_SORT; only setDefaultSortMode changes
     * it later.
     */
    private var defaultSortOrder: SORT_MODES = sortMode
    private var ascDrawable = 0
    private var descDrawable = 0
    private var normalDrawable = 0

    /**
     * Whether the default sort order indicator gets displayed
     */
    private var defaultSortOrderVisible: Boolean = false

    constructor(context: Context) :
            super(context)

    constructor(context: Context?, attrs: AttributeSet?) :
            super(context, attrs) {
        context!!.obtainStyledAttributes(attrs, R.styleable.SortingIndicatorTextView).apply {
            // The default 2 makes an omitted attribute behave as UNSORTED.
            val sortModeInt = getInt(R.styleable.SortingIndicatorTextView_cbmdDefaultSortOrder, 2)

            ascDrawable = getResourceId(
                    R.styleable.SortingIndicatorTextView_ascDrawable,
                    R.drawable.cci_overview_arrow_sort_up_small
            )
            descDrawable = getResourceId(
                    R.styleable.SortingIndicatorTextView_descDrawable,
                    R.drawable.cci_overview_arrow_sort_down_small
            )
            normalDrawable =
                    getResourceId(R.styleable.SortingIndicatorTextView_normalDrawable,
                            R.drawable.sortable_indicator)
            defaultSortOrderVisible = getBoolean(
                    R.styleable.SortingIndicatorTextView_defaultSortOrderVisible,
                    false
            )

            setDefaultSortMode(sortModeInt)

            // With the default hidden, the neutral sortable icon shows whatever the default order
            // is.
            if (defaultSortOrderVisible) {
                when (sortModeInt) {
                    0 -> sortMode = SORT_MODES.ASC
                    1 -> sortMode = SORT_MODES.DESC
                    2 -> sortMode = SORT_MODES.UNSORTED
                    else -> sortMode = SORT_MODES.NO_SORT
                }
            } else {
                sortMode = SORT_MODES.UNSORTED
            }

            recycle()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    private fun addAscendingIndicator() {
        removeAllSortIndicators()
        // Both the clear and the set are posted, and the queue runs them in order, so the icon set
        // here is what remains.
        post { setCompoundDrawablesWithIntrinsicBounds(0, 0, ascDrawable, 0) }
    }

    private fun addDescendingIndicator() {
        removeAllSortIndicators()
        post { setCompoundDrawablesWithIntrinsicBounds(0, 0, descDrawable, 0) }
    }

    private fun addNormalIndicator() {
        removeAllSortIndicators()
        post { setCompoundDrawablesWithIntrinsicBounds(0, 0, normalDrawable, 0) }
    }

    private fun removeAllSortIndicators() {
        // Zero resource ids remove every compound drawable, including any left, top or bottom one,
        // not only the sort icon.
        post { setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0) }
    }

    fun getDefaultSortMode(): SORT_MODES = defaultSortOrder

    /**
     * Only changes the stored default; the shown icon stays until sortMode is assigned.
     */
    fun setDefaultSortMode(sortModeInt: Int) {
        defaultSortOrder = when (sortModeInt) {
            0 -> SORT_MODES.ASC
            1 -> SORT_MODES.DESC
            2 -> SORT_MODES.UNSORTED
            else -> SORT_MODES.NO_SORT
        }
    }
}
