/*
 * Shows ValueParam rows from a mutable list. Every row is bound with the one ParamKey fixed at
 * construction, and onClick, which takes a value and a key, is handed to each holder that
 * OnePrevItemViewHolder.create builds.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam

class PrevoyanceItemAdapter(
        private val context: Context,
        var items: List<ValueParam>,
        private val itemType: ParamKey,
        private val onClick: (ValueParam, ParamKey) -> Unit
) : RecyclerView.Adapter<OnePrevItemViewHolder>() {

    override fun onBindViewHolder(holder: OnePrevItemViewHolder, position: Int) {
        // Every position gets the same itemType; a replaced items list only redraws after the
        // adapter is notified.
        holder.bind(items[position], itemType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)= OnePrevItemViewHolder.create(parent, onClick)

    override fun getItemCount(): Int = items.size
}
