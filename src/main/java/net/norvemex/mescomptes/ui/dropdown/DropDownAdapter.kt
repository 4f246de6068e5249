/*
 * Supplies a fixed list of DropdownItem to a list view, one DropDownCell per row, and checks the
 * row equal to selectedItem. Item ids are simply positions, so they change if the list order
 * changes.
 */
package net.norvemex.mescomptes.ui.dropdown

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class DropDownAdapter(private val items: List<DropdownItem>, var selectedItem: DropdownItem?) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): DropDownCell {
        // convertView is reused only when it is already a DropDownCell. Data class equality means
        // any item with the same id and label shows as checked.
        val cell = (convertView as? DropDownCell)  ?: DropDownCell(parent.context)
        val item = items[position]
        cell.bind(item, item == selectedItem)
        return cell
    }

    override fun getItem(position: Int): DropdownItem {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
