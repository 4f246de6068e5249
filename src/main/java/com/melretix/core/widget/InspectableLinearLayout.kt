/*
 * Records which style reference was used to build this linear layout so view debugging tools can
 * show it. Each constructor lets LinearLayout finish building first, then stores the result of
 * InspectableViewsUtils.getStyleReferenceIdForInspection in styleableResId.
 */
package com.melretix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import android.widget.LinearLayout
import androidx.annotation.Keep
import com.melretix.core.R
import com.melretix.core.widget.internal.InspectableViewsUtils

/**
 * Inspectable linear layout that can hold additional style information.
 *
 * Source:  [InspectableImageView]
 */
open class InspectableLinearLayout : LinearLayout {

    /**
     * With resolveId set, inspection tools show this id as a resource name. It starts as
     * R.attr.NO_ID and is replaced in every constructor body.
     */
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var styleableResId: Int = R.attr.NO_ID

    constructor(context: Context) : super(context) {
        readStyleReferenceId(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readStyleReferenceId(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readStyleReferenceId(attrs)
    }

    private fun readStyleReferenceId(attrs: AttributeSet?) {
        styleableResId = InspectableViewsUtils.getStyleReferenceIdForInspection(attrs)
    }
}
