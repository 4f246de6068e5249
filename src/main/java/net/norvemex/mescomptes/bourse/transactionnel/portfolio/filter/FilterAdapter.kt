/*
 * RecyclerView adapter that shows sort columns as radio-button rows, with a single selection after
 * each click. The adapter owns the list of SortColumnViewModel and replaces it with copies rather
 * than mutating items. A row click rebuilds the list so that the clicked item is checked and all
 * others are unchecked, then refreshes the clicked row and the previously checked one.
 * getSelectedFilter reads the current list to report the checked column.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.SortColumnViewModel
import net.norvemex.mescomptes.databinding.PortfolioSynthesisFilterCellBinding

/**
 * viewModels is a var because every click swaps in a new list, and binding and getItemCount always
 * read the latest one.
 */
class FilterAdapter(private var viewModels: List<SortColumnViewModel>) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    inner class FilterViewHolder(val binding: PortfolioSynthesisFilterCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(filter: SortColumnViewModel, position: Int) {
            binding.filterRadioButton.text = filter.label
            binding.filterRadioButton.isChecked = filter.isChecked
            // The position is captured at bind time, so it is the row index this holder had when
            // it was last bound.
            binding.rootContainer.setOnClickListener { selectFilter(filter, position) }
        }

        private fun selectFilter(filterViewModel: SortColumnViewModel, position: Int) {
            // Position of the previously checked item, other than the clicked one
            var oldPosition = -1

            // Items matched with == (data-class equality) become checked, so two equal entries
            // would both end up checked.
            viewModels = viewModels
                .map { viewModel ->
                    if (viewModel == filterViewModel) {
                        viewModel.copy(isChecked = true)
                    } else {
                        if (viewModel.isChecked) {
                            // indexOf scans the old list and returns the first equal item, which
                            // is the row that needs redrawing as unchecked.
                            oldPosition = viewModels.indexOf(viewModel)
                        }
                        viewModel.copy(isChecked = false)
                    }
                }

            notifyItemChanged(position)
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(PortfolioSynthesisFilterCellBinding.inflate(LayoutInflater.from(parent.context), parent,false))

    /**
     * Returns null when no item is checked, for example before any click if none came in checked.
     */
    fun getSelectedFilter() = viewModels.find { it.isChecked }?.sortColumnEnum

    override fun getItemCount(): Int = viewModels.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(viewModels[position], position)
    }
}
