/*
 * Binds a DisplayItem.Item cell that shows a title, a value and an optional CTA area. Taps on the
 * CTA area forward the item's CtaModel to the callback supplied through Factory.create. Other
 * DisplayItem kinds are ignored, which leaves the recycled views as they were.
 */
package net.norvemex.mescomptes.aurore.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.aurore.contractdetail.infrastructure.CtaModel
import fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem
import net.norvemex.mescomptes.databinding.AuroreDetailItemBinding

class ProtectLifeViewHolder(
    private val binding: AuroreDetailItemBinding,
    private val onCtaClicked: (CtaModel) -> Unit
) : DetailViewHolder(binding.root) {

    /**
     * A failed cast yields null, so the whole block is skipped for non-Item models.
     */
    override fun bind(displayModel: DisplayItem) {
        (displayModel as? fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem.Item)?.let { item ->
            binding.auroreDetailTitle.text = item.title
            binding.auroreDetailValue.text = item.data

            binding.auroreDetailProtectNumericLifeCtaLayout.visibility =
                if (item.cta is CtaModel.NoCta) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Listeners are replaced on each bind so that a recycled cell reports this item's cta,
            // and a null cta makes the tap do nothing. Both the layout and its inner button
            // forward the tap.
            binding.auroreDetailProtectNumericLifeCtaLayout.setOnClickListener { item.cta?.let(onCtaClicked) }
            binding.auroreDetailProtectNumericLifeCtaButton.setOnClickListener { item.cta?.let(onCtaClicked) }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, onCtaClicked: (CtaModel) -> Unit): ProtectLifeViewHolder {
            return ProtectLifeViewHolder(
                AuroreDetailItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onCtaClicked
            )
        }
    }
}
