/*
 * A FrameLayout row that inflates a checked-text layout into itself and shows one item's label and
 * whether it is selected. bind overwrites both values on each reuse.
 */
package net.norvemex.mescomptes.ui.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import net.norvemex.mescomptes.databinding.DropdownCheckedTextViewCellBinding

class DropDownCell constructor(
    context:Context,
    attrs:AttributeSet? = null,
    defStyleAttr:Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DropdownCheckedTextViewCellBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(item: DropdownItem, checked:Boolean) {
        binding.apply {
            dropdownText.text = item.label
            dropdownCheckedText.isChecked = checked
        }
    }
}
