package net.norvemex.mescomptes.producthub.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.TimeslotsCallbackItemBinding

/**
 * The list of the callback date/time pickers (declared nowhere: written from ProductRemindedFragment's
 * calls): one row per pair, showing its first element; a tap hands the pair to [onSelected].
 */
class PickerAdapter(
    context: Context,
    private val items: List<Pair<String, String?>>,
    private val onSelected: (Pair<String, String?>) -> Unit
) : RecyclerView.Adapter<PickerAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    class ItemViewHolder(val binding: TimeslotsCallbackItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(TimeslotsCallbackItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.titleView.text = item.first
        holder.binding.root.setOnClickListener { onSelected(item) }
    }

    override fun getItemCount() = items.size
}
