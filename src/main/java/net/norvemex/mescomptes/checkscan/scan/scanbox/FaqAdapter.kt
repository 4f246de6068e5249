/*
 * Shows FAQ question and answer rows in a RecyclerView. submitList replaces the whole list and
 * rebinds every row. Each row is a FaqViewHolder that gets the shared expand listener and a flag
 * saying whether it draws a bottom divider.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.checkscan.scan.scanbox.CheckScanBoxFaqViewModel
import net.norvemex.mescomptes.databinding.FaqQuestionAnswerCellBinding

/**
 * Receives the tapped row's view and whether that row was expanded before the tap.
 */
typealias OnClickListener =(View, Boolean)->Unit

class FaqAdapter (val onExpandAnswerButtonClick : OnClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    public var items: List<CheckScanBoxFaqViewModel> = emptyList()
    private var expandedPosition: Int = RecyclerView.NO_POSITION

    fun submitList(viewModelList: List<CheckScanBoxFaqViewModel>) {
        this.items = viewModelList
        // A full notifyDataSetChanged rebinds each visible row, and bind resets each holder to
        // collapsed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FaqQuestionAnswerCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewModel = items[position]
        (holder as FaqViewHolder).binding.questionLabelTextView.text = viewModel.question
        holder.binding.answerLabelTextView.text = viewModel.answer
        // This is true for every row except the last. For example, with 3
        // items, position 2 gives 2 < 2.
        holder.bind(viewModel, onExpandAnswerButtonClick, position < getLastIndex())
    }

    /**
     * Returns -1 for an empty list, but then no row is bound, so the divider test never uses that
     * value.
     */
    fun getLastIndex(): Int {
        return items.size - 1
    }

    override fun getItemCount() = items.size

}
