/*
 * Fills one carousel cell with a card visual. The card name is shown with its legal index as a
 * half-size superscript, and the image comes from a drawable resource. CardVisualsAdapter calls
 * create once per new cell and bind for each position shown.
 */
package net.norvemex.mescomptes.cardupgrade.offerscomparison

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.CardUpgradeOffersComparisonCardVisualViewModel as CardVisualViewModel
import net.norvemex.mescomptes.databinding.CardUpgradeOffersComparisonCarouselCellBinding

class CardVisualViewHolder(private val binding: CardUpgradeOffersComparisonCarouselCellBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(cardVisual: CardVisualViewModel) {
        binding.apply {
            // The name and the legal index are joined into one string, so the index always forms
            // its tail. For example, "Visa" plus "(1)" gives "Visa(1)", with length 7.
            val cardNameText = SpannableString("${cardVisual.cardName}${cardVisual.legalIndex}")
            if (cardVisual.legalIndex.isNotEmpty()) {
                // Show the last three characters (the legal index) as a smaller superscript
                cardNameText.apply {
                    // The range always spans length - 3 to length, whatever the index length. In
                    // the "Visa(1)" example this is 4 to 7. RelativeSizeSpan(0.5f) halves the text
                    // size there.
                    setSpan(SuperscriptSpan(), length - 3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(RelativeSizeSpan(0.5f), length - 3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            carouselTextView.text = cardNameText
            carouselImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    cardVisual.cardDrawableRes
                )
            )
        }
    }

    companion object {
        /**
         * The cell is inflated with attachToParent false because RecyclerView attaches the view
         * itself.
         */
        fun create(parent: ViewGroup): CardVisualViewHolder {
            return CardVisualViewHolder(
                CardUpgradeOffersComparisonCarouselCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
