/*
 * A text input that works as a picker: tapping its edit text opens a single-choice dialog whose
 * rows come from DropDownAdapter. Choosing a row reports the item, updates the adapter's selection
 * and the shown label, then dismisses the dialog. dialog and adapter are lateinit and only
 * buildDialog assigns them, so setItems must run before the first tap or any setNewSelectedItem
 * call.
 */
package net.norvemex.mescomptes.ui.dropdown

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat

import com.google.android.material.textfield.TextInputLayout

import fr.lorveto.shared.android.ui.view.setEditableText

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.StyleableAttrs
import net.norvemex.mescomptes.databinding.CustomViewDropdownEditTextBinding

class DropdownEditTextView  : TextInputLayout {

    private val binding: CustomViewDropdownEditTextBinding by lazy {
        CustomViewDropdownEditTextBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * Keeps the builder, not a built dialog; each tap calls show(), which creates a fresh dialog
     * from it.
     */
    private lateinit var dialog: AlertDialog.Builder
    private lateinit var adapter : DropDownAdapter

    constructor(context:Context, attributeSet: AttributeSet):super(context,attributeSet){
        setupClickListener()
        applyAttributes(attributeSet)
    }

    constructor(context:Context,attributeSet: AttributeSet, defStyle:Int):super(context,attributeSet,defStyle){
        setupClickListener()
        applyAttributes(attributeSet, defStyle)
    }

    private fun applyAttributes(set: AttributeSet,defStyle: Int = 0){
        // Index 0 is read as the hint and index 1 as the text appearance, so AccentView must keep
        // that order.
        val typed = context.obtainStyledAttributes(set, StyleableAttrs.AccentView, defStyle,0)
        setHint(typed.getString(0))
        // Falls back to this style when the attribute is not set.
        val appearance = typed.getResourceId(1, R.style.BNP_TextAppearance_Regular_MineShaft_17sp)
        TextViewCompat.setTextAppearance(binding.editText, appearance)
        typed.recycle()
    }

    private fun buildDialog(list:List<DropdownItem>, selectedItem: DropdownItem?, onItemSelected: ((DropdownItem?)->Unit)?) {
        adapter = DropDownAdapter(list, selectedItem)
        val builder = AlertDialog.Builder(context)
        // indexOf gives -1 when selectedItem is null or not in the list, so no row starts checked.
        dialog = builder.setSingleChoiceItems(adapter, list.indexOf(selectedItem),DialogInterface.OnClickListener{dialog, which ->
            val item = list[which]
            // The callback runs before the adapter and the text are updated.
            onItemSelected?.invoke(item)
            adapter.selectedItem = item
            binding.editText.setEditableText(item.label)
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        })
    }

    /**
     * Each call rebuilds the dialog and adapter, replacing the previous list and callback.
     */
    fun setItems(items:List<DropdownItem>, selectedItem: DropdownItem?, onItemSelected: ((DropdownItem?)->Unit)?){
        buildDialog(items, selectedItem, onItemSelected)
        updateItems(items, selectedItem)
    }

    /**
     * For example, 3 items enable the field; 1 item disables it and clears its compound drawables;
     * 0 items disable it but keep the drawables. Drawables are not restored if the list later
     * grows.
     */
    fun updateEnabledState(list: List<DropdownItem>){
        binding.editText.isEnabled = list.size > 1
        if (list.size == 1){
            binding.editText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
    }

    private fun updateItems(list: List<DropdownItem>, item: DropdownItem?){
        updateEnabledState(list)
        updateSelectedText(item)
    }

    /**
     * The adapter then marks this item checked the next time the dialog draws its rows.
     */
    fun setNewSelectedItem(item: DropdownItem?){
        adapter.selectedItem = item
        updateSelectedText(item)
    }

    private fun setupClickListener(){
        binding.editText.setOnClickListener {
            dialog.show()
        }
    }

    fun updateSelectedText(item: DropdownItem?){
        // A null item clears the text.
        binding.editText.setEditableText(item?.label ?: "")
    }

    // Replaces the default click listener so the tap is tracked before the dialog opens
    fun setAnalytics(trackAction: () -> Unit){
        // Replaces the listener from setupClickListener. dialog is read only when tapped, so this
        // may be called before or after setItems.
        binding.editText.setOnClickListener {
            trackAction()
            dialog.show()
        }
    }

    fun setHint(string: String?){
        // Sets the hint on the inner inputLayout; applyAttributes calls this with the styled hint,
        // which may be null.
        binding.inputLayout.hint = string
    }
}
