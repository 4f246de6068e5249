/*
 * Holds the views of one dropdown row, found by id once when the holder is created so that each
 * bind can reuse them.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

class DropdownItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val linearLayout: LinearLayout = view.findViewById(R.id.dropdownItemLinearLayout)
    val textView: TextView = view.findViewById(R.id.dropdownItemTextView)
}
