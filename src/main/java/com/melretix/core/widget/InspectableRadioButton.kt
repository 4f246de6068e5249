package com.melretix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import com.melretix.core.R
import com.melretix.core.widget.internal.InspectableViewsUtils

/**
 * An radio button with additional metadata that is relevant for inspections.
 * This is useful to improve editing within a WYSIWYG layout (like the layout editor of Android Studio)
 *
 * @see [com.melretix.core.widget.InspectableImageView]
 */
open class InspectableRadioButton : AppCompatRadioButton {

    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var styleableResId: Int = R.attr.NO_ID

    /**
     * This initializer runs before the constructor bodies, so it only copies R.attr.NO_ID until
     * readStyleAttributes assigns it.
     */
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var textResId: Int = styleableResId

    constructor(context: Context) : super(context) {
        readStyleAttributes(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readStyleAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readStyleAttributes(context, attrs)
    }

    /**
     * This is called from every constructor after super() and after the field initializers, so its
     * assignments are final.
     */
    private fun readStyleAttributes(context: Context?, attrs: AttributeSet?) {
        styleableResId = InspectableViewsUtils.getStyleReferenceIdForInspection(attrs)
        // The !! throws if the nullable context is null.
        context!!.obtainStyledAttributes(attrs, R.styleable.InspectableRadioButton).apply {
            textResId = InspectableViewsUtils.getResourceReferenceIdForInspection(this, R.styleable.InspectableRadioButton_android_text)
            // The TypedArray is recycled only after textResId has been read from it.
            recycle()
        }
    }

    /**
     * Sets the text from a string resource and remembers its id for inspection.
     */
    fun setTextResource(@StringRes resId: Int) {
        // The id is stored before the text is set. setText with a plain CharSequence leaves
        // textResId unchanged, so it can go stale.
        textResId = resId
        super.setText(resId)
    }
}
