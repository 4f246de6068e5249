/*
 * Builds one card of a step list from an OnePrevViewModel: a numbered header, a title, one row per
 * sub-step and an optional button. All work happens in the init block, which inflates the card and
 * fills it once; nothing updates it later. Sub-step rows are added before the button, so the
 * button's position index counts those rows. The same position also decides which row shows the
 * dot icon.
 */
package net.norvemex.mescomptes.gedeo.oneprev

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevStepBackground
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevStepLabel
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevStepNumber
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevSubStep
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CustomViewOnePrevStepBinding
import net.norvemex.mescomptes.databinding.CustomViewOnePrevSubstepBinding
import net.norvemex.mescomptes.databinding.PrevSubstepButtonBinding

class OnePrevStepView @JvmOverloads constructor(
    context: Context,
    stepViewModel: OnePrevViewModel,
    onButtonClickListener: () -> Unit
) :
    ConstraintLayout(context) {

    /**
     * Assigned once in init; every bind and add helper reads it, so it must be inflated before
     * they run.
     */
    private val binding: CustomViewOnePrevStepBinding

    init {
        // Inflated with attachToRoot true, so the card becomes this layout's child at once.
        binding = CustomViewOnePrevStepBinding.inflate(LayoutInflater.from(context), this, true)
        bindHeader(stepViewModel.stepNumber)
        bindTitle(stepViewModel.stepLabel)
        val subSteps = stepViewModel.subSteps
        // Rows must go in first, because addButton inserts at an index among them.
        addSubSteps(subSteps, stepViewModel.subStepButton?.buttonPosition)
        applyStepStyle(stepViewModel.onePrevStepBackground)
        // With no subStepButton the card has only rows, and the click listener is never used.
        stepViewModel.subStepButton?.let {
            addButton(
                it.buttonPosition,
                it.buttonText,
                onButtonClickListener
            )
        }

    }

    /**
     * Inserts the button into the sub-step column at buttonPosition. For example, position 2
     * places it after rows 0 and 1. The index must not exceed the column's current child count.
     */
    private fun addButton(
        buttonPosition: Int,
        text: String,
        onclickListener: () -> Unit
    ) {
        val button = createButtonView(text, onclickListener)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            // Leaves a 12 dp gap above the button and no other margins.
            setMargins(0, dpToPx(12), 0, 0)
        }
        binding.substepsLayout.addView(button, buttonPosition, layoutParams)
    }

    private fun createButtonView(text: String, onclickListener: () -> Unit): Button =
        PrevSubstepButtonBinding.inflate(LayoutInflater.from(context), this, false).apply {
            button.text = text
            button.setOnClickListener {
                onclickListener()
            }
        }.root

    /**
     * currentIndex and buttonPosition together pick the icon. Example: with buttonPosition 2, the
     * enabled row at index 1 gets ic_dot, since 2 == 1 + 1, while enabled row 0 gets the check
     * mark.
     */
    private fun createSubStepView(
        subStep: OnePrevSubStep,
        currentIndex: Int,
        buttonPosition: Int?
    ): ConstraintLayout {

        val subStepViewBinding = CustomViewOnePrevSubstepBinding
            .inflate(LayoutInflater.from(context), this, false).apply {
                valueTextView.text = subStep.subStepText
                valueTextView.isEnabled = subStep.isEnabled
                iconImageView.isEnabled = subStep.isEnabled
                valueTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        subStep.subStepTextColorRes
                    )
                )
            }

        // Enabled sub-step just before the button gets a dot, other enabled ones a check mark
        val icon = when {
            // Disabled rows get the disabled dot whatever the button position.
            !subStep.isEnabled -> R.drawable.ic_dot_disabled
            // A null buttonPosition never matches, so enabled rows then all get the check mark.
            buttonPosition == currentIndex + 1 -> R.drawable.ic_dot
            else -> R.drawable.picto_check
        }
        subStepViewBinding.iconImageView.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                icon
            )
        )

        return subStepViewBinding.root
    }

    /**
     * Converts with the screen density. At density 2.0, 12 dp gives 24 px, and toInt drops any
     * fraction.
     */
    private fun dpToPx(dp: Int): Int {
        val metrics = context.resources.displayMetrics
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)
        return px.toInt()
    }

    private fun applyStepStyle(stepBackground: OnePrevStepBackground) {
        binding.run {
            imageArrow.setBackgroundResource(stepBackground.stepArrowBackground)
            stepLinearLayout.setBackgroundResource(stepBackground.stepBackground)
            // Both the elevation and the arrow's translationZ come from dimension resources, which
            // together set the arrow's drawing order against the card.
            stepLinearLayout.elevation = context.resources.getDimension(R.dimen.gedeo_card_elevation)
            imageArrow.translationZ = context.resources.getDimension(R.dimen.gedeo_arrow_translationz)
        }
    }

    private fun bindTitle(stepLabel: OnePrevStepLabel) {
        binding.stepLabel.run {
            text = stepLabel.stepLabel
            setTextColor(ContextCompat.getColor(context, stepLabel.stepLabelColor))
        }
    }

    /**
     * Sets the number's text, its background shape and its colour from the view model.
     */
    private fun bindHeader(stepNumber: OnePrevStepNumber) {
        binding.stepIcon.run {
            text = stepNumber.stepNumber
            setBackgroundResource(stepNumber.stepNumberBackground)
            setTextColor(ContextCompat.getColor(context, stepNumber.stepNumberColor))
        }
    }

    private fun addSubSteps(subSteps: List<OnePrevSubStep>, buttonPosition: Int?) {
        // indexOf returns the first equal element, so two equal sub-steps get the same index and
        // the same icon choice.
        subSteps.forEach {
            binding.substepsLayout.addView(
                createSubStepView(
                    it,
                    subSteps.indexOf(it),
                    buttonPosition
                )
            )
        }

    }


}
