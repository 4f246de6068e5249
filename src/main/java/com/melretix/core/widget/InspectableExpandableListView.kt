/*
 * Expandable list view that exports the style resource id found in its XML attributes for view
 * debugging. Each constructor calls super and then readStyleAttribute. The one-argument
 * constructor passes null attributes.
 */
package com.melretix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.melretix.core.R
import com.melretix.core.widget.internal.getStyleReferenceIdForInspection

/**
 * [ExpandableListView] that exposes its style resource id for view inspection.
 */
open class InspectableExpandableListView : ExpandableListView {

    /**
     * Stays NO_ID until readStyleAttribute runs in the constructor.
     */
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var styleableResId = R.attr.NO_ID

    constructor(context: Context) : super(context) {
        readStyleAttribute(null)
    }

    private fun readStyleAttribute(attrs: AttributeSet?) {
        // The extension is called on a nullable receiver, so it also runs for code-created views
        // with no attributes.
        styleableResId = attrs.getStyleReferenceIdForInspection()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readStyleAttribute(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readStyleAttribute(attrs)
    }
}
