/*
 * Renders one detail row of the offers comparison, which holds two title and value pairs. Each
 * title is joined with its own legal index and styled on its own. Each of the four text views also
 * gets its own content description for screen readers. OffersAdapter creates this holder for view
 * type 1 and calls bind for each detail row.
 */
package net.norvemex.mescomptes.cardupgrade.offerscomparison

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonViewModel
import net.norvemex.mescomptes.databinding.CardUpgradeOffersComparisonCardDetailsCellBinding

class OfferViewHolder(private val binding: CardUpgradeOffersComparisonCardDetailsCellBinding) :
    OffersViewHolder(binding.root) {

    /**
     * The cast accepts only DetailViewModel and throws ClassCastException for any other
     * OffersComparisonViewModel subtype.
     */
    override fun bind(information: OffersComparisonViewModel) {
        (information as OffersComparisonViewModel.DetailViewModel).let { offerInformation: OffersComparisonViewModel.DetailViewModel ->
            val titleText = SpannableString("${offerInformation.firstCardDetailTitle}${offerInformation.firstCardDetailLegalIndex}")
            // The first title is styled only when its own legal index is non-empty, so one pair
            // can carry an index while the other does not.
            if (offerInformation.firstCardDetailLegalIndex.isNotEmpty()) {
                // Show the last three characters (the legal index) as a smaller superscript
                titleText.apply {
                    setSpan(SuperscriptSpan(), length - 3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(RelativeSizeSpan(0.5f), length - 3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }

            // The second title follows the same rule as the first and is built on its own. An
            // empty second index leaves the second title plain even when the first one is styled.
            val secondTitleText = SpannableString("${offerInformation.secondCardDetailTitle}${offerInformation.secondCardDetailLegalIndex}")
            if (offerInformation.secondCardDetailLegalIndex.isNotEmpty()) {
                secondTitleText.apply {
                    // As with the first title, the last three characters are styled. For example,
                    // "Débit(3)" has length 8, so the range is 5 to 8.
                    setSpan(SuperscriptSpan(), length - 3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(RelativeSizeSpan(0.5f), length - 3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }

            // The content descriptions replace the visible text for accessibility services. Each
            // description view takes the matching legal-index content description rather than the
            // value text.
            binding.apply {
                firstDetailTitleTextView.text = titleText
                firstDetailTitleTextView.contentDescription = offerInformation.firstCardDetailContentDescription
                firstDetailDescriptionTextView.text = offerInformation.firstCardDetailValue
                firstDetailDescriptionTextView.contentDescription = offerInformation.firstCardDetailLegalIndexContentDescription

                secondDetailTitleTextView.text = secondTitleText
                secondDetailTitleTextView.contentDescription = offerInformation.secondCardDetailContentDescription
                secondDetailDescriptionTextView.text = offerInformation.secondCardDetailValue
                secondDetailDescriptionTextView.contentDescription = offerInformation.secondCardDetailLegalIndexContentDescription

            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): OfferViewHolder {
            return OfferViewHolder(
                CardUpgradeOffersComparisonCardDetailsCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
