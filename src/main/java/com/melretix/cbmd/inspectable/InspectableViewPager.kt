/*
 * Page-swiping container that stores a style reference id from its inflation attributes in a field
 * exported to view-hierarchy debugging tools.
 */
package com.melretix.cbmd.inspectable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug

import androidx.annotation.Keep
import androidx.viewpager.widget.ViewPager

import com.melretix.core.widget.internal.InspectableViewsUtils as InspectableViewUtils
import com.melretix.md.R

/**
 * Extension of [ViewPager] with additional debug properties
 */
open class InspectableViewPager : ViewPager {
    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var styleableResId: Int = R.attr.NO_ID


    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        styleableResId = InspectableViewUtils.getStyleReferenceIdForInspection(attrs)
    }


    /**
     * The attribute set is non-null here, while the one-argument constructor passes null;
     * initialize ignores the context and reads only the attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initialize(context, attributeSet)
    }
}
