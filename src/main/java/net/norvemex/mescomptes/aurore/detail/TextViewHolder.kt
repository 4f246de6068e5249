/*
 * Header cell whose inflated root is itself the text view. Its bind copies a DisplayItem.Header
 * title into that view and leaves other item kinds untouched.
 */
package net.norvemex.mescomptes.aurore.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem
import net.norvemex.mescomptes.databinding.AuroreDetailHeaderBinding

class TextViewHolder(private val binding: AuroreDetailHeaderBinding) : DetailViewHolder(binding.root) {

    /**
     * The safe cast skips non-Header items, so a reused cell keeps its previous title in that
     * case.
     */
    override fun bind(displayModel: DisplayItem) {
        (displayModel as? fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem.Header)?.let {
            binding.root.text = it.title
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): TextViewHolder {
            return TextViewHolder(
                AuroreDetailHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
