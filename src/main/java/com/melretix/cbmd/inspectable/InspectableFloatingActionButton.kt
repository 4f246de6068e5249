package com.melretix.cbmd.inspectable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug

import androidx.annotation.Keep

import com.melretix.core.widget.internal.InspectableViewsUtils as InspectableViewUtils
import com.melretix.md.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Extension of [FloatingActionButton] with additional debug properties
 */
public open class InspectableFloatingActionButton : FloatingActionButton {


    @Keep
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @kotlin.jvm.JvmField
    public var styleableResId: Int = R.attr.NO_ID

    /**
     * Tracks the current image resource so the inspector shows it, including after
     * setImageResource.
     */
    @Keep
    @ViewDebug.ExportedProperty(category = "drawing", resolveId = true)
    @kotlin.jvm.JvmField
    public var imageResId: Int = R.attr.NO_ID

    /**
     * Instantiates a new inspectable floating action button.
     *
     * @param context the context
     */
    public constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    private fun initialize(context: Context?, attrs: AttributeSet?) {
        styleableResId = InspectableViewUtils.getStyleReferenceIdForInspection(attrs)
        // The constructors take a nullable Context, so a null one fails here.
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.InspectableFloatingActionButton)
        imageResId = InspectableViewUtils.getResourceReferenceIdForInspection(
            array,
            R.styleable.InspectableFloatingActionButton_android_src
        )

        // The typed array must be recycled once read; it must not be used after this.
        array.recycle()
    }

    override fun setImageResource(resId: Int) {
        // Set before the super call, so the exported id matches the image that is shown.
        this.imageResId = resId
        super.setImageResource(resId)
    }

    /**
     * Instantiates a new inspectable floating action button.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    /**
     * Instantiates a new inspectable floating action button.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }


}
