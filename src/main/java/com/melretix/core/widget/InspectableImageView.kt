package com.melretix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import com.melretix.core.R
import com.melretix.core.widget.internal.InspectableViewsUtils

/**
 * An image view that can hold information about resources or styles which are used to configure the
 * view. This is especially useful for IDEs like Android Studio in order to provide precise and
 * consistent editing within the WYSIWYG layouts (layout editor).
 *
 * It exposes a public field called 'styleableResId' that is used to indicate which style was
 * applied to the view.
 *
 * 'imageResId' is used to store the resource id that correlates to the image. The value is
 * updated whenever a call to 'setImageResource' is used. Another possible way to apply the image
 * is by XML attribute which is recognized by the parsing constructor.
 *
 * Those fields may be used to retrieve a quick and easy overview over the used resources for a
 * a view without confusing runtime values like the application's state.
 */
open class InspectableImageView : AppCompatImageView {
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var styleableResId: Int = R.attr.NO_ID

    /**
     * This initializer runs before any constructor body, so it only ever copies R.attr.NO_ID.
     * readStyleAttributes then replaces it.
     */
    @ViewDebug.ExportedProperty(category = "drawing", resolveId = true)
    @Keep
    @JvmField
    var imageResId: Int = styleableResId

    /**
     * There are no attrs here, so the style id comes from a null AttributeSet.
     */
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
     * This is called from every constructor after super() returns and after the field
     * initializers, so its values win over both.
     */
    private fun readStyleAttributes(context: Context?, attrs: AttributeSet?) {
        // The style id is read from the raw AttributeSet, not from the TypedArray below.
        styleableResId = InspectableViewsUtils.getStyleReferenceIdForInspection(attrs)
        // The !! throws a NullPointerException if a null context reaches this point, even though
        // the constructors accept Context?.
        context!!.obtainStyledAttributes(attrs, R.styleable.InspectableImageView).apply {
            imageResId = InspectableViewsUtils.getResourceReferenceIdForInspection(this, R.styleable.InspectableImageView_android_src)
            // The TypedArray is recycled only after the id has been read. Using it after recycle()
            // is not allowed.
            recycle()
        }
    }

    /**
     * This records the id before delegating. Setting a drawable or bitmap directly leaves
     * imageResId at its previous value.
     */
    override fun setImageResource(resId: Int) {
        imageResId = resId
        super.setImageResource(resId)
    }
}
