/*
 * Holds one row of a reason list. It shows the pair's first string as the title and passes the
 * whole pair to the click callback when the row is tapped. create inflates the row layout for a
 * given parent.
 */
package net.norvemex.mescomptes.producthub.callback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.norvemex.mescomptes.databinding.TimeslotsCallbackItemBinding

class ReasonViewHolder(
    private val binding: TimeslotsCallbackItemBinding,
    private val onClick: (Pair<String, String>) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(reason: Pair<String, String>) {
        binding.titleView.text = reason.first
        // The listener is set again on each bind, so a recycled row reports its current reason
        // rather than an earlier one.
        binding.root.setOnClickListener { onClick(reason) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Pair<String, String>) -> Unit,
        ): ReasonViewHolder {
            return ReasonViewHolder(
                TimeslotsCallbackItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), onClick
            )
        }

    }

}
