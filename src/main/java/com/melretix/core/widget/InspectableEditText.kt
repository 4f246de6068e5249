/*
 * Edit text that exports, for view debugging, its XML style resource id and the resource id
 * referenced by android:text. All three constructors call super and then readInspectionAttributes.
 * setTextResource records the id it is given and sets the text from it. Text the user types or
 * sets by string does not change textResId.
 */
package com.melretix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText

import com.melretix.core.R
import com.melretix.core.widget.internal.getResourceReferenceIdForInspection
import com.melretix.core.widget.internal.getStyleReferenceIdForInspection

/**
 * [AppCompatEditText] that exposes its style and text resource ids for view inspection.
 */
open class InspectableEditText : AppCompatEditText {

    /**
     * Keeps NO_ID unless a text resource reference is found in the attributes or passed to
     * setTextResource.
     */
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var textResId = R.attr.NO_ID

    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var styleableResId = R.attr.NO_ID

    constructor(context: Context) : super(context) {
        readInspectionAttributes(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readInspectionAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readInspectionAttributes(context, attrs)
    }

    private fun readInspectionAttributes(context: Context?, attrs: AttributeSet?) {
        styleableResId = attrs.getStyleReferenceIdForInspection()
        // The !! makes a null context throw here, after super has already run.
        val arr =
            context!!.obtainStyledAttributes(attrs, R.styleable.InspectableEditText)
        textResId = arr.getResourceReferenceIdForInspection(
            R.styleable.InspectableEditText_android_text
        )
        // The TypedArray is released once android:text has been read.
        arr.recycle()
    }

    fun setTextResource(resId: Int) {
        // Recording the id before setting the text keeps the exported value aligned with the text
        // shown.
        textResId = resId
        super.setText(resId)
    }
}
