/*
 * Keeps the view's accessibility description in step with its text by calling
 * setDescriptionWithText once at construction and again after every text change.
 */
package fr.lorveto.shared.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import fr.lorveto.shared.android.accessibility.setDescriptionWithText

class ClickableTextView : AppCompatTextView {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setupAccessibility()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        setupAccessibility()
    }

    fun setupAccessibility() {
        setDescriptionWithText()
    }

    public override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The superclass runs first, so the new text is in place before the description is
        // refreshed.
        super.onTextChanged(sequence, start, before, count)
        setDescriptionWithText()
    }
}
