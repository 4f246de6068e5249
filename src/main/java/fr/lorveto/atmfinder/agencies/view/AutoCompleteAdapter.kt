/*
 * Shows address suggestions in a RecyclerView list. setItems or clear swap the whole list and
 * redraw every row. Each row shows its label and image, plus a divider unless it is the last row.
 * Tapping a row whose image id is non-zero passes its label to onItemClick.
 */
package fr.lorveto.atmfinder.agencies.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.atmfinder.AgencyLayoutIds
import fr.lorveto.atmfinder.AgencyViewIds
import fr.lorveto.shared.android.ui.view.setVisibilityOr

class AutoCompleteAdapter(private val onItemClick: (address: String) -> Unit) :
    RecyclerView.Adapter<AutoCompleteViewHolder>() {

    /**
     * The only data source; row count and every bind read from it, so it must change only through
     * setItems or clear.
     */
    private var items: List<AutoCompleteDisplayModel> = emptyList()

    fun setItems(list: List<AutoCompleteDisplayModel>) {
        this.items = list
        // A full refresh rebinds every row, so click handlers pick up positions from the new list.
        notifyDataSetChanged()
    }

    fun clear() {
        this.items = emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: AutoCompleteViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(AgencyViewIds.listViewId).text = items[position].label
        // A zero image id makes a row non-clickable; the else branch clears any handler left over
        // from a recycled row.
        if (items[position].drawableRes != 0) {
            viewHolder.itemView.setOnClickListener { onItemClicked(position, it) }
        } else {
            viewHolder.itemView.setOnClickListener(null)
        }
        viewHolder.itemView.findViewById<ImageView>(AgencyViewIds.progressViewId)
            .setImageResource(items[position].drawableRes)

        //show divider except on last item
        viewHolder.itemView.findViewById<View>(AgencyViewIds.dividerView).setVisibilityOr(position < items.size - 1)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AutoCompleteViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(AgencyLayoutIds.agencyLayoutId, viewGroup, false)
        return AutoCompleteViewHolder(view)
    }

    /**
     * The position was captured when the row was bound, so it indexes the list as it stood then.
     */
    private fun onItemClicked(position: Int, view: View) {
        onItemClick(items[position].label)
    }
}
