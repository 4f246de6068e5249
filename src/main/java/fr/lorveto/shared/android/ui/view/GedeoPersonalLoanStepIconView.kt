/*
 * A FrameLayout that inflates an icon and a number label into itself and styles them from XML
 * attributes. Both constructors inflate the binding before reading attributes, because every
 * setter writes through the binding. The public setters can be called again later to change the
 * icon, its tint, the number text, its colour or its visibility.
 */
package fr.lorveto.shared.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import fr.lorveto.shared.android.AmountAttrs
import fr.lorveto.shared.android.databinding.ImageItemBinding

class GedeoPersonalLoanStepIconView : FrameLayout {

    val binding : ImageItemBinding

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = ImageItemBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        binding = ImageItemBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(attributeSet, defStyle)
    }

    fun applyAttributes(set: AttributeSet, defStyle: Int = 0) {
        // defStyle is passed as the default style attribute, with no default style resource.
        val typedArray = context.obtainStyledAttributes(set, AmountAttrs.styleable, defStyle, 0)

        // Without a number attribute, the label keeps the text it was inflated with.
        typedArray.getString(AmountAttrs.number)?.let {
            setNumber(it)
        }

        // An unset border colour becomes 0, an unset number colour keeps the label's current colour,
        // and an unset icon becomes resource id 0.
        setBorderColor(typedArray.getInt(AmountAttrs.borderColor, 0))
        setNumberColor(typedArray.getColor(AmountAttrs.numberColor, binding.labelView.currentTextColor))
        setIconDrawable(typedArray.getResourceId(AmountAttrs.icon, 0))
        // An unset visibility reads as 0, which is View.VISIBLE.
        setNumberVisibility(typedArray.getInt(AmountAttrs.numberVisibility, 0))

        // Recycling releases the typed array, so every attribute must be read before this line.
        typedArray.recycle()
    }

    fun setBorderColor(color: Int) {
        binding.iconView.setColorFilter(color)
    }

    fun setIconDrawable(resId: Int) {
        binding.iconView.setImageResource(resId)
    }

    fun setNumber(number: String) {
        binding.labelView.text = number
    }

    fun setNumberColor(color: Int) {
        binding.labelView.setTextColor(color)
    }

    fun setNumberVisibility(visibility: Int) {
        binding.labelView.setVisibility(visibility)
    }
}
