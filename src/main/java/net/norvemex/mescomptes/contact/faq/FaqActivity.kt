/*
 * Shows the FAQ screen. Creation injects dependencies, registers the activity in the view holder
 * and runs the FAQ command. Results arrive through the FaqView methods: showQuestions inflates one
 * expandable cell per question and flips to the content child, and showError opens the error
 * dialog. Each cell keeps its own expand and tracking flags in closure locals, so cells share no
 * state.
 */
package net.norvemex.mescomptes.contact.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqCommand
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.faq.search.FaqItemToggle
import net.norvemex.mescomptes.contact.faq.search.FaqSearchActivity
import net.norvemex.mescomptes.databinding.FaqBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class FaqActivity : GreenActivity(), FaqView {

    lateinit var binding: FaqBinding

    lateinit var controller: FaqCommand

    lateinit var viewDecorator: ValueHolder<FaqView>

    lateinit var trackingController: ClickTracker
    private lateinit var faqSearchViewController: FaqItemToggle

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, FaqActivity::class.java);
        }

        /**
         * Child indexes of faqViewFlipper: 0 is the loader and 1 is the loaded question list.
         */
        enum class FlipperState(val index: Int) {
            LOADER(0),
            CONTENT(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so controller, viewDecorator and trackingController are set before
        // their use below; reading a lateinit field earlier would throw.
        FaqComponent.builder().setMainComponent(AppComponentHolder.component).build().inject(this)
        super.onCreate(savedInstanceState)
        binding = FaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.root.findViewById(R.id.toolbar))
        // Set before controller.execute() runs below, and cleared again in onDestroy.
        viewDecorator.setValue(this)

        binding.searchCardView.setOnClickListener { startActivity(FaqSearchActivity.createIntent(this, null)) }

        // Created before execute(), since the click listeners built in createQuestionView call it.
        faqSearchViewController = FaqItemToggle(analyticsWrapper)
        controller.execute()
        trackScreen("Contact", "Contact/faq")
    }

    override fun onDestroy() {
        // Drops this activity from the holder before the activity is destroyed.
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    fun showContent(faqViewFlipper: ViewFlipper) {
        faqViewFlipper.displayedChild = FlipperState.CONTENT.index
    }

    override fun showQuestions(questions: List<QuestionViewModel>) {
        for (question in questions) {
            // Each call appends cells and keeps earlier ones; an empty list adds none but still
            // flips to the content child.
            binding.questionsLayout.addView(createQuestionView(question, binding.questionsLayout))
        }
        showContent(binding.faqViewFlipper)
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    fun createQuestionView(question: QuestionViewModel, root: ViewGroup): View {
        // Captured by the click listener below: the first click passes true to toggle, the second
        // false, and so on, while hasTracked stays true after the first click.
        var isExpanded = true
        var hasTracked = false
        val customView = layoutInflater.inflate(R.layout.cell_faq_question_and_expandable_answer, root, false)
        val questionLabelTextView = customView.findViewById<TextView>(R.id.questionLabelTextView)
        questionLabelTextView.setHtmlText(question.label)
        val answerLabelTextView = customView.findViewById<TextView>(R.id.answerLabelTextView)
        answerLabelTextView.setHtmlText(question.answer)
        answerLabelTextView.movementMethod = LinkMovementMethod.getInstance()
        // The answer starts hidden, and the LinkMovementMethod above makes links in the HTML
        // answer clickable.
        answerLabelTextView.visibility = View.GONE

        questionLabelTextView.setOnClickListener {
            faqSearchViewController.toggle(customView, isExpanded)

            // The question is tracked only once, the first time it is expanded
            if (isExpanded && !hasTracked) {
                trackingController.trackClick(question.trackingCode)
                hasTracked = true
            }
            isExpanded = !isExpanded
        }
        return customView
    }
}
