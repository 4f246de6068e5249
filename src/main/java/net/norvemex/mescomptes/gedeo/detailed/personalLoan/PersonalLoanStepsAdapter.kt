/*
 * Shows the steps of a personal loan as a RecyclerView list, one row per step view model.
 * updateSteps replaces the held steps and the bpf flag, then asks the list to rebind. Each
 * StepViewHolder fills its row from a step's title, message, number, status and first two actions.
 * The bpf flag is state shared with every holder and read at bind time; it picks between two sets
 * of icons and colors for in-progress and done steps. A tap on a row's main button or underlined
 * link hands that action back through buttonClicked.
 */
package net.norvemex.mescomptes.gedeo.detailed.personalLoan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.GedeoDetailedPersonalLoanStepViewModel
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.StepStatus
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanButtonType
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanStepAction
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanStepActionType
import fr.lorveto.shared.android.ui.view.ClickableTextView
import fr.lorveto.shared.android.ui.view.GedeoPersonalLoanStepIconView
import fr.lorveto.shared.android.ui.view.underlineText

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.GedeoDetailedPersonalLoanStepItemBinding

/**
 * buttonClicked receives the action whose button or link was tapped; the adapter itself does
 * nothing else with actions.
 */
class PersonalLoanStepsAdapter(
    val buttonClicked: (GedeoDetailedPersonalLoanStepAction) -> Unit
) : RecyclerView.Adapter<PersonalLoanStepsAdapter.StepViewHolder>() {

    /**
     * Owned by the adapter: updateSteps copies the elements in, so later changes to the caller's
     * list are not seen here.
     */
    private val steps = mutableListOf<GedeoDetailedPersonalLoanStepViewModel>()
    /**
     * Read by the style methods each time a row binds, so it must hold the new value before rows
     * are rebound.
     */
    private var bpf = false

    /**
     * The row is inflated with attachToParent false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return StepViewHolder(
            GedeoDetailedPersonalLoanStepItemBinding.inflate(layoutInflater, parent, false)
        )
    }

    override fun getItemCount() = steps.size

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bindStep(steps[position])
    }

    fun updateSteps(stepsViewModels: List<GedeoDetailedPersonalLoanStepViewModel>, bpf: Boolean) {
        // The flag is stored before the notification so that rebound rows use the new value.
        this.bpf = bpf
        steps.clear()
        steps.addAll(stepsViewModels)
        // Marks positions 0 to size minus one as changed; for example, a five-step list marks rows
        // 0 to 4.
        notifyItemRangeChanged(0, steps.size)
    }

    /**
     * Inner class so that it can read steps, bpf and buttonClicked from the adapter.
     */
    inner class StepViewHolder(binding: GedeoDetailedPersonalLoanStepItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val title: TextView = binding.stepTitleTextView
        private val description: TextView = binding.stepDescriptionTextView
        private val button: Button = binding.stepButton
        private val clickableText: ClickableTextView = binding.stepClickableTextView
        private val stepIcon: GedeoPersonalLoanStepIconView = binding.stepNumberView
        private val link: View = binding.stepLinkView

        /**
         * Every bind rewrites text, visibility, icons and listeners, because a recycled holder
         * still shows the previous step's state.
         */
        fun bindStep(viewModel: GedeoDetailedPersonalLoanStepViewModel) {
            title.text = viewModel.titleStep
            bindDescription(viewModel)
            bindStepIcon(viewModel)
            bindButtons(viewModel.actions)
        }

        // A secondary first action is shown alone as a link; otherwise a second action, if any, becomes the link.
        private fun bindButtons(list: List<GedeoDetailedPersonalLoanStepAction>?) {
            when {
                // A null or empty list hides both the button and the link, and returns before the
                // size check below.
                list.isNullOrEmpty() -> {
                    button.visibility = View.GONE
                    clickableText.visibility = View.GONE
                    return
                }
                list[0].buttonType == DetailedPersonalLoanButtonType.MAIN_BUTTON -> {
                    // A browser action gets ic_group_2 on the end (right) side. Any other main
                    // action has all compound drawables cleared, so a recycled button does not
                    // keep the icon.
                    if (list[0].actionType == DetailedPersonalLoanStepActionType.GO_TO_BROWSER) {
                        button.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_group_2,
                            0
                        )
                    } else {
                        button.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                    button.text = list[0].actionLabel
                    button.visibility = View.VISIBLE
                    // This replaces any listener left from an earlier bind and captures this row's
                    // first action.
                    button.setOnClickListener { buttonClicked(list[0]) }
                }
                list[0].buttonType == DetailedPersonalLoanButtonType.SECONDARY_BUTTON -> {
                    // The link takes the first action, and the early return means a second action
                    // is never shown.
                    bindLinkButton(list[0])
                    button.visibility = View.GONE
                    return
                }
            }
            when {
                // Reached whenever the first action is not secondary. Exactly two actions turn the
                // second into the link; one action, or three or more, hide the link.
                list.size == 2 -> bindLinkButton(list[1])
                else -> clickableText.visibility = View.GONE
            }
        }

        private fun bindLinkButton(action: GedeoDetailedPersonalLoanStepAction) {
            clickableText.text = action.actionLabel
            clickableText.visibility = View.VISIBLE
            // Underlining is applied again on each bind, together with the new text and listener.
            clickableText.underlineText()
            clickableText.setOnClickListener { buttonClicked(action) }
        }

        private fun bindDescription(viewModel: GedeoDetailedPersonalLoanStepViewModel) {
            viewModel.messageStep.let {
                // A null, empty or whitespace-only message hides the description view entirely.
                if (it.isNullOrBlank()) {
                    description.visibility = View.GONE
                } else {
                    description.visibility = View.VISIBLE
                    description.text = it
                }
            }
        }

        /**
         * A done step hides the number through applyIconState and shows a done icon. It also
         * colors the connecting line; both choices depend on bpf.
         */
        private fun applyDoneStyle(view: GedeoPersonalLoanStepIconView) {
            val icon =
                if (bpf) R.drawable.step_pastille_done_bpf else R.drawable.ic_step_pastille_done
            val color = if (bpf) R.color.personalLoanDetailLineBpfColor else R.color.swansDown
            applyIconState(view, icon)
            link.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    color
                )
            )
        }

        /**
         * An in-progress step keeps the number made visible by bindStepIcon and only recolors it;
         * the icon and color both depend on bpf.
         */
        private fun applyInProgressStyle(view: GedeoPersonalLoanStepIconView) {
            val icon = if (bpf) R.drawable.step_pastille_bpf else R.drawable.ic_step_pastille_enabled_empty
            val color = if (bpf) R.color.personalLoanDetailTextBfpColor else R.color.blueGreen
            view.setNumberColor(
                ContextCompat.getColor(
                    itemView.context,
                    color
                )
            )
            view.setIconDrawable(icon)
        }

        /**
         * Shared by the done, abandoned and closed styles: the icon is shown without the step
         * number.
         */
        private fun applyIconState(view: GedeoPersonalLoanStepIconView, icon: Int) {
            view.setNumberVisibility(View.GONE)
            view.setIconDrawable(icon)
        }

        /**
         * Not started ignores bpf: a gray number is shown over the disabled empty icon.
         */
        private fun applyNotStartedStyle(view: GedeoPersonalLoanStepIconView) {
            view.setNumberColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.doveGray
                )
            )
            view.setIconDrawable(R.drawable.ic_step_pastille_disabled_empty)
        }

        private fun bindStepIcon(viewModel: GedeoDetailedPersonalLoanStepViewModel) = with(stepIcon) {
            // The number is set and shown before the status branch, because applyIconState hides
            // it and a recycled view may still be hidden. For example, numberStep 3 shows "3"
            // unless the status is DONE, ABANDONED or CLOSED.
            setNumber(viewModel.numberStep.toString())
            setNumberVisibility(View.VISIBLE)
            when (viewModel.statusStep) {
                StepStatus.NOT_STARTED -> applyNotStartedStyle(this)
                StepStatus.IN_PROGRESS -> applyInProgressStyle(this)
                StepStatus.DONE -> applyDoneStyle(this)
                StepStatus.ABANDONED -> applyIconState(this, R.drawable.ic_step_pastille_abandoned)
                StepStatus.CLOSED -> applyIconState(this, R.drawable.ic_step_pastille_closed)
            }
            // The connecting line is hidden after the last step
            link.visibility = if (steps.indexOf(viewModel) == steps.size - 1)
                // With four steps, only the entry found at index 3 gets GONE. indexOf matches by
                // equals against the adapter's list, not by the holder's position.
                View.GONE else View.VISIBLE
        }
    }
}
