/*
 * Feeds a list of reason pairs to a RecyclerView, one ReasonViewHolder per row, with every row
 * sharing the same click callback.
 */
package net.norvemex.mescomptes.producthub.callback

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ReasonsAdapter(
    val context: Context,
    var reasons: List<Pair<String, String>>,
    val onClick: (Pair<String, String>) -> Unit
) : RecyclerView.Adapter<ReasonViewHolder>() {

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(reasons[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ReasonViewHolder.create(parent, onClick)

    override fun getItemCount() = reasons.size

}
