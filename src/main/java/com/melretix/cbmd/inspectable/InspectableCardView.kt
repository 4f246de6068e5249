/*
 * Card container that records, at construction, a style reference id read from its layout
 * attributes, so view-hierarchy debugging tools can show it. Every constructor lets CardView build
 * the card first and then calls initialize.
 */
package com.melretix.cbmd.inspectable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug

import androidx.annotation.Keep
import androidx.cardview.widget.CardView

import com.melretix.core.widget.internal.InspectableViewsUtils as InspectableViewUtils
import com.melretix.md.R

/**
 * Extension of [CardView] with additional debug properties
 */
open class InspectableCardView : CardView {

    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var styleableResId:Int = R.attr.NO_ID

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    /**
     * Runs in each constructor body, after the NO_ID initializer, so the value stored here is not
     * overwritten by that default.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        styleableResId = InspectableViewUtils.getStyleReferenceIdForInspection(attrs)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }
}
