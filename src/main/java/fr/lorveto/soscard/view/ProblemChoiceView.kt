/*
 * Shows one step of a multiple-choice question as a panel: optional card details first, then one
 * button per choice, all placed in the inflated container. A click reports the choice to listener,
 * disables every choice button and passes this view to treeBubbleContainer.removeFollowingOthers.
 * Buttons are found again later by the string resource ids assigned to them when they are built.
 */
package fr.lorveto.soscard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import fr.lorveto.soscard.IdResources
import fr.lorveto.soscard.LayoutResources
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardQuestion
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSMultipleChoiceQuestionDisplayModel

class ProblemChoiceView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ChoiceListener? = null,
    var displayModel: CardSOSMultipleChoiceQuestionDisplayModel,
    private val treeBubbleContainer: TreeBubbleContainer
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        val root = LayoutInflater.from(context).inflate(LayoutResources.layout_window_choice, this)
        val contentView = root.findViewById<LinearLayout>(IdResources.container)
        // The container is cleared before filling, and showProblemInfo runs before populateChoices
        // so the card block sits above the buttons.
        contentView.removeAllViews()
        showProblemInfo()
        populateChoices()
    }

    /**
     * Adds one button per choice of the displayed question
     */
    fun populateChoices() {
        displayModel.questionId.choices.forEachIndexed { index, choice ->
            val buttonView = LayoutInflater.from(context).inflate(LayoutResources.view_choice_button, this, false)
            // Only the first button loses its separator, and only when there is no card model;
            // with a model whose name is null, nothing is shown above it, yet the separator stays.
            if (displayModel.cardDisplayModel == null && index == 0) {
                buttonView.findViewById<View>(IdResources.choice_separator).visibility = View.GONE
            }

            val choiceButton = buttonView.findViewById<Button>(IdResources.choice_button)
            // The choice's string resource id doubles as the button id, which setChoicesEnabled
            // relies on to find each button; with two equal choices, findViewById returns only the
            // first of them.
            choiceButton.id = choice
            choiceButton.text = context.resources.getString(choice)

            choiceButton.setOnClickListener { onChoiceClicked(choice) }
            this.findViewById<LinearLayout>(IdResources.container).addView(buttonView)
        }
    }

    /**
     * Shows the card's icon, name and number, if a card with a name and a number is known
     */
    fun showProblemInfo() {
        // Any missing part (model, name or number) returns early without adding a view.
        val cardText = this.displayModel.cardDisplayModel ?: return

        val name = cardText.cardName ?: return
        val number = cardText.cardNumber ?: return

        val buttonView = LayoutInflater.from(context).inflate(LayoutResources.view_card_info, this, false)
        val iconView = buttonView.findViewById<ImageView>(IdResources.card_icon)
        val nameView = buttonView.findViewById<TextView>(IdResources.card_name)
        val numberView = buttonView.findViewById<TextView>(IdResources.card_number)

        iconView.setImageResource(cardText.visualResId)
        nameView.text = name
        numberView.text = number
        this.findViewById<LinearLayout>(IdResources.container).addView(buttonView)

    }

    // Passing true disables every choice button
    fun setChoicesEnabled(enabled: Boolean) {
        displayModel.questionId.choices.forEach { questionId ->
            val button = this.findViewById<Button>(questionId)
            button.isEnabled = !enabled
        }
    }

    private fun onChoiceClicked(choice: Int) {
        // With a null listener nothing is reported, but the buttons are still disabled and the
        // following views removed.
        this.listener?.onChoiceSelected(this, this.displayModel.questionId, choice)
        setChoicesEnabled(true)
        treeBubbleContainer.removeFollowingOthers(this)
    }


    interface ChoiceListener {
        fun onChoiceSelected(view: ProblemChoiceView, question: CardQuestion, choiceId: Int)
    }


}
