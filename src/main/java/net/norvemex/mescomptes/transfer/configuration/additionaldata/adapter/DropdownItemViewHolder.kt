/*
 * Holds one dropdown row's clickable container and its label, looked up once when the holder is
 * built so binding skips repeated searches.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

class DropdownItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val linearLayout: LinearLayout = view.findViewById(R.id.dropdownItemLinearLayout)
    val textView: TextView = view.findViewById(R.id.dropdownItemTextView)
}
