/*
 * Shows each link string as a button in a RecyclerView and reports the tapped link to the click
 * callback. setLinks swaps the whole list. Each holder gets the callback when it is created and
 * binds a link to its row on every bind.
 */
package fr.lorveto.android.common.developer.urischeme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.databinding.SingleButtonBinding

internal class LinkListAdapter(private val onLinkClick: (String) -> Unit) : RecyclerView.Adapter<LinkListAdapter.LinkViewHolder>() {

    private var links: List<String> = emptyList()

    fun setLinks(value: List<String>) {
        links = value
        // The list is replaced wholesale, so every row is invalidated rather than computing
        // item-level changes.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LinkViewHolder.create(parent, onLinkClick)

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) =
            holder.bind(links[position])

    override fun getItemCount(): Int = links.size

    internal class LinkViewHolder(
            private val binding: SingleButtonBinding,
            private val onClick: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(link: String) {
            binding.button.text = link
            // The listener is set on the root view and rebinding replaces it, so a recycled holder
            // reports the link it currently shows.
            binding.root.setOnClickListener { onClick(link) }
        }

        companion object {
            fun create(parent: ViewGroup, onClick: (String) -> Unit): LinkViewHolder {
                val binding = SingleButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LinkViewHolder(binding, onClick)
            }
        }
    }
}
