/*
 * Turns one brand entry from the partners list into a row that shows its logo, name, best reward
 * rate and universes, and reports taps on the row. The adapter calls create once for each row view
 * and calls bind each time that view shows a brand. Because views are reused, bind sets every
 * field and the click listener again on each call.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListItem
import fr.lorveto.shared.android.ui.view.dpToPxInt
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CashbackPartnerBinding

class BrandViewHolder(private val binding: CashbackPartnerBinding, private val onPartnerClick: (urlPath: String?, brandName: String) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(brand: PartnersListItem.BrandItem) {

        // A null or empty logo address loads the bundled default logo. Otherwise the remote image
        // gets rounded corners and falls back to the same default logo if it fails to load.
        if (brand.logoUri.isNullOrEmpty()) {
            Picasso.get().load(R.drawable.ic_cashback_default_brand_logo).placeholder(R.drawable.ic_cashback_default_brand_logo).into(
                    binding.logoImageView
            )
        } else {
            val height = 6.dpToPxInt()
            // RoundedCornersTransformation takes the corner radius and then a margin, so this
            // rounds the corners by the converted height and adds no inset.
            Picasso.get().load(brand.logoUri).error(R.drawable.ic_cashback_default_brand_logo).transform(RoundedCornersTransformation(height, 0)).into(
                    binding.logoImageView)
        }
        binding.nameTextView.setText(brand.name)
        binding.rateTextView.setText(
                SpannedString(SpannableStringBuilder().apply {
                    val separatorColor = ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.text_black))
                    val startSeparator = length
                    append(" • ")
                    // The span covers only the three separator characters. For a rate of "5%" the
                    // text reads " • 5%" and the color runs from 0 to 3, and the exclusive end
                    // keeps the appended rate uncolored.
                    setSpan(separatorColor, startSeparator, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(brand.bestRewardRate)
                })
        )
        binding.universesTextView.setText(brand.universes)
        binding.root.setOnClickListener { onPartnerClick(brand.detailsWebViewUrl, brand.name) }
    }

    companion object {
        fun create(parent: ViewGroup, onPartnerClick: (urlPath: String?, brandName: String) -> Unit) = run {
            val binding = CashbackPartnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BrandViewHolder(binding, onPartnerClick)
        }
    }
}
