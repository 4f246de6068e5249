/*
 * Fills one list row from a SupportViewModel: label, amount, percentage, a tinted colour swatch, a
 * position-based background and HTML text. When a performance view model is present, the plain
 * label is replaced by a SpannableString of the label, two non-breaking spaces and the performance
 * value. The second space becomes a tinted icon, and the value is coloured and shrunk. The three
 * span helpers compute every offset from the label length, so they depend on the exact text that
 * setLabelWithIcon builds. Holders come from Factory.create, which inflates the binding without
 * attaching it.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat

import fr.lorveto.android.common.hubsavings.lifeinsurance.HubSavingsLifeInsuranceSupportPerformanceViewModel as PerformanceViewModel
import fr.lorveto.android.common.hubsavings.lifeinsurance.HubSavingsLifeInsuranceSupportViewModel as SupportViewModel
import fr.lorveto.shared.android.ui.view.setAlternatingBackground
import fr.lorveto.shared.android.ui.view.setHtmlText

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellSupportLifeinsuranceBinding

class ContractItemViewHolder(val containerBinding: CellSupportLifeinsuranceBinding) {

    /**
     * The label is first set plainly and only overwritten when a performance view model exists, so
     * rows without one keep the plain label; the trailing let turns the binding returned by apply
     * back into this holder.
     */
    fun bind(viewModel: SupportViewModel, layoutPosition: Int): ContractItemViewHolder =
        containerBinding.apply {
            supportLabelTextView.text = viewModel.supportLabel
            amountTextView.text = viewModel.amountValue

            viewModel.performanceViewModel?.let {
                setLabelWithIcon(viewModel, it)
            }

            contractPercentageTextView.text = viewModel.distribution

            ImageViewCompat.setImageTintList(supportColorImageView, ColorStateList.valueOf(viewModel.color))

            root.setAlternatingBackground(layoutPosition,
                -1,
                ContextCompat.getColor(root.context, R.color.evenBackgroundColor))

            regularDistributionTextView.setHtmlText(viewModel.regularDistribution)


        }.let { this }

    private fun buildIconSpan(performanceViewModel: PerformanceViewModel): ImageSpan {
        // A missing drawable makes the !! throw; mutate keeps the tint from spreading to other
        // users of the same drawable resource.
        val performanceDrawable = ContextCompat.getDrawable(containerBinding.root.context,
            performanceViewModel.performanceIcon)!!.mutate()

        performanceDrawable.let {
            DrawableCompat.setTint(it,
                ContextCompat.getColor(containerBinding.root.context,
                    performanceViewModel.performanceColor))
            // An ImageSpan draws nothing unless the drawable has bounds, so its intrinsic size is
            // used.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

        return ImageSpan(performanceDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
    }

    private fun setLabelWithIcon(
        viewModel: SupportViewModel,
        performanceViewModel: PerformanceViewModel,
    ) {
        containerBinding.apply {
            // The transformation is cleared so the spanned text is shown as built and not through
            // a rewritten copy of it.
            supportLabelTextView.transformationMethod = null

            val labelText = viewModel.supportLabel

            val labelLength = labelText.length

            // Example: a label of length 7 puts the spaces at 7 and 8, so the icon covers 8 to 9
            // and the value runs from 9 to the end.
            val text =
                labelText + "\u00A0" + "\u00A0" + performanceViewModel.performanceValue

            val spannable = SpannableString(text)

            val imageIcon = buildIconSpan(performanceViewModel)

            // The colour and size spans share one range and the icon span sits before it, so the
            // order of these three calls does not matter.
            setColorSpan(spannable, performanceViewModel, labelLength, text)
            setSmallSizeSpan(spannable, labelLength, text)
            setIconSpan(spannable, imageIcon, labelLength)

            supportLabelTextView.text = spannable
        }
    }

    // The performance value starts after the label and its two non-breaking spaces.
    private fun setColorSpan(
        spannable: SpannableString,
        performanceViewModel: PerformanceViewModel,
        labelLength: Int,
        text: String,
    ) {
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(containerBinding.root.context,
                performanceViewModel.performanceColor)),
            labelLength + 2,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // The icon replaces the second non-breaking space after the label.
    private fun setIconSpan(
        spannable: SpannableString,
        imageIcon: ImageSpan,
        labelLength: Int,
    ) {
        spannable.setSpan(
            imageIcon,
            labelLength + 1,
            labelLength + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Only the performance value is drawn at 80% of the label's size.
     */
    private fun setSmallSizeSpan(
        spannable: SpannableString,
        labelLength: Int,
        text: String,
    ) {
        spannable.setSpan(
            RelativeSizeSpan(0.8f),
            labelLength + 2,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    companion object Factory {
        /**
         * With false the root is not added to parent; the caller must add it.
         */
        fun create(parent: ViewGroup?): ContractItemViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            val binding = CellSupportLifeinsuranceBinding.inflate(inflater, parent, false)
            return ContractItemViewHolder(binding)
        }
    }
}
