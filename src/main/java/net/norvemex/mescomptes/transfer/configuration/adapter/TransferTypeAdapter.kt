/*
 * Feeds transfer types into a dropdown, drawing each with a title and a description, using the
 * same layout for the closed view and the open list. Items live in this adapter's own list, set
 * through setItems. getCount and getItem read that list instead of ArrayAdapter's storage, which
 * stays empty. An inactive item is drawn disabled and cannot be chosen.
 */
package net.norvemex.mescomptes.transfer.configuration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import net.norvemex.mescomptes.R

class TransferTypeAdapter(
    context: Context,
    private val layoutResource: Int = R.layout.transfer_type_dropdown_item
) : ArrayAdapter<TransferTypeItem>(context, layoutResource) {
    private var items = listOf<TransferTypeItem>()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = convertView ?: getOrInflateView(convertView = convertView, parent = parent)
        val item = getItem(position)

        return bindView(view = view, item = item)
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = convertView ?: getOrInflateView(convertView = convertView, parent = parent)
        val item = getItem(position)

        return bindView(view = view, item = item)
    }

    /**
     * Returning false stops the dropdown from letting the user pick that row; position must lie
     * within items or this throws.
     */
    override fun isEnabled(position: Int): Boolean {
        return items[position].activated
    }

    private fun bindView(view: View, item: TransferTypeItem): View {

        val titleView = view.findViewById<TextView>(R.id.title)
        val descriptionView = view.findViewById<TextView>(R.id.description)

        titleView.text = item.title
        descriptionView.text = item.description

        // The enabled state follows activated, so the two text views can take their disabled look
        // from the layout's styling.
        titleView.isEnabled = item.activated
        descriptionView.isEnabled = item.activated

        return view
    }

    private fun getOrInflateView(convertView: View?, parent: ViewGroup): View {

        val context = parent.context

        return convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
    }

    fun setItems(value: List<TransferTypeItem>) {
        this.items = value
        notifyDataSetChanged()
    }
}
