/*
 * Builds one instrument row for the securities account screen. create inflates the cell without
 * attaching it, bind fills it from the view model, and the caller adds the root view. When the
 * view model has a profit/loss percentage, showProfitLossPercentage replaces the label with a
 * spanned text: two non-breaking spaces plus the percentage. The icon span covers the second
 * space, and the colour and size spans cover the percentage. All span offsets are derived from the
 * label's length.
 */
package net.norvemex.mescomptes.hubsavings.security

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import fr.lorveto.android.common.hubsavings.securityaccount.HubSavingsSecurityAccountDetailInstrumentViewModel as SecurityAccountDetailInstrumentViewModel
import fr.lorveto.android.common.hubsavings.securityaccount.HubSavingsSecurityAccountDetailProfitLossPercentageViewModel as SecurityAccountDetailProfitLossPercentageViewModel
import fr.lorveto.shared.android.ui.view.setAlternatingBackground
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellInstrumentSecurityAccountBinding

class InstrumentRowBinder(
        val containerBinding: CellInstrumentSecurityAccountBinding
) {

    companion object {
        /**
         * attachToRoot is false so showInstruments can add the root itself. A null parent inflates
         * with no layout parameters.
         */
        fun create(parent: ViewGroup?): InstrumentRowBinder {
            val binding = CellInstrumentSecurityAccountBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
            )
            return InstrumentRowBinder(binding)
        }
    }

    fun bind(viewModel: SecurityAccountDetailInstrumentViewModel, layoutPosition: Int): InstrumentRowBinder {
        containerBinding.instrumentLabelTextView.text = viewModel.instrumentLabel
        containerBinding.amountTextView.text = viewModel.valorization

        // Without a percentage view model, the label keeps the plain text set above.
        viewModel.profitLossPercentageViewModel?.also {
            showProfitLossPercentage(viewModel, it)
        }

        containerBinding.categoryTextView.text = viewModel.categoryLabel
        containerBinding.categoryTextView.setVisibilityOr(viewModel.categoryLabel != null)
        containerBinding.distributionTextView.text = viewModel.distributionLabel
        containerBinding.instrumentCurrentQuoteTextView.text = viewModel.currentQuote
        // 4 is the numeric value of View.INVISIBLE.
        containerBinding.instrumentCurrentQuoteLayout.setVisibilityOr(viewModel.currentQuote != null, 4)
        containerBinding.instrumentQuantityTextView.text = viewModel.quantity

        // apply returns its non-null receiver, so the run block runs only when the valorization
        // view model is null. The layout is then made INVISIBLE, which keeps its space in the row.
        viewModel.profitLossValorizationViewModel
            ?.apply {
                containerBinding.instrumentValuesTextView.also {
                    it.text = this.profitLoss
                    it.setTextColor(ContextCompat.getColor(containerBinding.root.context, this.profitLossColor))
                }
            }
            ?: run {
                containerBinding.instrumentValuesLayout.visibility = View.INVISIBLE
            }

        // viewModel.color is used as a colour int directly, not as a resource id.
        ImageViewCompat.setImageTintList(
            containerBinding.instrumentColorImageView,
            ColorStateList.valueOf(viewModel.color)
        )
        // The index from showInstruments and the even-row colour are passed here, so consecutive
        // rows get alternating backgrounds.
        containerBinding.root.setAlternatingBackground(
                layoutPosition, -1, ContextCompat.getColor(
                containerBinding.root.context,
                R.color.evenBackgroundColor
        )
        )
        return this
    }

    fun createProfitLossIcon(performanceViewModel: SecurityAccountDetailProfitLossPercentageViewModel): ImageSpan {
        // The !! throws if the icon resource cannot be loaded. mutate keeps the tint from changing
        // other users of the same drawable.
        val drawable = ContextCompat.getDrawable(containerBinding.root.context,
                performanceViewModel.profitLossIcon)!!.mutate()
        DrawableCompat.setTint(drawable, ContextCompat.getColor(containerBinding.root.context, performanceViewModel.profitLossColor))
        // An ImageSpan draws nothing without bounds, so the intrinsic size is set here.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    }

    fun applyProfitLossColor(
            string: SpannableString,
            performanceViewModel: SecurityAccountDetailProfitLossPercentageViewModel,
            withIconCharOffset: Int,
            text: String
    ) {
        // With withIconCharOffset equal to the label length, the colour starts after both spaces
        // and runs to the end. For a label of "ABC" and "+1,2 %", that is the range [5, 11).
        string.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(
                                containerBinding.root.context,
                                performanceViewModel.profitLossColor
                        )
                ),
                withIconCharOffset + 2,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun showProfitLossPercentage(
            viewModel: SecurityAccountDetailInstrumentViewModel,
            performanceViewModel: SecurityAccountDetailProfitLossPercentageViewModel
    ) {
        containerBinding.instrumentLabelTextView.apply {
            // Clears any transformation so the spanned text built below is shown as it is.
            transformationMethod = null
            val labelLength = viewModel.instrumentLabel.length
            // Two non-breaking spaces follow the label; the icon is drawn over the second one
            val performance = "\u00A0\u00A0${performanceViewModel.profitLoss}"
            val string = SpannableString(viewModel.instrumentLabel + performance)

            val span = createProfitLossIcon(performanceViewModel)
            applyProfitLossColor(
                    string,
                    performanceViewModel,
                    labelLength,
                    string.toString()
            )
            // All three spans are set on the same SpannableString before it is assigned to text,
            // so the order in which they are added does not change the result.
            applyRelativeSize(string, labelLength, string.toString())
            applyIconSpan(string, span, labelLength)
            text = string
        }
    }

    /**
     * Uses the same [label+2, end) range as the colour span and shrinks the percentage to 80%.
     */
    fun applyRelativeSize(string: SpannableString, withIconCharOffset: Int, text: String) {
        string.setSpan(
                RelativeSizeSpan(.8f),
                withIconCharOffset + 2,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Covers only the second non-breaking space, at label+1. For a label of length 3 that is [4,
     * 5), which leaves one plain space between the label and the icon.
     */
    fun applyIconSpan(string: SpannableString, span: ImageSpan, labelLength: Int) {
        string.setSpan(
                span,
                labelLength + 1,
                labelLength + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
