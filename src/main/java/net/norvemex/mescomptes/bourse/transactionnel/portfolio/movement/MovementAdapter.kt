/*
 * Feeds a list of movement view models into a RecyclerView. Each holder gets its own inflated cell
 * binding and the click callback, which receives a movement id.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.PortfolioMovementViewModel
import net.norvemex.mescomptes.databinding.CellviewPortfolioMovementBinding

class MovementAdapter(
    private var viewModels: List<PortfolioMovementViewModel>,
    private var onMovementSelected: (String) -> Unit,
) : RecyclerView.Adapter<MovementViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovementViewHolder {
        val binding = CellviewPortfolioMovementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MovementViewHolder(binding, this.onMovementSelected)
    }

    override fun onBindViewHolder(holder: MovementViewHolder, position: Int) {
        // Indexes viewModels directly; RecyclerView only asks for positions below getItemCount.
        return holder.bind(viewModels[position])
    }

    /**
     * Size of the list passed to the constructor; showing new data means building a new adapter,
     * as the fragment does.
     */
    override fun getItemCount(): Int = viewModels.size

}
