/*
 * Binds one FAQ row and tracks whether it is open. bind resets the row to collapsed and fills in
 * the question and the HTML answer. It then installs a click handler that reports the current
 * state to the shared listener before flipping it.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.checkscan.scan.scanbox.CheckScanBoxFaqViewModel
import fr.lorveto.android.common.util.setSingleLineEllipsis
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import net.norvemex.mescomptes.databinding.FaqQuestionAnswerCellBinding

class FaqViewHolder(val binding: FaqQuestionAnswerCellBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This state belongs to the holder, not the item, so bind resets it, with the answer and
     * chevron, for each new item.
     */
    private var expanded = false

    fun bind(viewModel: CheckScanBoxFaqViewModel, listener: OnClickListener, showBottomDivider: Boolean) {
        expanded = false
        // Collapsed look: the answer shows one line with an ellipsis and the chevron is not
        // rotated.
        binding.answerLabelTextView.setSingleLineEllipsis()
        binding.chevronImageView.rotation = 0f
        binding.questionLabelTextView.text = viewModel.question
        binding.answerLabelTextView.setHtmlText(viewModel.answer)

        binding.root.setOnClickListener {
            // The listener sees the state before the tap: the first tap passes false, and only
            // then does expanded become true.
            listener(itemView, expanded)
            expanded = !expanded
        }
        // The INVISIBLE fallback keeps the divider's space on the last row instead of removing it.
        binding.bottomDivider.setVisibilityOr(showBottomDivider, View.INVISIBLE)
    }
}
