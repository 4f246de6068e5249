/*
 * Table layout that records its style reference id and background resource reference from layout
 * attributes, for view-hierarchy debugging tools under the theme category. Only the one- and
 * two-argument constructors exist, and the two-argument one requires a non-null attribute set.
 */
package com.melretix.cbmd.inspectable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import android.widget.TableLayout

import androidx.annotation.Keep

import com.melretix.core.widget.internal.InspectableViewsUtils as InspectableViewUtils
import com.melretix.md.R

/**
 * Extension of [TableLayout] with additional debug properties
 */
open class InspectableTableLayout : TableLayout {
    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var styleableResId: Int = R.attr.NO_ID

    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var backgroundResId: Int = R.attr.NO_ID

    private fun initialize(context: Context, attrs: AttributeSet?) {
        styleableResId = InspectableViewUtils.getStyleReferenceIdForInspection(attrs)
        // The array is read once for the background entry and recycled right after, since a
        // recycled TypedArray must not be read again.
        val array = context.obtainStyledAttributes(attrs, R.styleable.InspectableTableLayout)
        backgroundResId = InspectableViewUtils.getResourceReferenceIdForInspection(array, R.styleable.InspectableTableLayout_android_background)
        array?.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }
}
