/*
 * Text view that shows an up or down arrow as its right compound drawable for an ascending or
 * descending sort, and nothing for NONE. The constructor reads the two drawables and a starting
 * order from XML. setSortMode records the mode at once but applies drawables through posts to the
 * current thread's Handler queue, so the visible icon lags behind getSortMode until that queue
 * runs.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView

class CCISortingSelector : CCITextView {
    var ascDrawable = 0
        private set
    var descDrawable = 0
        private set


    private var sortMode: SORT_MODES = SORT_MODES.NONE

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CCISortingSelector)

        // A missing attribute reads as 2, which the when below treats as NONE; any value other
        // than 0 or 1 is treated the same way.
        val defaultOrder =
                typedArray.getInt(R.styleable.CCISortingSelector_cciDefaultSortOrder, 2)


        ascDrawable = typedArray.getResourceId(
                R.styleable.CCISortingSelector_ascDrawable,
                R.drawable.cci_overview_arrow_sort_up_small
        )
        descDrawable = typedArray.getResourceId(
                R.styleable.CCISortingSelector_descDrawable,
                R.drawable.cci_overview_arrow_sort_down_small
        )
        typedArray.recycle()

        when (defaultOrder) {
            0 -> setSortMode(SORT_MODES.ASC)
            1 -> setSortMode(SORT_MODES.DESC)
            else -> setSortMode(SORT_MODES.NONE)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defaultStyle: Int) : super(
            context,
            attrs,
            defaultStyle
    )

    constructor(context: Context) : super(context)

    private fun addAscendingIndicator() {
        removeAllSortIndicators()

        // Handler() binds to the calling thread's Looper. This post is queued after the clear
        // posted by removeAllSortIndicators, so the clear runs first and the arrow stays.
        Handler().post {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascDrawable, 0)
        }
    }

    private fun addDescendingIndicator() {

        removeAllSortIndicators()
        Handler().post {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, descDrawable, 0)
        }
    }

    private fun removeAllSortIndicators() {

        // remove the sort indicators
        Handler().post {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

    }

    fun getSortMode(): SORT_MODES {
        return sortMode
    }

    fun setSortMode(state: SORT_MODES) {
        sortMode = state
        when (state) {
            SORT_MODES.ASC -> addAscendingIndicator()
            SORT_MODES.DESC -> addDescendingIndicator()
            else -> removeAllSortIndicators()
        }
    }


    enum class SORT_MODES {
        ASC, DESC, NONE
    }

}
