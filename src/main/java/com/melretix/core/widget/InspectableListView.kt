/*
 * Keeps the style reference used for this ListView so layout inspection can show it. Every
 * constructor delegates to ListView and then sets styleableResId from InspectableViewsUtils,
 * passing the XML attributes when there are any.
 */
package com.melretix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import android.widget.ListView
import androidx.annotation.Keep
import com.melretix.core.R
import com.melretix.core.widget.internal.InspectableViewsUtils

/**
 * Inspectable list view that can hold additional style information.
 *
 * Source:  [InspectableImageView]
 */
open class InspectableListView : ListView {

    /**
     * Exported under the theme category. The R.attr.NO_ID default lasts only until
     * readStyleReferenceId runs in the constructor.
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
