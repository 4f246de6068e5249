/*
 * Plain RecyclerView adapter over a mutable items list and search term. Each bind passes the term
 * down so ConventionCollectiveItemViewHolder can highlight it in the label.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch

class ConventionCollectiveSearchAdapter(
        private val context: Context,
        var items: List<ConventionSearch>,
        var term: String,
        private val onClick: (ConventionSearch) -> Unit
) : RecyclerView.Adapter<ConventionCollectiveItemViewHolder>() {

    override fun onBindViewHolder(holder: ConventionCollectiveItemViewHolder, position: Int) {
        // term is read at bind time, so a new value only shows on rows bound after it is set
        // unless the adapter is notified.
        holder.bind(items[position], term)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConventionCollectiveItemViewHolder {
        return ConventionCollectiveItemViewHolder.create(parent, onClick)
    }

    override fun getItemCount(): Int = items.size
}
