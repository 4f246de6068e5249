/*
 * Renders a title row of the offers comparison list. The title text is joined with its legal
 * index, and when an index exists its last three characters are shrunk to a half-size superscript.
 * OffersAdapter creates this holder for view type 0.
 */
package net.norvemex.mescomptes.cardupgrade.offerscomparison

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonViewModel
import net.norvemex.mescomptes.databinding.CardUpgradeOffersComparisonTitleCellBinding

class HeaderViewHolder(private val binding: CardUpgradeOffersComparisonTitleCellBinding) :
    OffersViewHolder(binding.root) {

    /**
     * The cast accepts only CardUpgradeOffersComparisonTitleViewModel and throws
     * ClassCastException for any other subtype. This relies on OffersAdapter mapping only title
     * items to type 0.
     */
    override fun bind(information: OffersComparisonViewModel) {
        (information as OffersComparisonViewModel.CardUpgradeOffersComparisonTitleViewModel).let { titleInformation ->
            val titleText = SpannableString("${titleInformation.title}${titleInformation.legalIndex}")
            // When the index is empty, the plain title is shown unstyled.
            if (titleInformation.legalIndex.isNotEmpty()) {
                // Show the last three characters (the legal index) as a smaller superscript
                titleText.apply {
                    // The span covers the final three characters, for example 5 to 8 in
                    // "Cartes(2)", whose length is 8.
                    setSpan(SuperscriptSpan(), length - 3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(RelativeSizeSpan(0.5f), length - 3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            binding.cardUpgradeOffersComparisonTitleTextView.text = titleText
        }
    }

    companion object {
        fun create(parent: ViewGroup): HeaderViewHolder {
            return HeaderViewHolder(
                CardUpgradeOffersComparisonTitleCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
