/*
 * Feeds a RecyclerView with a header row, one row per QuestionViewModel and a footer row.
 * Positions become list indexes through itemOffset, and the view type depends on the position
 * alone. Question rows receive the expand handler and the footer receives the claim handler, both
 * given to the constructor.
 */
package net.norvemex.mescomptes.contact.faq.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.faq.QuestionViewModel
import net.norvemex.mescomptes.databinding.CellFaqSearchHeaderBinding
import net.norvemex.mescomptes.databinding.FaqQuestionAnswerCellBinding
import net.norvemex.mescomptes.databinding.FaqSearchFooterBinding

class FaqSearchAdapter(
    val onClaimButtonClick: () -> Unit,
    val onExpandAnswerButtonClick: (View, Boolean, QuestionViewModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        enum class ViewType(val index: Int) {
            HEADER(0),
            QUESTION_AND_ANSWER(1),
            FOOTER(2)
        }
    }

    var items: List<QuestionViewModel> = listOf()
    /**
     * Number of rows before the first question, which is the single header.
     */
    private var itemOffset = 1
    private var expandedPosition = -1

    // Position 0 is the header, the questions follow, then the footer.
    private val footerPosition get() = items.size + itemOffset
    private val lastQuestionIndex get() = items.size - 1

    fun submitQuestions(list: List<QuestionViewModel>) {
        items = list
        notifyItemRangeChanged(0, list.size)
    }

    /**
     * With 3 questions the footer is at position 4; with an empty list it is at position 1, so
     * only the header and footer show.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ViewType.HEADER.index
            footerPosition -> ViewType.FOOTER.index
            else -> ViewType.QUESTION_AND_ANSWER.index
        }
    }

    /**
     * The header holder matches no branch and is never bound. A question row gets a bottom divider
     * unless it is the last question: with 3 questions, positions 1 and 2 give 0 < 2 and 1 < 2,
     * while position 3 gives 2 < 2, which is false.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FaqViewHolder.QuestionViewHolder -> holder.bind(
                items[position - itemOffset],
                onExpandAnswerButtonClick,
                position - 1 < lastQuestionIndex
            )
            is FaqViewHolder.FooterViewHolder -> holder.bind(onClaimButtonClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when {
            viewType == ViewType.HEADER.index ->
                FaqViewHolder.HeaderViewHolder(
                    CellFaqSearchHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            viewType == ViewType.FOOTER.index ->
                FaqViewHolder.FooterViewHolder(
                    FaqSearchFooterBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            else -> {
                val binding = FaqQuestionAnswerCellBinding.inflate(inflater, parent, false)
                FaqViewHolder.QuestionViewHolder(binding)
            }
        }
    }

    /**
     * Always two more than the number of questions, for the header and footer rows.
     */
    override fun getItemCount(): Int {
        return items.size + 2
    }


}
