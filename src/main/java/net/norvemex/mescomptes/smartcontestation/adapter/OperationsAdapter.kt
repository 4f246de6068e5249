/*
 * Shows one flat list that mixes header rows and operation entry rows, choosing the layout by item
 * type: entries are type 1 and every other item is type 0 and is bound as a header. The list only
 * grows, through the two append methods, and each append redraws all rows. Entry rows get the
 * listener at creation and are striped relative to the nearest header above them. A selection
 * change sets a flag on the entry itself and redraws only that row.
 */
package net.norvemex.mescomptes.smartcontestation.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationListItem as SmartContestationOperationViewModel
import net.norvemex.mescomptes.databinding.CellviewSmartContestationOperationHeaderBinding
import net.norvemex.mescomptes.databinding.SmartContestationOperationBinding
import net.norvemex.mescomptes.smartcontestation.cardoperations.ContestationSubmitter
import net.norvemex.mescomptes.smartcontestation.viewholder.OperationSummaryViewHolder
import net.norvemex.mescomptes.smartcontestation.viewholder.OperationViewHolder

class OperationsAdapter(private val listener: ContestationSubmitter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val operations = mutableListOf<SmartContestationOperationViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 inflates the header layout; any other type inflates an entry row that receives
        // the listener.
        return if (viewType == 0) {
            val headerViewHolderItem = CellviewSmartContestationOperationHeaderBinding.inflate(inflater, parent, false)
            OperationSummaryViewHolder(headerViewHolderItem)
        } else {
            val cardViewHolder = SmartContestationOperationBinding.inflate(inflater, parent, false)
            OperationViewHolder(cardViewHolder, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as OperationSummaryViewHolder).bind(operations[position] as SmartContestationOperationViewModel.Header)
        }
        else {
            (holder as OperationViewHolder).bind(operations[position] as SmartContestationOperationViewModel.Entry)

            //Set a white background on every other entry line, counted from the last header
            val headerPosition = (position downTo 0).firstOrNull { getItemViewType(it) == 0 } ?: -1
            // Example: with a header at 3, (3 + 1) % 2 is 0, so positions 4 and 6 are white and 5
            // is transparent; with no header above, -1 makes positions 0, 2 and 4 white.
            if ((headerPosition + 1) % 2 == position % 2) {
                holder.itemView.setBackgroundColor(Color.WHITE)
            } else {
                // A recycled row may still be white from the position it showed before.
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun getItemCount() = operations.size

    override fun getItemViewType(position: Int) =
        if (operations[position] is SmartContestationOperationViewModel.Entry) 1
        else 0

    /**
     * Adds to the end without clearing, so passing the same items twice shows them twice.
     */
    fun appendOperations(newOperationsList: List<SmartContestationOperationViewModel>) {
        operations.addAll(newOperationsList)
        notifyDataSetChanged()
    }

    fun addOperations(operations: List<SmartContestationOperationViewModel>){
        this.operations.addAll(operations)
        notifyDataSetChanged()
    }
    
    fun updateEntrySelection(operationCode: String, selected: Boolean) {
        // Only the first entry with that code changes; headers are skipped, and with no match
        // nothing is notified. The index passed on counts headers too, since it is taken from the
        // full list.
        operations.filterIsInstance<SmartContestationOperationViewModel.Entry>()
            .find { it.code == operationCode }
            ?.apply {
                this.isSelected = selected
                notifyItemChanged(operations.indexOf(this))
            }
    }

    companion object{
        const val DEFAULT_SIZE = 8
    }
}
