/*
 * Expands or collapses one FAQ question cell, finding the answer, question and chevron views by id
 * under the given root on every call. Expanding shows the answer, turns the chevron a quarter turn
 * and reports the question text to analytics. Collapsing hands the answer view to
 * setAnswerVisibility and turns the chevron back to zero.
 */
package net.norvemex.mescomptes.contact.faq.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import fr.lorveto.android.common.util.setMultiLineEllipsis
import fr.lorveto.android.common.util.setSingleLineEllipsis
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import net.norvemex.mescomptes.R

class FaqItemToggle(val analyticsWrapper: AnalyticsTracker2) {
    /**
     * A visible answer gets single-line ellipsis and a hidden one gets multi-line; when toggle
     * expands, it sets multi-line directly instead of calling this.
     */
    fun setAnswerVisibility(visible: Boolean, view: TextView) {
        if (visible) {
            view.visibility = View.VISIBLE
            view.setSingleLineEllipsis()
        } else {
            view.visibility = View.GONE
            view.setMultiLineEllipsis()
        }
    }

    fun toggle(originQuestionAndAnswerView: View, expanded: Boolean, answerVisible: Boolean = false) {
        val answerLabelTextView =
            originQuestionAndAnswerView.findViewById<TextView>(R.id.answerLabelTextView)
        val questionLabelTextView =
            originQuestionAndAnswerView.findViewById<TextView>(R.id.questionLabelTextView)
        val chevronImageView =
            originQuestionAndAnswerView.findViewById<ImageView>(R.id.chevronImageView)

        if (expanded) {
            answerLabelTextView.visibility = View.VISIBLE
            answerLabelTextView.setMultiLineEllipsis()
            chevronImageView.animate().rotation(90f).setDuration(500).start()
            analyticsWrapper.trackButton(
                "Question - FAQ",
                mapOf("FAQ.question" to questionLabelTextView.text.toString())
            )

        } else {
            // answerVisible defaults to false, so a plain collapse sets the answer to GONE.
            setAnswerVisibility(answerVisible, answerLabelTextView)
            chevronImageView.animate().rotation(0f).setDuration(500).start()
        }
    }
}
