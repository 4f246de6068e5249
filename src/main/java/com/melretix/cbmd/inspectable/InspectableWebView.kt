/*
 * Web view that stores a style reference id from its attributes in a field that view-hierarchy
 * debugging tools list under the theme category.
 */
package com.melretix.cbmd.inspectable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import android.webkit.WebView

import androidx.annotation.Keep

import com.melretix.core.widget.internal.InspectableViewsUtils as InspectableViewUtils
import com.melretix.md.R

/**
 * Extension of [WebView] with additional debug properties
 */
open class InspectableWebView : WebView {

    /**
     * Type is inferred as Int from NO_ID; Keep and JvmField keep the field present under this name
     * for the debugger to read.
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

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initialize(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initialize(attributeSet)
    }
}
