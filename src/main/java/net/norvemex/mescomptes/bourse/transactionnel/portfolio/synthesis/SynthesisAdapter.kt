/*
 * Feeds portfolio security rows to a RecyclerView. Each row inflates its own cell binding and is
 * filled by SynthesisViewHolder.bind with the matching view model and the shared click callback.
 * The list lives in a public var. updateViewModels swaps it and redraws every row. Assigning
 * viewModels directly leaves the visible rows stale until something else triggers a rebind.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioTitreViewModel
import net.norvemex.mescomptes.databinding.CellviewPortfolioSynthesisBinding

class SynthesisAdapter(
    var viewModels: List<PortfolioTitreViewModel>,
    val onActionValueClickListener: (ActionValueClickHolder) -> Unit
) : RecyclerView.Adapter<SynthesisViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SynthesisViewHolder {
        val binding = CellviewPortfolioSynthesisBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SynthesisViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SynthesisViewHolder, position: Int) {
        holder.bind(viewModels[position], onActionValueClickListener)
    }

    override fun getItemCount(): Int = viewModels.size

    /**
     * The whole list is replaced rather than diffed, so every visible row rebinds even if only one
     * item changed.
     */
    fun updateViewModels(viewModels: List<PortfolioTitreViewModel>) {
        this.viewModels = viewModels
        notifyDataSetChanged()
    }
}
