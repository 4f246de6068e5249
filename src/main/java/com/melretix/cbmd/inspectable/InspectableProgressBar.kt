/*
 * Progress bar that stores a style reference id from its layout attributes in a field that
 * view-hierarchy debugging tools list under the theme category.
 */
package com.melretix.cbmd.inspectable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import android.widget.ProgressBar

import androidx.annotation.Keep

import com.melretix.core.widget.internal.InspectableViewsUtils as InspectableViewUtils
import com.melretix.md.R

/**
 * Extension of [ProgressBar] with additional debug properties
 */
class InspectableProgressBar : ProgressBar {
    /**
     * Keep protects the field from code shrinking, and resolveId lets debuggers show the int as a
     * resource name; the type is inferred as Int from NO_ID.
     */
    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var styleableResId = R.attr.NO_ID

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    private fun initialize(attrs: AttributeSet?) {
        styleableResId = InspectableViewUtils.getStyleReferenceIdForInspection(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }
}
