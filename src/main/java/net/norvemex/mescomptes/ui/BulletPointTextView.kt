/*
 * Compound view that inflates a bullet image and two text views into itself, then styles them from
 * XML attributes. Each constructor must inflate before it applies the attributes, because the
 * attribute step writes into the lateinit binding. The text appearance goes to both the visible
 * text view and the ghost text view, but the text itself goes only to the visible one.
 */
package net.norvemex.mescomptes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import net.norvemex.mescomptes.StyleableAttrs
import net.norvemex.mescomptes.databinding.BulletTextBinding

class BulletPointTextView : ConstraintLayout {

    lateinit var binding: BulletTextBinding

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflateLayout(context)
        applyAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        inflateLayout(context)
        applyAttributes(attributeSet, defStyle)
    }

    private fun setTextAppearance(resourceId: Int) {
        TextViewCompat.setTextAppearance(binding.bulletPointTextView, resourceId)
        TextViewCompat.setTextAppearance(binding.bulletPointGhostTextView, resourceId)
    }

    /**
     * Index 1 gives the text, 0 the bullet colour resource and 2 the text appearance. The typed
     * array is recycled only after all three are read.
     */
    fun applyAttributes(attrs: AttributeSet, defStyle: Int = 0) {
        val attributeArray =
            context.obtainStyledAttributes(attrs, StyleableAttrs.Slider, defStyle, 0)
        val text = attributeArray.getString(1)
        setText(text)
        // The colour attribute is required: without it, resource id 0 reaches getColor, which
        // throws.
        setBulletColor(attributeArray.getResourceId(0, 0))
        setTextAppearance(
            attributeArray.getResourceId(
                2,
                0
            )
        )
        attributeArray.recycle()
    }

    private fun setBulletColor(id: Int) {
        binding.bulletPointImageView.setColorFilter(ContextCompat.getColor(context, id))
    }

    private fun setText(text: String?) {
        binding.bulletPointTextView.text = text
    }

    fun inflateLayout(context: Context) {
        this.binding = BulletTextBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
