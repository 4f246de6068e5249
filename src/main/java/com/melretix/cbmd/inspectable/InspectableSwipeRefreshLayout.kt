/*
 * Swipe-to-refresh container that records a style reference id from its inflation attributes for
 * view-hierarchy debugging; it offers only the one- and two-argument constructors, so there is no
 * constructor taking a default style attribute.
 */
package com.melretix.cbmd.inspectable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug

import androidx.annotation.Keep
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melretix.core.widget.internal.InspectableViewsUtils as InspectableViewUtils
import com.melretix.md.R

/**
 * Extension of [SwipeRefreshLayout] with additional debug properties
 */
class InspectableSwipeRefreshLayout : SwipeRefreshLayout {

    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var styleableResId: Int = R.attr.NO_ID

    /**
     * Instances created in code have no attribute set, so null is passed on.
     */
    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        styleableResId = InspectableViewUtils.getStyleReferenceIdForInspection(attrs)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }


}
