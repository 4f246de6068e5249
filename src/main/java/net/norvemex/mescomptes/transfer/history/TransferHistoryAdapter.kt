/*
 * Feeds a RecyclerView with a fixed list of transfer view models, one row per model.
 * onCreateViewHolder inflates a row binding, and ViewHolder keeps references to its views.
 * onBindViewHolder copies the model at that position into those views and wires the row click to
 * the listener given at construction. That listener receives the model itself, not an index. The
 * list is read by index on every bind, so it must stay unchanged while the adapter shows it.
 */
package net.norvemex.mescomptes.transfer.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferViewModel
import net.norvemex.mescomptes.databinding.CellBetterTransferHistoryBinding

/**
 * The status text and colour resources are resolved through this constructor context, not the
 * parent's.
 */
class TransferHistoryAdapter(
    val context: Context,
    val transferGroupViewModels: List<TransferViewModel>,
    private val onTransferClick: TransferHistoryAdapter.ViewHolder.OnTransferClickListener
) : RecyclerView.Adapter<TransferHistoryAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.reasonTextView.text = transferGroupViewModels[position].reason
        holder.dateTextView.text = transferGroupViewModels[position].date
        holder.amountTextView.text = transferGroupViewModels[position].amount

        holder.statusTextView.text = context.resources.getText(transferGroupViewModels[position].titleResId)
        holder.statusTextView.setTextColor(
            ContextCompat.getColor(
                context,
                transferGroupViewModels[position].colorResId
            )
        )
        holder.statusIndicatorView.setBackgroundResource(transferGroupViewModels[position].transferStatusDrawableResId)

        // The lambda captures the position at bind time, and handleItemClick looks the model up
        // again by that index. A recycled holder gets a fresh listener on each bind.
        holder.itemView.setOnClickListener { handleItemClick(position, it) }
        // The separator is only shown between items, not after the last one
        holder.multipleChecksSeparatorView.setVisibilityOr(position < itemCount - 1)
    }

    override fun getItemCount(): Int = transferGroupViewModels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CellBetterTransferHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private fun handleItemClick(position: Int, view: View?) {
        onTransferClick.onClick(transferGroupViewModels[position])
    }

    class ViewHolder(binding: CellBetterTransferHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val reasonTextView: TextView = binding.transferReasonTextView
        val dateTextView: TextView = binding.transferHistoryDate
        val amountTextView: TextView = binding.transferAmount
        val statusTextView: TextView = binding.transferStatusTextView
        val statusIndicatorView: View = binding.statusIndicatorView
        val multipleChecksSeparatorView: View = binding.separatorView

        /**
         * The caller implements this and passes it to the adapter; onClick gets the clicked row's
         * model rather than its position.
         */
        interface OnTransferClickListener {
            fun onClick(transferViewModel: TransferViewModel)
        }
    }
}
