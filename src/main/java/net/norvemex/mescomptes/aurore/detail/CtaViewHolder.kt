/*
 * Renders a call-to-action button for a DisplayItem.Cta and reports taps back through the
 * onCtaClicked callback given at creation. DetailAdapter builds it through Factory.create and
 * calls bind each time the holder is reused. Only a DeclareMobileoDisaster model leaves the button
 * shown with its label; every other item hides it.
 */
package net.norvemex.mescomptes.aurore.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import fr.lorveto.aurore.contractdetail.infrastructure.CtaModel
import fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AuroreDetailCtaCellBinding

class CtaViewHolder(
    private val context: Context,
    private val binding: AuroreDetailCtaCellBinding,
    private val onCtaClicked: (CtaModel) -> Unit
) : DetailViewHolder(binding.root) {

    override fun bind(displayModel: DisplayItem) {

        displayModel.let { displayItem ->
            if (displayItem is fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem.Cta) {
                binding.button.setOnClickListener { onCtaClicked(displayItem.displayModel) }
                // Holders are recycled, so visibility is reset to shown before the model check;
                // otherwise a button hidden for an earlier item would stay hidden.
                binding.button.isVisible = true
                if (displayItem.displayModel is CtaModel.DeclareMobileoDisaster)
                    binding.button.text = context.getString(R.string.aurore_cta_mobileo_disaster)
                else binding.button.isVisible = false
            } else binding.button.isVisible = false
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, onCtaClicked: (CtaModel) -> Unit): CtaViewHolder {
            val context = parent.context
            val binding = AuroreDetailCtaCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CtaViewHolder(context, binding, onCtaClicked)
        }
    }
}
