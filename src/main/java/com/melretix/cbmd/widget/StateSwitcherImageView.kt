/*
 * Maps string keys to image resources taken from two parallel array resources named in XML
 * attributes, and shows the image whose key matches the value passed to setState. Parsing fills
 * keysArray first, then valuesArray position by position; setState scans the keys and loads the
 * resource at the matching index.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.util.AttributeSet
import com.melretix.md.R

/**
 * A [StateAwareImageView] which changes its state depending on the current value of
 * a [String] state property.
 * It gets the possible images and its corresponding states by parsing the corresponding
 * attributes.
 */
class StateSwitcherImageView : StateAwareImageView {
    lateinit var keysArray: Array<String>
    lateinit var valuesArray: Array<Int?>

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        parseAttributeSet(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        parseAttributeSet(context, attributeSet)
    }

    private fun parseAttributeSet(context: Context, attributeSet: AttributeSet?) {
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.StateSwitcherImageView)
        // -1 marks an absent attribute; keysArray then stays unassigned and must be set from code
        // before setState is called.
        val keysArrayID = attrs.getResourceId(R.styleable.StateSwitcherImageView_keyArray, -1)
        if (keysArrayID != -1) {
            val keys = resources.getStringArray(keysArrayID)
            keysArray = keys
        }
        val imageArrayID = attrs.getResourceId(R.styleable.StateSwitcherImageView_imageArray, -1)
        if (imageArrayID != -1) {
            val values = resources.obtainTypedArray(imageArrayID)
            // Sized from the keys rather than the image array, so the key array must be parsed
            // first and entry i of each array belong together, e.g. three keys read images 0, 1
            // and 2.
            valuesArray = Array(keysArray.size) {0}
            for (i in keysArray.indices) {
                valuesArray[i] = values.getResourceId(i, -1)
            }
            values.recycle()
        }
        attrs.recycle()
    }

    fun setState(state: String) {
        var idx = 0
        for (i in 0 until keysArray.size) {
            // There is no break, so the last matching key wins; with no match idx stays 0 and an
            // unknown state shows the first image.
            if(keysArray[i] == state) idx =i
        }
        val id = valuesArray[idx]
        if (id != null) {
            setImageResource(id)
        }

    }
}
