/*
 * Tab strip that, at construction, reads five resource references from its layout attributes and
 * stores them in fields that view-hierarchy debugging tools list under the theme category. Each
 * constructor hands off to TabLayout and then runs initialize, which stores the style id and then
 * reads four styleable entries from one TypedArray before recycling it.
 */
package com.melretix.cbmd.inspectable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug

import androidx.annotation.Keep

import com.melretix.core.widget.internal.InspectableViewsUtils as InspectableViewUtils
import com.melretix.md.R
import com.google.android.material.tabs.TabLayout

/**
 * Extension of [TabLayout] with additional debug properties
 */
class InspectableTabLayout : TabLayout {
    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    /**
     * All five fields start at NO_ID and are replaced in initialize; JvmField and Keep leave them
     * present as plain fields under these names for the debugger.
     */
    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var styleableResId: Int = R.attr.NO_ID

    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var backgroundResId: Int = R.attr.NO_ID

    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var tabTextColor: Int = R.attr.NO_ID

    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var tabIndicatorColor: Int = R.attr.NO_ID

    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    var tabSelectedTextColor: Int = R.attr.NO_ID

    private fun initialize(context: Context?, attrs: AttributeSet?) {
        styleableResId = InspectableViewUtils.getStyleReferenceIdForInspection(attrs)
        // Throws NullPointerException when a null context reaches here, which the two
        // nullable-context constructors allow; the attribute set may be null, as from the
        // one-argument constructor.
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.InspectableTabLayout)
        backgroundResId = InspectableViewUtils.getResourceReferenceIdForInspection(array, R.styleable.InspectableTabLayout_android_background)
        tabTextColor = InspectableViewUtils.getResourceReferenceIdForInspection(array, R.styleable.InspectableTabLayout_tabTextColor)
        tabIndicatorColor = InspectableViewUtils.getResourceReferenceIdForInspection(array, R.styleable.InspectableTabLayout_tabIndicatorColor)
        tabSelectedTextColor = InspectableViewUtils.getResourceReferenceIdForInspection(array, R.styleable.InspectableTabLayout_tabSelectedTextColor)
        // Recycling hands the TypedArray back for reuse, so all four reads must happen above this
        // line.
        array.recycle()
    }


    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initialize(context, attributeSet)
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initialize(context, attributeSet)
    }
}
