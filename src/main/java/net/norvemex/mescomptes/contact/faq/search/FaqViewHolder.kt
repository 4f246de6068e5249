/*
 * Holds the row kinds shown by FaqSearchAdapter, each wrapping a generated view binding whose root
 * becomes the item view. The header holder only keeps its binding, and the footer wires its claim
 * button to the listener passed to bind. The question holder fills the question text and the HTML
 * answer, puts the cell back to its folded look, and hands a per-holder expanded flag to the
 * listener on each question click.
 */
package net.norvemex.mescomptes.contact.faq.search

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import net.norvemex.mescomptes.contact.faq.QuestionViewModel
import net.norvemex.mescomptes.databinding.CellFaqSearchHeaderBinding
import net.norvemex.mescomptes.databinding.FaqQuestionAnswerCellBinding
import net.norvemex.mescomptes.databinding.FaqSearchFooterBinding

sealed class FaqViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {


    class HeaderViewHolder(val binding: CellFaqSearchHeaderBinding) : FaqViewHolder(binding)

    class FooterViewHolder(val binding: FaqSearchFooterBinding) : FaqViewHolder(binding) {
        fun bind(listener: () -> Unit) {
            binding.claimButton.setOnClickListener {
                listener()
            }
        }
    }


    class QuestionViewHolder(val binding: FaqQuestionAnswerCellBinding) : FaqViewHolder(binding) {

        /**
         * Starts as true, so the first click after binding passes true to the listener and the
         * second click passes false.
         */
        private var expanded = true

        private fun onQuestionClick(
            listener: (View, Boolean, QuestionViewModel) -> Unit,
            question: QuestionViewModel,
            it: View
        ) {
            // The listener gets the state to apply before the flip. The value is kept per holder
            // and is reset each time the holder is bound to a question.
            listener(binding.root, expanded, question)
            expanded = !expanded
        }

        fun bind(
            question: QuestionViewModel,
            listener: (View, Boolean, QuestionViewModel) -> Unit,
            showBottomDivider: Boolean
        ) {
            // A recycled holder starts collapsed again, so its look matches the reset state.
            expanded = true
            binding.answerLabelTextView.visibility = View.GONE
            binding.chevronImageView.rotation = 0f
            binding.questionLabelTextView.text = question.label
            binding.answerLabelTextView.setHtmlText(question.answer)
            // Lets links inside the HTML answer respond to taps.
            binding.answerLabelTextView.movementMethod = LinkMovementMethod.getInstance()
            // The listener is replaced on each bind, so a click always reports the question
            // currently bound.
            binding.questionLabelTextView.setOnClickListener {
                onQuestionClick(listener, question, it)
            }
            binding.bottomDivider.setVisibilityOr(showBottomDivider, View.INVISIBLE)
        }
    }
}
