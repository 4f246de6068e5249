/*
 * Renders a titled list of tip steps, one row per step with a pictogram and the step title, and
 * appends the whole block to the container. Rows go into the label's iconContainer in list order
 * and the block is attached to mainContainerLayout only once all rows are built.
 */
package fr.lorveto.tipsection.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import fr.lorveto.shared.android.ui.view.loadImage
import fr.lorveto.tipsection.TipDrawableIds
import fr.lorveto.tipsection.TipStringIds
import fr.lorveto.tipsection.databinding.TipLabelBinding
import fr.lorveto.tipsection.databinding.TipRowBinding
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailStepSectionViewModel

internal class TipDetailStepsView(
  private val context: Context,
  private val mainContainerLayout: LinearLayout,
  private val viewModel: TipDetailStepSectionViewModel
  ) {
  fun render() {
    val inflater = LayoutInflater.from(context)
    val binding = TipLabelBinding.inflate(inflater, mainContainerLayout, false)
    binding.textView.text = viewModel.title
    // With an empty step list only the title is shown.
    for ((index, step) in viewModel.stepViewModels.withIndex()) {
      // Numbering is 1-based for the spoken description: the first step, at index 0, is announced
      // as step 1.
      val stepNumber = index + 1
      val row = TipRowBinding.inflate(inflater, binding.iconContainer, false)
      row.root.contentDescription = context.getString(
        TipStringIds.TIP_BODY, stepNumber, step.title
      )
      // Step pictograms use TIP_BADGE as placeholder, unlike the header and media images.
      row.imageView.loadImage(imageUrl = step.picto, placeholderDrawableId = TipDrawableIds.TIP_BADGE)
      row.textView.text = step.title
      binding.iconContainer.addView(row.root)
    }
    mainContainerLayout.addView(binding.root)
  }
}
