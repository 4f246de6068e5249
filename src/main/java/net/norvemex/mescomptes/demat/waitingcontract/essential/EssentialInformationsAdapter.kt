/*
 * Lays out contract information as a vertical list of simple title-value rows and detailed rows
 * holding a nested list, followed by one footer row with cancel and continue buttons. setItems
 * replaces the whole list; getItemCount, getItemViewType and onCreateViewHolder then map positions
 * to the three row types, and onBindViewHolder fills each holder by casting its binding. Footer
 * clicks go to the two callbacks supplied by the owner.
 */
package net.norvemex.mescomptes.demat.waitingcontract.essential

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractInfoItem
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import net.norvemex.mescomptes.databinding.CellEssentialInformationBinding
import net.norvemex.mescomptes.databinding.CellEssentialInformationDetailedBinding
import net.norvemex.mescomptes.databinding.CellEssentialInformationsFooterBinding

class EssentialInformationsAdapter(
    private val context: Context,
    private val onContinueButtonClick: () -> Unit,
    private val onCancelButtonClick: () -> Unit
) : RecyclerView.Adapter<BindingViewHolder>() {

    private var items = listOf<ContractInfoItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<ContractInfoItem>) {
        // Copies the list so later changes to the caller's list do not alter what is shown; every
        // row is then redrawn.
        items = value.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        if (items.isEmpty()) ITEM_COUNT_EMPTY else items.size + 1 // Account for footer

    override fun getItemViewType(position: Int): Int = when {
        // The footer check comes first because items[position] would be out of range at that
        // index; an item that is neither Simple nor DetailedList throws.
        position == items.size -> TYPE_FOOTER
        items[position] is ContractInfoItem.Simple -> TYPE_SIMPLE
        items[position] is ContractInfoItem.DetailedList -> TYPE_DETAILED
        else -> throw NoWhenBranchMatchedException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_SIMPLE -> SimpleViewHolder(CellEssentialInformationBinding.inflate(inflater))
            TYPE_DETAILED -> DetailedListViewHolder(CellEssentialInformationDetailedBinding.inflate(inflater))
            else -> FooterViewHolder(CellEssentialInformationsFooterBinding.inflate(inflater))
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when {
            holder is SimpleViewHolder -> {
                val item = items[position] as ContractInfoItem.Simple
                val binding = holder.binding as CellEssentialInformationBinding
                binding.labelTextView.text = item.title
                binding.valueTextView.text = item.content
                setDividerVisibility(binding.divider, position)
            }
            holder is DetailedListViewHolder -> {
                val item = items[position] as ContractInfoItem.DetailedList
                val binding = holder.binding as CellEssentialInformationDetailedBinding
                binding.detailedLabelText.text = item.title
                binding.detailedContent.run {
                    // A fresh layout manager and DetailedContentAdapter are set on every bind, so
                    // a recycled row shows the new item's detailList.
                    layoutManager = LinearLayoutManager(this@EssentialInformationsAdapter.context)
                    adapter = DetailedContentAdapter(item.detailList)
                }
                setDividerVisibility(binding.divider, position)
            }
            holder is FooterViewHolder -> {
                val binding = holder.binding as CellEssentialInformationsFooterBinding
                // Listeners are reassigned on every bind, replacing any earlier ones.
                binding.cancelButton.setOnClickListener { onCancelButtonClick() }
                binding.continueButton.setOnClickListener { onContinueButtonClick() }
            }
        }
    }

    private fun setDividerVisibility(view: View, position: Int) {
        // Decide whether to show the divider or not based on the position of the view (not the last)
        val isVisible = position < items.size - 1
        view.setVisibilityOr(isVisible, View.INVISIBLE)
    }

    companion object {
        private const val TYPE_SIMPLE = 0
        private const val TYPE_FOOTER = 1
        private const val TYPE_DETAILED = 2

        private const val ITEM_COUNT_EMPTY = 0
    }
}
